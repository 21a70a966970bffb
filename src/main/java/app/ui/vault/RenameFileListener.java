/*
 * Renames the first selected file in a vault folder to a name typed into the folder-name dialog,
 * appending extensionPair.second and keeping the same parent directory. An existing file with that
 * name stops the rename and shows a toast. Otherwise the cover reference, the file itself and its
 * companion .txt record in oldPathDir are renamed. The selection is cleared, and the folder list
 * reloads after 400 ms.
 */
package app.ui.vault;

import android.os.Handler;
import android.util.Pair;

import com.selrovan.photovault.R;
import com.selrovan.photovault.ui.vault.DetailVaultFragment;
import com.selrovan.photovault.ui.vault.dialog.CreateFolderDialog;

import app.vault.FileUtils;
import app.vault.VaultSettings;

import java.io.File;

    public class RenameFileListener implements CreateFolderDialog.CreateFolderParams.CreateFolderListener {
        public final DetailVaultFragment fragment;
        /**
         * Only the second element, the extension appended to the typed name, is read here.
         */
        public final Pair<String, String> extensionPair;

        public RenameFileListener(DetailVaultFragment fragment, Pair<String, String> extensionPair) {
            this.fragment = fragment;
            this.extensionPair = extensionPair;
        }

        @Override
        public void onCancel(CreateFolderDialog dialog) {
            dialog.dismiss();
        }

        @Override
        public void onConfirm(CreateFolderDialog dialog, String name) {
            // Only index 0 is used, so at least one file must be selected; any further selected
            // files are left untouched.
            File oldFile = new File(fragment.fileAdapter.selectedFiles.get(0).filePath);
            // Example: name "beach" with extension ".jpg" gives parent/beach.jpg.
            File newFile = new File(oldFile.getParentFile(), name + extensionPair.second);
            if (!newFile.exists()) {
                // If the saved cover matched the old path, it is replaced with the new name.
                if (fragment.fileAdapter.selectedFiles.get(0).filePath.equals(FileUtils.readCover(fragment.getSelectedFolder().path)))
                    FileUtils.writeCover(fragment.getSelectedFolder().path, newFile.getAbsolutePath());
                oldFile.renameTo(newFile);
                // The record in oldPathDir is named after the file name plus .txt, so it is
                // renamed alongside the file to keep matching the new name.
                File oldPath = new File(VaultSettings.oldPathDir, fragment.fileAdapter.selectedFiles.get(0).fileName + ".txt");
                File newPath = new File(VaultSettings.oldPathDir, name + extensionPair.second + ".txt");
                oldPath.renameTo(newPath);
                fragment.fileAdapter.clearSelection();
                dialog.dismiss();
                // The reload runs 400 ms later through a Handler bound to the current thread's
                // looper.
                new Handler().postDelayed(() -> fragment.viewModel.loadFolderFiles(), 400);
            } else {
                fragment.showToast(fragment.requireContext().getResources().getString(R.string.file_exists));
            }
        }
    }
