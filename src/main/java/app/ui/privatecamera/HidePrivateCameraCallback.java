package app.ui.privatecamera;

import android.util.Pair;

import com.selrovan.photovault.R;
import com.selrovan.photovault.ui.privatecamera.PrivateCameraActivity;

import f.a.a.g.a_2;

/**
 * @description: 隐私相机模块隐藏文件回调
 */
public class HidePrivateCameraCallback extends a_2 {
    public final PrivateCameraActivity activity;

    public HidePrivateCameraCallback(PrivateCameraActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.progressDialog.showDoneState(
            activity.getResources().getString(R.string.hide),
            activity.getResources().getString(R.string.hide)
        );
    }

    /**
     * Each progress item must be a Pair of two Integers. Any other value throws ClassCastException
     * at the cast.
     */
    @Override
    public void b(Object t) {
        Pair<Integer, Integer> value = (Pair<Integer, Integer>) t;
        activity.progressDialog.updateProgress(value.first, value.second);
    }

    /**
     * On error the dialog is only dismissed, and no done state is shown.
     */
    @Override
    public void a(Throwable e) {
        activity.progressDialog.dismiss();
    }
}
