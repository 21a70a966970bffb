/*
 * Covers the vault's image slideshow, the folder cover picker and folder reordering by driving the
 * UI through helpers inherited from VaultScreenTest. Slideshow tests seed three real PNGs a, b and
 * c with falling modification times, open the Images folder in list mode and tap one of them. The
 * toolbar title "position/total" is then the main readout of where the pager is and of images
 * leaving the slideshow. Timed behaviour is checked by advancing time with idle, while cover and
 * order results are read from the vault screen's FolderAdapter items after going back to it.
 */
package com.selrovan.photovault.ui.vault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovan.photovault.R;
import com.selrovan.photovault.dialog.DialogFileInfor;
import com.selrovan.photovault.ui.vault.adapter.FolderAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import app.media.model.AlbumInfo;
import app.vault.FileUtils;
import app.vault.InputValidator;
import app.vault.VaultSettings;
import d.g.b.b.h.a.AppUtils;

/** The slideshow, a folder's cover and the folders' order; one test per job. */
public class SlideshowCoverSortTest extends VaultScreenTest {

    /** Images a, b, c (newest first, as the folder lists them), then the slideshow on one. */
    private File[] slideshowOn(String name) throws Exception {
        // Each file is a real 40x30 PNG, so details can report pixel size; times step back 1000 ms
        // per image, making a the newest and first. The third vaultFile argument is the original
        // path that unhide and details later report as DCIM/x.png.
        File[] images = new File[3];
        for (int i = 0; i < 3; i++) {
            images[i] = vaultFile("Images", (char) ('a' + i) + ".png", "DCIM/" + (char) ('a' + i) + ".png");
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", images[i]);
            images[i].setLastModified(1_700_000_000_000L - i * 1000L);
        }
        unlock();
        openFolder("Images");
        listMode();
        tapFile(name);
        return images;
    }

    private Toolbar toolbar() {
        return activity.findViewById(R.id.toolbar_frm);
    }

    /** The slideshow's pages, as a swipe or a tap reaches them. */
    private ViewPager pager() {
        // The slider view holds the pager as its first child, so the ViewPager is reached through
        // child 0.
        return (ViewPager) ((ViewGroup) activity.findViewById(R.id.imageSlider)).getChildAt(0);
    }

    private void slideMenu(int id) {
        toolbar().getMenu().performIdentifierAction(id, 0);
        // Half a second of idle time lets the action and any navigation finish before the test
        // asserts.
        idle(500);
    }

