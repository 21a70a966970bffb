/*
 * Runs when the ad finishes: it tells the progress dialog's listener whether progress reached its
 * maximum, then dismisses the dialog. If there is no listener, the dialog stays open.
 */
package app.ui.dialog;

import com.selrovan.photovault.dialog.DialogProgress;

import d.a.a.AdManager;

public class ProgressDismissCallback implements AdManager.OnAdDone {

    public final DialogProgress dialog;

    public ProgressDismissCallback(DialogProgress dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAdDone() {
        if (dialog.listener != null) {
            dialog.listener.onComplete(dialog.currentProgress == dialog.maxProgress);
            dialog.dismiss();
        }
    }
}
