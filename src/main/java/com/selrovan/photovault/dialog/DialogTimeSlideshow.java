/*
 * Shows a borderless dialog for choosing a slideshow interval with a seek bar and a label of the
 * total. The constructor stores the listener. onCreate inflates the layout, binds the two views,
 * hands seek changes to SlideshowSeekListener, and seeds both views from AppUtils under the
 * "slideshow time" key with 3 as fallback. The chosen value reaches the listener through the OK
 * handler in DialogTimeSlideshow_ViewBinding.
 */
package com.selrovan.photovault.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrovan.photovault.R;

import d.g.b.b.h.a.AppUtils;
import app.ui.dialog.SlideshowSeekListener;

public class DialogTimeSlideshow extends Dialog {

    public OnTimeSelectedListener listener;

    @BindView(R.id.sb_time)
    public SeekBar sbTime;
    @BindView(R.id.tv_time_total)
    public TextView tvTimeTotal;

    public DialogTimeSlideshow(Context context, int themeResId, OnTimeSelectedListener listener) {
        super(context, themeResId);
        this.listener = listener;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_time_slideshow);

        // A transparent window background lets only the layout's own drawing show around the
        // content.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setCancelable(true);
        // bind looks views up in the inflated layout, so it must follow setContentView; sbTime and
        // tvTimeTotal are null until it runs.
        ButterKnife.bind(this);

        sbTime.setOnSeekBarChangeListener(new SlideshowSeekListener(this));
        // The same AppUtils.get call with the same key and fallback feeds both the seek bar and the
        // label, so they start out showing the same value.
        sbTime.setProgress(AppUtils.get("slideshow time", 3));
        tvTimeTotal.setText(getContext().getResources().getString(R.string.time_slideshow_total,
                AppUtils.get("slideshow time", 3) + ""));
    }

    /**
     * Receives the seek bar's progress when OK is tapped.
     */
    public interface OnTimeSelectedListener {
        void onTimeSelected(int time);
    }
}
