/*
 * Runs the About screen inside the vault's navigation. It fills in the version label and the logo
 * of the chosen disguise icon, adds a like action to the options menu, and handles taps on the
 * info rows: feedback and translation rows send an email through RateAndShare, and the policy row
 * opens the policy in a web view destination. FragmentAbout_ViewBinding finds the views in the
 * fragment's layout and forwards row clicks to onClick, which tells the rows apart by view id.
 */
package com.selrovan.photovault.ui.about;

import androidx.navigation.Navigation;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import b.b0.RateAndShare;

import butterknife.BindView;
import butterknife.OnClick;

import app.ui.base.BaseFragment;
import app.vault.VaultSettings;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selrovan.photovault.R;

import d.g.b.b.h.a.AppUtils;

public class FragmentAbout extends BaseFragment {


    @BindView(R.id.tv_version_name)
    public TextView tvVersionName;
    @BindView(R.id.im_logo)
    public RoundedImageView imLogo;

    @Override
    public int getLayoutId() {
        // The layout must hold every id that FragmentAbout_ViewBinding requires, or binding fails
        // on the first missing view.
        return R.layout.fragment_about;
    }

    @Override
    public void setupViews() {
        // Without this the fragment's onCreateOptionsMenu is not called, so the like action would
        // not appear in the menu.
        setHasOptionsMenu(true);
        setTitleText(getString(R.string.menu_about));

    }

    @Override
    public void setupData() {

    }

    /**
     * Returning true from onOptionsItemSelected marks action_like as consumed; false leaves any
     * other item to other handlers.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_about, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_like:
                RateAndShare.showRateDialog(requireActivity(), 1, false);
                return true;
        }
        // Returning false leaves any item other than action_like to the other menu handlers.
        return false;
    }

    @Override
    public void setupListeners() {
        // The version text is passed as the format argument of the txt_v string.
        tvVersionName.setText(getString(R.string.txt_v, "1.1.5"));
        // The saved disguise index, default 0, is used directly as an index into
        // VaultSettings.disguises, so it must lie inside that array's range.
        int disguiseIndex = AppUtils.get("icon home application", 0);
        imLogo.setImageResource(VaultSettings.disguises[disguiseIndex].iconRes);
    }

    @OnClick({R.id.inf_feedback, R.id.inf_help_translate,
            R.id.inf_policy, R.id.inf_term_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.inf_help_translate:
                RateAndShare.sendEmail(requireActivity(), getString(R.string.email_feedback),
                        getString(R.string.help_transtalte));
                break;
            case R.id.inf_policy:
                // Shows the privacy policy in the in-app web view
                Bundle bundle = new Bundle();
                // The bundle becomes the arguments of the web view destination, which gets the
                // policy link and the screen title under these two keys.
                bundle.putString("link data", getString(R.string.link_policy));
                bundle.putString("title", getString(R.string.privacy_policy));
                Navigation.findNavController(requireView()).navigate(R.id.action_nav_about_to_nav_webview_information, bundle, null,
                        null);
                break;
            case R.id.inf_feedback:
                RateAndShare.sendEmail(requireActivity(), getString(R.string.email_feedback),
                        getString(R.string.feed_back));
                break;
        }
    }
}
