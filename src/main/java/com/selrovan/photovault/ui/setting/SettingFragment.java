/*
 * Top-level settings menu. onViewCreated runs setupViews and setupListeners and registers the back
 * handler, without calling setupData. setupListeners shows the summed size of the files directly
 * inside the app cache directory. click branches on the row id to navigate to the sub-screens,
 * open the private camera, clear the cache, restart into MainActivity, share, send a translation
 * email, ask the system to uninstall the package, or change the language and start the activity
 * again.
 */
package com.selrovan.photovault.ui.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import b.b0.RateAndShare;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrovan.photovault.MainActivity;
import com.selrovan.photovault.R;
import com.selrovan.photovault.ui.BaseActivity;
import com.selrovan.photovault.widget.MenuItemInformation;

import app.util.StringUtils;
import app.ui.base.BaseFragment;
import app.ui.dialog.LanguageDialog;
import app.vault.InputValidator;

import java.io.File;

public class SettingFragment extends BaseFragment {
  @BindView(R.id.inf_clear_cache)
  public MenuItemInformation infCleanCache;

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    setupViews();
    setupListeners();
    registerBackHandler();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_setting;
  }

  @Override
  public void setupViews() {
    setTitleText(getString(R.string.settings));
  }

  @Override
  public void setupData() {

  }

  @Override
  public void setupListeners() {
    infCleanCache.setTextSub(InputValidator.formatFileSize(calculateCacheSize()));
  }

  public final long calculateCacheSize() {
    long size = 0;
    // Adds the length of each direct child only; File leaves a directory's own length unspecified,
    // so files in nested folders are not counted.
    for (File file : requireContext().getCacheDir().listFiles()) {
      size = size + file.length();
    }
    return size;
  }

  @OnClick
  public void click(View view) {
    switch (view.getId()) {
      case R.id.inf_general: {
        navigate(R.id.action_nav_settings_to_nav_setting_general);
        break;
      }
      case R.id.inf_safe: {
        navigate(R.id.action_nav_settings_to_nav_setting_safe);
        break;
      }
      case R.id.inf_disguise_icon: {
        navigate(R.id.action_nav_settings_to_nav_setting_disguise);
        break;
      }
      case R.id.inf_advanced: {
        navigate(R.id.action_nav_settings_to_nav_setting_advanced);
        break;
      }
      case R.id.inf_private_camera: {
        InputValidator.openPrivateCamera(requireActivity());
        break;
      }
      case R.id.inf_clear_cache: {
        try {
          ((BaseActivity) requireActivity()).requestStoragePermission(() -> {
            InputValidator.clearDirectory(requireContext().getCacheDir());
            infCleanCache.setTextSub(InputValidator.formatFileSize(calculateCacheSize()));
            return null;
          });
        } catch (Exception ex) {
          ex.printStackTrace();
        }
        break;
      }
      case R.id.inf_clean_memory: {
        // Finishes every activity in this task's affinity, then passes a fresh MainActivity intent
        // to startActivity.
        requireActivity().finishAffinity();
        Intent intent = new Intent(requireActivity(), MainActivity.class);
        startActivity(intent);
        break;
      }
      case R.id.inf_share: {
        RateAndShare.shareApp(requireActivity());
        break;
      }
      case R.id.inf_help_translate: {
        RateAndShare.sendEmail(requireActivity(), getString(R.string.email_feedback), getString(R.string.help_transtalte));
        break;
      }
      case R.id.inf_uninstall: {
        Intent intent = new Intent(Intent.ACTION_DELETE);
        // Builds "package:" followed by this app's package name, the form of data that
        // ACTION_DELETE expects.
        intent.setData(Uri.parse(StringUtils.newBuilder("package:").append(requireActivity().getPackageName()).toString()));
        startActivity(intent);
        break;
      }
      case R.id.inf_change_language: {
        // After the dialog's callback runs, the activity is finished and started again with the
        // same intent.
        LanguageDialog languageDialog = new LanguageDialog(requireContext(), R.style.Theme_Dialog, () -> {
          // The intent is read before finish() so the same intent can be handed to startActivity afterwards.
          Intent intent = requireActivity().getIntent();
          requireActivity().finish();
          startActivity(intent);
        });
        languageDialog.show();
        break;
      }
    }
  }
}
