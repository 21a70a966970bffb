package app.calc.core;

import android.content.Intent;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.selrovan.photovault.MainActivity;
import com.selrovan.photovault.ui.calculator.CalculatorActivity;

import d.g.b.b.h.a.AppUtils;

/**
 * Handles the calculator's unlock outcomes: success leaves the calculator, one outcome may send
 * the user home.
 */
public class CalculatorUnlockCallback extends FingerprintManagerCompat.AuthenticationCallback {
    public final CalculatorActivity activity;

    public CalculatorUnlockCallback(CalculatorActivity activity) {
        this.activity = activity;
    }

    /**
     * Ignored; nothing happens for this outcome.
     */
    @Override // b.j.g.a.b_2.a_2
    public void onAuthenticationError(int errorCode, CharSequence errString) {
    }

    @Override // b.j.g.a.b_2.a_2
    public void onAuthenticationFailed() {
        CalculatorActivity calculatorActivity = this.activity;
        // Goes home only when AppUtils.get returns true for this key, with true as its second argument.
        if (AppUtils.get("go home when unlock finger error", true)) {
            // leave to the home screen; 268435456 starts it in a new task
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.HOME");
            intent.setFlags(268435456);
            calculatorActivity.startActivity(intent);
        }
    }

    /**
     * Ignored; nothing happens for this outcome.
     */
    @Override // b.j.g.a.b_2.a_2
    public void onAuthenticationHelp(int errorCode, CharSequence errString) {
    }

    @Override // b.j.g.a.b_2.a_2
    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
        CalculatorActivity calculatorActivity = this.activity;
        // MainActivity opens only when returnToMain is set; the calculator finishes in both cases.
        if (calculatorActivity.returnToMain) {
            calculatorActivity.startActivity(new Intent(calculatorActivity, MainActivity.class));
        }
        this.activity.finish();
    }
}
