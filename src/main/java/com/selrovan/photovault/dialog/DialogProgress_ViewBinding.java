/*
 * Binds DialogProgress's views and routes the cancel button through AdManager. A tap asks
 * AdManager to show an ad, passing a ProgressDismissCallback that wraps the dialog, along with the
 * context the dialog stored at construction. unbind clears the views and the listener, and may be
 * called only once.
 */
package com.selrovan.photovault.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import view.debounce.DebouncedClickListener;
import butterknife.internal.Utils;

import com.selrovan.photovault.R;
import com.selrovan.photovault.widget.circularprogressindicator.CircularProgressIndicator;

import app.ui.dialog.ProgressDismissCallback;

import d.a.a.AdManager;

public class DialogProgress_ViewBinding implements Unbinder {
  public DialogProgress target;

  public View tvCancelView;

  public DialogProgress_ViewBinding(final DialogProgress target, View source) {
    this.target = target;

    View view;
    target.mProgressIndicator = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressIndicator'", CircularProgressIndicator.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.imDone = Utils.findRequiredViewAsType(source, R.id.im_done, "field 'imDone'", ImageView.class);
    // tv_cancel is both a field and the click target. It is looked up once, cast for the field,
    // and the same view is kept in tvCancelView so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'click'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        // Nothing here closes the dialog directly. The dialog and its context are handed to
        // AdManager, with a ProgressDismissCallback built around the dialog.
        AdManager.getInstance().showAd(new ProgressDismissCallback(target), target.context);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogProgress target = this.target;
    // Throws on a second call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressIndicator = null;
    target.tvProgress = null;
    target.tvPercent = null;
    target.imDone = null;
    target.tvCancel = null;
    target.tvContent = null;
    target.tvTitle = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
