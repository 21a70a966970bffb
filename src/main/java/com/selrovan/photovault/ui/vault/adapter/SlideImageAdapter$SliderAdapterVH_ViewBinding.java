package com.selrovan.photovault.ui.vault.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import view.debounce.c_2;

import com.selrovan.photovault.R;

public class SlideImageAdapter$SliderAdapterVH_ViewBinding implements Unbinder {
  public SlideImageAdapter$SliderAdapterVH_ViewBinding(SlideImageAdapter.SliderAdapterVH target, View source) {
    // Looks up im_item in the row view and stores it in the holder's imItem field.
    target.imItem = c_2.c(source, R.id.im_item, "field 'imItem'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
