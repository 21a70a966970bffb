package com.selrovan.photovault.ui.calculator;

import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovan.photovault.R;

import app.vault.CameraController;
import app.vault.VaultSettings;

/**
 * Binds the calculator layout to the activity. Every key is routed to target.click, and each key
 * view is kept in a field so that unbind can detach exactly the listeners attached here.
 */
public class CalculatorActivity_ViewBinding implements Unbinder {
  public CalculatorActivity target;

  public View viewEquals;

  public View viewClear;

  public View viewCloseBracket;

  public View viewOpenBracket;

  public View viewPlus;

  public View viewMinus;

  public View viewMultiply;

  public View viewDivide;

  public View viewDecimal;

  public View viewButton0;

  public View viewButton1;

  public View viewButton2;

  public View viewButton3;

  public View viewButton4;

  public View viewButton5;

  public View viewButton6;

  public View viewButton7;

  public View viewButton8;

  public View viewButton9;

  public CalculatorActivity_ViewBinding(final CalculatorActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required and throws if the id is missing from source, so the layout must
    // contain every id bound in this constructor.
    target.tvDisplay = Utils
        .findRequiredViewAsType(source, R.id.display, "field 'tvDisplay'", TextView.class);
    target.textureView = Utils
        .findRequiredViewAsType(source, R.id.textureView, "field 'textureView'", TextureView.class);
    view = Utils.findRequiredView(source, R.id.clear_button, "method 'click'");
    viewClear = view;
    // A debounced listener ignores a second tap that arrives before its posted re-enable runs.
    // This applies across all debounced keys, so two fast taps on different keys reach click only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.plus_button, "method 'click'");
    viewPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.minus_button, "method 'click'");
    viewMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.multiply_button, "method 'click'");
    viewMultiply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.divide_button, "method 'click'");
    viewDivide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.decimal_button, "method 'click'");
    viewDecimal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Equals is the only key with both a click and a long-click handler, and unbind has to clear
    // both.
    view = Utils.findRequiredView(source, R.id.equals_button, "method 'click' and method 'longClick'");
    viewEquals = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // This long-click listener is not debounced, so every long press is counted.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // Count long presses and hand over the display text once the limit is reached
        if (!target.isSettingEnabled(VaultSettings.ITEMS[2].key)
            && ++target.failedAttempts >= target.selfieThreshold) {
          // When the setting is on, the && short-circuits and the counter is left untouched. With
          // a null controller the count stays at or above the limit, so the next long press tries
          // again straight away.
          CameraController controller = target.selfieCamera;
          if (controller != null) {
            controller.takePicture(target.tvDisplay.getText().toString());
            // The reset happens only after a handover, so each handover needs a full run of
            // presses. With a limit of 3, the handovers fall on presses 3, 6, 9.
            target.failedAttempts = 0;
          }
        }
        // Returning true consumes the long press, so releasing the key does not also fire the
        // click handler.
        return true;
      }
    });
    view = Utils.findRequiredView(source, R.id.open_bracket, "method 'click'");
    viewOpenBracket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_bracket, "method 'click'");
    viewCloseBracket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button0, "method 'click'");
    viewButton0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button1, "method 'click'");
    viewButton1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button2, "method 'click'");
    viewButton2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button3, "method 'click'");
    viewButton3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button4, "method 'click'");
    viewButton4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button5, "method 'click'");
    viewButton5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button6, "method 'click'");
    viewButton6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button7, "method 'click'");
    viewButton7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button8, "method 'click'");
    viewButton8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button9, "method 'click'");
    viewButton9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Runs once only. Target is nulled before anything else, so a second call throws instead of
   * touching views that are already cleared.
   */
  @Override
  public void unbind() {
    CalculatorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so they no longer point at the views once bindings are
    // released.
    target.tvDisplay = null;
    target.textureView = null;

    viewClear.setOnClickListener(null);
    viewClear = null;
    viewPlus.setOnClickListener(null);
    viewPlus = null;
    viewMinus.setOnClickListener(null);
    viewMinus = null;
    viewMultiply.setOnClickListener(null);
    viewMultiply = null;
    viewDivide.setOnClickListener(null);
    viewDivide = null;
    viewDecimal.setOnClickListener(null);
    viewDecimal = null;
    viewEquals.setOnClickListener(null);
    // Equals alone carries a long-click listener, so it alone needs this extra clear.
    viewEquals.setOnLongClickListener(null);
    viewEquals = null;
    viewOpenBracket.setOnClickListener(null);
    viewOpenBracket = null;
    viewCloseBracket.setOnClickListener(null);
    viewCloseBracket = null;
    viewButton0.setOnClickListener(null);
    viewButton0 = null;
    viewButton1.setOnClickListener(null);
    viewButton1 = null;
    viewButton2.setOnClickListener(null);
    viewButton2 = null;
    viewButton3.setOnClickListener(null);
    viewButton3 = null;
    viewButton4.setOnClickListener(null);
    viewButton4 = null;
    viewButton5.setOnClickListener(null);
    viewButton5 = null;
    viewButton6.setOnClickListener(null);
    viewButton6 = null;
    viewButton7.setOnClickListener(null);
    viewButton7 = null;
    viewButton8.setOnClickListener(null);
    viewButton8 = null;
    viewButton9.setOnClickListener(null);
    viewButton9 = null;
  }
}
