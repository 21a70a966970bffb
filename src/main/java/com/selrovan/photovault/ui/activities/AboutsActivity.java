/*
 * Standalone About screen. It finds its views by id, shows a fixed version label and the logo of
 * the saved disguise icon, and routes taps on three info rows and two menu items. The feedback and
 * translation rows send email through RateAndShare, and the policy row hands the policy page to an
 * outside app through an ACTION_VIEW intent. The toolbar's up button closes the screen, and the
 * like action shows the rating dialog.
 */
package com.selrovan.photovault.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;
import b.b0.RateAndShare;

import com.selrovan.photovault.R;
import app.vault.VaultSettings;
import com.selrovan.photovault.widget.MenuItemInformation;
import com.makeramen.roundedimageview.RoundedImageView;

import d.g.b.b.h.a.AppUtils;

public class AboutsActivity extends AppCompatActivity implements View.OnClickListener {

    public Toolbar toolbar;
    public TextView tvVersionName;
    public RoundedImageView imLogo;
    public MenuItemInformation infFeedback;
    public MenuItemInformation infHelpTranslate;
    public MenuItemInformation infPolicy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before every findViewById below, or those lookups return null.
        setContentView(R.layout.activity_abouts);
        toolbar = findViewById(R.id.toolbar);
        imLogo = findViewById(R.id.im_logo);
        infFeedback = findViewById(R.id.inf_feedback);
        infHelpTranslate = findViewById(R.id.inf_help_translate);
        infPolicy = findViewById(R.id.inf_policy);
        infFeedback.setOnClickListener(this);
        infHelpTranslate.setOnClickListener(this);
        infPolicy.setOnClickListener(this);
        // The toolbar is made the action bar first, so getSupportActionBar returns it and the up
        // arrow can be enabled on it.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvVersionName = findViewById(R.id.tv_version_name);
        tvVersionName.setText("V1.1.5");
        // The saved disguise index, default 0, indexes VaultSettings.disguises directly, so it
        // must be inside that array.
        int iconIndex = AppUtils.get("icon home application", 0);
        imLogo.setImageResource(VaultSettings.disguises[iconIndex].iconRes);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.inf_help_translate:
                RateAndShare.sendEmail(this, getString(R.string.email_feedback), getString(R.string.help_transtalte));
                break;
            case R.id.inf_policy:
                // ACTION_VIEW on an https URI leaves the choice of app to the system, and
                // startActivity throws if no installed app can handle it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy/")));
                break;
            case R.id.inf_feedback:
                RateAndShare.sendEmail(this, getString(R.string.email_feedback), getString(R.string.feed_back));
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_about, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // After finish the case breaks out of the switch, so the home item still goes on
                // to the superclass handler.
                finish();
                break;
            case R.id.action_like:
                RateAndShare.showRateDialog(this, 1, false);
                // Only action_like reports the item as consumed here.
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