    private boolean fullScreen() {
        // True while FLAG_FULLSCREEN is set on the window: play sets it, and ending playback
        // clears it.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    @Test
    public void theSlideshowOpensOnTheTappedImageAndSwipesThroughTheFolder() throws Exception {
        // Tapping b, the second of three, opens at 2/3 with the action bar hidden; each pager move
        // updates the title.
        slideshowOn("b.png");
        assertEquals(R.id.nav_slideshow, destination(activity));
        assertEquals("2/3", toolbar().getTitle().toString());
        assertFalse(activity.getSupportActionBar().isShowing());
        pager().setCurrentItem(2);
        idle(500);
        assertEquals("3/3", toolbar().getTitle().toString());
        pager().setCurrentItem(0);
        idle(500);
        assertEquals("1/3", toolbar().getTitle().toString());
    }

    @Test
    public void playGoesFullScreenAndCyclesOnTheTimerUntilTheLastImageATapOrBack() throws Exception {
        // With a 2-second interval and transition 1, playback starts on a. After 1 s the title
        // still reads 1/3, by 2 s it reads 2/3, and 2 s later it reads 3/3. There playback stops
        // on the last image and the toolbar and the non-fullscreen window return.
        AppUtils.put("slideshow time", 2);
        AppUtils.put("slide show animation", 1);
        slideshowOn("a.png");
        slideMenu(R.id.action_play_slide);
        assertEquals(View.GONE, toolbar().getVisibility());
        assertTrue(fullScreen());
        idle(1000);
        assertEquals("1/3", toolbar().getTitle().toString());
        idle(1000);
        assertEquals("2/3", toolbar().getTitle().toString());
        idle(2000);
        assertEquals("3/3", toolbar().getTitle().toString());
        assertEquals(View.VISIBLE, toolbar().getVisibility());
        assertFalse(fullScreen());

        pager().setCurrentItem(0);
        slideMenu(R.id.action_play_slide);
        // A tap on the page stops playback, so 3 s later the title is still 1/3.
        pager().getChildAt(0).performClick();
        idle(3000);
        assertEquals(View.VISIBLE, toolbar().getVisibility());
        assertEquals("1/3", toolbar().getTitle().toString());

        slideMenu(R.id.action_play_slide);
        // Back while playing only stops playback and stays on the slideshow; a second back returns
        // to the folder and shows the action bar again.
        activity.onBackPressed();
        idle(3000);
        assertEquals(R.id.nav_slideshow, destination(activity));
        assertEquals(View.VISIBLE, toolbar().getVisibility());
        assertEquals("1/3", toolbar().getTitle().toString());
        activity.onBackPressed();
        idle(500);
        assertEquals(R.id.detailVaultFragment, destination(activity));
        assertTrue(activity.getSupportActionBar().isShowing());
    }

    @Test
    public void movedUnhiddenOrDeletedImagesLeaveTheSlideshow() throws Exception {
        File[] images = slideshowOn("a.png");
        // Each action removes the shown image, and the next one takes its place. Moving a to
        // Videos leaves 1/2; unhiding b restores DCIM/b.png and leaves 1/1; deleting c puts it in
        // the trash and leaves 0/0.
        slideMenu(R.id.action_move);
        moveTo("Videos");
        assertTrue(new File(VaultSettings.vaultDir, "Videos/a.png").exists());
        assertEquals("1/2", toolbar().getTitle().toString());

        slideMenu(R.id.action_unhide);
        closeProgress();
        assertTrue(new File(storage, "DCIM/b.png").exists());
        assertEquals("1/1", toolbar().getTitle().toString());

        slideMenu(R.id.action_delete);
        closeProgress();
        assertTrue(new File(VaultSettings.trashDir, "c.png").exists());
        assertFalse(images[2].exists());
        assertEquals("0/0", toolbar().getTitle().toString());
    }

    @Test
    public void onceTheLastImageIsGoneTheMenuActionsDoNothing() throws Exception {
        // The recycle bin is off, so three deletes empty the folder. Every menu action must then
        // leave the title at 0/0 and stay on the slideshow.
        AppUtils.put("recycle bin", false);
        slideshowOn("a.png");
        for (int i = 0; i < 3; i++) slideMenu(R.id.action_delete);
        for (int id : new int[]{R.id.action_set_cover, R.id.action_share, R.id.action_delete, R.id.action_detail,
                R.id.action_rotate, R.id.action_unhide, R.id.action_move}) slideMenu(id);
        assertEquals("0/0", toolbar().getTitle().toString());
        assertEquals(R.id.nav_slideshow, destination(activity));
    }

    @Test
    public void deletingWithTheRecycleBinOffRemovesTheImageForGood() throws Exception {
        // With the recycle bin off, c is removed and not copied to the trash. Since c was last,
        // the pager falls back to b and reads 2/2.
        AppUtils.put("recycle bin", false);
        File[] images = slideshowOn("c.png");
        slideMenu(R.id.action_delete);
        assertFalse(images[2].exists());
        assertFalse(new File(VaultSettings.trashDir, "c.png").exists());
        assertEquals("2/2", toolbar().getTitle().toString());
    }

    @Test
    public void shareOpenWithDetailsCoverAndRotateActOnTheShownImage() throws Exception {
        File[] images = slideshowOn("b.png");
        slideMenu(R.id.action_share);
        // Share wraps an inner intent that carries image/jpeg and a content: URI, while open with
        // uses the file's own image/png type.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", share.getType());
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        slideMenu(R.id.action_open_with);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/png", view.getType());

        slideMenu(R.id.action_detail);
        // The details dialog shows the file name, the formatted byte size, the 40*30 pixel size,
        // the added time and the original path.
        DialogFileInfor details = (DialogFileInfor) ShadowDialog.getLatestDialog();
        assertEquals("b.png", details.tvFileName.getText().toString());
        assertEquals(InputValidator.formatFileSize(images[1].length()), details.tvFileSize.getText().toString());
        assertEquals("40*30", details.tvImageSize.getText().toString());
        assertTrue(details.tvAddedTime.getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertTrue(details.tvOriginalPath.getText().toString().endsWith("DCIM/b.png"));
        details.findViewById(R.id.tv_ok).performClick();

        // The cover is stored per folder and read back with FileUtils.readCover. Rotate turns one
        // page by 90 degrees, and every pager child is checked because the pager also keeps
        // neighbouring pages.
        slideMenu(R.id.action_set_cover);
        assertEquals(images[1].getAbsolutePath(), FileUtils.readCover("Images"));
        slideMenu(R.id.action_rotate);
        List<Float> angles = new ArrayList<>();
        for (int i = 0; i < pager().getChildCount(); i++) {
            angles.add(pager().getChildAt(i).findViewById(R.id.im_item).getRotation());
        }
        assertTrue(angles.toString(), angles.contains(90f));
    }

    private AlbumInfo folder(String name) {
        // Matches on path; the cover tests compare the returned folder's title with the cover
        // file's path.
        for (AlbumInfo folder : ((FolderAdapter) list(R.id.rcv_folder).getAdapter()).items) {
            if (folder.path.equals(name)) return folder;
        }
        throw new AssertionError("no folder " + name);
    }

    @Test
    public void theChosenFileBecomesTheFolderCoverAndTheSwitchGoesBackToTheFirst() throws Exception {
        // b is made 5 s older than a, so a is first and b sits at row 1.
        File a = vaultFile("Images", "a.jpg", "DCIM/a.jpg");
        File b = vaultFile("Images", "b.jpg", "DCIM/b.jpg");
        b.setLastModified(a.lastModified() - 5000);
        unlock();
        openFolder("Images");
        // The default switch starts on. Tapping row 1 picks b and turns it off, and two backs
        // return to the vault screen, where b is the cover.
        menu(R.id.action_set_cover);
        CompoundButton byDefault = activity.findViewById(R.id.sw_check);
        assertTrue(byDefault.isChecked());
        tapRow(R.id.rcv_image, 1);
        assertFalse(byDefault.isChecked());
        activity.onBackPressed();
        activity.onBackPressed();
        idle(500);
        assertEquals(b.getAbsolutePath(), folder("Images").title);

        openFolder("Images");
        menu(R.id.action_set_cover);
        byDefault = activity.findViewById(R.id.sw_check);
        // A down event reaches the switch before setChecked(true). Turning the default back on
        // makes the first file, a, the cover again.
        byDefault.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        byDefault.setChecked(true);
        activity.onBackPressed();
        activity.onBackPressed();
        idle(500);
        assertEquals(a.getAbsolutePath(), folder("Images").title);
    }

    private void touch(RecyclerView list, int action, long down, float y) {
        // Every event shares the same down time and uses x 100, so the moves and the up belong to
        // one gesture.
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 100, y, 0));
    }

