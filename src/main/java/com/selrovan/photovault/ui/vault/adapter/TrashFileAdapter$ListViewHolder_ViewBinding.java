/*
 * Fills the six view fields of a TrashFileAdapter row holder from its inflated row.
 * ButterKnife.bind in the holder's constructor reaches this class by its name. unbind does
 * nothing, so the fields keep their views.
 */
package com.selrovan.photovault.ui.vault.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.selrovan.photovault.R;

public class TrashFileAdapter$ListViewHolder_ViewBinding implements Unbinder {
  /**
   * Assigns each row view by id. imv_checked goes to the checkBox field, which the
   * adapter shows or hides to mark selection.
   */
  public TrashFileAdapter$ListViewHolder_ViewBinding(TrashFileAdapter.ListViewHolder target,
      View source) {
    // Each findRequiredViewAsType call throws if its id is missing or the view is not of the given
    // class, so the item_file_vault_list layout must carry all six ids with matching view types.
    target.imvHeader = Utils.findRequiredViewAsType(source, R.id.imv_header, "field 'imvHeader'", ImageView.class);
    target.imvPlay = Utils.findRequiredViewAsType(source, R.id.imv_play, "field 'imvPlay'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.imv_checked, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
  }
}
