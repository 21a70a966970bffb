/*
 * Connects the settings screen's twelve menu rows to the fragment. Each row is looked up by id in
 * the source view, and a click on any of them is forwarded to target.click with the clicked view,
 * so the fragment must tell rows apart by id. Only the clear-cache row is also stored on the
 * fragment, cast to MenuItemInformation. The row views stay in this object's fields, and unbind
 * does nothing, so listeners and fields remain in place.
 */
package com.selrovan.photovault.ui.setting;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovan.photovault.R;
import com.selrovan.photovault.widget.MenuItemInformation;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Each field keeps a reference to one bound row; nothing in this class reads them back.
   */
  public View clearCacheView;

  public View generalView;

  public View safeView;

  public View disguiseIconView;

  public View privateCameraView;

  public View changeLanguageView;

  public View helpTranslateView;

  public View shareView;

  public View cleanMemoryView;

  public View faqView;

  public View uninstallView;

  public View advancedView;

  /**
   * ButterKnife's findRequiredView throws when an id is absent from source, so every row must
   * exist in the layout or construction stops before the later listeners are set.
   */
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.inf_clear_cache, "field 'infCleanCache' and method 'click'");
    // castView throws if the view found under inf_clear_cache is not a MenuItemInformation.
    target.infCleanCache = Utils.castView(view, R.id.inf_clear_cache, "field 'infCleanCache'", MenuItemInformation.class);
    clearCacheView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous one
    // has been released on the next frame, so a rapid double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_general, "method 'click'");
    generalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_safe, "method 'click'");
    safeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_disguise_icon, "method 'click'");
    disguiseIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_private_camera, "method 'click'");
    privateCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_change_language, "method 'click'");
    changeLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_help_translate, "method 'click'");
    helpTranslateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_share, "method 'click'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_clean_memory, "method 'click'");
    cleanMemoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_faq, "method 'click'");
    faqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_uninstall, "method 'click'");
    uninstallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_advanced, "method 'click'");
    advancedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Left empty: the click listeners stay attached and target.infCleanCache keeps its value after
   * unbind.
   */
  @Override
  public void unbind() {
  }
}
