/*
 * Wires the delete dialog's debounced cancel and OK buttons. OK deletes every file in the listener
 * fragment's trashFiles list from disk, schedules onConfirmed, and dismisses; cancel only
 * dismisses. Both do nothing while params or its listener is null.
 */
package com.selrovan.photovault.ui.vault.dialog;

import android.os.Handler;
import android.view.View;

import butterknife.Unbinder;

import view.debounce.DebouncedClickListener;
import butterknife.internal.Utils;

import com.selrovan.photovault.R;
import com.selrovan.photovault.ui.recycle.DeleteConfirmListener;

import app.media.model.MediaFile;

import java.io.File;

public class ConfirmDeleteDialog_ViewBinding implements Unbinder {
  public ConfirmDeleteDialog target;
  public View cancelView;

  public View okView;

  public ConfirmDeleteDialog_ViewBinding(ConfirmDeleteDialog target, View source) {
    this.target = target;

    cancelView = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
    cancelView.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        if (target.params == null) return;
        if (target.params.listener == null) return;
        DeleteConfirmListener deleteListener = (DeleteConfirmListener) target.params.listener;
        // Cancel notifies no one; the dialog just closes.
        target.dismiss();
      }
    });
    okView = Utils.findRequiredView(source, R.id.tv_ok, "method 'onOK'");
    okView.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        if (target.params == null) return;
        if (target.params.listener == null) return;
        DeleteConfirmListener deleteListener = (DeleteConfirmListener) target.params.listener;
        // The whole trashFiles list is deleted, not a selection, and the deletes run on the click
        // thread.
        for (MediaFile mediaFile : deleteListener.fragment.trashFiles) {
          // File.delete returns false rather than throwing when a file cannot be removed; that
          // result is not read, so the loop moves on to the next file.
          new File(mediaFile.filePath).delete();
        }
        // onConfirmed runs 400 ms later on this thread's looper, after the dialog has been
        // dismissed.
        new Handler().postDelayed(() -> deleteListener.onConfirmed(), 400L);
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
