/*
 * Wires the general settings screen: it looks up seven required views in the inflated layout and
 * stores six of them in the fragment's MenuItemInformation fields. Every one of the seven sends
 * its clicks to the fragment's single click(View) method, which tells them apart by view id. The
 * binder also keeps its own reference to each found view. All the work happens in the constructor,
 * so the fragment's fields can be used only after it has run, and unbind leaves everything in
 * place.
 */
package com.selrovan.photovault.ui.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovan.photovault.R;
import com.selrovan.photovault.widget.MenuItemInformation;

public class GeneralSettingFragment_ViewBinding implements Unbinder {
  /**
   * Each field holds the view found for the matching id, the same view that got a click listener
   * in the constructor.
   */
  public View viewInfShakeClose;
  public View viewInfSlideshowTransition;
  public View viewInfRecycleBin;
  public View viewInfSlideshowRandomPlay;
  public View viewInfPlayVideoMode;
  public View viewInfSlideshowInterval;
  public View viewInfThemeManager;

  public GeneralSettingFragment_ViewBinding(final GeneralSettingFragment target, View source) {
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted field and method
    // names appear in the message, so every id here must exist in the layout.
    view = Utils.findRequiredView(source, R.id.inf_shake_close, "field 'infShakeClose' and method 'click'");
    // castView checks that the found view is a MenuItemInformation before it is stored in the
    // fragment.
    target.infShakeClose = Utils.castView(view, R.id.inf_shake_close, "field 'infShakeClose'", MenuItemInformation.class);
    viewInfShakeClose = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // current one, so a fast double tap reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_slideshow_transition, "field 'infSlideshowTransition' and method 'click'");
    target.infSlideshowTransition = Utils.castView(view, R.id.inf_slideshow_transition, "field 'infSlideshowTransition'", MenuItemInformation.class);
    viewInfSlideshowTransition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_recycle_bin, "field 'infRecycleBin' and method 'click'");
    target.infRecycleBin = Utils.castView(view, R.id.inf_recycle_bin, "field 'infRecycleBin'", MenuItemInformation.class);
    viewInfRecycleBin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_slideshow_random_play, "field 'infSlideshowRandomPlay' and method 'click'");
    target.infSlideshowRandomPlay = Utils.castView(view, R.id.inf_slideshow_random_play, "field 'infSlideshowRandomPlay'", MenuItemInformation.class);
    viewInfSlideshowRandomPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_play_video_mode, "field 'infPlayVideoMode' and method 'click'");
    target.infPlayVideoMode = Utils.castView(view, R.id.inf_play_video_mode, "field 'infPlayVideoMode'", MenuItemInformation.class);
    viewInfPlayVideoMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_slideshow_interval, "field 'infSlideshowInterval' and method 'click'");
    target.infSlideshowInterval = Utils.castView(view, R.id.inf_slideshow_interval, "field 'infSlideshowInterval'", MenuItemInformation.class);
    viewInfSlideshowInterval = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // This row only needs a click handler, so the fragment gets no field for it and the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.inf_theme_manager, "method 'click'");
    viewInfThemeManager = view;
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
