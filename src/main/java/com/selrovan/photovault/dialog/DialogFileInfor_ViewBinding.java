package com.selrovan.photovault.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import view.debounce.b_2;
import view.debounce.c_2;

import com.selrovan.photovault.R;

/**
 * Binds the dialog's views by id and makes OK dismiss the dialog. unbind reverses this and may run
 * only once.
 */
public class DialogFileInfor_ViewBinding implements Unbinder {
  public DialogFileInfor target;

  public View oKView;

  public DialogFileInfor_ViewBinding(final DialogFileInfor target, View source) {
    this.target = target;

    View view;
    target.tvFileName = c_2.c(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    target.tvFileSize = c_2.c(source, R.id.tv_file_size, "field 'tvFileSize'", TextView.class);
    target.tvImageSize = c_2.c(source, R.id.tv_image_size, "field 'tvImageSize'", TextView.class);
    target.tvAddedTime = c_2.c(source, R.id.tv_added_time, "field 'tvAddedTime'", TextView.class);
    target.tvCreatedTime = c_2.c(source, R.id.tv_created_time, "field 'tvCreatedTime'", TextView.class);
    target.tvFilePath = c_2.c(source, R.id.tv_file_path, "field 'tvFilePath'", TextView.class);
    target.tvOriginalPath = c_2.c(source, R.id.tv_original_path, "field 'tvOriginalPath'", TextView.class);
    target.llImageSize = c_2.a(source, R.id.ll_image_size, "field 'llImageSize'");
    view = c_2.a(source, R.id.tv_ok, "method 'click'");
    // Kept so that unbind can remove the click listener from this view.
    oKView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.dismiss();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogFileInfor target = this.target;
    // The first call nulls target, so a second unbind throws instead of silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFileName = null;
    target.tvFileSize = null;
    target.tvImageSize = null;
    target.tvAddedTime = null;
    target.tvCreatedTime = null;
    target.tvFilePath = null;
    target.tvOriginalPath = null;
    target.llImageSize = null;

    oKView.setOnClickListener(null);
    oKView = null;
  }
}
