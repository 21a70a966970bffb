/*
 * Looks up the icon image view in an icon row and stores it on the row's ViewHolder; the lookup
 * throws if the view is missing or has another type.
 */
package com.selrovan.photovault.dialog.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovan.photovault.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ListIconAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ListIconAdapter$ViewHolder_ViewBinding(ListIconAdapter.ViewHolder target, View source) {
        target.imIcon = Utils.findRequiredViewAsType(source, R.id.im_icon, "field 'imIcon'", RoundedImageView.class);
    }

  @Override
  public void unbind() {
  }
}
