/*
 * Checks the vault's home screen in MainActivity: first-start folders, creating, renaming and
 * deleting folders, the list or grid choice, the bottom buttons, locking after the app returns
 * from the background, shake to home, and the rate dialog. Each test enters through unlock, which
 * keeps the controller so the same activity can later be paused, stopped, destroyed or restarted.
 * folders measures and lays out the list before any row is read. rated stores the rated flag first
 * so the rate dialog does not show on unlock.
 */
package com.selrovan.photovault.ui.vault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovan.photovault.AppTest;
import com.selrovan.photovault.MainActivity;
import com.selrovan.photovault.R;
import com.selrovan.photovault.ui.activities.AboutsActivity;
import com.selrovan.photovault.ui.activities.SettingsActivity;
import com.selrovan.photovault.ui.calculator.CalculatorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.SensorEventBuilder;

import java.io.File;
import java.time.Duration;

import app.vault.VaultSettings;
import d.g.b.b.h.a.AppUtils;

public class VaultHomeTest extends AppTest {
    /**
     * Set by unlock and replaced on each call; tests that rebuild the activity call unlock again.
     */
    private ActivityController<MainActivity> controller;

    private MainActivity unlock() {
        controller = openVault();
        return controller.get();
    }

    private void rated() {
        // commit writes synchronously, so the flag is stored before the activity reads it.
        app.getSharedPreferences("Photo_Recovery", Context.MODE_PRIVATE).edit().putBoolean("RATED_IN_STORE", true).commit();
    }

