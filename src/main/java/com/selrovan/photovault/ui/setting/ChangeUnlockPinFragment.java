/*
 * Form for replacing the stored unlock pin. It has three masked text fields, eye icons that switch
 * each field between masked and plain, and a done button that validates the input, checks the
 * current pin against the stored record and saves the new one. The stored record arrives
 * asynchronously into savedPin and is read by the done handler; until it arrives, every attempt is
 * rejected as a wrong current pin.
 */
package com.selrovan.photovault.ui.setting;

import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrovan.photovault.R;

import d.g.b.b.h.a.AppUtils;
import app.data.dao.ResultDao;
import app.data.model.ResultCalculator;
import app.ui.base.BaseFragment;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ChangeUnlockPinFragment extends BaseFragment {
	@BindView(R.id.im_origin_passs)
	public ImageView imOriginPasss;
	@BindView(R.id.im_new_passs)
	public ImageView imNewPass;
	@BindView(R.id.im_confirm_passs)
	public ImageView imConfirmPasss;
	@BindView(R.id.edt_origin_pass)
	public EditText edtOriginPass;
	@BindView(R.id.edt_new_pass)
	public EditText edtNewPass;
	@BindView(R.id.edt_confirm_pass)
	public EditText edtConfirmPass;
	public ResultDao pinRepository;
	/**
	 * Latest record emitted by the repository, or null before the first emission; its expression
	 * field holds the current pin.
	 */
	public ResultCalculator savedPin;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_change_unlock;
	}

	@Override
	public void setupViews() {
		setTitleText(getString(R.string.change_unlock_pin));
	}

	/**
	 * Dereferences pinRepository, which only setupData assigns, so setupData has to run first. The
	 * query reads on the io scheduler and delivers on the main thread, so savedPin is written on
	 * the same thread that click reads it from.
	 */
	@Override
	public void setupListeners() {
		// load the saved pin
		activityDisposables.add(pinRepository.observeResultCalculator()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(pinCode -> savedPin = pinCode, Throwable::printStackTrace, () -> {

				}));
	}

	@Override
	public void setupData() {
		pinRepository = AppUtils.resultDao();
	}

	@OnClick({R.id.im_origin_passs, R.id.im_new_passs, R.id.im_confirm_passs, R.id.btn_done})
	public void click(View view) {
		switch (view.getId()) {
			case R.id.im_origin_passs:
				// The current transformation decides the direction: masked turns to plain with the
				// visible icon, and anything else turns masked with the hidden icon. The other two
				// icon cases repeat this for their own field.
				if (edtOriginPass.getTransformationMethod() instanceof PasswordTransformationMethod) {
					edtOriginPass.setTransformationMethod(null);
					imOriginPasss.setImageResource(R.drawable.ic_dark_visibility);
				} else {
					edtOriginPass.setTransformationMethod(new PasswordTransformationMethod());
					imOriginPasss.setImageResource(R.drawable.ic_dark_visibility_off);
				}
				break;
			case R.id.im_new_passs:
				if (edtNewPass.getTransformationMethod() instanceof PasswordTransformationMethod) {
					edtNewPass.setTransformationMethod(null);
					imNewPass.setImageResource(R.drawable.ic_dark_visibility);
				} else {
					edtNewPass.setTransformationMethod(new PasswordTransformationMethod());
					imNewPass.setImageResource(R.drawable.ic_dark_visibility_off);
				}
				break;
			case R.id.im_confirm_passs:
				if (edtConfirmPass.getTransformationMethod() instanceof PasswordTransformationMethod) {
					edtConfirmPass.setTransformationMethod(null);
					imConfirmPasss.setImageResource(R.drawable.ic_dark_visibility);
				} else {
					edtConfirmPass.setTransformationMethod(new PasswordTransformationMethod());
					imConfirmPasss.setImageResource(R.drawable.ic_dark_visibility_off);
				}
				break;
			case R.id.btn_done:
				// Checks run in order and the first failure sets the message and the field. For
				// example, current 1234, new 12 and confirm 12 stops at the new-pin length check,
				// before the match check is reached.
				int errorMessage = 0;
				EditText focusView = null;
				boolean cancel = false;

				if (TextUtils.isEmpty(edtOriginPass.getText().toString())) {
					errorMessage = R.string.pass_mandatory;
					focusView = edtOriginPass;
					cancel = true;
				} else if (TextUtils.isEmpty(edtNewPass.getText().toString())) {
					errorMessage = R.string.pass_mandatory;
					focusView = edtNewPass;
					cancel = true;
				} else if (TextUtils.isEmpty(edtConfirmPass.getText().toString())) {
					errorMessage = R.string.pass_mandatory;
					focusView = edtConfirmPass;
					cancel = true;
				} else if (edtNewPass.getText().length() < 4) {
					errorMessage = R.string.please_enter_dihits;
					focusView = edtNewPass;
					cancel = true;
				} else if (edtConfirmPass.getText().length() < 4) {
					errorMessage = R.string.please_enter_dihits;
					focusView = edtConfirmPass;
					cancel = true;
				} else if (edtOriginPass.getText().toString().equals(edtNewPass.getText().toString())) {
					// A new pin equal to the current one is refused even when the confirmation
					// matches.
					errorMessage = R.string.pass_ducpicate;
					focusView = edtNewPass;
					cancel = true;
				} else if (!edtConfirmPass.getText().toString().equals(edtNewPass.getText().toString())) {
					errorMessage = R.string.pass_not_match;
					focusView = edtConfirmPass;
					cancel = true;
				}

				if (cancel) {
					focusView.setError(getString(errorMessage));
				} else if (savedPin != null && savedPin.expression.equals(edtOriginPass.getText().toString())) {
					// Saves on the io scheduler; the toast and the return to the previous screen
					// run on the main thread only after the save completes.
					activityDisposables.add(pinRepository.saveResult(new ResultCalculator(edtNewPass.getText().toString()))
							.subscribeOn(Schedulers.io())
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe(() -> {
								showToast(getString(R.string.setting_update_success));
								navigateBack();
							})
					);
				} else {
					// Covers both a wrong current pin and a record that has not loaded yet.
					edtOriginPass.setError(getString(R.string.pass_invalid));
				}

				break;
		}
	}
}
