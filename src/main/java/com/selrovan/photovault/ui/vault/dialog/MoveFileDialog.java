/*
 * Dialog that lists folder paths in a RecyclerView and reports the user's choice through a
 * MoveFileListener. onCreate inflates the layout and binds the views, so setFiles may only be
 * called after the dialog is shown. getFirstPath then reads the adapter's selection.
 */
package com.selrovan.photovault.ui.vault.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrovan.photovault.R;
import com.selrovan.photovault.ui.vault.adapter.FileMoveAdapter;

import java.util.List;

public class MoveFileDialog extends Dialog {
  @BindView(R.id.rcv_move_file)
  public RecyclerView rcv;

  @BindView(R.id.tv_title)
  public TextView tvTitle;

  public FileMoveAdapter adapter;

  public MoveFileListener listener;

  public MoveFileDialog(Context context, int themeResId) {
    super(context, themeResId);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setCancelable(true);
    setContentView(R.layout.dialog_move_file);
    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    // Binding has to follow setContentView, because the views it looks up exist only after
    // inflation.
    ButterKnife.bind(this);
  }

  public void setFiles(List<String> filePaths) {
    adapter = new FileMoveAdapter(getContext(), filePaths);
    rcv.setAdapter(adapter);
  }

  public String getFirstPath() {
    // Returns the first entry of the adapter's selection, or an empty string when nothing is
    // selected. setFiles must have run first, or adapter is null.
    if (!adapter.selected.isEmpty()) {
      return adapter.selected.get(0);
    }
    return "";
  }


  /**
   * The binding's cancel and OK buttons call these two methods.
   */
  public interface MoveFileListener {
    void onCancel();

    void onConfirm();
  }
}
