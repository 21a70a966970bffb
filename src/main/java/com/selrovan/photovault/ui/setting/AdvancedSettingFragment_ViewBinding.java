package com.selrovan.photovault.ui.setting;

import android.view.View;

import butterknife.Unbinder;

import view.debounce.b_2;
import view.debounce.c_2;

import com.selrovan.photovault.R;
import com.selrovan.photovault.widget.MenuItemInformation;

import d.g.b.b.h.a.qd0;

/**
 * Binds both switch rows, but only the intruder selfie row gets a click listener.
 */
public class AdvancedSettingFragment_ViewBinding implements Unbinder {
  public View intruderSelfieView;

  public AdvancedSettingFragment_ViewBinding(final AdvancedSettingFragment target, View source) {
    target.infProhibitScreenshort = c_2.c(source, R.id.inf_prohibit_screenshort, "field 'infProhibitScreenshort'", MenuItemInformation.class);
    View view;
    view = c_2.a(source, R.id.inf_intruder_selfie, "field 'infIntruderSelfie' and method 'click'");
    target.infIntruderSelfie = c_2.a(view, R.id.inf_intruder_selfie, "field 'infIntruderSelfie'", MenuItemInformation.class);
    intruderSelfieView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        // opens the intruder selfie screen only when the feature is switched on
        if (p0.getId() == R.id.inf_intruder_selfie && qd0.a("intruder selfie", false)) {
          target.startLoader(R.id.action_nav_setting_advanced_to_nav_intruder_selfie, null);
        }
      }
    });
  }

  @Override
  public void unbind() {
  }
}
