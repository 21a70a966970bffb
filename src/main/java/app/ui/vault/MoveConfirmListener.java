package app.ui.vault;

import android.view.View;

import com.selrovan.photovault.dialog.DialogProgress;
import com.selrovan.photovault.ui.vault.DetailVaultFragment;
import com.selrovan.photovault.ui.vault.dialog.MoveFileDialog;

import app.media.model.MediaFile;
import app.vault.FileUtils;
import app.vault.VaultSettings;

import f.a.a.b.g_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

    /**
     * Moves every selected file into the vault subfolder chosen in the dialog and shows progress
     * while it runs.
     */
    public class MoveConfirmListener implements MoveFileDialog.MoveFileListener {
        public final DetailVaultFragment fragment;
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
            // The screen is reset only when done is true; otherwise the dialog closes and nothing
            // else changes.
            fragment.progressDialog = new DialogProgress(fragment.k(), done -> {
                if (done) {
                    fragment.viewModel.refresh();
                    fragment.fab.setVisibility(View.VISIBLE);
                    fragment.buttonAction.setVisibility(View.GONE);
                    fragment.fileAdapter.setShowCheckbox(false);
                }
            });
            FileUtils fileUtils = new FileUtils(fragment.k());
            String destinationPath = dialog.getFirstPath();
            // The target is resolved under vaultDir, so a first path of "Trips" gives
            // vaultDir/Trips.
            File destinationFolder = new File(VaultSettings.vaultDir, destinationPath);
            List<File> filesToMove = new ArrayList<>();
            for(MediaFile mediaFile : fragment.fileAdapter.selectedFiles) {
                File source = new File(mediaFile.filePath);
                filesToMove.add(source);
                source.length();
                // If a file's path matches the cached text, that text is cleared so it does not
                // keep pointing at the old location.
                if(mediaFile.filePath.equals(FileUtils.readCachedText(com.selrovan.photovault.R().m)))
                    FileUtils.writeTextFile(com.selrovan.photovault.R().m,"");
            }
            // Reset so that the progress for this batch counts from zero.
            fileUtils.processedCount = 0;
            // Move on the io scheduler, report progress on the main thread
            MoveProgressObserver observer = new MoveProgressObserver(fragment);
            g_2.a(emitter -> fileUtils.moveFilesWithMarkers(filesToMove, destinationFolder, emitter))
                    .b(f.a.a.h.a_2.b)
                    .a(f.a.a.a.a.a_2.b())
                    .a(observer);
            fragment.disposables.c(observer);
            dialog.dismiss();
            fragment.progressDialog.show();
            // filesToMove is a separate list, so clearing the adapter selection does not change
            // the move that is already running.
            fragment.fileAdapter.clearSelection();

        }
    }
