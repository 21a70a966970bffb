/*
 * Runs a calculator screen that doubles as a lock: keys feed a CalculatorModel, which this
 * activity observes to refresh the display, and a display equal to the stored expression opens the
 * app. On first run the equals key instead collects a 4 to 8 character password twice and saves it
 * before moving to recovery-question setup. onCreate subscribes to stored data, onResume arms
 * fingerprint unlock and the intruder camera from preferences, and onStop clears the subscriptions
 * and closes the camera. Repeated wrong entries trigger a photo, and one fixed entry opens
 * password reset when a recovery question exists.
 */
package com.selrovan.photovault.ui.calculator;

import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrovan.photovault.MainActivity;
import com.selrovan.photovault.R;
import com.selrovan.photovault.ui.resetpass.ResetPasswordActivity;
import com.selrovan.photovault.ui.resetpass.SetRecoveryQuestionActivity;

import d.g.b.b.a.c0.a.u2;
import d.g.b.b.h.a.AppUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.data.model.ResultCalculator;
import app.calc.core.AddOperation;
import app.calc.core.CalculatorModel;
import app.calc.core.CalculatorUnlockCallback;
import app.calc.core.DivideOperation;
import app.calc.core.MultiplyOperation;
import app.calc.core.SubtractOperation;
import app.calc.viewmodel.CalculatorViewModel;
import app.vault.CameraController;
import app.vault.InputValidator;
import app.vault.VaultSettings;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Observable;
import java.util.Observer;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public class CalculatorActivity extends AppCompatActivity implements Observer {

    /**
     * Observable calculator state; update() copies its display text to tvDisplay after each
     * change.
     */
    CalculatorModel engine;
    @BindView(R.id.display) TextView tvDisplay;
    @BindView(R.id.textureView) TextureView textureView;

    /**
     * From the launching intent; when false, a successful unlock only finishes this activity
     * instead of also starting MainActivity.
     */
    public boolean returnToMain = true;

    /**
     * First setup entry, held until the same text is entered again.
     */
    private String firstPassword;
    /**
     * While true, operator, bracket and decimal keys are refused and equals drives password setup
     * instead of unlocking.
     */
    boolean needsPasswordSetup;

    /**
     * Gates the reset code; set by the question subscription in onCreate.
     */
    boolean hasSecurityQuestion = false;
    String[] securityQuestions;

    /**
     * Fingerprint crypto state, built in onResume before authentication starts.
     */
    FingerprintManagerCompat.CryptoObject cryptoObject;
    Cipher cipher;
    KeyStore keyStore;

    private CompositeDisposable disposables = new CompositeDisposable();
    private CalculatorViewModel viewModel;

    /**
     * Only created in onResume when the intruder selfie preference is on; stays null otherwise.
     */
    CameraController selfieCamera;
    /**
     * Wrong entries needed before a photo, replaced in onResume from preferences.
     */
    int selfieThreshold = 1;
    /**
     * Wrong equals presses since the last photo.
     */
    int failedAttempts = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);
        ButterKnife.bind(this);

        d.a.a.AdManager adManager = d.a.a.AdManager.getInstance();
        d.a.a.AdInitListener initListener = new d.a.a.AdInitListener(adManager);
        u2.b().a(this, null, initListener);
        adManager.loadAd(this);

        // Registering as observer routes every model change to update().
        engine = new CalculatorModel();
        engine.addObserver(this);

        // Indexed by the stored question number in the subscription below.
        securityQuestions = getResources().getStringArray(R.array.arr_quest);

        Intent intent = getIntent();

        if (intent != null) {
            returnToMain = intent.getBooleanExtra("data reset main activity", true);
        }
        viewModel = new ViewModelProvider(this).get(CalculatorViewModel.class);
        // Defaults to true, so with no stored value the screen starts in setup mode.
        needsPasswordSetup = AppUtils.get("first set pass", true);

        disposables.add(
                AppUtils.resultDao().observeQuestion().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(appPrivacySettings -> {
                            // Either a non-empty preset question at the stored index or non-empty
                            // custom text counts as a recovery question.
                            if (!TextUtils.isEmpty(securityQuestions[appPrivacySettings.number])) {
                                hasSecurityQuestion = true;
                            }
                            if (!TextUtils.isEmpty(appPrivacySettings.text)) {
                                hasSecurityQuestion = true;
                            }
                        }, Throwable::printStackTrace, () -> {
                        })
        );

        // Setup shows only an instruction dialog; otherwise the stored unlock expression is loaded
        // into viewModel.selectedItem, and tryUnlock fails until it arrives.
        if (needsPasswordSetup) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.set_app_password));
            builder.setMessage(getString(R.string.set_app_password_content));
            builder.setPositiveButton(getString(R.string.ok), (dialog, which) -> dialog.dismiss());
            builder.show();
        } else {
            disposables.add(
                    viewModel.repository.observeResultCalculator().subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(result -> viewModel.selectedItem = result,
                                    Throwable::printStackTrace, () -> {
                                    }));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fingerprint unlock needs both the preference and API 23 or later, where the keystore and
        // fingerprint APIs exist.
        if (AppUtils.get("unlock finger", false)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    keyStore = KeyStore.getInstance("AndroidKeyStore");
                    keyStore.load(null);
                    KeyGenerator keyGenerator = KeyGenerator.getInstance(
                            KeyProperties.KEY_ALGORITHM_AES,
                            "AndroidKeyStore");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                        // An AES/CBC/PKCS7 key under a fixed alias that requires user
                        // authentication, which the fingerprint prompt supplies through the
                        // CryptoObject.
                        keyGenerator.init(new KeyGenParameterSpec.Builder(
                                "key store name",
                                KeyProperties.PURPOSE_ENCRYPT |
                                        KeyProperties.PURPOSE_DECRYPT)
                                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                                .setUserAuthenticationRequired(true)
                                .setEncryptionPaddings(
                                        KeyProperties.ENCRYPTION_PADDING_PKCS7)
                                .build());
                    }

                    // Key generation runs on every resume while the preference is on.
                    keyGenerator.generateKey();
                } catch (KeyStoreException
                        | NoSuchAlgorithmException
                        | NoSuchProviderException
                        | InvalidAlgorithmParameterException
                        | CertificateException
                        | IOException exc) {
                    // Keystore failures are only printed; the cipher steps below still run.
                    exc.printStackTrace();
                }

                try {
                    cipher = Cipher.getInstance(
                            KeyProperties.KEY_ALGORITHM_AES + "/"
                                    + KeyProperties.BLOCK_MODE_CBC + "/"
                                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
                } catch (NoSuchAlgorithmException |
                        NoSuchPaddingException e) {
                    throw new RuntimeException("Failed to get Cipher", e);
                }

                // The key is read back by the same alias and the cipher prepared for encryption
                // before it is wrapped for the fingerprint call.
                try {
                    keyStore.load(null);
                    SecretKey key = (SecretKey) keyStore.getKey("key store name", null);
                    cipher.init(Cipher.ENCRYPT_MODE, key);
                } catch (KeyPermanentlyInvalidatedException e) {

                } catch (KeyStoreException
                        | CertificateException
                        | UnrecoverableKeyException
                        | IOException
                        | NoSuchAlgorithmException
                        | InvalidKeyException e) {
                    throw new RuntimeException("Failed to init Cipher", e);
                }
            }
            // CalculatorUnlockCallback receives this activity so it can act on the authentication
            // result.
            cryptoObject = new FingerprintManagerCompat.CryptoObject(cipher);
            androidx.core.os.CancellationSignal cancellationSignal = new androidx.core.os.CancellationSignal();
            CalculatorUnlockCallback calculatorUnlockCallback =
                    new CalculatorUnlockCallback(this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Authentication starts again on each resume.
                FingerprintManagerCompat.from(this).authenticate(cryptoObject, 0, cancellationSignal, calculatorUnlockCallback, null);
            }
        }

        if (AppUtils.get("intruder selfie", false)) {
            // Threshold defaults to the id of intruderSelfieEntries[1].
            selfieThreshold = AppUtils.get("intruder selfie entries",
                    VaultSettings.intruderSelfieEntries[1].id);
            selfieCamera = new CameraController(textureView, this);
        }
    }

    /**
     * Succeeds only when the press matches the configured unlock action and the display equals the
     * stored expression exactly. With the default pressActions[1], digit keys pass pressActions[0]
     * and never unlock, so the code must be followed by equals.
     */
    boolean tryUnlock(int pressActionId) {
        int pressActionUnlock = AppUtils.get("select press unlock",
                VaultSettings.pressActions[1].id);
        if (pressActionUnlock == pressActionId) {
            if (viewModel.selectedItem != null
                    && viewModel.selectedItem.expression.equals(
                    tvDisplay.getText().toString())) {
                // finish runs either way, so a match always leaves this screen.
                if (returnToMain) {
                    startActivity(new Intent(this, MainActivity.class));
                }
                finish();
                return true;
            }
        }
        return false;
    }

    @OnClick
    public void click(View view) {
        String message = null;
        String display = tvDisplay.getText().toString();
        switch (view.getId()) {
            case R.id.multiply_button:
                // During setup the operator keys only report that digits are required.
                if (needsPasswordSetup) {
                    message = getString(R.string.only_digits_allowed);
                    break;
                }
                // Operators are added only when InputValidator accepts the current display.
                if (InputValidator.canAddOperation(display)) {
                    engine.setOperation(new MultiplyOperation());
                }
                return;
            case R.id.divide_button:
                if (needsPasswordSetup) {
                    message = getString(R.string.only_digits_allowed);
                    break;
                }
                if (InputValidator.canAddOperation(display)) {
                    engine.setOperation(new DivideOperation());
                }
                return;
            case R.id.plus_button:
                if (needsPasswordSetup) {
                    message = getString(R.string.only_digits_allowed);
                    break;
                }
                if (InputValidator.canAddOperation(display)) {
                    engine.setOperation(new AddOperation());
                }
                return;
            case R.id.minus_button:
                if (needsPasswordSetup) {
                    message = getString(R.string.only_digits_allowed);
                    break;
                }
                if (InputValidator.canAddOperation(display)) {
                    engine.setOperation(new SubtractOperation());
                }
                return;
            case R.id.open_bracket:
                if (needsPasswordSetup) {
                    message = getString(R.string.only_digits_allowed);
                    break;
                }
                // One bracket pair at a time: "(" is ignored while one is open, ")" while none is.
                if (!engine.bracketOpen) {
                    engine.showText("(", false);
                    engine.bracketOpen = true;
                }
                return;
            case R.id.close_bracket:
                if (needsPasswordSetup) {
                    message = getString(R.string.only_digits_allowed);
                    break;
                }
                if (engine.bracketOpen) {
                    engine.showText(")", false);
                    engine.bracketOpen = false;
                }
                return;
            case R.id.clear_button:
                // Clear works in setup mode as well.
                engine.clearAll();
                return;
            case R.id.decimal_button:
                if (needsPasswordSetup) {
                    message = getString(R.string.only_digits_allowed);
                    break;
                }
                // At most one point per display and none while the model shows an error;
                // freshInput is cleared before the point is shown.
                if (!display.contains(".")
                        && !engine.hasError) {
                    engine.freshInput = false;
                    engine.showText(".", false);
                }
                return;

            case R.id.equals_button:
                if (needsPasswordSetup) {
                    display =
                            tvDisplay.getText().toString();
                    // Length bound: "123" and "123456789" are refused, "1234" and "12345678" pass.
                    if (display.length() < 4
                            || display.length() > 8) {
                        message = getString(R.string.please_enter_dihits);
                        break;
                    }
                    // The first valid entry is held and the display cleared for confirmation; a
                    // different second entry keeps firstPassword, so the next try is compared
                    // against it again.
                    if (TextUtils.isEmpty(firstPassword)) {
                        firstPassword = display;
                        engine.clearAll();
                        AlertDialog.Builder builder =
                                new AlertDialog.Builder(this);
                        builder.setTitle(getString(R.string.confirm_password));
                        builder.setMessage(getString(R.string.enter_pass_again));
                        builder.setPositiveButton(getString(R.string.ok),
                                (dialog, which) -> dialog.dismiss());
                        builder.show();
                        return;
                    }
                    if (!display.equals(firstPassword)) {
                        message = getString(R.string.pass_not_match);
                        break;
                    }
                    // Once the save completes, the setup flag is cleared and recovery-question
                    // setup replaces this screen.
                    disposables.add(viewModel.repository.saveResult(
                            new ResultCalculator(firstPassword))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(() -> {
                                AppUtils.put(
                                        "first set pass", false);
                                startActivity(new Intent(this,
                                        SetRecoveryQuestionActivity.class));
                                finish();
                            }));
                    return;
                }
                if (TextUtils.isEmpty(display)) {
                    return;
                }
                // When freshInput is set, equals is treated as an unlock attempt rather than an
                // evaluation.
                if (engine.freshInput) {
                    // Breaking here reaches showToast with a null message, so a successful unlock
                    // shows nothing.
                    if (tryUnlock(VaultSettings.pressActions[1].id)) {
                        break;
                    }

                    // This fixed entry opens password reset only when a recovery question exists;
                    // it never counts as a failed attempt.
                    if (display.equals("11223344")) {
                        if (hasSecurityQuestion) {
                            startActivity(new Intent(this, ResetPasswordActivity.class));
                            finish();
                        } else {
                            message = getString(R.string.you_dont_setup_security_question);
                        }
                        break;
                    }
                    // With selfieThreshold 3, the third wrong entry takes a photo and resets the
                    // count to 0; without a camera the count keeps growing.
                    failedAttempts++;
                    if (failedAttempts >= selfieThreshold
                            && selfieCamera != null) {
                        selfieCamera.takePicture(tvDisplay.getText().toString());
                        failedAttempts = 0;
                    }

                    break;
                }
                // Otherwise equals evaluates the expression as a normal calculator.
                engine.evaluate();

                return;
            default:
                // Any other view is cast to Button and its label appended; tryUnlock then checks
                // pressActions[0], so with that action set the code unlocks as soon as its last
                // key is typed.
                engine.showText(((Button) view).getText().toString(), false);
                tryUnlock(VaultSettings.pressActions[0].id);
                return;
        }
        showToast(message);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // clear() disposes the current subscriptions but leaves the container usable for later
        // adds.
        disposables.clear();
        if (selfieCamera != null && selfieCamera.cameraDevice != null) {
            // Nulling the device after close lets the camera check above see it as released.
            selfieCamera.cameraDevice.close();
            selfieCamera.cameraDevice = null;
        }
    }

    @Override
    public void update(Observable obs, Object obj) {
        CalculatorModel model = (CalculatorModel) obs;
        // The expression toast is shown once, then cleared on the model.
        tvDisplay.setText(model.display.text);
        if (model.expression != null) {
            Toast.makeText(getApplicationContext(), model.expression, Toast.LENGTH_SHORT).show();
            model.setExpression(null);
        }
    }

    /** A calculator switch, by its preference key (VaultSettings.ITEMS). */
    boolean isSettingEnabled(String key) {
        return AppUtils.get(key, false);
    }

    void showToast(String message) {
        // Null or empty messages are dropped, so a switch case can reach here with no message.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back finishes this activity and the ones below it in the task with the same affinity,
        // instead of returning to an earlier screen.
        finishAffinity();
    }
}
