/*
 * Drives the vault's folder screen through Robolectric: each test seeds files with inherited
 * helpers, unlocks the vault, opens a folder, then taps rows, menus, dialogs and buttons before
 * checking files on disk, list counts, titles and toasts. Work that shows a progress dialog or
 * runs later is waited out with closeProgress, idle or settle before any file or list is checked.
 * The camera tests share takePhoto and photo. takePhoto must run first, so the capture file exists
 * before photo looks it up and before the result is delivered.
 */
package com.selrovan.photovault.ui.vault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio;
import android.provider.MediaStore.Images;
import android.provider.MediaStore.Video;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import com.selrovan.photovault.MainActivity;
import com.selrovan.photovault.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.vault.FileUtils;
import app.vault.VaultSettings;
import d.g.b.b.h.a.AppUtils;

/** A vault folder's files, and hiding device files into it; one test per job. */
public class VaultFolderTest extends VaultScreenTest {

    @Test
    public void openingAFolderShowsItsFilesCountsAndTheRememberedLayout() throws Exception {
        // Two images, one video and one other file; the count text asserted below reads 2 images,
        // 1 videos, 1 others, so .jpg and .png count as images and .txt as other.
        vaultFile("Images", "a.jpg", "DCIM/a.jpg");
        vaultFile("Images", "b.png", "DCIM/b.png");
        vaultFile("Images", "c.mp4", "DCIM/c.mp4");
        vaultFile("Images", "d.txt", "Download/d.txt");
        unlock();
        openFolder("Images");
        assertEquals(R.id.detailVaultFragment, destination(activity));
        assertEquals("Images", title());
        assertEquals("2 images, 1 videos, 1 others", text(activity.findViewById(android.R.id.content), R.id.tv_count));
        assertEquals(4, list(R.id.rcv_file).getAdapter().getItemCount());
        // A folder opens as a grid of three columns while no list choice is stored.
        assertEquals(3, ((GridLayoutManager) list(R.id.rcv_file).getLayoutManager()).getSpanCount());

        // Choosing the list layout stores 1 under grid_vault, and reopening the folder after going
        // back reads it, so the folder comes back as a plain list.
        click(activity, R.id.imv_list);
        assertEquals(1, AppUtils.get("grid_vault", 0));
        activity.onBackPressed();
        idle(500);
        openFolder("Images");
        assertFalse(list(R.id.rcv_file).getLayoutManager() instanceof GridLayoutManager);
        // Sizes below a kilobyte show as a byte count with a B suffix, here 4 B for the last row.
        assertEquals("4 B", text(row(R.id.rcv_file, 3), R.id.tv_size));
    }

    @Test
    public void aGridCellThatShowedAnImageShowsTheDurationOfTheVideoItShowsNext() throws Exception {
        // The video gets an older modification time and is expected to sort behind the image.
        // Deleting row 0 makes the same grid cell show the video, so the duration view hidden for
        // the image must become visible again.
        vaultFile("Images", "v.mp4", "Movies/v.mp4").setLastModified(1_600_000_000_000L);
        vaultFile("Images", "a.jpg", "DCIM/a.jpg");
        unlock();
        openFolder("Images");
        menu(R.id.action_delete);
        tapRow(R.id.rcv_file, 0);
        click(activity, R.id.action_button);
        // Nothing is deleted until the confirm dialog's OK is pressed.
        dialog().findViewById(R.id.tv_ok).performClick();
        closeProgress();
        assertEquals(View.VISIBLE, row(R.id.rcv_file, 0).findViewById(R.id.tv_duration).getVisibility());
    }

