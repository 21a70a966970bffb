/*
 * General settings screen with four switches for shake to close, recycle bin, random slideshow
 * order and video play mode, plus two rows for slideshow interval and transition. Stored values
 * are shown in setupListeners, each switch writes its key back through an action listener from
 * registerBackHandler, and the two rows open dialogs. The drawer is locked from onStart until
 * onDestroy.
 */
package com.selrovan.photovault.ui.setting;

import android.app.Dialog;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrovan.photovault.R;
import com.selrovan.photovault.dialog.DialogSelectItem;
import com.selrovan.photovault.dialog.DialogTimeSlideshow;
import com.selrovan.photovault.widget.MenuItemInformation;

import d.g.b.b.h.a.AppUtils;
import app.ui.base.BaseFragment;
import app.util.Constants;

public class GeneralSettingFragment extends BaseFragment {
	@BindView(R.id.inf_shake_close)
	public MenuItemInformation infShakeClose;
	@BindView(R.id.inf_recycle_bin)
	public MenuItemInformation infRecycleBin;
	@BindView(R.id.inf_slideshow_interval)
	public MenuItemInformation infSlideshowInterval;
	@BindView(R.id.inf_slideshow_transition)
	public MenuItemInformation infSlideshowTransition;
	@BindView(R.id.inf_slideshow_random_play)
	public MenuItemInformation infSlideshowRandomPlay;
	@BindView(R.id.inf_play_video_mode)
	public MenuItemInformation infPlayVideoMode;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_setting_general;
	}

	@Override
	public void setupViews() {
		setTitleText(getString(R.string.general));
	}

	@Override
	public void setupListeners() {
		// shake to close
		boolean goHomeShakeX3 = AppUtils.get("shake go to home", false);
		infShakeClose.setSwChecked(goHomeShakeX3);

		// recyclebin
		boolean recycleBin = AppUtils.get("recycle bin", true);
		// Defaults to on, unlike the other switches, which default to off.
		infRecycleBin.setSwChecked(recycleBin);


		// slide show random
		boolean slideShowRandomPlay = AppUtils.get("slide show random play", false);
		infSlideshowRandomPlay.setSwChecked(slideShowRandomPlay);

		// play video mode
		boolean isPlayerAudioMode = AppUtils.get("play video mode", false);
		infPlayVideoMode.setSwChecked(isPlayerAudioMode);

		// time interval
		int slideshowTime = AppUtils.get("slideshow time", 3);
		// A missing value shows 3 seconds, formatted into R.string.sec.
		infSlideshowInterval.setTextSub(getString(R.string.sec, slideshowTime));

		// transition
		int transition = AppUtils.get("slide show animation", Constants.slideEffects[0].id);
		// The stored id indexes slideEffects directly, so ids must equal array positions; the
		// default is the id of the first entry.
		infSlideshowTransition.setTextSub(Constants.slideEffects[transition].name);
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

		// Each switch writes only its own key on change; nothing else on the screen is refreshed.
		infShakeClose.setmActionListener(checked -> AppUtils.put("shake go to home", checked));
		infRecycleBin.setmActionListener(checked -> AppUtils.put("recycle bin", checked));
		infSlideshowRandomPlay.setmActionListener(checked -> AppUtils.put("slide show random play", checked));
		infPlayVideoMode.setmActionListener(checked -> AppUtils.put("play video mode", checked));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		setDrawerLocked(false);
	}

	@OnClick({R.id.inf_slideshow_interval, R.id.inf_slideshow_transition})
	public void click(View view) {
		// Stays null for ids without a case, and only a non-null dialog is shown.
		Dialog dialog = null;
		switch (view.getId()) {
			case R.id.inf_slideshow_interval:
				// The callback only refreshes the label with the chosen time; this fragment never
				// writes the slideshow time key itself.
				dialog = new DialogTimeSlideshow(requireContext(), R.style.Theme_Dialog, time -> infSlideshowInterval.setTextSub(getString(R.string.sec, time)));
				break;
			case R.id.inf_slideshow_transition:
				DialogSelectItem.Builder builder = new DialogSelectItem.Builder();
				builder.title = getString(R.string.slideshow_transition);
				builder.items = Constants.slideEffects;
				builder.selectedId = AppUtils.get("slide show animation", Constants.slideEffects[0].id);
				builder.listener = item -> {
					// A null item stores nothing and keeps the current label.
					if (item != null) {
						AppUtils.put("slide show animation", item.id);
						infSlideshowTransition.setTextSub(item.name);
					}
				};

				dialog = builder.build(requireContext());
				break;
		}
		if (dialog != null) {
			dialog.show();
		}
	}
}
