/*
 * Binding for SortDialog that looks up a required RecyclerView under rcv_move_file without storing
 * it. unbind only clears the target reference and throws if it is called twice.
 */
package com.selrovan.photovault.ui.vault.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.selrovan.photovault.R;

public class SortDialog_ViewBinding implements Unbinder {
  public SortDialog target;

  public SortDialog_ViewBinding(SortDialog target, View source) {
    this.target = target;

    Utils.findRequiredViewAsType(source, R.id.rcv_move_file, "field 'rcv'", RecyclerView.class);
    throw null;
  }

  @Override
  public void unbind() {
    SortDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

  }
}
