/*
 * Finds the toolbar and slider views by id in the given root view and assigns them to the
 * fragment's fields. unbind does nothing, so the fields stay set.
 */
package com.selrovan.photovault.ui.vault;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.selrovan.photovault.R;
import com.smarteist.autoimageslider.SliderView;

public class SlideShowFragment_ViewBinding implements Unbinder {
  public SlideShowFragment_ViewBinding(SlideShowFragment target, View source) {
    // The description string is used in the error raised when a required view is missing or has
    // the wrong type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_frm, "field 'mToolbar'",
        Toolbar.class);
    target.mSliderView = Utils.findRequiredViewAsType(source, R.id.imageSlider,
        "field 'mSliderView'", SliderView.class);
  }

  @Override
  public void unbind() {
  }
}
