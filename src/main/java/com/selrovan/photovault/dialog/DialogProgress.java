/*
 * Progress dialog for a batch file operation. The caller feeds updateProgress with done and total
 * counts, which set the count text, the circular indicator and a percentage. The caller then calls
 * showDoneState to switch to a finished view. updateProgress may run before the views are bound:
 * it only records the counts. onCreate applies the stored maximum to the indicator and then resets
 * the display to 0/0.
 */
package com.selrovan.photovault.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.selrovan.photovault.R;
import com.selrovan.photovault.widget.circularprogressindicator.CircularProgressIndicator;


import java.text.DecimalFormat;

public class DialogProgress extends Dialog{
    @BindView(R.id.tv_percent)
    public TextView tvPercent;
    @BindView(R.id.tv_progress)
    public TextView tvProgress;
    @BindView(R.id.progress)
    public CircularProgressIndicator mProgressIndicator;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.im_done)
    public ImageView imDone;
    @BindView(R.id.tv_content)
    public TextView tvContent;

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    public CompletionListener listener;
    public int currentProgress;
    public int maxProgress;
    /**
     * Kept for the cancel button binding, which passes it to AdManager together with this dialog.
     */
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_progress);

        setCancelable(true);
        ButterKnife.bind(this);   //should be after dialog.setContentView

        mProgressIndicator.setMaxProgress(maxProgress);
        updateProgress(0, 0);
    }

    public DialogProgress(Context context, CompletionListener listener) {
        super(context);
        this.listener = listener;
        this.context= context;
    }

    /**
     * Caps progress at max, so (12, 10) shows 10/10. Until ButterKnife has bound the views, a call
     * only stores the counts and returns.
     */
    public void updateProgress(int progress, int max) {
        currentProgress = progress;
        maxProgress = max;
        if (progress > max) {
            currentProgress = max;
        }

        if (tvProgress == null || tvPercent == null || mProgressIndicator == null) return;
        tvProgress.setText(currentProgress + "/" + max);
        mProgressIndicator.setMaxProgress(max);
        mProgressIndicator.setCurrentProgress(currentProgress);
        // Skipped when max is 0, which avoids dividing by zero and leaves the previous percent
        // text in place. DecimalFormat("##") rounds to a whole number half-even: 1 of 3 gives
        // 33.33 and shows 33, while 5 of 8 gives 62.5 and shows 62.
        if (max != 0) {
            float all = max;
            float percent = currentProgress / all;
            DecimalFormat formatter = new DecimalFormat("##");
            tvPercent.setText(formatter.format(percent * 100) + getContext().getString(R.string.txt_percent));
        }
    }

    /**
     * Needs bound views, so it must run after onCreate. Each animation lasts 500 ms. The message
     * uses maxProgress as the file count, so it reflects the last max passed to updateProgress.
     */
    public void showDoneState(String folderName, String filename) {
        YoYo.with(Techniques.FadeOut)
                .duration(500)
                .playOn(tvPercent);

        YoYo.with(Techniques.FadeOut)
                .duration(500)
                .playOn(mProgressIndicator);
        YoYo.with(Techniques.FadeIn)
                .duration(500)
                .playOn(imDone);
        tvCancel.setText(getContext().getString(R.string.ok));

        tvTitle.setText(new StringBuilder(folderName).append(" ")
                .append(getContext().getResources().getString(R.string.file_title)).toString());

        String contentText = String.format(getContext().getString(R.string.file_hidden_success), maxProgress, filename);
        tvContent.setText("" + contentText);
        tvProgress.setVisibility(View.GONE);
    }

    public interface CompletionListener{
        void onComplete(boolean success);
    }
}
