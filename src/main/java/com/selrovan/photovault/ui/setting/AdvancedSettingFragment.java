/*
 * Shows two switch rows, screenshot blocking and intruder selfie, whose states are read from
 * stored settings in setupListeners and written back by action listeners attached in
 * registerBackHandler. The screenshot setting is also applied to the window through setSecureFlag,
 * both on load and on every toggle. Turning the intruder selfie on is gated behind storage and
 * then camera permission requests. The navigation drawer is locked from onStart until onDestroy.
 */
package com.selrovan.photovault.ui.setting;

import butterknife.BindView;

import com.selrovan.photovault.R;
import com.selrovan.photovault.ui.BaseActivity;
import com.selrovan.photovault.widget.MenuItemInformation;

import d.g.b.b.h.a.AppUtils;
import app.ui.base.BaseFragment;

public class AdvancedSettingFragment extends BaseFragment {
    @BindView(R.id.inf_prohibit_screenshort)
    public MenuItemInformation infProhibitScreenshort;
    @BindView(R.id.inf_intruder_selfie)
    public MenuItemInformation infIntruderSelfie;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting_advanced;
    }

    @Override
    public void setupViews() {
        setTitleText(getString(R.string.advanced));
    }

    @Override
    public void setupListeners() {
        final boolean screenshort = AppUtils.get("prohibit screenshort", false);
        infProhibitScreenshort.setSwChecked(screenshort);
        // Applies the stored value at once, so the window matches it before the user touches the
        // switch.
        setSecureFlag(screenshort);

        final boolean selfie = AppUtils.get("intruder selfie", false);
        infIntruderSelfie.setSwChecked(selfie);
    }

    @Override
    public void onStart() {
        super.onStart();
        setDrawerLocked(true);
    }

    @Override
    public void registerBackHandler() {
        setBackHandler(this);
        infProhibitScreenshort.setmActionListener(checked -> {
            AppUtils.put("prohibit screenshort", checked);
            setSecureFlag(checked);
        });
        infIntruderSelfie.setmActionListener(checked -> {
            // Off is stored at once. On is forced off and only turned back on from the innermost
            // callback, after storage and then camera permission are granted.
            if (!checked || AppUtils.get("intruder selfie", false)) { AppUtils.put("intruder selfie", checked); return; }
            // Reaching here means the switch was turned on while the stored value is still false.
            // The switch is shown off until both permission callbacks run, so if either callback
            // never runs, the switch stays off and the stored value stays false.
            infIntruderSelfie.setSwChecked(false);
            try {
				// only switched on once both permissions are granted
				((BaseActivity) requireActivity()).requestStoragePermission(() -> {
					((BaseActivity) requireActivity()).requestCameraPermission(() -> {
						AppUtils.put("intruder selfie", true);
						infIntruderSelfie.setSwChecked(true);
						return null;
					});
					return null;
				});

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void setupData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        setDrawerLocked(false);
    }
}
