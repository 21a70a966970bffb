/*
 * Binds the four rows of the disguise settings layout to the fragment's fields by id and sends a
 * debounced click on any of them to the fragment's click method. Each row is also held in a field
 * of its own. unbind does nothing, so the fields and listeners stay in place.
 */
package com.selrovan.photovault.ui.setting;

import android.view.View;

import butterknife.Unbinder;

import view.debounce.DebouncedClickListener;
import butterknife.internal.Utils;

import com.selrovan.photovault.R;
import com.selrovan.photovault.widget.MenuItemInformation;

public class DisguiseSettingFragment_ViewBinding implements Unbinder {
  public View pressUnlockView;

  public View fingerprintUnlockView;

  public View fingerprintFailureView;

  public View changeIconView;

  public DisguiseSettingFragment_ViewBinding(final DisguiseSettingFragment target, View source) {
    View view;
    // findRequiredView throws if the layout lacks the id, so every bound row must exist in the
    // layout.
    view = Utils.findRequiredView(source, R.id.inf_press_the_unlock, "field 'infPressUnlock' and method 'click'");
    target.infPressUnlock = Utils.castView(view, R.id.inf_press_the_unlock, "field 'infPressUnlock'", MenuItemInformation.class);
    pressUnlockView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.click(p0);
      }
    });
    // Click has no case for this id, so a row click ends there; the stored setting changes only
    // through the action listener set in registerBackHandler.
    view = Utils.findRequiredView(source, R.id.inf_fingerprint_unlock, "field 'infFingerprintUnlock' and method 'click'");
    target.infFingerprintUnlock = Utils.castView(view, R.id.inf_fingerprint_unlock, "field 'infFingerprintUnlock'", MenuItemInformation.class);
    fingerprintUnlockView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_fingerprint_failure, "field 'infFingerprintFailure' and method 'click'");
    target.infFingerprintFailure = Utils.castView(view, R.id.inf_fingerprint_failure, "field 'infFingerprintFailure'", MenuItemInformation.class);
    fingerprintFailureView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.click(p0);
      }
    });
    // Clicks here reach the icon case, which opens the icon picker dialog.
    view = Utils.findRequiredView(source, R.id.inf_change_icon, "field 'infChangeIcon' and method 'click'");
    target.infChangeIcon = Utils.castView(view, R.id.inf_change_icon, "field 'infChangeIcon'", MenuItemInformation.class);
    changeIconView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
