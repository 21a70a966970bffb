/*
 * Tests FileUtils against real files in the test storage. moveFiles hides device files in a vault
 * folder, moveFilesWithMarkers moves them between vault folders, and moveFilesToExternal puts them
 * back. Each move runs inside Observable.create, so test() collects the progress values and the
 * completion or error that the move gives its emitter. readStoredText looks up the origin path
 * recorded under a hidden file's name. The tests check that this record follows a renamed file and
 * is removed on unhide.
 */
package app.vault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import com.selrovan.photovault.AppTest;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.TestObserver;

/** The moves that hide, move and unhide files, and the records they keep. */
public class FileUtilsTest extends AppTest {
    private File images;

    @Before
    public void setUpVault() {
        // The vault's images folder under VaultSettings.vaultDir, which depends on the fixed
        // storage folder that AppTest provides.
        images = new File(VaultSettings.vaultDir, "Images");
    }

    private File file(String path) throws IOException {
        // Each file's content is its own path, so same-named files from different folders have
        // different content.
        File file = new File(storage, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(path.getBytes());
        }
        return file;
    }

    @Test
    public void hidingKeepsBothFilesOfOneNameAndRecordsWhereEachCameFrom() throws Exception {
        File first = file("DCIM/a.jpg");
        File second = file("Pictures/a.jpg");
        FileUtils utils = new FileUtils(app);
        TestObserver<Object> progress = Observable.create(e -> utils.moveFiles(Arrays.asList(first, second), images, e)).test();
        progress.assertValueCount(2).assertComplete();
        // The second progress value, sent for the second of the two files, carries 2 as its first
        // element.
        assertEquals(2, ((Pair<?, ?>) progress.values().get(1)).first);
        assertFalse(first.exists() || second.exists());
        assertEquals(first.getAbsolutePath(), utils.readStoredText("a.jpg"));
        // The two files named a.jpg end up as a.jpg and "a (1).jpg", and each name keeps its own
        // origin path.
        assertEquals(second.getAbsolutePath(), utils.readStoredText("a (1).jpg"));
    }

    @Test
    public void aFileMovedOntoATakenNameTakesItsRecordAlong() throws Exception {
        FileUtils utils = new FileUtils(app);
        Observable.create(e -> utils.moveFiles(Collections.singletonList(file("DCIM/a.jpg")), images, e)).test();
        File other = new File(VaultSettings.vaultDir, "Videos");
        // Hides a second a.jpg in a different vault folder, so moving it into images runs into a
        // name that is already taken there.
        Observable.create(e -> utils.moveFiles(Collections.singletonList(file("Movies/a.jpg")), other, e)).test();
        Observable.create(e -> utils.moveFilesWithMarkers(Collections.singletonList(new File(other, "a.jpg")), images, e))
                .test().assertComplete();
        assertTrue(new File(images, "a (1).jpg").exists());
        // The renamed file carries its own record, from Movies, and not the record of the a.jpg
        // already in images.
        assertTrue(utils.readStoredText("a (1).jpg").endsWith("Movies/a.jpg"));
    }

    @Test
    public void unhidingRecreatesTheOriginalFolderAndDropsTheRecord() throws Exception {
        File original = file("DCIM/Trip/a.jpg");
        FileUtils utils = new FileUtils(app);
        Observable.create(e -> utils.moveFiles(Collections.singletonList(original), images, e)).test();
        // Removes the now empty Trip folder, so unhiding has to create it again before it can move
        // the file back.
        new File(storage, "DCIM/Trip").delete();
        Observable.create(e -> utils.moveFilesToExternal(Collections.singletonList(
                new Pair<>(new File(images, "a.jpg"), new File(utils.readStoredText("a.jpg")))), e)).test().assertComplete();
        assertTrue(original.exists());
        // Once the file is back in place, its name no longer has a stored origin.
        assertEquals("", utils.readStoredText("a.jpg"));
    }

    @Test
    public void aFileWithNoKnownOriginCannotBeUnhiddenAndStaysInTheVault() throws Exception {
        images.mkdirs();
        File hidden = new File(images, "b.jpg");
        assertTrue(hidden.createNewFile());
        FileUtils utils = new FileUtils(app);
        // No origin was ever stored for b.jpg, so the move is expected to fail with an IOException
        // and leave the file in the vault.
        Observable.create(e -> utils.moveFilesToExternal(Collections.singletonList(
                new Pair<>(hidden, new File(utils.readStoredText("b.jpg")))), e)).test().assertError(IOException.class);
        assertTrue(hidden.exists());
    }
}
