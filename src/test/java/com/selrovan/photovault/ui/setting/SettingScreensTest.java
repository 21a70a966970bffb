/*
 * Drives the settings hub, its general, safe, disguise and advanced screens, and the about screen
 * through a real MainActivity under Robolectric. Each test then checks what every action leaves
 * behind: stored preferences, started intents, files on disk or window flags. Each test calls
 * open, which unlocks the vault, picks a drawer entry and taps rows, and the other helpers (apart
 * from dao) act on the activity field that open sets, so they must run after it. Some tests build
 * a fresh activity afterwards, such as the calculator or the reset screen, to check that the
 * stored choice is actually followed.
 */
package com.selrovan.photovault.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrovan.photovault.AppTest;
import com.selrovan.photovault.MainActivity;
import com.selrovan.photovault.R;
import com.selrovan.photovault.ui.calculator.CalculatorActivity;
import com.selrovan.photovault.ui.privatecamera.PrivateCameraActivity;
import com.selrovan.photovault.ui.resetpass.ResetPasswordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.util.Locale;

import app.data.dao.GetQuestionCallable;
import app.data.dao.InsertQuestionCallable;
import app.data.dao.NotesDaoImpl;
import app.data.model.Question;
import app.vault.InputValidator;
import app.vault.VaultSettings;
import d.g.b.b.h.a.AppUtils;

/** The drawer's settings and about screens, as a user who has unlocked the vault reaches them. */
public class SettingScreensTest extends AppTest {
    /**
     * Set by open and replaced on each call; every helper apart from dao reads it, so none of them
     * may run before open.
     */
    private MainActivity activity;

    /** Unlocks the vault and opens a drawer entry, then taps the given rows in turn. */
    private void open(int drawerItem, int... rows) {
        // openVault's result is unwrapped with get to the activity itself, so later helpers can
        // reach its views.
        activity = openVault().get();
        // The drawer entry is fired through the navigation menu with flags 0 instead of opening
        // the drawer; settle lets the navigation finish before any row is tapped.
        activity.mNavigationView.getMenu().performIdentifierAction(drawerItem, 0);
        settle();
        // rows may be empty, in which case only the drawer screen is shown; rows are tapped in
        // order, so a later id can sit on a screen an earlier tap reaches, e.g. inf_safe then
        // inf_change_unlock_pin.
        click(activity, rows);
    }

    /**
     * Settles after going back, so the previous destination is current again before the next click
     * looks up a row.
     */
    private void back() {
        activity.onBackPressed();
        settle();
    }

