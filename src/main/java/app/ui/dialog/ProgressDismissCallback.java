package app.ui.dialog;

import com.selrovan.photovault.dialog.DialogProgress;

import d.a.a.c_2;

public class ProgressDismissCallback implements c_2.c_3 {

    public final DialogProgress dialog;

    public ProgressDismissCallback(DialogProgress dialog) {
        this.dialog = dialog;
    }

    @Override
    public void a() {
        // Without a listener the dialog is not dismissed here. Success means progress reached
        // exactly the maximum.
        if (dialog.listener != null) {
            dialog.listener.onComplete(dialog.currentProgress == dialog.maxProgress);
            dialog.dismiss();
        }
    }
}
