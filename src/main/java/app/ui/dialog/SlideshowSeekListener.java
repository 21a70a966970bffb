/*
 * Keeps the slideshow-time seek bar at 1 or more, shows the value in the dialog's total-time
 * label, and stores it when the user releases the bar.
 */
package app.ui.dialog;

import android.widget.SeekBar;

import com.selrovan.photovault.R;
import com.selrovan.photovault.dialog.DialogTimeSlideshow;

import d.g.b.b.h.a.AppUtils;

public class SlideshowSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final DialogTimeSlideshow dialog;

    public SlideshowSeekListener(DialogTimeSlideshow dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Clamps 0 up to 1, so dragging to the left edge shows 1 and later saves 1.
        if (progress < 1) {
            seekBar.setProgress(1);
            progress = 1;
        }
        this.dialog.tvTimeTotal.setText(this.dialog.getContext().getResources().getString(R.string.time_slideshow_total, "" + progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The value is saved only when a drag ends, not on each step.
        AppUtils.put("slideshow time", seekBar.getProgress());
    }
}
