/*
 * Settings screen for the unlock press action, fingerprint unlock, what happens on fingerprint
 * failure, and the launcher icon. Stored values are loaded in setupViews and setupListeners. The
 * two switches write back through action listeners from registerBackHandler, and clicks on the
 * press-action and icon rows open choice dialogs. Changing the icon disables the launcher
 * component for the current alias, enables the chosen one and stores the new index. The drawer is
 * locked from onStart until onDestroy.
 */
package com.selrovan.photovault.ui.setting;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrovan.photovault.R;
import com.selrovan.photovault.dialog.DialogSelectIconApp;
import com.selrovan.photovault.dialog.DialogSelectItem;
import com.selrovan.photovault.widget.MenuItemInformation;

import d.g.b.b.h.a.AppUtils;
import app.ui.base.BaseFragment;
import app.util.Constants;

public class DisguiseSettingFragment extends BaseFragment {
	@BindView(R.id.inf_press_the_unlock)
	public MenuItemInformation infPressUnlock;
	@BindView(R.id.inf_fingerprint_unlock)
	public MenuItemInformation infFingerprintUnlock;
	@BindView(R.id.inf_fingerprint_failure)
	public MenuItemInformation infFingerprintFailure;
	@BindView(R.id.inf_change_icon)
	public MenuItemInformation infChangeIcon;
	/**
	 * Position in Constants.disguises of the icon alias last stored; it is used to find the
	 * component to disable on the next change.
	 */
	public int iconIndex;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_setting_disguise;
	}

	@Override
	public void setupViews() {
		setTitleText(getString(R.string.disguise_icon));
		iconIndex = AppUtils.get("icon home application", 0);
		infChangeIcon.setIconSub(Constants.disguises[iconIndex].iconRes);

	}

	@Override
	public void setupListeners() {
		// The stored id is used as an index into pressActions, so ids must equal array positions;
		// the default is the id of the entry at position 1.
		int mode = AppUtils.get("select press unlock", Constants.pressActions[1].id);
		infPressUnlock.setTextSub(Constants.pressActions[mode].name);

		boolean hasFingerprint = AppUtils.get("unlock finger", false);
		infFingerprintUnlock.setSwChecked(hasFingerprint);
		// The failure switch can be changed only while fingerprint unlock is on; it defaults to
		// on.
		infFingerprintFailure.setItemEnable(hasFingerprint);
		infFingerprintFailure.setSwChecked(AppUtils.get("go home when unlock finger error", true));

		// fingerprint unlock needs Marshmallow or later
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			infFingerprintUnlock.setItemEnable(false);
			infFingerprintFailure.setItemEnable(false);
			// Only the shown state is forced off here; the stored values are left unchanged.
			infFingerprintFailure.setSwChecked(false);
		}
	}

	@Override
	public void setupData() {

	}

	@Override
	public void onStart() {
		super.onStart();
		setDrawerLocked(true);
	}

	@Override
	public void registerBackHandler() {
		setBackHandler(this);

		infFingerprintUnlock.setmActionListener(checked -> {
			AppUtils.put("unlock finger", checked);
			infFingerprintFailure.setItemEnable(checked);
		});

		infFingerprintFailure.setmActionListener(checked -> {
			AppUtils.put("go home when unlock finger error", checked);
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		setDrawerLocked(false);
	}

	@OnClick({R.id.inf_press_the_unlock, R.id.inf_fingerprint_unlock, R.id.inf_fingerprint_failure, R.id.inf_change_icon})
	public void click(View view) {
		// Stays null for the two fingerprint rows, which have no case below, so their clicks show
		// nothing here.
		Dialog dialog = null;
		switch (view.getId()) {
			case R.id.inf_press_the_unlock:
				DialogSelectItem.Builder builder = new DialogSelectItem.Builder();
				builder.title = getString(R.string.press_the_unlock);
				builder.items = Constants.pressActions;
				builder.selectedId = AppUtils.get("select press unlock", Constants.pressActions[1].id);
				builder.listener = item -> {
					// A null item stores nothing and leaves the label as it was.
					if (item != null) {
						AppUtils.put("select press unlock", item.id);
						infPressUnlock.setTextSub(item.name);
					}
				};

				dialog = builder.build(requireContext());
				break;
			case R.id.inf_change_icon:
				dialog = new DialogSelectIconApp(requireActivity(), R.style.Theme_Dialog, icon -> {
					Context context = requireActivity();
					String pkMain = Constants.disguises[iconIndex].alias;
					String pkAlias = icon.alias;
					PackageManager pm = context.getPackageManager();
					// disable the previous launcher alias, then enable the chosen one (they may be the same)
					pm.setComponentEnabledSetting(new ComponentName(context, context.getPackageName() + pkMain), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
					pm.setComponentEnabledSetting(new ComponentName(context, context.getPackageName() + pkAlias), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

					// Updated only after both component changes, so the next change disables this
					// alias.
					iconIndex = icon.index;
					infChangeIcon.setIconSub(icon.iconRes);
					AppUtils.put("icon home application", icon.index);

					// Reports the change; OK only dismisses the alert.
					new AlertDialog.Builder(requireActivity())
							.setTitle(R.string.changed_icon_success)
							.setMessage(R.string.changed_icon_message)
							.setPositiveButton(R.string.ok, (dialog1, which) -> dialog1.dismiss())
							.show();
				});
				break;
		}
		if (dialog != null) {
			dialog.show();
		}
	}
}