    @Test
    public void picturesAndVideosOfADeviceAlbumAreHiddenIntoTheFolder() throws Exception {
        // Both photos get the same third argument and end up in one album, listed as Camera (2 );
        // the video gets another and forms the Movies album.
        File p1 = deviceFile("DCIM/Camera/p1.jpg", Images.Media.EXTERNAL_CONTENT_URI, "11", "image/jpeg");
        File p2 = deviceFile("DCIM/Camera/p2.jpg", Images.Media.EXTERNAL_CONTENT_URI, "11", "image/jpeg");
        File v1 = deviceFile("Movies/v1.mp4", Video.Media.EXTERNAL_CONTENT_URI, "22", "video/mp4");
        unlock();
        openFolder("Images");
        click(activity, R.id.fab, R.id.container_pictures);
        idle(500);
        assertEquals("Camera (2 )", text(row(R.id.rcv_gallery, 0), R.id.tv_title));
        tapRow(R.id.rcv_gallery, 0);
        assertEquals(2, list(R.id.rcv).getAdapter().getItemCount());
        // Move with nothing chosen only shows the please_choose_file toast and stays on the
        // picker.
        click(activity, R.id.btn_move);
        assertEquals(activity.getString(R.string.please_choose_file), ShadowToast.getTextOfLatestToast());
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        // With select-all checked, both photos move into the vault. The device copies are gone,
        // and the stored text for p1.jpg holds its former absolute path so it can be restored
        // later.
        click(activity, R.id.btn_move);
        closeProgress();
        assertFalse(p1.exists() || p2.exists());
        assertEquals(p1.getAbsolutePath(), new FileUtils(app).readStoredText("p1.jpg"));
        assertEquals(R.id.detailVaultFragment, destination(activity));
        assertEquals(2, list(R.id.rcv_file).getAdapter().getItemCount());

        click(activity, R.id.fab, R.id.container_videos);
        idle(500);
        assertEquals("Movies (1 )", text(row(R.id.rcv_gallery, 0), R.id.tv_title));
        tapRow(R.id.rcv_gallery, 0);
        // The video picker shows durations as minutes and seconds, 01:05 here.
        assertEquals("01:05", text(row(R.id.rcv, 0), R.id.tv_duration));
        tapRow(R.id.rcv, 0);
        click(activity, R.id.btn_move);
        closeProgress();
        assertFalse(v1.exists());
        assertTrue(new File(VaultSettings.vaultDir, "Images/v1.mp4").exists());
        // The count text keeps all three parts even when a part is zero.
        assertEquals("2 images, 1 videos, 0 others", text(activity.findViewById(android.R.id.content), R.id.tv_count));
    }

    @Test
    public void moveAndSelectAllTappedBeforeTheGalleryHasLoadedDoNothing() throws Exception {
        deviceFile("DCIM/Camera/p1.jpg", Images.Media.EXTERNAL_CONTENT_URI, "11", "image/jpeg");
        unlock();
        openFolder("Images");
        click(activity, R.id.fab, R.id.container_pictures);
        idle(500);
        // The latch parks a task on background for up to five seconds, so the album's loading,
        // queued after it, has not run when Move and select-all are pressed.
        CountDownLatch slowQuery = new CountDownLatch(1);
        background.execute(() -> { try { slowQuery.await(5, TimeUnit.SECONDS); } catch (InterruptedException e) { } });
        row(R.id.rcv_gallery, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_move).performClick();
        CheckBox all = activity.findViewById(R.id.checkbox);
        all.setChecked(true);
        slowQuery.countDown();
        idle(500);
        // Once loading finishes, the early select-all is undone and the one photo is still listed,
        // so the early Move did nothing.
        assertFalse(all.isChecked());
        assertEquals(1, list(R.id.rcv).getAdapter().getItemCount());
    }

    @Test
    public void audioAndDocumentsAreHiddenThroughTheFileList() throws Exception {
        File song = deviceFile("Music/song.mp3", Audio.Media.EXTERNAL_CONTENT_URI, "33", "audio/mpeg");
        // Nulls for the uri, id and type mean this file is known to the document list only, not to
        // any media query.
        File pdf = deviceFile("Documents/notes.pdf", null, null, null);
        unlock();
        openFolder("Files");
        click(activity, R.id.fab, R.id.container_audios);
        idle(500);
        // The audio picker replaces the screen title with the audios string.
        assertEquals(activity.getString(R.string.audios), title());
        assertEquals("song.mp3", text(row(R.id.rcv, 0), R.id.tv_title));
        tapRow(R.id.rcv, 0);
        click(activity, R.id.btn_move);
        closeProgress();
        assertFalse(song.exists());
        assertEquals(R.id.detailVaultFragment, destination(activity));

        click(activity, R.id.fab, R.id.container_document);
        idle(500);
        // Only notes.pdf is listed: the song has already been moved off the device.
        assertEquals(1, list(R.id.rcv).getAdapter().getItemCount());
        assertEquals("notes.pdf", text(row(R.id.rcv, 0), R.id.tv_title));
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        click(activity, R.id.btn_move);
        closeProgress();
        assertFalse(pdf.exists());
        // The Files folder now holds the song and the document.
        assertEquals(2, list(R.id.rcv_file).getAdapter().getItemCount());
    }

