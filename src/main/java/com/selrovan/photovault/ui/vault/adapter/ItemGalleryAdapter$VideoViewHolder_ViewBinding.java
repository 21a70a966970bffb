package com.selrovan.photovault.ui.vault.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import view.debounce.c_2;

import com.selrovan.photovault.R;

/**
 * Binds the video cell's five fields from item_video. Ids must match VideoViewHolder's
 * annotations, and view is fetched without a class check.
 */
public class ItemGalleryAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  public ItemGalleryAdapter$VideoViewHolder_ViewBinding(ItemGalleryAdapter.VideoViewHolder target,
      View source) {
    target.imvFile = c_2.c(source, R.id.imv_file, "field 'imvFile'", ImageView.class);
    target.imvChecked = c_2.c(source, R.id.imv_checked, "field 'imvChecked'", ImageView.class);
    target.imvPlay = c_2.c(source, R.id.imv_play, "field 'imvPlay'", ImageView.class);
    target.view = c_2.a(source, R.id.view, "field 'view'");
    target.tvDuration = c_2.c(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
