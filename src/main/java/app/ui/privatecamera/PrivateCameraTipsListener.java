/*
 * Answers the tips dialog shown before the private camera. Confirming and cancelling both open the
 * camera, so the tips never block it. Each method returns null, the only value its Void return
 * type allows.
 */
package app.ui.privatecamera;

import com.selrovan.photovault.ui.privatecamera.PrivateCameraActivity;
import com.selrovan.photovault.ui.vault.dialog.TipsDialog;

/**
 * @description: 隐私相机提示弹窗监听
 */
public class PrivateCameraTipsListener implements TipsDialog.TipsListener {
    public final PrivateCameraActivity activity;
    public final TipsDialog dialog;

    public PrivateCameraTipsListener(PrivateCameraActivity activity, TipsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public Void onConfirm() {
        PrivateCameraActivity.startCamera(activity);
        return null;
    }

    @Override
    public Void onCancel() {
        PrivateCameraActivity.startCamera(activity);
        return null;
    }
}
