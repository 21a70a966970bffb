/*
 * Connects a SlideImageAdapter.SliderAdapterVH to its page view: ButterKnife.bind on the holder
 * finds this class by its name, and the constructor fills imItem from the page's im_item view.
 */
package com.selrovan.photovault.ui.vault.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.selrovan.photovault.R;

public class SlideImageAdapter$SliderAdapterVH_ViewBinding implements Unbinder {
  public SlideImageAdapter$SliderAdapterVH_ViewBinding(SlideImageAdapter.SliderAdapterVH target, View source) {
    target.imItem = Utils.findRequiredViewAsType(source, R.id.im_item, "field 'imItem'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
