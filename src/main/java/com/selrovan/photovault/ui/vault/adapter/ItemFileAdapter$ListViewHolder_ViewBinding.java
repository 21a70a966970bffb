package com.selrovan.photovault.ui.vault.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import view.debounce.c_2;

import com.selrovan.photovault.R;

/**
 * Fills the four ListViewHolder fields from item_file_vault_list. Ids and field names must match
 * the holder's annotations.
 */
public class ItemFileAdapter$ListViewHolder_ViewBinding implements Unbinder {
  public ItemFileAdapter$ListViewHolder_ViewBinding(ItemFileAdapter.ListViewHolder target,
      View source) {
    target.imvHeader = c_2.c(source, R.id.imv_header, "field 'imvHeader'", ImageView.class);
    target.tvTitle = c_2.c(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = c_2.c(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvSize = c_2.c(source, R.id.tv_size, "field 'tvSize'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
