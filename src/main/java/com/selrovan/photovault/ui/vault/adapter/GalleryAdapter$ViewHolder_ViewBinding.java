package com.selrovan.photovault.ui.vault.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import view.debounce.c_2;

import com.selrovan.photovault.R;

public class GalleryAdapter$ViewHolder_ViewBinding implements Unbinder {
  public GalleryAdapter$ViewHolder_ViewBinding(GalleryAdapter.ViewHolder target, View source) {
    target.imvFile = c_2.c(source, R.id.imv_file, "field 'imvFile'", ImageView.class);
    target.tvTitle = c_2.c(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
