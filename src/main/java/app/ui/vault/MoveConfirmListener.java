/*
 * Moves the files selected in a vault folder into another vault folder chosen in the move dialog.
 * On confirm it installs a fresh progress dialog whose callback, when passed true, reloads the
 * folder's files and resets the action button, fab and checkboxes. It then collects the selected
 * files, clears a matching cover and starts moveFilesWithMarkers on the io scheduler.
 * MoveProgressObserver reports progress to the progress dialog on the main thread. Cancel only
 * closes the move dialog.
 */
package app.ui.vault;

import android.view.View;

import com.selrovan.photovault.dialog.DialogProgress;
import com.selrovan.photovault.ui.vault.DetailVaultFragment;
import com.selrovan.photovault.ui.vault.dialog.MoveFileDialog;

import app.media.model.MediaFile;
import app.vault.FileUtils;
import app.vault.VaultSettings;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

    public class MoveConfirmListener implements MoveFileDialog.MoveFileListener {
        public final DetailVaultFragment fragment;
        /**
         * The move dialog supplies the destination name and is dismissed on either choice.
         */
        public final MoveFileDialog dialog;

        public MoveConfirmListener(DetailVaultFragment fragment, MoveFileDialog dialog) {
            this.fragment = fragment;
            this.dialog = dialog;
        }

        @Override
        public void onCancel() {
            dialog.dismiss();
        }

        @Override
        public void onConfirm() {
            // Unlike delete, completion reloads the folder contents, so the moved files drop out
            // of the list.
            fragment.progressDialog = new DialogProgress(fragment.requireContext(), done -> {
                if (done) {
                    fragment.viewModel.loadFolderFiles();
                    fragment.fab.setVisibility(View.VISIBLE);
                    fragment.buttonAction.setVisibility(View.GONE);
                    fragment.fileAdapter.setShowCheckbox(false);
                }
            });
            // A new FileUtils is made on every confirm, so the processedCount zeroed below belongs
            // to this move alone.
            FileUtils fileUtils = new FileUtils(fragment.requireContext());
            String destinationPath = dialog.getFirstPath();
            // The destination is resolved under VaultSettings.vaultDir; for example getFirstPath()
            // returning "Trips" gives vaultDir/Trips.
            File destinationFolder = new File(VaultSettings.vaultDir, destinationPath);
            List<File> filesToMove = new ArrayList<>();
            for(MediaFile mediaFile : fragment.fileAdapter.selectedFiles) {
                File source = new File(mediaFile.filePath);
                filesToMove.add(source);
                source.length();
                // If a file's path matches the saved cover, that cover is cleared so it does not
                // keep pointing at the old location.
                if(mediaFile.filePath.equals(FileUtils.readCover(fragment.getSelectedFolder().path)))
                    FileUtils.writeCover(fragment.getSelectedFolder().path,"");
            }
            fileUtils.processedCount = 0;
            // Move on the io scheduler, report progress on the main thread
            MoveProgressObserver observer = new MoveProgressObserver(fragment);
            // The emitter is handed to moveFilesWithMarkers, and the observer reads its items as
            // Pairs of two integers.
            Observable.create(emitter -> fileUtils.moveFilesWithMarkers(filesToMove, destinationFolder, emitter))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
            // Registering with the fragment's disposables lets the running move be disposed with
            // the fragment's other subscriptions.
            fragment.activityDisposables.add(observer);
            dialog.dismiss();
            fragment.progressDialog.show();
            // Clearing comes last because the loop above has already copied each path into
            // filesToMove.
            fragment.fileAdapter.clearSelection();

        }
    }
