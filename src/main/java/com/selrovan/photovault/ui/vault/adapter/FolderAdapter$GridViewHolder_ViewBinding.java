/*
 * Copies the grid folder cell's six views into the holder's fields by resource id when
 * ButterKnife.bind runs in the holder's constructor. Each lookup is required, so a missing id or a
 * view of another type throws at bind time.
 */
package com.selrovan.photovault.ui.vault.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.selrovan.photovault.R;

public class FolderAdapter$GridViewHolder_ViewBinding implements Unbinder {
  public FolderAdapter$GridViewHolder_ViewBinding(FolderAdapter.GridViewHolder target,
      View source) {
    target.imvFile = Utils.findRequiredViewAsType(source, R.id.imv_file, "field 'imvFile'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lnImage = Utils.findRequiredViewAsType(source, R.id.ln_image, "field 'lnImage'", RelativeLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.bgr = Utils.findRequiredView(source, R.id.bgr, "field 'bgr'");
    target.imvInfo = Utils.findRequiredViewAsType(source, R.id.imv_info, "field 'imvInfo'", ImageView.class);
  }

  /**
   * Nothing is released here, so the holder keeps its view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
