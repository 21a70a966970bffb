/*
 * Finds the row's RadioButton by id and stores it on the holder, failing at once if it is missing
 * or not a RadioButton; unbind does nothing.
 */
package com.selrovan.photovault.ui.vault.adapter;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovan.photovault.R;

public class FileMoveAdapter$ListViewHolder_ViewBinding implements Unbinder {
  public FileMoveAdapter$ListViewHolder_ViewBinding(FileMoveAdapter.ListViewHolder target,
      View source) {
    target.rd = Utils.findRequiredViewAsType(source, R.id.rd, "field 'rd'", RadioButton.class);
  }

  @Override
  public void unbind() {
  }
}