    @Test
    public void draggingAFolderStoresTheOrderThatTheVaultScreenLists() throws Exception {
        unlock();
        List<String> before = new ArrayList<>();
        for (AlbumInfo folder : ((FolderAdapter) list(R.id.rcv_folder).getAdapter()).items) before.add(folder.path);
        menu(R.id.action_sort_folder);
        assertEquals(R.id.sortFolderFragment, destination(activity));
        RecyclerView folders = list(R.id.rcv_folder);
        // The drag starts in the middle of row 0 and waits 1 s to turn into a long press. It then
        // moves by one row height at a time to 2.6 rows and releases there.
        int height = folders.getChildAt(0).getHeight();
        long down = SystemClock.uptimeMillis();
        touch(folders, MotionEvent.ACTION_DOWN, down, height / 2f);
        idle(1000);
        touch(folders, MotionEvent.ACTION_MOVE, down, height * 0.6f);
        list(R.id.rcv_folder);
        touch(folders, MotionEvent.ACTION_MOVE, down, height * 1.6f);
        list(R.id.rcv_folder);
        touch(folders, MotionEvent.ACTION_MOVE, down, height * 2.6f);
        list(R.id.rcv_folder);
        touch(folders, MotionEvent.ACTION_UP, down, height * 2.6f);
        idle(500);
        // Row 0 dragged past two rows ends after them: before[1], before[2], before[0]. Its sort
        // file stores position 2.
        List<String> expected = new ArrayList<>(before.subList(1, 3));
        expected.add(before.get(0));
        assertEquals("2", new String(Files.readAllBytes(new File(VaultSettings.sortDir, before.get(0) + ".txt").toPath())));

        // Back returns to the vault screen, whose folder list must follow the stored order
        // exactly, which also means exactly three folders.
        activity.onBackPressed();
        idle(500);
        List<String> after = new ArrayList<>();
        for (AlbumInfo folder : ((FolderAdapter) list(R.id.rcv_folder).getAdapter()).items) after.add(folder.path);
        assertEquals(expected, after);
    }
}