    private Intent started(int... rows) {
        // Cleared first so the returned intent is one these taps started, not one left over from
        // an earlier action; the result is null when the taps start nothing.
        shadowOf(activity).clearNextStartedActivities();
        click(activity, rows);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Each row is a compound view found by id, and its tv_sub child holds the current value, e.g.
     * "3 sec" or a chosen option's name.
     */
    private String sub(int row) {
        return ((TextView) activity.findViewById(row).findViewById(R.id.tv_sub)).getText().toString();
    }

    /**
     * Clicks the row's own sw_check switch, not the row: a row click can navigate instead, as
     * inf_intruder_selfie does when the feature is on.
     */
    private void toggle(int row) {
        activity.findViewById(row).findViewById(R.id.sw_check).performClick();
        settle();
    }

    /** Picks a line of the open list dialog and presses its OK. */
    private void choose(int position) {
        // The list dialog must be the latest one shown. The item click only marks the choice, and
        // only OK stores it; the cancel path in the last test shows nothing is stored otherwise.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.rcv_data);
        shadowOf(list).performItemClick(position);
        dialog.findViewById(R.id.tv_ok).performClick();
        settle();
    }

    /**
     * Sets the text directly, with no key events, and leaves any existing error on the field
     * untouched.
     */
    private void type(int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    /**
     * Returns null when the field has no error, so a result can be compared with an expected
     * message or with null.
     */
    private String error(int field) {
        CharSequence error = ((EditText) activity.findViewById(field)).getError();
        return error == null ? null : error.toString();
    }

    /**
     * The cast gives the question callables the concrete DAO type they take.
     */
    private NotesDaoImpl dao() {
        return (NotesDaoImpl) AppUtils.resultDao().dao;
    }

    @Test
    public void hubRowsOpenTheirScreensAndRunTheirActions() throws Exception {
        // A 2048-byte file in the cache gives a known size: 2048 / 1024 is shown as "2 KB" on the
        // clear cache row.
        File cached = new File(app.getCacheDir(), "page.tmp");
        java.nio.file.Files.write(cached.toPath(), new byte[2048]);
        open(R.id.nav_setting);
        assertEquals("2 KB", sub(R.id.inf_clear_cache));
        // Each pair maps a hub row to the destination it should open; back() returns to the hub
        // before the next row is tapped.
        int[][] screens = {{R.id.inf_general, R.id.nav_setting_general}, {R.id.inf_safe, R.id.nav_setting_safe},
                {R.id.inf_disguise_icon, R.id.nav_setting_disguise}, {R.id.inf_advanced, R.id.nav_setting_advanced}};
        for (int[] row : screens) {
            click(activity, row[0]);
            assertEquals(row[1], destination(activity));
            back();
        }
        // Clearing the cache deletes the seeded file, and the row's size text is refreshed to "0
        // B".
        click(activity, R.id.inf_clear_cache);
        assertFalse(cached.exists());
        assertEquals("0 B", sub(R.id.inf_clear_cache));
        assertEquals(PrivateCameraActivity.class.getName(), started(R.id.inf_private_camera).getComponent().getClassName());
        // Share starts a wrapping intent whose EXTRA_INTENT carries the ACTION_SEND intent, so the
        // action is read from the inner one.
        assertEquals(Intent.ACTION_SEND, ((Intent) started(R.id.inf_share).getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        Intent mail = started(R.id.inf_help_translate);
        // Help translate builds a mailto: URI for the feedback address and sets the subject to
        // help_transtalte.
        assertEquals("mailto:" + activity.getString(R.string.email_feedback), mail.getDataString());
        assertEquals(activity.getString(R.string.help_transtalte), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // ACTION_DELETE on package:<own package> asks the system to remove this app.
        Intent uninstall = started(R.id.inf_uninstall);
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:" + app.getPackageName(), uninstall.getDataString());

        // Position 2 of the language list is expected to store "de". The choice finishes this
        // activity and starts a new MainActivity, which is then built to check that the German
        // locale reaches its configuration, not just the stored value.
        click(activity, R.id.inf_change_language);
        choose(2);
        assertEquals("de", InputValidator.getLanguage(app));
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        assertEquals(Locale.GERMAN.getLanguage(), restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());

        // open runs again because the previous activity has finished; this replaces the activity
        // field with a new unlocked one.
        open(R.id.nav_setting);
        // Clean memory restarts MainActivity and finishes the current activity.
        assertEquals(MainActivity.class.getName(), started(R.id.inf_clean_memory).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void generalSwitchesAndSlideshowChoicesAreStored() {
        // Every default passed to get below is the opposite of the expected value, so a missing
        // key fails the check; e.g. recycle bin defaults to true and must read false after one
        // toggle.
        open(R.id.nav_setting, R.id.inf_general);
        toggle(R.id.inf_shake_close);
        toggle(R.id.inf_recycle_bin);
        toggle(R.id.inf_slideshow_random_play);
        toggle(R.id.inf_play_video_mode);
        assertTrue(AppUtils.get("shake go to home", false));
        assertFalse(AppUtils.get("recycle bin", true));
        assertTrue(AppUtils.get("slide show random play", false));
        assertTrue(AppUtils.get("play video mode", false));

        // The interval starts at the 3-second default.
        assertEquals("3 sec", sub(R.id.inf_slideshow_interval));
        click(activity, R.id.inf_slideshow_interval);
        Dialog time = ShadowDialog.getLatestDialog();
        SeekBar bar = time.findViewById(R.id.sb_time);
        // After setProgress(7), the stop-tracking callback is invoked directly so the dialog reads
        // the new position before OK stores it; progress maps one to one to seconds, so 7 is
        // stored and shown as "7 sec".
        bar.setProgress(7);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        time.findViewById(R.id.tv_ok).performClick();
        settle();
        assertEquals(7, AppUtils.get("slideshow time", 3));
        assertEquals("7 sec", sub(R.id.inf_slideshow_interval));

        // Position 2 of the transition list stores SLIDE_EFFECTS[2].id and shows that effect's
        // name on the row.
        click(activity, R.id.inf_slideshow_transition);
        choose(2);
        assertEquals(VaultSettings.SLIDE_EFFECTS[2].id, AppUtils.get("slide show animation", 0));
        assertEquals(VaultSettings.SLIDE_EFFECTS[2].name, sub(R.id.inf_slideshow_transition));
    }

    @Test
    public void safeChoicesAreStoredAndItsRowsOpenTheirScreens() {
        open(R.id.nav_setting, R.id.inf_safe);
        // The screen-off row starts on postLockActions[1]. Choosing position 2 stores that entry's
        // id, with 1 passed to get as the default.
        assertEquals(VaultSettings.postLockActions[1].name, sub(R.id.inf_screen_off));
        click(activity, R.id.inf_screen_off);
        choose(2);
        assertEquals(VaultSettings.postLockActions[2].id, AppUtils.get("screen off action", 1));
        assertEquals(VaultSettings.postLockActions[2].name, sub(R.id.inf_screen_off));

        // Temporary-file choice 1 is stored as 1, and the row's description switches to
        // temporary_file_exiting.
        click(activity, R.id.inf_temporary_file);
        choose(1);
        assertEquals(1, AppUtils.get("temporary file deletetion time", 0));
        TextView description = activity.findViewById(R.id.inf_temporary_file).findViewById(R.id.tv_description);
        assertEquals(activity.getString(R.string.temporary_file_exiting), description.getText().toString());

        // Both rows navigate; back() returns to the safe screen before the second one is tapped.
        click(activity, R.id.inf_change_unlock_pin);
        assertEquals(R.id.nav_change_unlock, destination(activity));
        back();
        click(activity, R.id.inf_password_question);
        assertEquals(R.id.nav_recovery_question, destination(activity));
    }

    @Test
    public void changePinChecksTheEntriesThenStoresTheNewPin() throws Exception {
        // storePin sets the current PIN to 1234, so the original-PIN field has a value to match.
        storePin("1234");
        open(R.id.nav_setting, R.id.inf_safe, R.id.inf_change_unlock_pin);
        // Each row holds the original, new and confirm entries, then the name of the string
        // resource expected as an error. For example, {"1111","5678","5678"} fails only because
        // 1111 is not the stored PIN, which gives pass_invalid.
        String[][] entries = {{"", "5678", "5678", "pass_mandatory"}, {"1234", "567", "567", "please_enter_dihits"},
                {"1234", "1234", "1234", "pass_ducpicate"}, {"1234", "5678", "5679", "pass_not_match"},
                {"1111", "5678", "5678", "pass_invalid"}};
        int[] fields = {R.id.edt_origin_pass, R.id.edt_new_pass, R.id.edt_confirm_pass};
        for (String[] entry : entries) {
            for (int i = 0; i < 3; i++) {
                // Errors are cleared each round, so a message left by the previous row cannot
                // satisfy this row's check.
                type(fields[i], entry[i]);
                ((EditText) activity.findViewById(fields[i])).setError(null);
            }
            click(activity, R.id.btn_done);
            // The expected message is looked up by resource name; it may land on any of the three
            // fields, so all three are compared.
            String expected = activity.getString(activity.getResources().getIdentifier(entry[3], "string", app.getPackageName()));
            assertTrue(entry[3], expected.equals(error(fields[0])) || expected.equals(error(fields[1])) || expected.equals(error(fields[2])));
        }
        // The last row left new and confirm as 5678, so fixing the origin to 1234 is enough for
        // the save to succeed and return to the safe screen.
        type(R.id.edt_origin_pass, "1234");
        click(activity, R.id.btn_done);
        assertEquals(R.id.nav_setting_safe, destination(activity));

        // A new calculator accepts 5678 followed by equals and opens MainActivity, showing the new
        // PIN is now the unlock code.
        CalculatorActivity calculator = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        settle();
        click(calculator, R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.equals_button);
        assertEquals(MainActivity.class.getName(), shadowOf(calculator).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recoveryQuestionShowsTheStoredOneAndStoresAChoice() throws Exception {
        // The question is inserted on the background executor, and get waits for it, so the row
        // exists before the screen reads it. With empty custom text and first argument 1, the
        // screen shows entry 1 of arr_quest and the answer "blue".
        background.submit(() -> new InsertQuestionCallable(dao(), new Question(1, "", "blue")).call()).get();
        open(R.id.nav_setting, R.id.inf_safe, R.id.inf_password_question);
        String[] presets = activity.getResources().getStringArray(R.array.arr_quest);
        assertEquals(presets[1], ((TextView) activity.findViewById(R.id.tv_question)).getText().toString());
        assertEquals("blue", ((EditText) activity.findViewById(R.id.edt_answer)).getText().toString());

        // The popup offers the presets plus one more item. Item 3 picks preset 3, and item
        // presets.length, one past the last preset, reveals the custom question field.
        click(activity, R.id.im_menu);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(3));
        assertEquals(presets[3], ((TextView) activity.findViewById(R.id.tv_question)).getText().toString());
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(presets.length));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.edt_custom_question).getVisibility());
        type(R.id.edt_custom_question, "Name of my bike?");
        // An empty answer is rejected with enter_answer and the screen stays; a non-empty answer
        // saves and returns to the safe screen.
        type(R.id.edt_answer, "");
        click(activity, R.id.btn_ok);
        assertEquals(activity.getString(R.string.enter_answer), error(R.id.edt_answer));
        type(R.id.edt_answer, "Rocket");
        click(activity, R.id.btn_ok);
        assertEquals(R.id.nav_setting_safe, destination(activity));

        // A reset screen built afterwards shows the custom text, proving that it was stored and
        // not only displayed.
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        settle();
        assertEquals("Name of my bike?", ((TextView) reset.findViewById(R.id.tv_question)).getText().toString());
    }

    @Test
    public void recoveryQuestionKeepsAStoredCustomQuestionWhenOnlyTheAnswerChanges() throws Exception {
        // Here the stored question is already custom. Changing only the answer must keep that text
        // instead of falling back to a preset.
        background.submit(() -> new InsertQuestionCallable(dao(), new Question(1, "Name of my bike?", "Rocket")).call()).get();
        open(R.id.nav_setting, R.id.inf_safe, R.id.inf_password_question);
        type(R.id.edt_answer, "Comet");
        click(activity, R.id.btn_ok);
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        settle();
        assertEquals("Name of my bike?", ((TextView) reset.findViewById(R.id.tv_question)).getText().toString());
    }

    @Test
    public void disguiseChoicesAreStoredAndFollowed() throws Exception {
        // The PIN is stored so that the calculator at the end has an unlock code to check against.
        storePin("1234");
        open(R.id.nav_setting, R.id.inf_disguise_icon);
        // Position 0 stores pressActions[0].id; 1 is passed to get as the default, so a missing
        // key would fail.
        click(activity, R.id.inf_press_the_unlock);
        choose(0);
        assertEquals(VaultSettings.pressActions[0].id, AppUtils.get("select press unlock", 1));
        assertEquals(VaultSettings.pressActions[0].name, sub(R.id.inf_press_the_unlock));

        // The failure switch stays disabled until fingerprint unlock is on. Enabling fingerprint
        // unlock enables it, and one toggle then turns its true default into false.
        View failure = activity.findViewById(R.id.inf_fingerprint_failure);
        assertFalse(failure.findViewById(R.id.sw_check).isEnabled());
        toggle(R.id.inf_fingerprint_unlock);
        assertTrue(AppUtils.get("unlock finger", false));
        assertTrue(failure.findViewById(R.id.sw_check).isEnabled());
        toggle(R.id.inf_fingerprint_failure);
        assertFalse(AppUtils.get("go home when unlock finger error", true));

        click(activity, R.id.inf_change_icon);
        // Measure and layout are run by hand so that findViewHolderForAdapterPosition has a bound
        // holder for position 2 to click.
        RecyclerView icons = ShadowDialog.getLatestDialog().findViewById(R.id.rcv_icon);
        icons.measure(0, 0);
        icons.layout(0, 0, 600, 600);
        icons.findViewHolderForAdapterPosition(2).itemView.performClick();
        settle();
        // Choosing disguise 2 enables its launcher alias (package name + alias) and disables alias
        // 0. It also stores 2, shows the icon on the row and leaves the dialog open.
        PackageManager packages = app.getPackageManager();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, packages.getComponentEnabledSetting(
                new ComponentName(app, app.getPackageName() + VaultSettings.disguises[2].alias)));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, packages.getComponentEnabledSetting(
                new ComponentName(app, app.getPackageName() + VaultSettings.disguises[0].alias)));
        assertEquals(2, AppUtils.get("icon home application", 0));
        ImageView icon = activity.findViewById(R.id.inf_change_icon).findViewById(R.id.im_icon_sub);
        assertEquals(VaultSettings.disguises[2].iconRes, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // DeviceKeyStore from the calculator device tests is installed before the calculator is
        // built. With pressActions[0] chosen, entering 1234 without pressing equals is expected to
        // open MainActivity.
        com.selrovan.photovault.ui.calculator.CalculatorDevicesTest.DeviceKeyStore.install();
        CalculatorActivity calculator = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        settle();
        click(calculator, R.id.button1, R.id.button2, R.id.button3, R.id.button4);
        assertEquals(MainActivity.class.getName(), shadowOf(calculator).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void prohibitScreenshotsSetsTheSecureFlag() {
        open(R.id.nav_setting, R.id.inf_advanced);
        // Turning the switch on stores the flag and sets FLAG_SECURE on the current window at
        // once, without a restart.
        toggle(R.id.inf_prohibit_screenshort);
        assertTrue(AppUtils.get("prohibit screenshort", false));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }

    @Test
    public void aboutShowsTheAppAndOpensThePolicyPage() {
        open(R.id.nav_about);
        assertEquals("Version 1.1.5", ((TextView) activity.findViewById(R.id.tv_version_name)).getText().toString());
        assertTrue(((ImageView) activity.findViewById(R.id.im_logo)).getDrawable() != null);
        // Feedback and help translate both start intents that are told apart here only by their
        // subject extras.
        assertEquals(activity.getString(R.string.feed_back), started(R.id.inf_feedback).getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(activity.getString(R.string.help_transtalte), started(R.id.inf_help_translate).getStringExtra(Intent.EXTRA_SUBJECT));
        // The like action shows a dialog, which is dismissed so that it cannot be mistaken for the
        // latest dialog in later checks.
        shadowOf(activity).clickMenuItem(R.id.action_like);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // The policy row opens the in-app web view on link_policy; open with then hands the same
        // URL to an ACTION_VIEW intent.
        click(activity, R.id.inf_policy);
        assertEquals(R.id.nav_webview_information, destination(activity));
        String link = activity.getString(R.string.link_policy);
        assertEquals(link, shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
        shadowOf(activity).clearNextStartedActivities();
        shadowOf(activity).clickMenuItem(R.id.action_open_with);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(link, browser.getDataString());
    }

    @Test
    public void intruderSelfieSwitchNeedsStorageAndCamera() {
        open(R.id.nav_setting, R.id.inf_advanced);
        // Switching on first asks for permissions, with CAMERA as the first one requested, and
        // stores nothing until the result arrives.
        toggle(R.id.inf_intruder_selfie);
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(AppUtils.get("intruder selfie", false));
        // The grant is recorded on the shadow application and the result is delivered by hand with
        // request code 112; only then are the flag stored and the switch checked.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(112, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        settle();
        assertTrue(AppUtils.get("intruder selfie", false));
        assertTrue(((android.widget.Checkable) activity.findViewById(R.id.inf_intruder_selfie).findViewById(R.id.sw_check)).isChecked());

        // Switching off asks for nothing: it stores false and unchecks the switch at once.
        toggle(R.id.inf_intruder_selfie);
        assertFalse(AppUtils.get("intruder selfie", true));
        assertFalse(((android.widget.Checkable) activity.findViewById(R.id.inf_intruder_selfie).findViewById(R.id.sw_check)).isChecked());
    }

    @Test
    public void intruderSelfieScreenListsOpensAndEmpties() throws Exception {
        // Two selfie files are seeded whose names embed a time and a suffix, with modification
        // times set to match. The list must put the newer file first and show its 2222 in the
        // incorrect-PIN text.
        File dir = new File(VaultSettings.intruderSelfieDir);
        dir.mkdirs();
        File older = new File(dir, "selfie_1700000000000_1111.jpg");
        File newer = new File(dir, "selfie_1700000600000_2222.jpg");
        older.createNewFile();
        newer.createNewFile();
        older.setLastModified(1700000000000L);
        newer.setLastModified(1700000600000L);
        // The feature is switched on directly, so a row tap opens the selfie list instead of
        // toggling the switch.
        AppUtils.put("intruder selfie", true);
        open(R.id.nav_setting, R.id.inf_advanced, R.id.inf_intruder_selfie);
        assertEquals(R.id.nav_intruder_selfie, destination(activity));
        RecyclerView list = activity.findViewById(R.id.rcv_data);
        // Laid out by hand at 1080x1920 so the view holder for position 0 exists to inspect and
        // click.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(activity.getString(R.string.pin_incorrect, "2222"), ((TextView) first.findViewById(R.id.tv_pin)).getText().toString());
        // The time is the newer file's timestamp formatted as yyyy-MM-dd HH:mm:ss in the default
        // time zone.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(1700000600000L),
                ((TextView) first.findViewById(R.id.tv_time)).getText().toString());
        assertEquals(2, list.getAdapter().getItemCount());

        // Tapping an entry starts ACTION_VIEW on a URI ending in that file's name.
        first.performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertTrue(viewer.getDataString(), viewer.getDataString().endsWith(newer.getName()));

        // Choice 3 of the incorrect-password menu stores intruderSelfieEntries[3].id, with 2
        // passed to get as the default.
        shadowOf(activity).clickMenuItem(R.id.action_incorrect_password);
        settle();
        choose(3);
        assertEquals(VaultSettings.intruderSelfieEntries[3].id, AppUtils.get("intruder selfie entries", 2));

        // Empty asks for confirmation first. Its OK deletes every file in the folder and shows the
        // tv_nodata view.
        shadowOf(activity).clickMenuItem(R.id.action_empty);
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        settle();
        assertEquals(0, dir.listFiles().length);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_nodata).getVisibility());
    }

    @Test
    public void cancelledChoicesAndRefusedAccessChangeNothing() {
        open(R.id.nav_setting, R.id.inf_advanced);
        // With the feature off, a row tap stays on the advanced screen. Then a denied permission
        // result must leave the flag off and the switch unchecked.
        click(activity, R.id.inf_intruder_selfie);
        assertEquals("the selfie list opens only when the feature is on", R.id.nav_setting_advanced, destination(activity));
        toggle(R.id.inf_intruder_selfie);
        activity.onRequestPermissionsResult(112, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        settle();
        assertFalse(AppUtils.get("intruder selfie", false));
        assertFalse(((android.widget.Checkable) activity.findViewById(R.id.inf_intruder_selfie).findViewById(R.id.sw_check)).isChecked());

        back();
        // Cancel after picking position 0 must store nothing: get returns the passed default, and
        // MyPref holds no screen off action key at all.
        click(activity, R.id.inf_safe, R.id.inf_screen_off);
        Dialog dialog = ShadowDialog.getLatestDialog();
        shadowOf((ListView) dialog.findViewById(R.id.rcv_data)).performItemClick(0);
        dialog.findViewById(R.id.tv_cancel).performClick();
        settle();
        assertEquals(VaultSettings.postLockActions[1].id, AppUtils.get("screen off action", VaultSettings.postLockActions[1].id));
        assertNull(app.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getAll().get("screen off action"));
    }
}
