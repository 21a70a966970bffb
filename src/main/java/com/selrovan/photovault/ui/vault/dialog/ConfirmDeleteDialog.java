/*
 * A cancelable, title-less dialog that asks to confirm deleting files. It binds no fields itself;
 * ButterKnife.bind reaches ConfirmDeleteDialog_ViewBinding, which wires the buttons and uses
 * DeleteParams.listener to find the files and report completion.
 */
package com.selrovan.photovault.ui.vault.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import butterknife.ButterKnife;

import com.selrovan.photovault.R;

public class ConfirmDeleteDialog extends Dialog {

  public DeleteParams params;

  public ConfirmDeleteDialog(Context context,
      int themeResId,
      DeleteParams params) {
    super(context, themeResId);
    this.params = params;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setCancelable(true);
    setContentView(R.layout.dialog_confirm_delete);
    // Binding runs after setContentView so the binding class can find tv_cancel and tv_ok.
    ButterKnife.bind(this);

    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

  }


  public static class DeleteParams {
    /**
     * The binding casts this listener to ui.recycle.DeleteConfirmListener, so it must be
     * one.
     */
    public DeleteListener listener;

    public interface DeleteListener {
      /**
       * Called only by the binding's OK handler, after the files are deleted.
       */
      void onConfirmed();
    }
  }
}
