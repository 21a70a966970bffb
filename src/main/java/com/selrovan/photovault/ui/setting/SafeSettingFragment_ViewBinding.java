/*
 * Connects the safe settings layout to SafeSettingFragment in the constructor. Four required views
 * are found, two of them are cast to MenuItemInformation and stored in the fragment's fields, and
 * all four get debounced listeners that call the fragment's click(View). The binder keeps its own
 * reference to each found view, and unbind clears neither these nor the listeners.
 */
package com.selrovan.photovault.ui.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovan.photovault.R;
import com.selrovan.photovault.widget.MenuItemInformation;

public class SafeSettingFragment_ViewBinding implements Unbinder {
  public View viewInfScreenOff;
  public View viewInfTemporaryFile;
  public View viewInfChangeUnlockPin;
  public View viewInfPasswordQuestion;

  public SafeSettingFragment_ViewBinding(final SafeSettingFragment target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.inf_screen_off, "field 'infScreenOffAction' and method 'click'");
    // The cast throws, naming the quoted field, if the view at this id is not a
    // MenuItemInformation.
    target.infScreenOffAction = Utils.castView(view, R.id.inf_screen_off, "field 'infScreenOffAction'", MenuItemInformation.class);
    viewInfScreenOff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_temporary_file, "field 'infTemporaryFile' and method 'click'");
    target.infTemporaryFile = Utils.castView(view, R.id.inf_temporary_file, "field 'infTemporaryFile'", MenuItemInformation.class);
    viewInfTemporaryFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The unlock-PIN and recovery-question rows only navigate, so they are bound for clicks
    // without fragment fields.
    view = Utils.findRequiredView(source, R.id.inf_change_unlock_pin, "method 'click'");
    viewInfChangeUnlockPin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_password_question, "method 'click'");
    viewInfPasswordQuestion = view;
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
