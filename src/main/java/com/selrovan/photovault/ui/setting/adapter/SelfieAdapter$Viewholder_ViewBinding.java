/*
 * Finds one selfie row's image, pin and time views by id and stores them in the view holder's
 * fields, throwing if any is missing or has another type; unbind does nothing.
 */
package com.selrovan.photovault.ui.setting.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.selrovan.photovault.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class SelfieAdapter$Viewholder_ViewBinding implements Unbinder {
  public SelfieAdapter$Viewholder_ViewBinding(SelfieAdapter.Viewholder target, View source) {
    target.imSelfie = Utils.findRequiredViewAsType(source, R.id.im_selfie, "field 'imSelfie'", RoundedImageView.class);
    target.tvPin = Utils.findRequiredViewAsType(source, R.id.tv_pin, "field 'tvPin'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