    @Test
    public void anyFileIsHiddenThroughTheStorageBrowser() throws Exception {
        // Docs holds a.txt, a subfolder Sub with b.txt, and a dot file that stays hidden until
        // hidden files are shown.
        File a = deviceFile("Docs/a.txt", null, null, null);
        File b = deviceFile("Docs/Sub/b.txt", null, null, null);
        deviceFile("Docs/.secret", null, null, null);
        unlock();
        openFolder("Files");
        click(activity, R.id.fab, R.id.container_all_file);
        idle(500);
        tapRow(R.id.rcv_all_file, rowNamed(R.id.rcv_all_file, "Docs"));
        // Inside a folder the first row is ..., which leads to the parent; with the dot file
        // hidden, Docs shows three rows.
        assertEquals("...", text(row(R.id.rcv_all_file, 0), R.id.tv_title));
        assertEquals(3, list(R.id.rcv_all_file).getAdapter().getItemCount());
        // The menu item toggles dot files: the first press lists .secret, the second hides it
        // again and the count returns to three.
        menu(R.id.action_show_hide_file);
        assertEquals(".secret", text(row(R.id.rcv_all_file, rowNamed(R.id.rcv_all_file, ".secret")), R.id.tv_title));
        menu(R.id.action_show_hide_file);
        assertEquals(3, list(R.id.rcv_all_file).getAdapter().getItemCount());
        // Going up and back into Docs leaves nothing chosen, so the next Move only shows the
        // error_choose_least_item toast.
        tapRow(R.id.rcv_all_file, 0);
        tapRow(R.id.rcv_all_file, rowNamed(R.id.rcv_all_file, "Docs"));

        click(activity, R.id.btn_move);
        assertEquals(activity.getString(R.string.error_choose_least_item), ShadowToast.getTextOfLatestToast());
        tapRow(R.id.rcv_all_file, rowNamed(R.id.rcv_all_file, "a.txt"));
        tapRow(R.id.rcv_all_file, rowNamed(R.id.rcv_all_file, "Sub"));
        // The toolbar reads chosen over choosable rows: a.txt and Sub out of the two entries
        // besides ... gives 2/2.
        assertEquals("2/2", ((Toolbar) activity.findViewById(R.id.toolbar_frm)).getTitle().toString());
        click(activity, R.id.btn_move);
        closeProgress();
        // Choosing the folder Sub moves b.txt with it.
        assertFalse(a.exists() || b.exists());
        assertEquals(R.id.detailVaultFragment, destination(activity));
        assertEquals(2, list(R.id.rcv_file).getAdapter().getItemCount());
    }

    /** Opens Images and takes a photo with the device's camera, which has not answered yet. */
    private ShadowActivity.IntentForResult takePhoto() throws Exception {
        unlock();
        openFolder("Images");
        // The permission grant and the resolver entry for the capture intent give the app a camera
        // activity to launch.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(capture, camera);
        click(activity, R.id.fab, R.id.center_item);
        // Two bytes go into the file the app created for the capture, as a camera would write
        // them.
        try (FileOutputStream out = new FileOutputStream(photo())) {
            out.write(new byte[]{1, 2});
        }
        // The pending request is returned so each caller can answer it, either by the intent or by
        // its request code.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private File photo() {
        // Takes the first entry of the app's external pictures directory, which in these tests
        // holds only the capture file; the lookup fails if no file was created.
        return app.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles()[0];
    }

