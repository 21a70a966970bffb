/*
 * Binds the move dialog's list and title views and forwards its debounced cancel and OK clicks to
 * the dialog's listener. unbind clears the view fields and both click handlers, and it throws if
 * called twice.
 */
package com.selrovan.photovault.ui.vault.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import view.debounce.DebouncedClickListener;
import butterknife.internal.Utils;

import com.selrovan.photovault.R;

public class MoveFileDialog_ViewBinding implements Unbinder {
  public MoveFileDialog target;

  public View cancelView;

  public View okView;

  public MoveFileDialog_ViewBinding(MoveFileDialog target, View source) {
    this.target = target;

    View view;
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv_move_file, "field 'rcv'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clicked) {
        // The listener is read when the click happens, so it may be assigned after binding, but a
        // null listener makes this click throw NullPointerException.
        target.listener.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onOK'");
    okView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clicked) {
        // Nothing here dismisses the dialog, so closing it after a confirm is left to the
        // listener.
        target.listener.onConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    MoveFileDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.tvTitle = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
