/*
 * Moves every file of a vault folder into the folder picked in a MoveFileDialog. On confirm it
 * lists the source folder under vaultDir and clears the source's saved cover if one of those files
 * is it. It then runs the move on an io thread, with VaultMoveCallback observing on the main
 * thread. Unlike the slideshow move, it reuses fragment.progressDialog, so that dialog must
 * already exist.
 */
package app.ui.vault;

import com.selrovan.photovault.ui.vault.VaultFragment;
import com.selrovan.photovault.ui.vault.dialog.MoveFileDialog;

import app.media.model.AlbumInfo;
import app.vault.FileUtils;
import app.vault.VaultSettings;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @description: 媒体文件目标文件夹选择监听
 */
public class VaultMoveListener implements MoveFileDialog.MoveFileListener {
    public final VaultFragment fragment;
    public final MoveFileDialog dialog;
    public final AlbumInfo folder;

    public VaultMoveListener(VaultFragment fragment, MoveFileDialog dialog, AlbumInfo folder) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.folder = folder;
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }

    @Override
    public void onConfirm() {
        FileUtils fileUtils = new FileUtils(fragment.requireContext());
        File destination = new File(VaultSettings.vaultDir, dialog.getFirstPath());
        List<File> media = new ArrayList<>();

        // Source is the folder named by path. When it does not exist, the move list stays empty
        // and nothing is moved.
        File folderPath = new File(VaultSettings.vaultDir, folder.path);
        if (folderPath.exists()) {
            File[] files = folderPath.listFiles();
            // Arrays.asList wraps the listed array as a fixed-size list.
            media = Arrays.asList(files);
        }
        // A file matching the cover saved for the folder has that saved cover cleared
        // before it moves.
        for (int i = 0; i < media.size(); i++) {
            // For example, with files a.jpg and b.jpg and b.jpg saved as the cover, the cover is
            // cleared and both files are still passed to the move.
            if (media.get(i).getAbsolutePath().equals(FileUtils.readCover(folder.path))) {
                FileUtils.writeCover(folder.path, "");
            }
        }
        CompositeDisposable disposables = fragment.activityDisposables;
        folderPath.length();
        fileUtils.processedCount = 0;
        // A separate variable is needed because media is reassigned above, and the lambda may
        // capture only effectively final locals.
        List<File> mediaFiles = media;
        Observable moveTask = Observable.create(emitter -> fileUtils.moveFilesWithMarkers(mediaFiles, destination, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        VaultMoveCallback callback = new VaultMoveCallback(fragment);
        moveTask.subscribe(callback);
        disposables.add(callback);
        fragment.progressDialog.show();
        dialog.dismiss();
    }
}
