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

import d.g.b.b.h.a.AppUtils;

/**
 * About screen as a fragment. It sets its own title, inflates the about menu, and sends the info
 * rows to email, the in-app web view or the like action.
 */
public class FragmentAbout extends BaseFragment {


    @BindView(com.selrovan.photovault.R.id.tv_version_name)
    public TextView tvVersionName;
    @BindView(com.selrovan.photovault.R.id.im_logo)
    public RoundedImageView imLogo;

    @Override
    public int getLayoutId() {
        return com.selrovan.photovault.R.layout.fragment_about;
    }

    @Override
    public void setupViews() {
        setHasOptionsMenu(true);
        setTitleText(getString(com.selrovan.photovault.R.string.menu_about));

    }

    @Override
    public void setupData() {

    }

    /**
     * Menu setup and item handling are overrides named a. Returning true marks action_like as
     * consumed; false leaves any other item to other handlers.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(com.selrovan.photovault.R.menu.menu_about, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case com.selrovan.photovault.R.id.action_like:
                RateAndShare.showRateDialog(requireActivity(), 1, false);
                return true;
        }
        return false;
    }

    @Override
    public void setupListeners() {
        tvVersionName.setText(getString(com.selrovan.photovault.R.string.txt_v, new Object[]{"1.1.5"}));
        // The result is used directly as an index into VaultSettings.disguises, so any stored
        // value outside that array's range throws here.
        int i = AppUtils.get("icon home application", 0);
        imLogo.setImageResource(VaultSettings.disguises[i].iconRes);
    }

    @OnClick({com.selrovan.photovault.R.id.inf_feedback, com.selrovan.photovault.R.id.inf_help_translate,
            com.selrovan.photovault.R.id.inf_policy, com.selrovan.photovault.R.id.inf_term_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.selrovan.photovault.R.id.inf_help_translate:
                RateAndShare.sendEmail(requireActivity(), getString(com.selrovan.photovault.R.string.email_feedback),
                        getString(com.selrovan.photovault.R.string.help_transtalte));
                break;
            case com.selrovan.photovault.R.id.inf_policy:
                // Shows the privacy policy in the in-app web view
                Bundle bundle = new Bundle();
                // These two keys travel as arguments with
                // action_nav_about_to_nav_webview_information, and the destination must read the
                // same key strings.
                bundle.putString("link data", getString(com.selrovan.photovault.R.string.link_policy));
                bundle.putString("title", getString(com.selrovan.photovault.R.string.privacy_policy));
                Navigation.findNavController(requireView()).navigate(com.selrovan.photovault.R.id.action_nav_about_to_nav_webview_information, bundle, null,
                        null);
                break;
            case com.selrovan.photovault.R.id.inf_feedback:
                RateAndShare.sendEmail(requireActivity(), getString(com.selrovan.photovault.R.string.email_feedback),
                        getString(com.selrovan.photovault.R.string.feed_back));
                break;
        }
    }
}
