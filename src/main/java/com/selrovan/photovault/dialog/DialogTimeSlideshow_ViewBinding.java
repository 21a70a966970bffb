/*
 * Binds the slideshow-time dialog's seek bar and label and attaches debounced handlers to its
 * cancel and OK views. Cancel only dismisses. OK dismisses and then passes the seek bar's current
 * progress to the dialog's listener. unbind does nothing.
 */
package com.selrovan.photovault.dialog;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovan.photovault.R;

public class DialogTimeSlideshow_ViewBinding implements Unbinder {
    public DialogTimeSlideshow target;

    public View cancelView;
    public View okView;

    @UiThread
    public DialogTimeSlideshow_ViewBinding(final DialogTimeSlideshow target, View source) {
        this.target = target;

        View view;
        target.sbTime = Utils.findRequiredViewAsType(source, R.id.sb_time, "field 'sbTime'", SeekBar.class);
        target.tvTimeTotal = Utils.findRequiredViewAsType(source, R.id.tv_time_total, "field 'tvTimeTotal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'click'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.dismiss();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'clickOK'");
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                DialogTimeSlideshow dialog = target;
                dialog.dismiss();
                // The listener is called without a null check, so the dialog must be built with a
                // non-null listener or tapping OK throws NullPointerException.
                dialog.listener.onTimeSelected(dialog.sbTime.getProgress());
            }
        });
    }

  @Override
  public void unbind() {
  }
}
