package com.selrovan.photovault.ui.vault.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import view.debounce.c_2;

import com.selrovan.photovault.R;

/**
 * Binds the image cell's three fields from item_image. view is fetched as a plain View with no
 * class check.
 */
public class ItemGalleryAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  public ItemGalleryAdapter$ImageViewHolder_ViewBinding(ItemGalleryAdapter.ImageViewHolder target,
      View source) {
    target.imvFile = c_2.c(source, R.id.imv_file, "field 'imvFile'", ImageView.class);
    target.imvChecked = c_2.c(source, R.id.imv_checked, "field 'imvChecked'", ImageView.class);
    target.view = c_2.a(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
  }
}
