package com.selrovan.photovault.ui.vault;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import view.debounce.c_2;

import com.selrovan.photovault.R;
import com.smarteist.autoimageslider.SliderView;

public class SlideShowFragment_ViewBinding implements Unbinder {
  public SlideShowFragment_ViewBinding(SlideShowFragment target, View source) {
    target.mToolbar = c_2.c(source, R.id.toolbar_frm, "field 'mToolbar'",
        Toolbar.class);
    target.mSliderView = c_2.c(source, R.id.imageSlider,
        "field 'mSliderView'", SliderView.class);
  }

  @Override
  public void unbind() {
  }
}
