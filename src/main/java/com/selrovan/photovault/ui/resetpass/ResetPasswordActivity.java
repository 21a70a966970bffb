/*
 * Lets the user replace the stored password by first answering the saved recovery question. On
 * setup it subscribes to the stored question record, shows its text and keeps its answer in
 * recoveryAnswer. The click handler then moves through two panels in order. While the question
 * panel is shown, a matching answer hides it and reveals the new-password panel. The next OK
 * validates both password fields and saves the new value before returning to CalculatorActivity,
 * and the two eye icons toggle masking of each password field.
 */
package com.selrovan.photovault.ui.resetpass;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrovan.photovault.R;
import com.selrovan.photovault.ui.BaseActivity;
import com.selrovan.photovault.ui.calculator.CalculatorActivity;
import com.rengwuxian.materialedittext.MaterialEditText;

import d.g.b.b.h.a.AppUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.data.model.ResultCalculator;
import app.data.dao.ResultDao;

public class ResetPasswordActivity extends BaseActivity {
    @BindView(R.id.tv_question)
    public TextView tvQuestion;
    @BindView(R.id.edt_answer)
    public MaterialEditText edtAnswer;
    @BindView(R.id.ll_confirm_question)
    public View llConfirmQuestion;
    @BindView(R.id.ll_new_password)
    public View llNewPassword;
    @BindView(R.id.im_new_passs)
    public ImageView imNewPass;
    @BindView(R.id.im_confirm_passs)
    public ImageView imConfirmPasss;
    @BindView(R.id.edt_new_pass)
    public EditText edtNewPass;
    @BindView(R.id.edt_confirm_pass)
    public EditText edtConfirmPass;
    /**
     * Source of both the stored question record and the password save; it is assigned in
     * registerScreenReceiver and used again in click to save the new password.
     */
    public ResultDao questionRepository;
    /**
     * Answer from the stored record; it stays null until a record with a non-empty label arrives,
     * and while it is null no typed answer can equal it.
     */
    public String recoveryAnswer;
    /**
     * Preset question texts, indexed by the number held in each stored record.
     */
    public String[] questions;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    public void registerScreenReceiver() {
        super.registerScreenReceiver();
        questions = getResources().getStringArray(R.array.arr_quest);
        questionRepository = AppUtils.resultDao();
        // Reads on the io scheduler and updates the views on the main thread; the subscription is
        // held in disposables together with the later save subscription.
        disposables.add(questionRepository.observeQuestion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        item -> {
                            // The preset text is written first, and a non-empty custom text
                            // written after it replaces it, so a record with number 2 and a custom
                            // text shows the custom text.
                            if (!TextUtils.isEmpty((questions[item.number]))) {
                                tvQuestion.setText(questions[item.number]);
                            }
                            if (!TextUtils.isEmpty(item.text)) {
                                tvQuestion.setText(item.text);
                            }
                            if (!TextUtils.isEmpty(item.label)) {
                                recoveryAnswer = item.label;
                            }
                        },
                        Throwable::printStackTrace,
                        () -> {
                        }
                ));
    }

    @Override
    public TextView getTitleView() {
        return null;
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        // Shows the Up arrow, whose home item is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up opens CalculatorActivity explicitly and then finishes this screen so it is not left
        // underneath.
        if (item.getItemId() == android.R.id.home) {
            startActivity(new Intent(this, CalculatorActivity.class));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.btn_ok, R.id.im_new_passs, R.id.im_confirm_passs})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // isShown tells which stage is active: the question panel is hidden only after a
                // correct answer, so every later OK goes to the password branch.
                if (llConfirmQuestion.isShown()) {
                    if (TextUtils.isEmpty(edtAnswer.getText())) {
                        edtAnswer.setError(getString(R.string.enter_answer));
                    } else {
                        // Exact, case-sensitive comparison: typing 'Paris' against a stored
                        // 'paris' fails.
                        if (edtAnswer.getText().toString().equals(recoveryAnswer)) {
                            llConfirmQuestion.setVisibility(View.GONE);
                            llNewPassword.setVisibility(View.VISIBLE);
                        } else {
                            edtAnswer.setError(getString(R.string.wrong_answer));
                        }
                    }
                }  else {
                    // isOk becomes true only when every check passes; each failing check puts its
                    // error on the field at fault, and nothing is saved.
                    boolean isOk = false;
                    if (TextUtils.isEmpty(edtNewPass.getText().toString())) {
                        edtNewPass.setError(getString(R.string.pass_mandatory));
                    } else if(!TextUtils.isEmpty(edtConfirmPass.getText().toString())) {
                        // Both fields need at least 4 characters: '123' is rejected, while '1234'
                        // passes on to the match check.
                        if (edtNewPass.getText().length() < 4) {
                            edtNewPass.setError(getString(R.string.please_enter_dihits));
                        } else if (edtConfirmPass.getText().length() < 4) {
                            edtConfirmPass.setError(getString(R.string.please_enter_dihits));
                        } else {
                            if (!edtConfirmPass.getText().toString().equals(edtNewPass.getText().toString())) {
                                edtConfirmPass.setError(getString(R.string.pass_not_match));
                            } else {
                                isOk = true;
                            }
                        }
                    } else {
                        edtConfirmPass.setError(getString(R.string.pass_mandatory));
                    }
                    if (isOk) {
                        // The new password is wrapped in a ResultCalculator and saved off the main
                        // thread; only on completion does the screen show the toast, open
                        // CalculatorActivity and finish.
                        disposables.add(questionRepository.saveResult(new ResultCalculator(edtNewPass.getText().toString()))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        () -> {
                                            showToast(getString(R.string.setting_update_success));
                                            startActivity(new Intent(this, CalculatorActivity.class));
                                            finish();
                                        }
                                )
                        );
                    }
                }
                break;
            case R.id.im_new_passs:
                // The mask state is read from the field itself: while a
                // PasswordTransformationMethod is set the text is hidden, so removing it shows
                // plain text and switches the icon to match, and the next tap restores the mask.
                if (edtNewPass.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    edtNewPass.setTransformationMethod(null);
                    imNewPass.setImageResource(R.drawable.ic_dark_visibility);
                } else {
                    edtNewPass.setTransformationMethod(new PasswordTransformationMethod());
                    imNewPass.setImageResource(R.drawable.ic_dark_visibility_off);
                }
                break;
            case R.id.im_confirm_passs:
                // Same toggle for the confirm field, using its own icon.
                if (edtConfirmPass.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    edtConfirmPass.setTransformationMethod(null);
                    imConfirmPasss.setImageResource(R.drawable.ic_dark_visibility);
                } else {
                    edtConfirmPass.setTransformationMethod(new PasswordTransformationMethod());
                    imConfirmPasss.setImageResource(R.drawable.ic_dark_visibility_off);
                }
                break;
        }
    }
}
