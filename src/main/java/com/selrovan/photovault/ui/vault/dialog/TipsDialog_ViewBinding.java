/*
 * Binds the tips dialog's title and wires its cancel and OK buttons to a camera permission
 * request. Both handlers cast the dialog's listener to PrivateCameraTipsListener and use its
 * activity and dialog, so any other listener type throws ClassCastException. unbind clears the
 * field and handlers and throws on a second call.
 */
package com.selrovan.photovault.ui.vault.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import view.debounce.DebouncedClickListener;
import butterknife.internal.Utils;

import com.selrovan.photovault.R;

import d.g.b.b.h.a.AppUtils;
import app.ui.privatecamera.PrivateCameraTipsListener;

public class TipsDialog_ViewBinding implements Unbinder {
  public TipsDialog target;

  public View cancelView;

  public View okView;

  public TipsDialog_ViewBinding(TipsDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clicked) {
        PrivateCameraTipsListener listener = (PrivateCameraTipsListener) target.listener;
        // Remember not to show the tips again
        AppUtils.put("never_show", true);
        try {
          // The listener's onCancel is passed as the callback of the permission request. An
          // exception from the request is printed, and the dialog is still dismissed.
          listener.activity.requestCameraPermission(() -> listener.onCancel());
        } catch (Exception e) {
          e.printStackTrace();
        }
        // Dismissal goes through the listener's own dialog reference rather than through target.
        listener.dialog.dismiss();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onOK'");
    okView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clicked) {
        PrivateCameraTipsListener listener = (PrivateCameraTipsListener) target.listener;
        try {
          // Unlike cancel, OK stores no never_show flag before requesting the permission.
          listener.activity.requestCameraPermission(() -> listener.onConfirm());
        } catch (Exception e) {
          e.printStackTrace();
        }
        listener.dialog.dismiss();
      }
    });
  }

  @Override
  public void unbind() {
    TipsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
