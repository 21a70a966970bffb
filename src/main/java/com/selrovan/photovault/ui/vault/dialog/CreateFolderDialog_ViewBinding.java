/*
 * Binds the create-folder dialog's text field and title, and sets debounced cancel and OK handlers
 * that forward to the params listener. Neither handler dismisses the dialog, and both do nothing
 * while params or its listener is null.
 */
package com.selrovan.photovault.ui.vault.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import view.debounce.DebouncedClickListener;
import butterknife.internal.Utils;

import com.selrovan.photovault.R;

public class CreateFolderDialog_ViewBinding implements Unbinder {
  public CreateFolderDialog target;
  public View cancelView;
  public View okView;

  public CreateFolderDialog_ViewBinding(CreateFolderDialog target, View source) {
    this.target = target;

    target.edt = Utils.findRequiredViewAsType(source, R.id.edt, "field 'edt'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    cancelView = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
    cancelView.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        if (target.params == null) return;
        if (target.params.listener == null) return;
        // The dialog stays open unless the listener dismisses it.
        target.params.listener.onCancel(target);
      }
    });
    okView = Utils.findRequiredView(source, R.id.tv_ok, "method 'onOK'");
    okView.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        if (target.params == null) return;
        if (target.params.listener == null) return;
        // The name is passed exactly as typed, untrimmed, and may be empty; checking it is left to
        // the listener.
        target.params.listener.onConfirm(target, target.edt.getText().toString());
      }
    });
  }

  @Override
  public void unbind() {
    // Only the target reference is cleared; the click listeners stay on the views.
    target = null;

  }
}