    private static RecyclerView folders(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rcv_folder);
        // Without a measure and layout pass the list binds no rows and
        // findViewHolderForAdapterPosition returns null; 1080 by 1920 leaves room for the few
        // folder rows these tests make.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String folderName(RecyclerView list, int position) {
        // Fails if the row at position is not bound, so callers lay the list out first through
        // folders.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    /** Types a name into the open create/rename dialog and presses OK. */
    private void confirmName(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt)).setText(name);
        dialog.findViewById(R.id.tv_ok).performClick();
        // settle lets the work started by OK finish before the caller checks the result.
        settle();
    }

    @Test
    public void unlockOpensTheVaultWithItsTitleAndDrawer() {
        rated();
        MainActivity activity = unlock();
        assertEquals(R.id.nav_vault, destination(activity));
        assertEquals(activity.getString(R.string.menu_vault), activity.getSupportActionBar().getTitle().toString());
        // On the vault screen, navigate up opens the drawer and reports it as handled.
        assertTrue(activity.onSupportNavigateUp());
        // The drawer slides open while the screen draws its frames.
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        // Twenty frames of 50 ms each give the drawer one second to finish sliding.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            activity.getWindow().getDecorView().draw(canvas);
        }
        assertTrue(activity.mDrawerLayout.isDrawerVisible(Gravity.START));
        // Choosing the vault entry again is still handled.
        assertTrue(activity.mNavigationView.getMenu().performIdentifierAction(R.id.nav_vault, 0));
    }

    @Test
    public void firstStartCreatesAndListsTheVaultFolders() {
        MainActivity activity = unlock();
        // First start creates eight directories under vaultDir.
        for (String name : new String[]{"Images", "Videos", "Files", "Trash", "Cover", "Sort", "old_path", "old_path_trash"}) {
            assertTrue(name, new File(VaultSettings.vaultDir, name).isDirectory());
        }
        // The firt install flag is cleared after the first start.
        assertFalse(AppUtils.get("firt install", true));
        RecyclerView list = folders(activity);
        // Only three of those directories are listed as folders, and each starts with a count of
        // 0.
        assertEquals(3, list.getAdapter().getItemCount());
        TextView count = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_total);
        assertEquals("0", count.getText().toString());
    }

    @Test
    public void anEmptySortOrderFileLeavesTheFoldersListed() throws Exception {
        // An empty sort file for Images must not drop any of the three folders.
        new File(VaultSettings.sortDir).mkdirs();
        new File(VaultSettings.sortDir, "Images.txt").createNewFile();
        assertEquals(3, folders(unlock()).getAdapter().getItemCount());
    }

    @Test
    public void newFolderIsCreatedAndAnExistingNameIsRefused() {
        MainActivity activity = unlock();
        click(activity, R.id.imv_create);
        confirmName("Trips");
        assertTrue(new File(VaultSettings.vaultDir, "Trips").isDirectory());
        assertEquals(4, folders(activity).getAdapter().getItemCount());

        click(activity, R.id.imv_create);
        // A second Trips is refused with the folder_name_exists toast, and the count stays at 4.
        confirmName("Trips");
        assertEquals(activity.getString(R.string.folder_name_exists), ShadowToast.getTextOfLatestToast());
        assertEquals(4, folders(activity).getAdapter().getItemCount());
    }

    @Test
    public void folderOptionsRenameAndDelete() {
        MainActivity activity = unlock();
        RecyclerView list = folders(activity);
        // The index stays -1 if no row is named Files, and the lookup below then fails.
        int files = -1;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (folderName(list, i).equals("Files")) files = i;
        }
        list.findViewHolderForAdapterPosition(files).itemView.findViewById(R.id.imv_info).performClick();
        settle();
        // OK with the options dialog's default choice opens the rename dialog, which confirmName
        // then fills with Papers.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        settle();
        confirmName("Papers");
        assertFalse(new File(VaultSettings.vaultDir, "Files").exists());
        assertTrue(new File(VaultSettings.vaultDir, "Papers").isDirectory());

        list = folders(activity);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (folderName(list, i).equals("Papers")) files = i;
        }
        // A long press also opens the options; picking delete removes Papers and leaves two
        // folders.
        list.findViewHolderForAdapterPosition(files).itemView.performLongClick();
        settle();
        Dialog options = ShadowDialog.getLatestDialog();
        options.findViewById(R.id.rd_delete).performClick();
        options.findViewById(R.id.tv_ok).performClick();
        settle();
        assertFalse(new File(VaultSettings.vaultDir, "Papers").exists());
        assertEquals(2, folders(activity).getAdapter().getItemCount());
    }

    @Test
    public void aLongPressOnAFolderOpensItsOptionsAndNotTheFolder() {
        rated();
        MainActivity activity = unlock();
        View row = folders(activity).findViewHolderForAdapterPosition(0).itemView;
        // A touch held for a second and then released counts only as a long press: the options
        // dialog shows and the screen stays on the vault instead of opening the folder.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 10, 10, 0));
        settle();
        assertEquals(R.id.nav_vault, destination(activity));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void listAndGridChoiceIsRemembered() {
        MainActivity activity = unlock();
        click(activity, R.id.imv_grid);
        assertTrue(folders(activity).getLayoutManager() instanceof GridLayoutManager);
        // The grid choice is stored under is_grid, so a new activity built after destroy opens as
        // a grid too.
        assertTrue(AppUtils.get("is_grid", false));
        controller.pause().stop().destroy();
        activity = unlock();
        assertTrue(folders(activity).getLayoutManager() instanceof GridLayoutManager);
        click(activity, R.id.imv_list);
        assertFalse(folders(activity).getLayoutManager() instanceof GridLayoutManager);
        assertTrue(folders(activity).getLayoutManager() instanceof LinearLayoutManager);
        assertFalse(AppUtils.get("is_grid", true));
    }

    @Test
    public void bottomButtonsShareRateAndOpenSettingsAndAbout() {
        MainActivity activity = unlock();
        // Share sends the app's package id as text through a chooser.
        click(activity, R.id.img_share);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("com.selrovan.photovault"));
        // Rate opens the app's page in the store, and the last two buttons start the settings and
        // about activities.
        click(activity, R.id.img_rate);
        assertEquals("market://details?id=com.selrovan.photovault", shadowOf(activity).getNextStartedActivity().getDataString());
        click(activity, R.id.img_settings);
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity, R.id.img_infor);
        assertEquals(AboutsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void comingBackFromTheBackgroundLocksTheVault() {
        // Starting the process lifecycle initializer lets ProcessLifecycleOwner report the app
        // leaving the foreground.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        MainActivity activity = unlock();
        controller.pause().stop();
        // ProcessLifecycleOwner reports the stop only after a short delay; two seconds covers it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(app.foreground);
        shadowOf(activity).clearNextStartedActivities();
        // On restart the calculator lock screen is started. The reset extra must be present and
        // false, because a missing extra would read as the default true.
        controller.restart();
        Intent calculator = shadowOf(activity).getNextStartedActivity();
        assertEquals(CalculatorActivity.class.getName(), calculator.getComponent().getClassName());
        assertFalse(calculator.getBooleanExtra("data reset main activity", true));
    }

    @Test
    public void shakeGoesHomeOnlyWhenTheSettingIsOn() {
        MainActivity activity = unlock();
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        shadowOf(activity).clearNextStartedActivities();
        // Shaking while the setting is off starts nothing.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{40f, 0f, 0f}).build());
        assertNull(shadowOf(activity).getNextStartedActivity());

        AppUtils.put("shake go to home", true);
        // With the setting on, the same shake starts the home screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{40f, 0f, 0f}).build());
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void rateDialogShowsUntilRatedThenBackWorks() {
        MainActivity activity = unlock();
        // Without the rated flag, the rate dialog shows on unlock and again on back, and the
        // activity does not finish.
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        rate.dismiss();
        activity.onBackPressed();
        rate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertFalse(activity.isFinishing());
        ((RatingBar) ((android.view.ViewGroup) ((android.view.ViewGroup) rate.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).getChildAt(0)).setRating(5);
        // Rating five stars and pressing the positive button stores RATED_IN_STORE and opens the
        // store page; after that, back finishes the activity.
        rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(app.getSharedPreferences("Photo_Recovery", Context.MODE_PRIVATE).getBoolean("RATED_IN_STORE", false));
        assertEquals("market://details?id=com.selrovan.photovault", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
