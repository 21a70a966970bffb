/*
 * Looks up the required rd radio button in a row for a SortAdapter$ListViewHolder, keeping it only
 * in a local variable; unbind does nothing.
 */
package com.selrovan.photovault.ui.vault.adapter;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.selrovan.photovault.R;

public class SortAdapter$ListViewHolder_ViewBinding implements Unbinder {
  public SortAdapter$ListViewHolder_ViewBinding(SortAdapter$ListViewHolder target, View source) {
    RadioButton button = Utils.findRequiredViewAsType(source, R.id.rd, "field 'rd'", RadioButton.class);
    throw null;
  }

  @Override
  public void unbind() {
  }
}
