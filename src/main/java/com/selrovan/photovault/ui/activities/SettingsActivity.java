/*
 * Main settings screen, a list of rows that ButterKnife binds and that all send taps to the
 * activity's one onClick, which picks the action by view id. Some rows open other screens:
 * SafeSettingsActivity directly, or the vault's settings screens through a deep link into
 * MainActivity's navigation graph. Others change the language, share the app, send a translation
 * email, open the private camera or start uninstall. The rest restart the app from MainActivity or
 * empty the cache and show the size that remains.
 */
package com.selrovan.photovault.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavDeepLinkBuilder;

import androidx.appcompat.app.AppCompatActivity;
import b.b0.RateAndShare;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrovan.photovault.MainActivity;
import com.selrovan.photovault.R;
import app.ui.dialog.LanguageDialog;
import com.selrovan.photovault.ui.BaseActivity;
import app.vault.InputValidator;
import com.selrovan.photovault.widget.MenuItemInformation;

import java.io.File;

public class SettingsActivity extends AppCompatActivity implements View.OnClickListener {

    public Toolbar toolbar;
    @BindView(R.id.inf_clear_cache)
    public MenuItemInformation infCleanCache;
    @BindView(R.id.inf_general)
    public MenuItemInformation infGeneral;
    @BindView(R.id.inf_safe)
    public MenuItemInformation infSafe;
    @BindView(R.id.inf_disguise_icon)
    public MenuItemInformation infDisguiseIcon;
    @BindView(R.id.inf_private_camera)
    public MenuItemInformation infprivateCamera;
    @BindView(R.id.inf_change_language)
    public MenuItemInformation inf_change_language;
    @BindView(R.id.inf_help_translate)
    public MenuItemInformation inf_help_translate;
    @BindView(R.id.inf_share)
    public MenuItemInformation inf_share;
    @BindView(R.id.inf_clean_memory)
    public MenuItemInformation inf_clean_memory;
    @BindView(R.id.inf_faq)
    public MenuItemInformation inf_faq;
    @BindView(R.id.inf_uninstall)
    public MenuItemInformation inf_uninstall;
    @BindView(R.id.inf_advanced)
    public MenuItemInformation inf_advanced;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Binding must follow setContentView; the toolbar has no @BindView and is found by id
        // afterwards.
        ButterKnife.bind(this);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Each row gets this activity as its listener, so onClick has to switch on the view id to
        // tell the rows apart.
        infCleanCache.setOnClickListener(this);
        infGeneral.setOnClickListener(this);
        infSafe.setOnClickListener(this);
        infDisguiseIcon.setOnClickListener(this);
        infprivateCamera.setOnClickListener(this);
        inf_change_language.setOnClickListener(this);
        inf_clean_memory.setOnClickListener(this);
        inf_help_translate.setOnClickListener(this);
        inf_share.setOnClickListener(this);
        inf_faq.setOnClickListener(this);
        inf_advanced.setOnClickListener(this);
        inf_uninstall.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.inf_change_language:
                // Restarts this screen once the language has been changed
                new LanguageDialog(this, R.style.Theme_Dialog, () -> {
                    // The intent is read before finish, so the new instance starts with the same
                    // intent and extras as this one.
                    Intent intent = getIntent();
                    finish();
                    startActivity(intent);
                }).show();
                break;
            case R.id.inf_clean_memory:
                // finishAffinity closes this activity and those below it in the task that share
                // its affinity, and MainActivity is then started fresh.
                finishAffinity();
                startActivity(new Intent(SettingsActivity.this, MainActivity.class));
                break;
            case R.id.inf_help_translate:
                RateAndShare.sendEmail(this, getString(R.string.email_feedback), getString(R.string.help_transtalte));
                break;
            case R.id.inf_share:
                RateAndShare.shareApp(this);
                break;
            case R.id.inf_private_camera:
                InputValidator.openPrivateCamera(this);
                break;
            case R.id.inf_safe:
                startActivity(new Intent(this, SafeSettingsActivity.class));
                break;
            case R.id.inf_general:
            case R.id.inf_disguise_icon:
            case R.id.inf_advanced:
                // These screens belong to the vault's navigation, so the row opens the vault at the
                // row's screen through a deep link.
                int screen = v.getId() == R.id.inf_general ? R.id.nav_setting_general
                        : v.getId() == R.id.inf_disguise_icon ? R.id.nav_setting_disguise : R.id.nav_setting_advanced;
                // The builder creates a task stack with MainActivity opened at that destination of
                // mobile_navigation, and startActivities launches the whole stack.
                new NavDeepLinkBuilder(this).setGraph(R.navigation.mobile_navigation).setDestination(screen)
                        .setComponentName(MainActivity.class).createTaskStackBuilder().startActivities();
                break;
            case R.id.inf_clear_cache:
                // An exception thrown while clearing the cache is printed, and the cache
                // row stays unchanged.
                try {
                    ((java.util.concurrent.Callable<Void>) () -> {
                        InputValidator.clearDirectory(getCacheDir());
                        // Shows the size of what is left in the cache
                        File[] files = getCacheDir().listFiles();
                        // Only entries directly inside the cache directory are summed; for
                        // example, two files of 1000 and 24 bytes left behind give 1024, which
                        // formatFileSize turns into the row's subtitle.
                        long size = 0L;
                        for (File file : files) {
                            size += file.length();
                        }
                        infCleanCache.setTextSub(InputValidator.formatFileSize(size));
                        return null;
                    }).call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.inf_uninstall:
                // ACTION_DELETE with a package URI naming this app asks the system to show its
                // uninstall prompt for the app.
                Intent intent = new Intent(Intent.ACTION_DELETE);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
                break;
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // No break, so the home item also reaches the superclass handler after finish.
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
