/*
 * Binds the message view and makes the debounced cancel and OK buttons call the matching method of
 * the content's callback and then dismiss. unbind clears the view field and both handlers, and a
 * second call throws.
 */
package com.selrovan.photovault.ui.vault.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import view.debounce.DebouncedClickListener;
import butterknife.internal.Utils;

import com.selrovan.photovault.R;

public class NewConfirmDeleteDialog_ViewBinding implements Unbinder {
  public NewConfirmDeleteDialog target;

  public View cancelView;

  public View okView;

  public NewConfirmDeleteDialog_ViewBinding(NewConfirmDeleteDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clicked) {
        NewConfirmDeleteDialog dialog = target;
        NewConfirmDeleteDialog.ConfirmDeleteContent content = dialog.content;
        // Without content or a callback, the click does nothing and the dialog stays open.
        if (content != null) {
          NewConfirmDeleteDialog.ConfirmDeleteContent.ConfirmDeleteCallback callback = content.callback;
          if (callback != null) {
            // The callback runs before dismiss, so the dialog is still showing while it executes.
            callback.onCancel();
            dialog.dismiss();
          }
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onOK'");
    okView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clicked) {
        NewConfirmDeleteDialog dialog = target;
        NewConfirmDeleteDialog.ConfirmDeleteContent content = dialog.content;
        if (content != null) {
          NewConfirmDeleteDialog.ConfirmDeleteContent.ConfirmDeleteCallback callback = content.callback;
          // The same rule as cancel applies, and a missing content or callback means no callback
          // and no dismissal.
          if (callback != null) {
            callback.onConfirm();
            dialog.dismiss();
          }
        }
      }
    });
  }

  @Override
  public void unbind() {
    NewConfirmDeleteDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
