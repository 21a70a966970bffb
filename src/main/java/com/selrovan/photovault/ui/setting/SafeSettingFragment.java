/*
 * Safe settings screen with two stored choices, the screen-off action and the temporary-file
 * setting, plus links to the unlock-PIN and recovery-question screens. setupListeners reads both
 * stored ids through AppUtils and shows them on their rows. A click on either choice row goes to
 * the static choose method, which opens a selection dialog, writes the pick under the same key and
 * refreshes the row. setDrawerLocked(true) holds from onStart until onDestroy.
 */
package com.selrovan.photovault.ui.setting;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrovan.photovault.R;
import com.selrovan.photovault.dialog.DialogSelectItem;
import com.selrovan.photovault.widget.MenuItemInformation;

import d.g.b.b.h.a.AppUtils;
import app.ui.base.BaseFragment;
import app.vault.VaultSettings;

public class SafeSettingFragment extends BaseFragment {
  @BindView(R.id.inf_screen_off)
  public MenuItemInformation infScreenOffAction;

  @BindView(R.id.inf_temporary_file)
  public MenuItemInformation infTemporaryFile;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_setting_safe;
  }

  @Override
  public void setupViews() {
    setTitleText(getString(R.string.safe));
  }

  @Override
  public void setupData() {

  }

  @Override
  public void setupListeners() {
    // The stored id is used directly as an index into postLockActions, so ids must match array
    // positions; the default is the id of the second entry.
    int screenOffAction = AppUtils.get("screen off action", VaultSettings.postLockActions[1].id);
    infScreenOffAction.setTextSub(VaultSettings.postLockActions[screenOffAction].name);
    // The key must be spelled exactly as in choose. Only id 0 gets the locked text, and any other
    // id shows the exiting text.
    int temporaryFileType = AppUtils.get("temporary file deletetion time", VaultSettings.afterExitActions[0].id);
    infTemporaryFile.setDescription((temporaryFileType == 0) ? getString(R.string.temporary_file_locked) : getString(R.string.temporary_file_exiting));
  }

  @Override
  public void onStart() {
    super.onStart();
    // Locked here and unlocked in onDestroy; the two calls must stay paired.
    setDrawerLocked(true);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    setDrawerLocked(false);
  }

  /**
   * Offers the choices of the screen-off or temporary-file row, stores the pick and updates
   * the row; SafeSettingsActivity's rows use it too.
   */
  public static void choose(Context context, int row, MenuItemInformation infScreenOffAction, MenuItemInformation infTemporaryFile) {
    // row is a view id; any id other than the two handled here opens nothing.
    switch (row) {
      case R.id.inf_screen_off: {
        DialogSelectItem.Builder builder = new DialogSelectItem.Builder();
        builder.title = context.getString(R.string.screen_off_action);
        builder.items = VaultSettings.postLockActions;
        builder.selectedId = AppUtils.get("screen off action", VaultSettings.postLockActions[1].id);
        builder.listener = itemSelected -> {
          // A null selection leaves both the stored value and the row unchanged.
          if (itemSelected != null) {
            AppUtils.put("screen off action", itemSelected.id);
            infScreenOffAction.setTextSub(itemSelected.name);
          }
        };
        builder.build(context).show();
        break;
      }
      case R.id.inf_temporary_file: {
        DialogSelectItem.Builder builder = new DialogSelectItem.Builder();
        builder.title = context.getString(R.string.temporary_file);
        builder.items = VaultSettings.afterExitActions;
        builder.selectedId = AppUtils.get("temporary file deletetion time", VaultSettings.afterExitActions[0].id);
        builder.listener = itemSelected -> {
          if (itemSelected != null) {
            AppUtils.put("temporary file deletetion time", itemSelected.id);
            // Uses the same id-to-text mapping as setupListeners, so the row matches what a later
            // visit shows.
            infTemporaryFile.setDescription((itemSelected.id == 0) ? context.getString(R.string.temporary_file_locked) : context.getString(R.string.temporary_file_exiting));
          }
        };
        builder.build(context).show();
        break;
      }
    }
  }

  @OnClick
  public void click(View view) {
    switch (view.getId()) {
      case R.id.inf_screen_off:
      case R.id.inf_temporary_file:
        // Each choice row passes its own id so that choose knows which dialog to build.
        choose(requireContext(), view.getId(), infScreenOffAction, infTemporaryFile);
        break;
      case R.id.inf_change_unlock_pin: {
        navigate(R.id.action_nav_settings_safe_to_nav_change_unlock);
        break;
      }
      case R.id.inf_password_question: {
        navigate(R.id.action_nav_settings_safe_to_nav_recovery_question);
        break;
      }
    }
  }
}
