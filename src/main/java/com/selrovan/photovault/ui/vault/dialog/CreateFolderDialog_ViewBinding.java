package com.selrovan.photovault.ui.vault.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import view.debounce.b_2;
import view.debounce.c_2;

import com.selrovan.photovault.R;

public class CreateFolderDialog_ViewBinding implements Unbinder {
  public CreateFolderDialog target;
  public View cancelView;
  public View okView;

  public CreateFolderDialog_ViewBinding(CreateFolderDialog target, View source) {
    this.target = target;

    target.edt = c_2.c(source, R.id.edt, "field 'edt'", EditText.class);
    target.tvTitle = c_2.c(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    cancelView = c_2.a(source, R.id.tv_cancel, "method 'onCancel'");
    // Neither button dismisses the dialog; the listener gets the dialog so it can dismiss it.
    cancelView.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        if (target.params == null) return;
        if (target.params.listener == null) return;
        target.params.listener.onCancel(target);
      }
    });
    okView = c_2.a(source, R.id.tv_ok, "method 'onOK'");
    okView.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        if (target.params == null) return;
        if (target.params.listener == null) return;
        // Passes the raw field text, untrimmed and possibly empty.
        target.params.listener.onConfirm(target, target.edt.getText().toString());
      }
    });
  }

  @Override
  public void unbind() {
    target = null;

  }
}
