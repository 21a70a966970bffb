/*
 * A cancelable, title-less dialog with a text field for entering a folder name, optionally
 * prefilled with a title and starting text from CreateFolderParams. The buttons are wired by
 * CreateFolderDialog_ViewBinding through ButterKnife.bind, and the params listener receives the
 * entered name or the cancel. CreateFolderParams.createDialog builds the dialog with the app's
 * dialog theme.
 */
package com.selrovan.photovault.ui.vault.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrovan.photovault.R;

public class CreateFolderDialog extends Dialog {

  @BindView(R.id.edt) public EditText edt;
  @BindView(R.id.tv_title) public TextView tvTitle;
  public CreateFolderParams params;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setCancelable(true);
    setContentView(R.layout.dialog_create_folder);

    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    // Binding must follow setContentView, since the binding looks up edt and tv_title in the
    // window's content.
    ButterKnife.bind(this);

    // Without params the layout's default title and an empty field are kept.
    if (params == null) return;

    if (!TextUtils.isEmpty(params.title))
      tvTitle.setText(params.title);

    // Empty text leaves the field as the layout set it, so a caller can prefill a current name for
    // renaming.
    if (!TextUtils.isEmpty(params.text))
      edt.setText(params.text);
  }

  public CreateFolderDialog(Context context,
      int themeResId,
      CreateFolderParams params) {
    super(context, themeResId);
    this.params = params;
  }

  public static class CreateFolderParams {
    public CreateFolderListener listener;
    public String title;
    public String text;

    /**
     * The params object is handed to the dialog itself, so later changes to its fields are seen by
     * the button handlers.
     */
    public CreateFolderDialog createDialog(Context context) {
      return new CreateFolderDialog(context, R.style.Theme_Dialog, this);
    }

    public interface CreateFolderListener {
      /**
       * The dialog is passed in because the buttons do not dismiss it; the listener must close it
       * itself.
       */
      void onConfirm(CreateFolderDialog dialog, String name);

      void onCancel(CreateFolderDialog dialog);
    }
  }

}
