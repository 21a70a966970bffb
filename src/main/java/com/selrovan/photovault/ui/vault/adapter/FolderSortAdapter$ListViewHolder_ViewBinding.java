/*
 * Binds the sortable folder row's four views into FolderSortAdapter.ListViewHolder by resource id
 * when ButterKnife.bind runs. A missing view or a wrong type throws, and unbind clears nothing.
 */
package com.selrovan.photovault.ui.vault.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.selrovan.photovault.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FolderSortAdapter$ListViewHolder_ViewBinding implements Unbinder {
  public FolderSortAdapter$ListViewHolder_ViewBinding(FolderSortAdapter.ListViewHolder target,
      View source) {
    // The header image must be a CircleImageView, matching the holder's declared field type.
    target.imvFile = Utils.findRequiredViewAsType(source, R.id.imv_header, "field 'imvFile'", CircleImageView.class);
    target.imvInfo = Utils.findRequiredViewAsType(source, R.id.imv_info, "field 'imvInfo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
