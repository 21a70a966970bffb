/*
 * Tips dialog with a title view and a listener for its two buttons. onCreate sets up a titleless,
 * cancelable window with a transparent background and binds the views.
 */
package com.selrovan.photovault.ui.vault.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrovan.photovault.R;

public class TipsDialog extends Dialog {
  @BindView(R.id.tv_title)
  public TextView tvTitle;
  public TipsListener listener;

  public TipsDialog(Context context, int themeResId) {
    super(context, themeResId);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setCancelable(true);
    setContentView(R.layout.dialog_tips);
    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    ButterKnife.bind(this);
  }

  /**
   * The binding reaches the actions through the concrete listener type.
   */
  public interface TipsListener {
    /**
     * Both methods return Void, so an implementation can only return null.
     */
    Void onConfirm();

    Void onCancel();
  }
}
