/*
 * Binds the recovery question screen in its constructor. Four required views are looked up,
 * type-checked and stored in the fragment's fields. The OK button and the menu icon both get
 * debounced listeners that call the fragment's click(View), which branches on the view id. The two
 * clickable views are also kept here, and unbind leaves everything in place.
 */
package com.selrovan.photovault.ui.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovan.photovault.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class RecoveryQuestionFragment_ViewBinding implements Unbinder {
  public View viewBtnOk;
  public View viewImMenu;

  public RecoveryQuestionFragment_ViewBinding(final RecoveryQuestionFragment target, View source) {
    View view;
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.tvDescription2 = Utils.findRequiredViewAsType(source, R.id.tv_description_2, "field 'tvDescription2'", TextView.class);
    target.edtAnswer = Utils.findRequiredViewAsType(source, R.id.edt_answer, "field 'edtAnswer'", MaterialEditText.class);
    target.edtCustomQuestion = Utils.findRequiredViewAsType(source, R.id.edt_custom_question, "field 'edtCustomQuestion'", MaterialEditText.class);
    // Only the click is bound for these ids, so the fragment has no fields for them.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'click'");
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_menu, "method 'click'");
    viewImMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
