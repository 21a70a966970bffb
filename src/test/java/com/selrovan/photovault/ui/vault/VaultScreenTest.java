package com.selrovan.photovault.ui.vault;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrovan.photovault.AppTest;
import com.selrovan.photovault.MainActivity;
import com.selrovan.photovault.R;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import java.time.Duration;

import app.vault.VaultSettings;

/**
 * The vault screens as a user reaches them: MainActivity after unlock, with device files that the
 * test makes under the shadow external storage and rows in a stand-in MediaStore.
 */
public abstract class VaultScreenTest extends AppTest {
    protected MainActivity activity;
    protected ActivityController<MainActivity> controller;

    /** A file already hidden in a vault folder, with the record of where it came from. */
    protected File vaultFile(String folder, String name, String from) throws IOException {
        File file = new File(VaultSettings.vaultDir + "/" + folder, name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        File record = new File(VaultSettings.oldPathDir, name + ".txt");
        record.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(record)) {
            out.write(new File(storage, from).getAbsolutePath().getBytes());
        }
        return file;
    }

    /** Unlocks into the vault screen (rated already, so no rate prompt). */
    protected MainActivity unlock() {
        app.getSharedPreferences("Photo_Recovery", Context.MODE_PRIVATE).edit().putBoolean("RATED_IN_STORE", true).commit();
        controller = openVault();
        activity = controller.get();
        return activity;
    }

    /** Runs the clock on, so delayed loads and animations finish. */
    protected void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    protected RecyclerView list(int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    protected View row(int listId, int position) {
        RecyclerView.ViewHolder holder = list(listId).findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    protected void tapRow(int listId, int position) {
        row(listId, position).performClick();
        idle(500);
    }

    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The position of the row of the list whose title is this name. */
    protected int rowNamed(int listId, String name) {
        for (int i = 0; i < list(listId).getAdapter().getItemCount(); i++) {
            if (text(row(listId, i), R.id.tv_title).equals(name)) return i;
        }
        throw new AssertionError("no row " + name);
    }

    /** Taps the vault folder with this name on the vault screen and waits for its files. */
    protected void openFolder(String name) {
        tapRow(R.id.rcv_folder, rowNamed(R.id.rcv_folder, name));
    }

    /** Presses a menu item of the current screen, as a tap in the toolbar or its overflow does. */
    protected void menu(int id) {
        activity.mToolbar.getMenu().performIdentifierAction(id, 0);
        idle(500);
    }

    protected Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Presses the progress dialog's button once the job is done. */
    protected void closeProgress() {
        idle(1000);
        dialog().findViewById(R.id.tv_cancel).performClick();
        idle(1000);
    }

    protected String title() {
        return activity.toolbarTitle.getText().toString();
    }

    /** Shows the folder as a list, where each row names its file. */
    protected void listMode() {
        click(activity, R.id.imv_list);
    }

    protected void tapFile(String name) {
        tapRow(R.id.rcv_file, rowNamed(R.id.rcv_file, name));
    }

    /** Taps the choice with this name in the open move dialog and confirms. */
    protected void moveTo(String folder) {
        Dialog move = dialog();
        RecyclerView choices = move.findViewById(R.id.rcv_move_file);
        choices.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        choices.layout(0, 0, 600, 1200);
        for (int i = 0; i < choices.getChildCount(); i++) {
            View choice = choices.getChildAt(i);
            if (((TextView) choice.findViewById(R.id.rd)).getText().toString().equals(folder)) choice.performClick();
        }
        move.findViewById(R.id.tv_ok).performClick();
        closeProgress();
    }
}
