/*
 * Tests the vault's recycle bin screen. Files are created in vault folders, moved into the trash
 * folder with FileUtils.moveFiles, and the bin is opened from the drawer. The tests cover the
 * days-left label and the purge of expired files, selection mode and its counter, restoring to the
 * original folder, deleting selected files or all of them, and opening a file outside the app.
 * Moving a file to the bin also leaves a record, named after the file plus .txt, in
 * oldPathTrashDir, which restore relies on.
 */
package com.selrovan.photovault.ui.recycle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovan.photovault.AppTest;
import com.selrovan.photovault.MainActivity;
import com.selrovan.photovault.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.vault.FileUtils;
import app.vault.VaultSettings;
import io.reactivex.rxjava3.core.Observable;

public class RecycleBinTest extends AppTest {
    /**
     * One day in milliseconds, used to age trashed files through their modified time.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    /**
     * Kept so the open-outside test can pause, stop and restart the activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /** Unlocks the vault (its first start creates the vault folders) and deletes these files into the bin. */
    private void unlockAndTrash(String... paths) throws Exception {
        app.getSharedPreferences("Photo_Recovery", Context.MODE_PRIVATE).edit().putBoolean("RATED_IN_STORE", true).commit();
        controller = openVault();
        activity = controller.get();
        List<File> files = new ArrayList<>();
        for (String path : paths) {
            File file = new File(VaultSettings.vaultDir, path);
            // createNewFile fails if the file already exists and throws if its folder is missing,
            // so this also checks that the unlock created the Images, Files and Videos folders.
            assertTrue(file.createNewFile());
            files.add(file);
        }
        // blockingSubscribe returns only when moveFiles ends the emitter, so every file is in the
        // bin with its record before the test continues; an error from the move is thrown here.
        Observable.<Pair<Integer, Integer>>create(e -> new FileUtils(app).moveFiles(files, new File(VaultSettings.trashDir), e)).blockingSubscribe();
    }

    /** Opens the bin from the drawer and waits for its first listing, 400 ms later. */
    private RecyclerView openBin() {
        // performIdentifierAction returns false when no item with that id is handled, so the
        // assertion catches a missing drawer entry.
        assertTrue(activity.mNavigationView.getMenu().performIdentifierAction(R.id.nav_recycle, 0));
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        settle();
        return rows();
    }

    private RecyclerView rows() {
        RecyclerView list = activity.findViewById(R.id.rcv_file);
        // Measure and layout give the list a real size; RecyclerView creates view holders only
        // during layout, so without this the row lookups return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private View row(int position) {
        return rows().findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The tests do not rely on the bin's order, so those that care which file they touch find the
     * row by its title; a missing name fails with an AssertionError.
     */
    private View row(String name) {
        RecyclerView list = rows();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (text(row(i), R.id.tv_title).equals(name)) return row(i);
        }
        throw new AssertionError("no row " + name);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private Toolbar selectionBar() {
        return activity.findViewById(R.id.toolbar_frm);
    }

    /**
     * Advances 400 ms, the same delay openBin waits, for actions after which the bin lists again.
     */
    private void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        settle();
    }

    /**
     * A file trashed just now shows 60 days left. edge.txt, aged 60.5 days, shows 0 days left and
     * is still listed, while old.txt, aged 61 days, is deleted from disk during the listing, which
     * leaves two rows.
     */
    @Test
    public void binListsDeletedFilesWithTheirDaysLeftAndPurgesExpiredOnes() throws Exception {
        unlockAndTrash("Images/a.jpg", "Files/edge.txt", "Files/old.txt");
        File old = new File(VaultSettings.trashDir, "old.txt");
        assertTrue(old.setLastModified(System.currentTimeMillis() - 61 * DAY));
        assertTrue(new File(VaultSettings.trashDir, "edge.txt").setLastModified(System.currentTimeMillis() - 60 * DAY - DAY / 2));
        // A task blocked on this latch holds the background executor, so the listing cannot finish
        // and the loading view stays up until countDown releases it.
        CountDownLatch listing = new CountDownLatch(1);
        background.execute(() -> {
            try {
                listing.await();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        assertTrue(activity.mNavigationView.getMenu().performIdentifierAction(R.id.nav_recycle, 0));
        // Only the looper is advanced here, without settle, so the listing is still waiting when
        // the loading view is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading).getVisibility());
        listing.countDown();
        settle();
        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
        assertEquals(2, rows().getAdapter().getItemCount());
        assertEquals("60 days left", text(row("a.jpg"), R.id.tv_size));
        assertEquals("0 days left", text(row("edge.txt"), R.id.tv_size));
        assertFalse(old.exists());
    }

    /**
     * The edit item and a long press both enter selection mode without selecting anything. The
     * toolbar title then reads selected/total, a second tap on a row clears it, and the select-all
     * checkbox marks every row. The cancel button is found by its content description, the app's
     * cancel string.
     */
    @Test
    public void longPressOrEditEntersSelectionWhereTapsAndSelectAllCount() throws Exception {
        unlockAndTrash("Images/a.jpg", "Images/b.jpg");
        openBin();
        assertEquals(View.GONE, selectionBar().getVisibility());
        assertTrue(activity.mToolbar.getMenu().performIdentifierAction(R.id.action_edit, 0));
        assertEquals(View.VISIBLE, selectionBar().getVisibility());
        ArrayList<View> leave = new ArrayList<>();
        selectionBar().findViewsWithText(leave, activity.getString(R.string.cancel), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        leave.get(0).performClick();
        assertEquals(View.GONE, selectionBar().getVisibility());

        row(0).performLongClick();
        assertEquals(View.VISIBLE, selectionBar().getVisibility());
        row(0).performClick();
        assertEquals("1/2", selectionBar().getTitle().toString());
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.imv_checked).getVisibility());
        row(0).performClick();
        assertEquals("0/2", selectionBar().getTitle().toString());
        ((CheckBox) selectionBar().findViewById(R.id.checkbox)).setChecked(true);
        assertEquals("2/2", selectionBar().getTitle().toString());
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.imv_checked).getVisibility());
    }

