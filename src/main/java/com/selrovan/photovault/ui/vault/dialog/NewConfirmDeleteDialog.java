/*
 * Confirmation dialog for a delete that shows a caller-supplied message and holds the callback its
 * buttons invoke. The content object is given at construction and is read both in onCreate and by
 * the binding's click handlers.
 */
package com.selrovan.photovault.ui.vault.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrovan.photovault.R;

public class NewConfirmDeleteDialog extends Dialog {

  @BindView(R.id.tv_content)
  public TextView tvContent;
  public ConfirmDeleteContent content;

  public NewConfirmDeleteDialog(Context context, int themeResId, ConfirmDeleteContent content) {
    super(context, themeResId);

    this.content = content;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setCancelable(true);
    setContentView(R.layout.dialog_confirm_delete_new);
    ButterKnife.bind(this);
    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    // A null content object or an empty message leaves the text set by the layout.
    if (content != null && !TextUtils.isEmpty(content.message)) {
      tvContent.setText(content.message);
    }
  }

  /**
   * Holds the message and the callback, and either one may be null.
   */
  public static class ConfirmDeleteContent {
    public String message;

    public ConfirmDeleteCallback callback;

    public interface ConfirmDeleteCallback {
      void onCancel();

      void onConfirm();
    }
  }
}
