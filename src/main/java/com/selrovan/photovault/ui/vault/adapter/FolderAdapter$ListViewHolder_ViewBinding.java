/*
 * Fills the list folder row holder's fields by resource id. A view that is absent or of the wrong
 * type fails at bind time, and unbind clears nothing.
 */
package com.selrovan.photovault.ui.vault.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.selrovan.photovault.R;

public class FolderAdapter$ListViewHolder_ViewBinding implements Unbinder {
  public FolderAdapter$ListViewHolder_ViewBinding(FolderAdapter.ListViewHolder target,
      View source) {
    // imvFile comes from imv_header here, while the grid binding takes it from imv_file;
    // FolderAdapter loads covers into imvFile for both holders.
    target.imvFile = Utils.findRequiredViewAsType(source, R.id.imv_header, "field 'imvFile'", ImageView.class);
    target.imvInfo = Utils.findRequiredViewAsType(source, R.id.imv_info, "field 'imvInfo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.bgr = Utils.findRequiredView(source, R.id.bgr, "field 'bgr'");
  }

  @Override
  public void unbind() {
  }
}
