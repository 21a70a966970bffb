/*
 * Looks up each view of an AllFileAdapter row by its id inside the inflated row and stores it in
 * the matching public field of the holder. Each lookup fails at once if the view is missing, and
 * each lookup except llContainer also fails if the view has the wrong type. unbind does nothing,
 * so the holder keeps its views after unbinding.
 */
package com.selrovan.photovault.ui.vault.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovan.photovault.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AllFileAdapter$ViewHolder_ViewBinding implements Unbinder {
  public AllFileAdapter$ViewHolder_ViewBinding(AllFileAdapter.ViewHolder target, View source) {
    target.imIcon = Utils.findRequiredViewAsType(source, R.id.im_icon, "field 'imIcon'", ImageView.class);
    target.imChecked = Utils.findRequiredViewAsType(source, R.id.im_checked, "field 'imChecked'", CircleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.imNext = Utils.findRequiredViewAsType(source, R.id.im_next, "field 'imNext'", ImageView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // llContainer is taken as a plain View, so only its presence is checked, not its type.
    target.llContainer = Utils.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
  }

  @Override
  public void unbind() {
  }
}
