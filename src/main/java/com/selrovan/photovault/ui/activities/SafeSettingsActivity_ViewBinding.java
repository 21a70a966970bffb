/*
 * Fills the two @BindView fields of SafeSettingsActivity from the given view when the activity
 * calls ButterKnife.bind(this). Each lookup throws if the id is missing or the view is not a
 * MenuItemInformation.
 */
package com.selrovan.photovault.ui.activities;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.selrovan.photovault.R;
import com.selrovan.photovault.widget.MenuItemInformation;

public class SafeSettingsActivity_ViewBinding implements Unbinder {
  public SafeSettingsActivity target;

  /**Creates a binding for {@code target}.**/
  public SafeSettingsActivity_ViewBinding(SafeSettingsActivity target, View source) {
    this.target = target;

    target.infScreenOffAction = Utils.findRequiredViewAsType(source, R.id.inf_screen_off, "field 'infScreenOffAction'", MenuItemInformation.class);
    target.infTemporaryFile = Utils.findRequiredViewAsType(source, R.id.inf_temporary_file, "field 'infTemporaryFile'", MenuItemInformation.class);
  }

  @Override
  public void unbind() {
  }
}
