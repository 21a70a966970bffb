/*
 * Reacts to fingerprint results on the calculator screen. A match finishes the activity, first
 * opening MainActivity when its returnToMain flag is set. A failed attempt sends the user to the
 * home screen when AppUtils.get allows it. Errors and help messages are ignored.
 */
package app.calc.core;

import android.content.Intent;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.selrovan.photovault.MainActivity;
import com.selrovan.photovault.ui.calculator.CalculatorActivity;

import d.g.b.b.h.a.AppUtils;

public class CalculatorUnlockCallback extends FingerprintManagerCompat.AuthenticationCallback {
    /**
     * Every callback acts on this activity, which is given at construction.
     */
    public final CalculatorActivity activity;

    public CalculatorUnlockCallback(CalculatorActivity activity) {
        this.activity = activity;
    }

    @Override // FingerprintManagerCompat.AuthenticationCallback
    public void onAuthenticationError(int errorCode, CharSequence errString) {
    }

    @Override // FingerprintManagerCompat.AuthenticationCallback
    public void onAuthenticationFailed() {
        // Goes home only when AppUtils.get returns true for this key, with true as its second argument.
        if (AppUtils.get("go home when unlock finger error", true)) {
            // leave to the home screen, started in a new task
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.HOME");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }

    @Override // FingerprintManagerCompat.AuthenticationCallback
    public void onAuthenticationHelp(int errorCode, CharSequence errString) {
    }

    @Override // FingerprintManagerCompat.AuthenticationCallback
    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
        // With returnToMain false, the activity is only finished and MainActivity is not opened.
        if (activity.returnToMain) {
            activity.startActivity(new Intent(activity, MainActivity.class));
        }
        // Runs on every successful match, whichever branch was taken above.
        this.activity.finish();
    }
}
