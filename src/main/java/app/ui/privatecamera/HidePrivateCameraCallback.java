/*
 * Turns a private-camera hide task's progress stream into progress dialog updates. Each item
 * updates the counts, completion switches the dialog to its done state, and an error only
 * dismisses it. The dialog is reached through the activity's progressDialog field, so that field
 * must be set before the task emits.
 */
package app.ui.privatecamera;

import android.util.Pair;

import com.selrovan.photovault.R;
import com.selrovan.photovault.ui.privatecamera.PrivateCameraActivity;

import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * @description: 隐私相机模块隐藏文件回调
 */
public class HidePrivateCameraCallback extends DisposableObserver<Pair<Integer, Integer>> {
    public final PrivateCameraActivity activity;

    public HidePrivateCameraCallback(PrivateCameraActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        // Both arguments get the same hide string.
        activity.progressDialog.showDoneState(
            activity.getResources().getString(R.string.hide),
            activity.getResources().getString(R.string.hide)
        );
    }

    /**
     * Each progress item is a Pair of the count done so far and the total.
     */
    @Override
    public void onNext(Pair<Integer, Integer> value) {
        activity.progressDialog.updateProgress(value.first, value.second);
    }

    @Override
    public void onError(Throwable e) {
        activity.progressDialog.dismiss();
    }
}
