/*
 * A cancelable, title-less confirmation dialog for clearing the cache whose optional title comes
 * from ClearCacheParams. Its button wiring lives in ConfirmClearCacheDialog_ViewBinding, reached
 * through ButterKnife.bind in onCreate, and the params listener receives the OK or cancel choice.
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

public class ConfirmClearCacheDialog extends Dialog {

  @BindView(R.id.tv_title) public TextView tvTitle;
  public ClearCacheParams params;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // requestWindowFeature must come before setContentView; Android throws if a feature is
    // requested after content is added.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setCancelable(true);
    setContentView(R.layout.dialog_confirm_clear_cache);
    // Binding runs after setContentView so the layout's views exist to be found.
    ButterKnife.bind(this);

    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    // With null params or an empty title, the layout's own title text stays.
    if(params != null) {
      if (!TextUtils.isEmpty(params.title))
        tvTitle.setText(params.title);
    }
  }

  public ConfirmClearCacheDialog(Context context,
      int themeResId,
      ClearCacheParams params) {
    super(context, themeResId);
    this.params = params;
  }

  public static class ClearCacheParams {
    public ClearCacheListener listener;
    public String title;

    public interface ClearCacheListener {
      void onOk();
      void onCancel();
    }
  }

}
