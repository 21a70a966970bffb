package com.selrovan.photovault.ui.setting;

import android.view.View;

import butterknife.Unbinder;

import view.debounce.b_2;
import view.debounce.c_2;

import com.selrovan.photovault.R;
import com.selrovan.photovault.widget.MenuItemInformation;

public class DisguiseSettingFragment_ViewBinding implements Unbinder {
  public View pressUnlockView;

  public View fingerprintUnlockView;

  public View fingerprintFailureView;

  public View changeIconView;

  /**
   * All four rows are bound and every click goes to target.click, including the fingerprint rows,
   * which show no dialog.
   */
  public DisguiseSettingFragment_ViewBinding(final DisguiseSettingFragment target, View source) {
    View view;
    // Each view is looked up once, checked as a MenuItemInformation, and that same view receives
    // the listener.
    view = c_2.a(source, R.id.inf_press_the_unlock, "field 'infPressUnlock' and method 'click'");
    target.infPressUnlock = c_2.a(view, R.id.inf_press_the_unlock, "field 'infPressUnlock'", MenuItemInformation.class);
    pressUnlockView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.click(p0);
      }
    });
    view = c_2.a(source, R.id.inf_fingerprint_unlock, "field 'infFingerprintUnlock' and method 'click'");
    target.infFingerprintUnlock = c_2.a(view, R.id.inf_fingerprint_unlock, "field 'infFingerprintUnlock'", MenuItemInformation.class);
    fingerprintUnlockView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.click(p0);
      }
    });
    view = c_2.a(source, R.id.inf_fingerprint_failure, "field 'infFingerprintFailure' and method 'click'");
    target.infFingerprintFailure = c_2.a(view, R.id.inf_fingerprint_failure, "field 'infFingerprintFailure'", MenuItemInformation.class);
    fingerprintFailureView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.click(p0);
      }
    });
    view = c_2.a(source, R.id.inf_change_icon, "field 'infChangeIcon' and method 'click'");
    target.infChangeIcon = c_2.a(view, R.id.inf_change_icon, "field 'infChangeIcon'", MenuItemInformation.class);
    changeIconView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
