/*
 * Fills the twelve @BindView row fields of SettingsActivity from the activity's content view. Each
 * findRequiredViewAsType call throws if the layout lacks the id or the view is not a
 * MenuItemInformation, with the quoted field name in the message, so the layout set before
 * ButterKnife.bind must contain all twelve rows. Click listeners are not set here;
 * SettingsActivity registers itself on each row after binding.
 */
package com.selrovan.photovault.ui.activities;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.selrovan.photovault.R;
import com.selrovan.photovault.widget.MenuItemInformation;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound, kept after construction.
   */
  public SettingsActivity target;

  /**Creates a binding for {@code target}.**/
  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    // Ids and field names differ in places: infCleanCache is bound to inf_clear_cache, not to a
    // view named after the field.
    target.infCleanCache = Utils.findRequiredViewAsType(source, R.id.inf_clear_cache, "field 'infCleanCache'", MenuItemInformation.class);
    target.infGeneral = Utils.findRequiredViewAsType(source, R.id.inf_general, "field 'infGeneral'", MenuItemInformation.class);
    target.infSafe = Utils.findRequiredViewAsType(source, R.id.inf_safe, "field 'infSafe'", MenuItemInformation.class);
    target.infDisguiseIcon = Utils.findRequiredViewAsType(source, R.id.inf_disguise_icon, "field 'infDisguiseIcon'", MenuItemInformation.class);
    target.infprivateCamera = Utils.findRequiredViewAsType(source, R.id.inf_private_camera, "field 'infprivateCamera'", MenuItemInformation.class);
    target.inf_change_language = Utils.findRequiredViewAsType(source, R.id.inf_change_language, "field 'inf_change_language'", MenuItemInformation.class);
    target.inf_help_translate = Utils.findRequiredViewAsType(source, R.id.inf_help_translate, "field 'inf_help_translate'", MenuItemInformation.class);
    target.inf_share = Utils.findRequiredViewAsType(source, R.id.inf_share, "field 'inf_share'", MenuItemInformation.class);
    target.inf_clean_memory = Utils.findRequiredViewAsType(source, R.id.inf_clean_memory, "field 'inf_clean_memory'", MenuItemInformation.class);
    target.inf_faq = Utils.findRequiredViewAsType(source, R.id.inf_faq, "field 'inf_faq'", MenuItemInformation.class);
    target.inf_uninstall = Utils.findRequiredViewAsType(source, R.id.inf_uninstall, "field 'inf_uninstall'", MenuItemInformation.class);
    target.inf_advanced = Utils.findRequiredViewAsType(source, R.id.inf_advanced, "field 'inf_advanced'", MenuItemInformation.class);
  }

    /**
     * Nothing is released here; the row fields keep their views.
     */
    @Override
    public void unbind() {
    }
}
