/*
 * Binds the two switch rows of the advanced settings layout to the fragment's fields by id and
 * gives the intruder-selfie row a debounced click handler. A click on that row opens the intruder
 * selfie screen through the fragment's navigate call, with no arguments.
 */
package com.selrovan.photovault.ui.setting;

import android.view.View;

import butterknife.Unbinder;

import view.debounce.DebouncedClickListener;
import butterknife.internal.Utils;

import com.selrovan.photovault.R;
import com.selrovan.photovault.widget.MenuItemInformation;

import d.g.b.b.h.a.AppUtils;

public class AdvancedSettingFragment_ViewBinding implements Unbinder {
  public View intruderSelfieView;

  public AdvancedSettingFragment_ViewBinding(final AdvancedSettingFragment target, View source) {
    target.infProhibitScreenshort = Utils.findRequiredViewAsType(source, R.id.inf_prohibit_screenshort, "field 'infProhibitScreenshort'", MenuItemInformation.class);
    View view;
    // The view is kept in intruderSelfieView as well as in the fragment field; findRequiredView
    // throws if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.inf_intruder_selfie, "field 'infIntruderSelfie' and method 'click'");
    target.infIntruderSelfie = Utils.castView(view, R.id.inf_intruder_selfie, "field 'infIntruderSelfie'", MenuItemInformation.class);
    intruderSelfieView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        // opens the intruder selfie screen only when the feature is switched on
        if (p0.getId() == R.id.inf_intruder_selfie && AppUtils.get("intruder selfie", false)) {
          target.navigate(R.id.action_nav_setting_advanced_to_nav_intruder_selfie, null);
        }
      }
    });
  }

  @Override
  public void unbind() {
  }
}
