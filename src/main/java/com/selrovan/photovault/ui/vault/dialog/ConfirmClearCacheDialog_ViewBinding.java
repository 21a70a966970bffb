package com.selrovan.photovault.ui.vault.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import view.debounce.b_2;
import view.debounce.c_2;

import com.selrovan.photovault.R;

public class ConfirmClearCacheDialog_ViewBinding implements Unbinder {
  public ConfirmClearCacheDialog target;

  public View cancelView;
  public View okView;

  public ConfirmClearCacheDialog_ViewBinding(ConfirmClearCacheDialog target, View source) {
    this.target = target;

    target.tvTitle = c_2.c(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    cancelView = c_2.a(source, R.id.tv_cancel, "method 'onCancel'");
    // If params or its listener is null, neither button does anything, not even dismiss. Otherwise
    // the callback runs first and the dialog is dismissed after it.
    cancelView.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        if (target.params == null) return;
        if (target.params.listener == null) return;
        target.params.listener.onCancel();
        target.dismiss();
      }
    });
    okView = c_2.a(source, R.id.tv_ok, "method 'onOK'");
    okView.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        if (target.params == null) return;
        if (target.params.listener == null) return;
        target.params.listener.onOk();
        target.dismiss();
      }
    });
  }

  @Override
  public void unbind() {
    // Clears only this field; the click listeners keep their own captured target.
    target = null;

  }
}
