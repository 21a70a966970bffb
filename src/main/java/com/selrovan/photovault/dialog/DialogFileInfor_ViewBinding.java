/*
 * Binds DialogFileInfor's views from a root view and wires the OK button to dismiss the dialog,
 * and unbind undoes both. Every lookup is required, so an id missing from the layout fails during
 * binding rather than at first use. ButterKnife.bind in the dialog's onCreate creates this binding
 * once the content view is set.
 */
package com.selrovan.photovault.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import view.debounce.DebouncedClickListener;
import butterknife.internal.Utils;

import com.selrovan.photovault.R;

public class DialogFileInfor_ViewBinding implements Unbinder {
  public DialogFileInfor target;

  public View oKView;

  public DialogFileInfor_ViewBinding(final DialogFileInfor target, View source) {
    this.target = target;

    View view;
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tvFileSize'", TextView.class);
    target.tvImageSize = Utils.findRequiredViewAsType(source, R.id.tv_image_size, "field 'tvImageSize'", TextView.class);
    target.tvAddedTime = Utils.findRequiredViewAsType(source, R.id.tv_added_time, "field 'tvAddedTime'", TextView.class);
    target.tvCreatedTime = Utils.findRequiredViewAsType(source, R.id.tv_created_time, "field 'tvCreatedTime'", TextView.class);
    target.tvFilePath = Utils.findRequiredViewAsType(source, R.id.tv_file_path, "field 'tvFilePath'", TextView.class);
    target.tvOriginalPath = Utils.findRequiredViewAsType(source, R.id.tv_original_path, "field 'tvOriginalPath'", TextView.class);
    target.llImageSize = Utils.findRequiredView(source, R.id.ll_image_size, "field 'llImageSize'");
    // R.id.tv_ok is bound only for its click and has no field in the dialog. The view is kept in
    // oKView so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'click'");
    oKView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        // target is the final constructor parameter, so this listener still reaches the dialog
        // even after unbind clears this.target.
        target.dismiss();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogFileInfor target = this.target;
    // A second unbind throws, because the first call cleared target. The field is nulled before
    // the views so the guard holds even if something below fails.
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
