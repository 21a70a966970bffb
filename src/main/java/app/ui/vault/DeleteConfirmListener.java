/*
 * Handles the confirm and cancel choices of the delete-confirmation dialog for files selected in a
 * vault folder. On confirm it first puts a new progress dialog on the fragment. That dialog's
 * callback, when passed true, leaves selection mode, shows the fab, hides the action button and
 * turns the adapter's checkboxes off. The stored recycle-bin setting decides the path. One path
 * deletes the selected files in place on the calling thread. The other moves them to the trash
 * folder through an Rx stream whose progress DeleteProgressObserver writes into that same dialog.
 * In both paths a saved folder cover that matches a selected path is cleared, and the adapter's
 * selection is cleared last.
 */
package app.ui.vault;

import android.view.View;

import com.selrovan.photovault.dialog.DialogProgress;
import com.selrovan.photovault.ui.vault.DetailVaultFragment;
import com.selrovan.photovault.ui.vault.dialog.NewConfirmDeleteDialog;

import app.vault.FileUtils;
import app.vault.VaultSettings;

import d.g.b.b.h.a.AppUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

    public class DeleteConfirmListener implements NewConfirmDeleteDialog.ConfirmDeleteContent.ConfirmDeleteCallback {
        /**
         * The fragment whose adapter selection, views and progress dialog are read and changed on
         * confirm.
         */
        public final DetailVaultFragment fragment;
        /**
         * Shared helper whose processedCount is reset before each trash move and whose moveFiles
         * does the copying.
         */
        public final FileUtils fileUtils;

        public DeleteConfirmListener(DetailVaultFragment fragment, FileUtils fileUtils) {
            this.fragment = fragment;
            this.fileUtils = fileUtils;
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onConfirm() {
            // The dialog is stored on the fragment because the progress observer reaches it
            // through fragment.progressDialog; each confirm replaces the previous one.
            fragment.progressDialog = new DialogProgress(fragment.requireContext(), done -> {
                if (done) {
                    DetailVaultFragment.exitSelectionMode(fragment);
                    fragment.fab.setVisibility(View.VISIBLE);
                    fragment.buttonAction.setVisibility(View.GONE);
                    fragment.fileAdapter.setShowCheckbox(false);
                }
            });
            // With the recycle bin on, files are moved to the trash instead of being deleted
            boolean isRecycleBinEnabled = AppUtils.get("recycle bin", true);
            // The setting defaults to true, so when nothing has been stored the trash branch is
            // taken.
            if (!isRecycleBinEnabled) {
                // Each selected file is removed on the calling thread, one at a time, in selection
                // order.
                for (int i = 0; i < fragment.fileAdapter.selectedFiles.size(); i++) {
                    // If a file's path matches the saved cover, that cover is cleared before the
                    // file is deleted.
                    if (fragment.fileAdapter.selectedFiles.get(i).filePath.equals(FileUtils.readCover(fragment.getSelectedFolder().path)))
                        FileUtils.writeCover(fragment.getSelectedFolder().path, "");
                    File file = new File(fragment.fileAdapter.selectedFiles.get(i).filePath);
                    file.delete();
                }
                // Selection mode is left directly here because only the trash branch shows the
                // progress dialog whose callback would do it.
                DetailVaultFragment.exitSelectionMode(fragment);
            } else {
                List<File> filesToMove = new ArrayList<>();
                // All selected files go as one batch into the single folder named by
                // VaultSettings.trashDir.
                File destinationFolder = new File(VaultSettings.trashDir);

                // The cover is read again for every file, so a cover cleared by an earlier match
                // no longer matches later ones.
                for (int i = 0; i < fragment.fileAdapter.selectedFiles.size(); i++) {
                    File source = new File(fragment.fileAdapter.selectedFiles.get(i).filePath);
                    filesToMove.add(source);
                    source.length();
                    if (fragment.fileAdapter.selectedFiles.get(i).filePath.equals(FileUtils.readCover(fragment.getSelectedFolder().path)))
                        FileUtils.writeCover(fragment.getSelectedFolder().path, "");
                }

                // The shared counter is zeroed before the move starts, so a count left over from
                // an earlier batch on the same FileUtils is not carried into this one.
                fileUtils.processedCount = 0;
                DeleteProgressObserver observer = new DeleteProgressObserver(fragment);
                // moveFiles runs on the io scheduler with the emitter, and its items and
                // completion are handed to the observer on the main thread, where the dialog can
                // be updated.
                Observable.create(emitter -> fileUtils.moveFiles(filesToMove, destinationFolder, emitter))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer);
                // Registering the observer with the fragment's disposables lets the subscription
                // be disposed together with the fragment's other work.
                fragment.activityDisposables.add(observer);
                fragment.progressDialog.show();
            }
            // Clearing comes after both loops because they index into selectedFiles, while
            // filesToMove already holds its own File objects for the background move.
            fragment.fileAdapter.clearSelection();
        }
    }
