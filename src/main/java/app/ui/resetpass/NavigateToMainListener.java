/*
 * When AdManager reports the ad done, opens MainActivity and finishes the recovery question
 * activity, so going back does not return to that screen.
 */
package app.ui.resetpass;

import android.content.Intent;

import com.selrovan.photovault.MainActivity;
import com.selrovan.photovault.ui.resetpass.SetRecoveryQuestionActivity;

import d.a.a.AdManager;

/**
 * @description: 跳转主页监听器
 */
public class NavigateToMainListener implements AdManager.OnAdDone {
    public final SetRecoveryQuestionActivity activity;

    public NavigateToMainListener(SetRecoveryQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDone() {
        activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
        activity.finish();
    }
}
