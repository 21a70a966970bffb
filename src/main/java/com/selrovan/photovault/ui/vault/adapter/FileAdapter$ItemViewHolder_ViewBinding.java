/*
 * Fills FileAdapter's item holder with the views of the inflated row. imHeader, imvPlay, tvTitle
 * and checkBox are required and fail at once if missing or of the wrong type. tvDuration, tvDate,
 * tvSize and viewAlpha come from a plain findViewById, so they are null when the layout lacks
 * them; FileAdapter checks each of them for null before use.
 */
package com.selrovan.photovault.ui.vault.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovan.photovault.R;

public class FileAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public FileAdapter$ItemViewHolder_ViewBinding(FileAdapter.ItemViewHolder target, View source) {
    target.imHeader = Utils.findRequiredViewAsType(source, R.id.imv_header, "field 'imHeader'", ImageView.class);
    target.imvPlay = Utils.findRequiredViewAsType(source, R.id.imv_play, "field 'imvPlay'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // castView accepts a null view and only checks the type when the view exists.
    target.tvDuration = Utils.castView(source.findViewById(R.id.tv_duration), R.id.tv_duration, "field 'tvDuration'",
        TextView.class);
    target.tvDate = Utils.castView(source.findViewById(R.id.tv_date), R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvSize = Utils.castView(source.findViewById(R.id.tv_size), R.id.tv_size, "field 'tvSize'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.imv_checked, "field 'checkBox'", CheckBox.class);
    // No type check and no presence check: any View or null.
    target.viewAlpha = source.findViewById(R.id.view_alpha);
  }

  @Override
  public void unbind() {
  }
}
