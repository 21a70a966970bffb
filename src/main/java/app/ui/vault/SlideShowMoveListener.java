/*
 * Moves the slide currently shown into the folder picked in a MoveFileDialog. On confirm it builds
 * a fresh progress dialog and clears the source folder's saved cover when that cover is this
 * slide. It then starts the move on an io thread, with SlideShowMoveCallback receiving results on
 * the main thread. The callback is added to the fragment's activityDisposables, so disposing that
 * composite cancels the move.
 */
package app.ui.vault;

import com.selrovan.photovault.dialog.DialogProgress;
import com.selrovan.photovault.ui.vault.SlideShowFragment;
import com.selrovan.photovault.ui.vault.dialog.MoveFileDialog;

import app.vault.FileUtils;
import app.vault.VaultSettings;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @description: 幻灯片当前文件的目标文件夹选择监听
 */
public class SlideShowMoveListener implements MoveFileDialog.MoveFileListener {

    public final SlideShowFragment fragment;
    public final MoveFileDialog dialog;

    public SlideShowMoveListener(SlideShowFragment fragment, MoveFileDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }

    @Override
    public void onConfirm() {
        fragment.progressDialog = new DialogProgress(fragment.requireContext(), NoOpProgressCallback.INSTANCE);
        FileUtils fileUtils = new FileUtils(fragment.requireContext());
        // The target is the dialog's first path, resolved under vaultDir.
        File destination = new File(VaultSettings.vaultDir, dialog.getFirstPath());
        List<File> files = new ArrayList<>();
        // If the current slide is the folder's saved cover, that cover is cleared
        // before the file moves.
        if (fragment.slides.get(fragment.currentPosition).first.equals(FileUtils.readCover(fragment.getSelectedFolder().path))
        ) {
            FileUtils.writeCover(fragment.getSelectedFolder().path, "");
        }

        // Only the slide at currentPosition goes into the move list; each slide's first element is
        // its file path.
        files.add(new File(fragment.slides.get(fragment.currentPosition).first));
        fileUtils.processedCount = 0;
        Observable moveTask = Observable.create(emitter -> fileUtils.moveFilesWithMarkers(files, destination, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        SlideShowMoveCallback callback = new SlideShowMoveCallback(fragment);
        moveTask.subscribe(callback);
        fragment.activityDisposables.add(callback);
        dialog.dismiss();
        fragment.progressDialog.show();
    }
}
