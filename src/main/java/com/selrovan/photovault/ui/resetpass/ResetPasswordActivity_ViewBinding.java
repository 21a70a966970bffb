/*
 * Connects ResetPasswordActivity's fields to the views in the inflated layout and routes taps on
 * the two eye icons and the OK button to the activity's click method through
 * DebouncedClickListener. Each lookup uses a required-view helper whose quoted text names the
 * field or method in the error raised when the id is absent from the layout.
 */
package com.selrovan.photovault.ui.resetpass;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import view.debounce.DebouncedClickListener;
import butterknife.internal.Utils;

import com.selrovan.photovault.R;
import com.selrovan.photovault.ui.BaseActivity_ViewBinding;
import com.rengwuxian.materialedittext.MaterialEditText;

public class ResetPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ResetPasswordActivity target;

  public View imNewPassView;

  public View imConfirmPassView;

  public View btnOkView;

  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target, View source) {
    // Passes target and source to the base binding before binding this screen's own views.
    super(target, source);

    this.target = target;

    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.edtAnswer = Utils.findRequiredViewAsType(source, R.id.edt_answer, "field 'edtAnswer'", MaterialEditText.class);
    target.llConfirmQuestion = Utils.findRequiredView(source, R.id.ll_confirm_question, "field 'llConfirmQuestion'");
    target.llNewPassword = Utils.findRequiredView(source, R.id.ll_new_password, "field 'llNewPassword'");
    View view;
    // The eye icon needs both a typed field and a click listener, so it is found as a plain View,
    // cast to ImageView for the field and also kept in imNewPassView.
    view = Utils.findRequiredView(source, R.id.im_new_passs, "field 'imNewPass' and method 'click'");
    target.imNewPass = Utils.castView(view, R.id.im_new_passs, "field 'imNewPass'", ImageView.class);
    imNewPassView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        // Passing the tapped view lets click tell the three buttons apart by id.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_confirm_passs, "field 'imConfirmPasss' and method 'click'");
    target.imConfirmPasss = Utils.castView(view, R.id.im_confirm_passs, "field 'imConfirmPasss'", ImageView.class);
    imConfirmPassView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.click(p0);
      }
    });
    target.edtNewPass = Utils.findRequiredViewAsType(source, R.id.edt_new_pass, "field 'edtNewPass'", EditText.class);
    target.edtConfirmPass = Utils.findRequiredViewAsType(source, R.id.edt_confirm_pass, "field 'edtConfirmPass'", EditText.class);
    // btn_ok has no field in the activity, only the click handler, so its view is kept only in
    // btnOkView.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'click'");
    btnOkView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.click(p0);
      }
    });
  }


}
