/*
 * Robolectric tests that reach the settings, safe-settings and about screens through the vault's
 * buttons, then check what each row starts or changes. open taps a button on the unlocked vault,
 * or on the activity held in from once a test has set it. It asserts that the started intent names
 * the expected class, then builds that activity from the same intent. started returns the intent a
 * tap produced, sub reads a row's subtitle, and up taps the toolbar's navigation button and
 * expects the screen to finish.
 */
package com.selrovan.photovault.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.selrovan.photovault.AppTest;
import com.selrovan.photovault.MainActivity;
import com.selrovan.photovault.R;
import com.selrovan.photovault.ui.privatecamera.PrivateCameraActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.vault.InputValidator;
import app.vault.VaultSettings;

/** The vault screen's settings and about buttons open these activities. */
public class SettingsActivitiesTest extends AppTest {
    /** Unlocks the vault and taps one of its buttons (or a row of an open screen). */
    private <T extends Activity> T open(Class<T> screen, int button) {
        // When from is null the tap starts from a newly unlocked vault. A test that sets from
        // chains screens, for example settings and then one of its rows.
        Intent intent = started(from == null ? vault() : from, button);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building from the captured intent, rather than a bare one, keeps any extras or data the
        // tap put into it.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * Stays null unless a test assigns it. JUnit creates a new instance for each test method, so
     * every test starts from the vault.
     */
    private Activity from;

    private MainActivity vault() {
        return openVault().get();
    }

    private Intent started(Activity activity, int row) {
        click(activity, row);
        // Returns the next intent the activity started after the tap, or null if it started none.
        // Each call takes one intent off the shadow's queue, so repeated calls see successive
        // starts.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String sub(Activity activity, int row) {
        // Every settings row has its own tv_sub child, so the lookup is scoped to the row and
        // reads that row's subtitle rather than the first one on the screen.
        return ((TextView) activity.findViewById(row).findViewById(R.id.tv_sub)).getText().toString();
    }

    private void up(Activity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Clicks each ImageButton child of the toolbar, which includes the navigation (up) button
        // when the toolbar shows one.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        settle();
        assertTrue("Up closes the screen", activity.isFinishing());
    }

    @Test
    public void settingsActivityRowsDoTheirJobs() throws Exception {
        SettingsActivity activity = open(SettingsActivity.class, R.id.img_settings);
        // A 2048-byte file in the cache directory gives the clear-cache row something to delete.
        // After the tap the file must be gone and the row's subtitle must read 0 B.
        File cached = new File(app.getCacheDir(), "page.tmp");
        java.nio.file.Files.write(cached.toPath(), new byte[2048]);
        click(activity, R.id.inf_clear_cache);
        assertFalse(cached.exists());
        assertEquals("0 B", sub(activity, R.id.inf_clear_cache));

        assertEquals(PrivateCameraActivity.class.getName(), started(activity, R.id.inf_private_camera).getComponent().getClassName());
        assertEquals(Intent.ACTION_CHOOSER, started(activity, R.id.inf_share).getAction());
        assertEquals("mailto:" + activity.getString(R.string.email_feedback), started(activity, R.id.inf_help_translate).getDataString());
        assertEquals("package:" + app.getPackageName(), started(activity, R.id.inf_uninstall).getDataString());

        // Choosing the second language (index 1) and confirming stores fr. The screen then
        // finishes and starts a new SettingsActivity.
        click(activity, R.id.inf_change_language);
        ListView languages = ShadowDialog.getLatestDialog().findViewById(R.id.rcv_data);
        shadowOf(languages).performItemClick(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertEquals("fr", InputValidator.getLanguage(app));
        assertTrue(activity.isFinishing());
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A fresh instance is built because the previous one is finishing after the language
        // change.
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), started(activity, R.id.inf_clean_memory).getComponent().getClassName());
        up(activity);
    }

    @Test
    public void settingsActivityRowsOpenTheVaultsSettingScreens() {
        from = open(SettingsActivity.class, R.id.img_settings);
        // Each pair maps a settings row to the navigation destination id the vault should show
        // once that row reopens it.
        int[][] rows = {{R.id.inf_general, R.id.nav_setting_general}, {R.id.inf_disguise_icon, R.id.nav_setting_disguise},
                {R.id.inf_advanced, R.id.nav_setting_advanced}};
        for (int[] row : rows) {
            // open asserts that the row starts MainActivity, and destination reads which screen it
            // lands on.
            assertEquals(row[1], destination(open(MainActivity.class, row[0])));
        }
    }

    @Test
    public void safeSettingsActivityShowsTheStoredChoices() {
        // The third post-lock action is stored before the screens are built, so the safe settings
        // screen reads it when created and its subtitle must show that action's name.
        d.g.b.b.h.a.AppUtils.put("screen off action", VaultSettings.postLockActions[2].id);
        from = open(SettingsActivity.class, R.id.img_settings);
        SafeSettingsActivity activity = open(SafeSettingsActivity.class, R.id.inf_safe);
        assertEquals(VaultSettings.postLockActions[2].name, sub(activity, R.id.inf_screen_off));
        up(activity);
    }

    @Test
    public void aboutsActivityRowsDoTheirJobs() {
        AboutsActivity activity = open(AboutsActivity.class, R.id.img_infor);
        assertEquals("V1.1.5", ((TextView) activity.findViewById(R.id.tv_version_name)).getText().toString());
        assertTrue(((ImageView) activity.findViewById(R.id.im_logo)).getDrawable() != null);
        Intent feedback = started(activity, R.id.inf_feedback);
        assertEquals("mailto:" + activity.getString(R.string.email_feedback), feedback.getDataString());
        assertEquals(activity.getString(R.string.feed_back), feedback.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(activity.getString(R.string.help_transtalte),
                started(activity, R.id.inf_help_translate).getStringExtra(Intent.EXTRA_SUBJECT));
        Intent policy = started(activity, R.id.inf_policy);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(activity.getString(R.string.link_policy), policy.getDataString());
        shadowOf(activity).clickMenuItem(R.id.action_like);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        up(activity);
    }
}