    /**
     * Selected files go back to the folder they came from, and their records leave oldPathTrashDir
     * too, so only d.txt and d.txt.txt remain. Closing the progress dialog ends selection mode and
     * leaves one row.
     */
    @Test
    public void restorePutsTheSelectedFilesBackInTheirFolders() throws Exception {
        unlockAndTrash("Images/a.jpg", "Files/c.txt", "Files/d.txt");
        openBin();
        row(0).performLongClick();
        row("a.jpg").performClick();
        row("c.txt").performClick();
        selectionBar().findViewById(R.id.action_revert).performClick();
        settle();
        assertTrue(new File(VaultSettings.vaultDir, "Images/a.jpg").exists());
        assertTrue(new File(VaultSettings.vaultDir, "Files/c.txt").exists());
        assertArrayEquals(new String[]{"d.txt"}, new File(VaultSettings.trashDir).list());
        assertArrayEquals(new String[]{"d.txt.txt"}, new File(VaultSettings.oldPathTrashDir).list());
        Dialog progress = ShadowDialog.getLatestDialog();
        progress.findViewById(R.id.tv_cancel).performClick();
        settle();
        assertFalse(progress.isShowing());
        assertEquals(View.GONE, selectionBar().getVisibility());
        assertEquals(1, rows().getAdapter().getItemCount());
    }

    /**
     * After later() the two selected files are gone from disk and the bin lists one row. A new
     * selection counts it as 1/1, so the total is refreshed as well.
     */
    @Test
    public void deleteRemovesTheSelectedFilesForGood() throws Exception {
        unlockAndTrash("Images/a.jpg", "Images/b.jpg", "Images/c.jpg");
        openBin();
        row(0).performLongClick();
        row("a.jpg").performClick();
        row("b.jpg").performClick();
        selectionBar().findViewById(R.id.action_delete).performClick();
        later();
        assertArrayEquals(new String[]{"c.jpg"}, new File(VaultSettings.trashDir).list());
        assertEquals(1, rows().getAdapter().getItemCount());
        assertEquals(View.GONE, selectionBar().getVisibility());
        row(0).performLongClick();
        row(0).performClick();
        assertEquals("1/1", selectionBar().getTitle().toString());
    }

    /**
     * The toolbar's delete item asks first: cancel leaves both files and rows, while OK empties
     * the trash folder and the list and closes the dialog.
     */
    @Test
    public void deleteAllEmptiesTheBinAfterConfirmingAndCancelKeepsIt() throws Exception {
        unlockAndTrash("Images/a.jpg", "Files/c.txt");
        openBin();
        assertTrue(activity.mToolbar.getMenu().performIdentifierAction(R.id.action_delete, 0));
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        later();
        assertEquals(2, new File(VaultSettings.trashDir).list().length);
        assertEquals(2, rows().getAdapter().getItemCount());

        assertTrue(activity.mToolbar.getMenu().performIdentifierAction(R.id.action_delete, 0));
        settle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_ok).performClick();
        later();
        assertFalse(confirm.isShowing());
        assertEquals(0, new File(VaultSettings.trashDir).list().length);
        assertEquals(0, rows().getAdapter().getItemCount());
    }

    /**
     * A tap starts ACTION_VIEW with the file's type and a content URI. The app is then marked as
     * not in the foreground and the activity is stopped and restarted, as on return from the
     * viewer. No activity is started then, so the vault does not ask to be unlocked again.
     */
    @Test
    public void tapOpensTheFileOutsideWithoutRelocking() throws Exception {
        unlockAndTrash("Images/a.jpg");
        openBin();
        shadowOf(activity).clearNextStartedActivities();
        row(0).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/jpeg", view.getType());
        assertEquals("content", view.getData().getScheme());
        controller.pause().stop();
        app.foreground = false;
        controller.restart();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Two files named a.jpg, from Images and Videos, become a.jpg and a (1).jpg in the bin.
     * b.txt's record is deleted first, so restoring it closes the dialog and leaves b.txt in the
     * bin; the two a.jpg files then each return to their own folder.
     */
    @Test
    public void restoreSendsSameNamedFilesToTheirOwnFoldersAndKeepsAFileWithoutRecord() throws Exception {
        unlockAndTrash("Images/a.jpg", "Videos/a.jpg", "Files/b.txt");
        assertTrue(new File(VaultSettings.oldPathTrashDir, "b.txt.txt").delete());
        openBin();
        row(0).performLongClick();
        row("b.txt").performClick();
        selectionBar().findViewById(R.id.action_revert).performClick();
        settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(new File(VaultSettings.trashDir, "b.txt").exists());

        row("a.jpg").performClick();
        row("a (1).jpg").performClick();
        selectionBar().findViewById(R.id.action_revert).performClick();
        settle();
        assertTrue(new File(VaultSettings.vaultDir, "Images/a.jpg").exists());
        assertTrue(new File(VaultSettings.vaultDir, "Videos/a.jpg").exists());
        assertArrayEquals(new String[]{"b.txt"}, new File(VaultSettings.trashDir).list());
    }
}
