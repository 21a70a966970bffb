/*
 * Binds the clear-cache dialog's title view and debounced OK and cancel buttons. Each button
 * forwards to the matching method of the dialog's params listener and then dismisses the dialog.
 */
package com.selrovan.photovault.ui.vault.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import view.debounce.DebouncedClickListener;
import butterknife.internal.Utils;

import com.selrovan.photovault.R;

public class ConfirmClearCacheDialog_ViewBinding implements Unbinder {
  public ConfirmClearCacheDialog target;

  public View cancelView;
  public View okView;

  public ConfirmClearCacheDialog_ViewBinding(ConfirmClearCacheDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    cancelView = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
    cancelView.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        // With no params or no listener the tap returns early and the dialog stays open; it can
        // still be closed by cancel, since it is cancelable.
        if (target.params == null) return;
        if (target.params.listener == null) return;
        // The listener is called before dismiss, so it still sees the dialog showing.
        target.params.listener.onCancel();
        target.dismiss();
      }
    });
    okView = Utils.findRequiredView(source, R.id.tv_ok, "method 'onOK'");
    okView.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        if (target.params == null) return;
        if (target.params.listener == null) return;
        target.params.listener.onOk();
        target.dismiss();
      }
    });
  }

  @Override
  public void unbind() {
    // Only the target reference is cleared; the click listeners stay on the views.
    target = null;

  }
}
