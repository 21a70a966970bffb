/*
 * Connects SetRecoveryQuestionActivity's four fields to views in the layout and forwards taps on
 * the OK button and the menu icon to the activity's click method via DebouncedClickListener. The
 * quoted strings name the field or method in the error raised when a required id is missing.
 */
package com.selrovan.photovault.ui.resetpass;

import android.view.View;
import android.widget.TextView;

import view.debounce.DebouncedClickListener;
import butterknife.internal.Utils;

import com.selrovan.photovault.R;
import com.selrovan.photovault.ui.BaseActivity_ViewBinding;
import com.rengwuxian.materialedittext.MaterialEditText;

public class SetRecoveryQuestionActivity_ViewBinding extends BaseActivity_ViewBinding {
  public SetRecoveryQuestionActivity target;

  public View btnOkView;

  public View imMenuView;

  public SetRecoveryQuestionActivity_ViewBinding(SetRecoveryQuestionActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.tvDescription2 = Utils.findRequiredViewAsType(source, R.id.tv_description_2, "field 'tvDescription2'", TextView.class);
    target.edtAnswer = Utils.findRequiredViewAsType(source, R.id.edt_answer, "field 'edtAnswer'", MaterialEditText.class);
    target.edtCustomQuestion = Utils.findRequiredViewAsType(source, R.id.edt_custom_question, "field 'edtCustomQuestion'", MaterialEditText.class);
    View view;
    // Neither button has a field in the activity, so each view is kept only in this binding's own
    // btnOkView or imMenuView after its listener is set.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'click'");
    btnOkView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        // Both listeners call the same click method, which switches on the tapped view's id.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_menu, "method 'click'");
    imMenuView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.click(p0);
      }
    });
  }


}
