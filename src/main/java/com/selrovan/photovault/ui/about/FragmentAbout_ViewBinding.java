/*
 * Connects FragmentAbout to its inflated layout. The constructor looks up the version label and
 * the logo and stores them in the fragment's fields. It then finds the four info rows and gives
 * each a DebouncedClickListener that hands the clicked view to the fragment's onClick.
 */
package com.selrovan.photovault.ui.about;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import view.debounce.DebouncedClickListener;
import butterknife.internal.Utils;

import com.selrovan.photovault.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class FragmentAbout_ViewBinding implements Unbinder {
  public View viewFeedback;
  public View viewHelpTranslate;
  public View viewPolicy;
  public View viewTermService;

  public FragmentAbout_ViewBinding(FragmentAbout target, View source) {

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the quoted text names the field in that error.
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    target.imLogo = Utils.findRequiredViewAsType(source, R.id.im_logo, "field 'imLogo'", RoundedImageView.class);
    viewFeedback = Utils.findRequiredView(source, R.id.inf_feedback, "method 'onClick'");
    // All four rows share the one onClick, so the view passed on is what lets onClick pick its
    // branch.
    viewFeedback.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onClick(p0);
      }
    });
    viewHelpTranslate = Utils.findRequiredView(source, R.id.inf_help_translate, "method 'onClick'");
    viewHelpTranslate.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onClick(p0);
      }
    });
    viewPolicy = Utils.findRequiredView(source, R.id.inf_policy, "method 'onClick'");
    viewPolicy.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onClick(p0);
      }
    });
    viewTermService = Utils.findRequiredView(source, R.id.inf_term_service, "method 'onClick'");
    viewTermService.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
