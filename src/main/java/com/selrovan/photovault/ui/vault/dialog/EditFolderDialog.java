/*
 * A cancelable, title-less dialog of radio choices for acting on a folder. The selected choice is
 * kept in checkedAction as a number for callers to read, and it starts at rename.
 */
package com.selrovan.photovault.ui.vault.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrovan.photovault.R;

public class EditFolderDialog extends Dialog {

  @BindView(R.id.rd_unhie) public RadioButton rdUnhide;
  @BindView(R.id.rd_move) public RadioButton rdMove;
  @BindView(R.id.rd_gr) public RadioGroup rdGR;
  @BindView(R.id.tv_title) public TextView tvTitle;

  /**
   * Holds the code for the checked choice: 0 rename, 1 delete, 2 unhide, 3 move.
   */
  public int checkedAction;
  public EditFolderListener listener;

  public EditFolderDialog(Context context,
      int themeResId) {
    super(context, themeResId);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setCancelable(true);
    setContentView(R.layout.dialog_edit_folder);
    ButterKnife.bind(this);

    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    // Maps the checked button id to an action code, e.g. checking rd_move stores 3.
    rdGR.setOnCheckedChangeListener((group, checkedId) -> {
      int action;
      switch (checkedId) {
        case R.id.rd_delete:
          action = 1;
          break;
        case R.id.rd_move:
          action = 3;
          break;
        case R.id.rd_rename:
          action = 0;
          break;
        case R.id.rd_unhie:
          action = 2;
          break;
        default:
          // An id outside the four known buttons leaves checkedAction unchanged.
          return;
      }
      checkedAction = action;
    });

    // Because the listener is attached first, this check runs it and sets checkedAction to 0 for
    // rename.
    rdGR.check(R.id.rd_rename);
  }

  public interface EditFolderListener {
  }
}
