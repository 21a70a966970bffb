package com.selrovan.photovault.ui.resetpass;

import android.view.View;
import android.widget.TextView;

import view.debounce.b_2;
import view.debounce.c_2;

import com.selrovan.photovault.R;
import com.selrovan.photovault.ui.BaseActivity_ViewBinding;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Binds four fields and routes btn_ok and im_menu clicks to target.click, whose switch must use
 * the same ids.
 */
public class SetRecoveryQuestionActivity_ViewBinding extends BaseActivity_ViewBinding {
  public SetRecoveryQuestionActivity target;

  public View btnOkView;

  public View imMenuView;

  public SetRecoveryQuestionActivity_ViewBinding(SetRecoveryQuestionActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvQuestion = c_2.c(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.tvDescription2 = c_2.c(source, R.id.tv_description_2, "field 'tvDescription2'", TextView.class);
    target.edtAnswer = c_2.c(source, R.id.edt_answer, "field 'edtAnswer'", MaterialEditText.class);
    target.edtCustomQuestion = c_2.c(source, R.id.edt_custom_question, "field 'edtCustomQuestion'", MaterialEditText.class);
    View view;
    // btn_ok and im_menu are bound for clicks only; the activity has no fields for them.
    view = c_2.a(source, R.id.btn_ok, "method 'click'");
    btnOkView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.click(p0);
      }
    });
    view = c_2.a(source, R.id.im_menu, "method 'click'");
    imMenuView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.click(p0);
      }
    });
  }


}
