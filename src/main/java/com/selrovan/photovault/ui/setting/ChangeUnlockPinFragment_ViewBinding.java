/*
 * Binds the pin form's views to the fragment by id. The three eye icons and the done button get
 * debounced click listeners that forward the clicked view to the fragment's click method, which
 * tells them apart by id, while the three text fields are only assigned. Each clickable view is
 * also held in a field of its own. unbind does nothing, so fields and listeners stay in place.
 */
package com.selrovan.photovault.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;

import view.debounce.DebouncedClickListener;
import butterknife.internal.Utils;

import com.selrovan.photovault.R;

public class ChangeUnlockPinFragment_ViewBinding implements Unbinder {
  public View originPassIconView;

  public View newPassIconView;

  public View confirmPassIconView;

  public View doneView;

  public ChangeUnlockPinFragment_ViewBinding(final ChangeUnlockPinFragment target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.im_origin_passs, "field 'imOriginPasss' and method 'click'");
    target.imOriginPasss = Utils.castView(view, R.id.im_origin_passs, "field 'imOriginPasss'", ImageView.class);
    originPassIconView = view;
    // Forwards the icon view itself, so the switch in click sees im_origin_passs as the id.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_new_passs, "field 'imNewPass' and method 'click'");
    target.imNewPass = Utils.castView(view, R.id.im_new_passs, "field 'imNewPass'", ImageView.class);
    newPassIconView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_confirm_passs, "field 'imConfirmPasss' and method 'click'");
    target.imConfirmPasss = Utils.castView(view, R.id.im_confirm_passs, "field 'imConfirmPasss'", ImageView.class);
    confirmPassIconView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.click(p0);
      }
    });
    // The text fields get no listener; their contents are read only when the done button is
    // handled.
    target.edtOriginPass = Utils.findRequiredViewAsType(source, R.id.edt_origin_pass, "field 'edtOriginPass'", EditText.class);
    target.edtNewPass = Utils.findRequiredViewAsType(source, R.id.edt_new_pass, "field 'edtNewPass'", EditText.class);
    target.edtConfirmPass = Utils.findRequiredViewAsType(source, R.id.edt_confirm_pass, "field 'edtConfirmPass'", EditText.class);
    // The done button has no field on the fragment; only its click is routed.
    view = Utils.findRequiredView(source, R.id.btn_done, "method 'click'");
    doneView = view;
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
