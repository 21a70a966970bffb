/*
 * Safety settings screen with two rows: the action taken on screen off and the time temporary
 * files are deleted. onCreate binds the rows and shows each row's saved choice, read through
 * AppUtils. Every row tap goes to SafeSettingFragment.choose along with the tapped id and both row
 * views.
 */
package com.selrovan.photovault.ui.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrovan.photovault.R;
import com.selrovan.photovault.ui.setting.SafeSettingFragment;
import app.vault.VaultSettings;
import com.selrovan.photovault.widget.MenuItemInformation;

import d.g.b.b.h.a.AppUtils;

public class SafeSettingsActivity extends AppCompatActivity implements View.OnClickListener {

    public Toolbar toolbar;
    @BindView(R.id.inf_screen_off)
    public MenuItemInformation infScreenOffAction;
    @BindView(R.id.inf_temporary_file)
    public MenuItemInformation infTemporaryFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_settings);
        // Binding needs the content view already set; it fills the two @BindView fields, while the
        // toolbar has no annotation and is looked up by id afterwards.
        ButterKnife.bind(this);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        infScreenOffAction.setOnClickListener(this);
        infTemporaryFile.setOnClickListener(this);

        // The stored value indexes postLockActions directly, so it must be a valid
        // postLockActions index.
        int screenOffAction = AppUtils.get("screen off action", VaultSettings.postLockActions[1].id);
        infScreenOffAction.setTextSub(VaultSettings.postLockActions[screenOffAction].name);

        // The default is afterExitActions[0].id. A stored 0 picks the temporary_file_locked text,
        // and any other value, such as 1, picks temporary_file_exiting.
        int temporaryFileType = AppUtils.get("temporary file deletetion time", VaultSettings.afterExitActions[0].id);
        infTemporaryFile.setDescription(getString(temporaryFileType == 0 ? R.string.temporary_file_locked : R.string.temporary_file_exiting));

    }

    @Override
    public void onClick(View v) {
        SafeSettingFragment.choose(this, v.getId(), infScreenOffAction, infTemporaryFile);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // With no break the case falls out of the switch, so the superclass still handles
                // the home item after finish.
                finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