    @Test
    public void aCameraPhotoIsHiddenIntoTheFolder() throws Exception {
        Intent asked = takePhoto().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.getAction());
        // The output location handed to the camera is a content uri, not a file path.
        assertEquals("content", ((Uri) asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
        File photo = photo();
        // The result carries no data, so the app must use the file it created itself; that file
        // then leaves the pictures directory and lands in Images.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, null);
        closeProgress();
        assertFalse(photo.exists());
        assertTrue(new File(VaultSettings.vaultDir, "Images/" + photo.getName()).exists());
        assertEquals(1, list(R.id.rcv_file).getAdapter().getItemCount());
    }

    @Test
    public void aCameraPhotoIsHiddenEvenWhenTheScreenTurnedMeanwhile() throws Exception {
        int asked = takePhoto().requestCode;
        File photo = photo();
        // recreate replaces the activity; the result reaches the new instance through the request
        // code and the photo is still hidden, so the pending capture survives the recreation.
        activity = controller.recreate().get();
        shadowOf(activity).callOnActivityResult(asked, Activity.RESULT_OK, null);
        closeProgress();
        assertTrue(new File(VaultSettings.vaultDir, "Images/" + photo.getName()).exists());
    }

    @Test
    public void aCameraPhotoReturningToAVaultStartedAgainLeavesThePhotoWhereItIs() throws Exception {
        int asked = takePhoto().requestCode;
        Bundle saved = new Bundle();
        // The activity is destroyed and a fresh one is built from the saved bundle. When the
        // result arrives there, the photo stays where it is and the folder screen is shown.
        controller.pause().saveInstanceState(saved).stop().destroy();
        activity = Robolectric.buildActivity(MainActivity.class).setup(saved).get();
        settle();
        shadowOf(activity).callOnActivityResult(asked, Activity.RESULT_OK, null);
        idle(1000);
        assertEquals(R.id.detailVaultFragment, destination(activity));
        assertTrue(photo().exists());
    }

    @Test
    public void selectedFilesMoveToAnotherFolderOrBackToWhereTheyCameFrom() throws Exception {
        vaultFile("Images", "a.jpg", "DCIM/a.jpg");
        vaultFile("Images", "b.jpg", "Pictures/Old/b.jpg");
        unlock();
        openFolder("Images");
        listMode();
        // Move mode sets the title to the move string, and the action button counts choices, 1
        // selected here.
        menu(R.id.action_move);
        assertEquals(activity.getString(R.string.move), title());
        tapFile("a.jpg");
        assertEquals("1 selected", text(activity.findViewById(R.id.action_button), R.id.tv_sl));
        click(activity, R.id.action_button);
        // After a.jpg moves to Videos, only b.jpg is left in Images.
        moveTo("Videos");
        assertTrue(new File(VaultSettings.vaultDir, "Videos/a.jpg").exists());
        assertEquals(1, list(R.id.rcv_file).getAdapter().getItemCount());

        // Unlock returns b.jpg to the path it was hidden from, storage/Pictures/Old/b.jpg, and
        // empties the folder.
        menu(R.id.action_unlock);
        tapFile("b.jpg");
        click(activity, R.id.action_button);
        closeProgress();
        assertTrue(new File(storage, "Pictures/Old/b.jpg").exists());
        assertEquals(0, list(R.id.rcv_file).getAdapter().getItemCount());
    }

    @Test
    public void deletedFilesGoToTheRecycleBinOrAreGoneWhenItIsOff() throws Exception {
        vaultFile("Images", "a.jpg", "DCIM/a.jpg");
        File b = vaultFile("Images", "b.jpg", "DCIM/b.jpg");
        File c = vaultFile("Images", "c.jpg", "DCIM/c.jpg");
        unlock();
        openFolder("Images");
        listMode();
        menu(R.id.action_delete);
        tapFile("a.jpg");
        click(activity, R.id.action_button);
        dialog().findViewById(R.id.tv_ok).performClick();
        closeProgress();
        // With the recycle bin on, a.jpg goes to trashDir and its former path is kept in a.jpg.txt
        // under oldPathTrashDir.
        assertTrue(new File(VaultSettings.trashDir, "a.jpg").exists());
        assertTrue(new File(VaultSettings.oldPathTrashDir, "a.jpg.txt").exists());

        // With the recycle bin setting off, deletion removes files for good.
        AppUtils.put("recycle bin", false);
        menu(R.id.action_delete);
        tapFile("b.jpg");
        // Up leaves the selection and stays in the folder.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(android.R.id.home));
        assertEquals(R.id.detailVaultFragment, destination(activity));
        assertEquals("Images", title());
        // Delete mode starts with an empty selection, so b.jpg is chosen again along with c.jpg.
        menu(R.id.action_delete);
        tapFile("b.jpg");
        tapFile("c.jpg");
        click(activity, R.id.action_button);
        dialog().findViewById(R.id.tv_ok).performClick();
        idle(500);
        assertFalse(b.exists());
        assertFalse(c.exists());
        // Neither file is in the trash, and the folder is empty.
        assertFalse(new File(VaultSettings.trashDir, "b.jpg").exists());
        assertEquals(0, list(R.id.rcv_file).getAdapter().getItemCount());
    }

    @Test
    public void openWithAndShareTakeOneFileAndRenameKeepsTheExtension() throws Exception {
        vaultFile("Files", "note.txt", "Download/note.txt");
        vaultFile("Files", "memo.txt", "Download/memo.txt");
        unlock();
        openFolder("Files");
        listMode();
        // A long press starts selecting; with two files chosen, Open with shows only the
        // choose-one toast. Tapping memo.txt again leaves note.txt alone.
        row(R.id.rcv_file, 0).performLongClick();
        tapFile("note.txt");
        tapFile("memo.txt");
        menu(R.id.action_open_with);
        assertEquals(activity.getString(R.string.please_chosse_one), ShadowToast.getTextOfLatestToast());
        tapFile("memo.txt");
        menu(R.id.action_open_with);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The MIME type comes from the .txt extension.
        assertEquals("text/plain", view.getType());

        menu(R.id.action_share);
        click(activity, R.id.action_button);
        // Share goes through a chooser that wraps the send intent, and its stream is a content
        // uri.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        menu(R.id.action_rename);
        EditText name = dialog().findViewById(R.id.edt);
        // The rename field shows the name without its extension, and the extension is added back
        // on save.
        assertEquals("note", name.getText().toString());
        name.setText("memo");
        dialog().findViewById(R.id.tv_ok).performClick();
        settle();
        // memo would become memo.txt, which exists, so the rename is refused with the file_exists
        // toast.
        assertEquals(activity.getString(R.string.file_exists), ShadowToast.getTextOfLatestToast());
        name.setText("letter");
        dialog().findViewById(R.id.tv_ok).performClick();
        idle(500);
        assertTrue(new File(VaultSettings.vaultDir, "Files/letter.txt").exists());
        // The stored former path moves with the file to its new name, letter.txt.
        assertTrue(new FileUtils(app).readStoredText("letter.txt").endsWith("Download/note.txt"));
    }

    @Test
    public void folderOptionsUnhideAllAndMoveAll() throws Exception {
        vaultFile("Images", "a.jpg", "DCIM/a.jpg");
        vaultFile("Images", "b.jpg", "Pictures/b.jpg");
        vaultFile("Videos", "v.mp4", "Movies/v.mp4");
        unlock();
        openOptions("Images");
        // Unhide all sends both files back to the paths they were hidden from.
        dialog().findViewById(R.id.rd_unhie).performClick();
        dialog().findViewById(R.id.tv_ok).performClick();
        closeProgress();
        assertTrue(new File(storage, "DCIM/a.jpg").exists() && new File(storage, "Pictures/b.jpg").exists());

        openOptions("Videos");
        // Move all asks for a destination; Videos is left empty but still exists, since list()
        // returns an array.
        dialog().findViewById(R.id.rd_move).performClick();
        dialog().findViewById(R.id.tv_ok).performClick();
        idle(500);
        moveTo("Files");
        assertTrue(new File(VaultSettings.vaultDir, "Files/v.mp4").exists());
        assertEquals(0, new File(VaultSettings.vaultDir, "Videos").list().length);
    }

    private void openOptions(String folder) {
        // The info icon on a folder row opens that folder's options dialog.
        row(R.id.rcv_folder, rowNamed(R.id.rcv_folder, folder)).findViewById(R.id.imv_info).performClick();
        idle(500);
    }

    @Test
    public void tappingAFileThatIsNoImageOpensItWithAnOutsideApp() throws Exception {
        vaultFile("Files", "c.txt", "Download/c.txt");
        unlock();
        openFolder("Files");
        // A .txt file opens through an outside ACTION_VIEW intent instead of inside the app, and
        // the activity's launchedCalculator flag is set.
        tapRow(R.id.rcv_file, 0);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/plain", view.getType());
        assertTrue(activity.launchedCalculator);
    }
}
