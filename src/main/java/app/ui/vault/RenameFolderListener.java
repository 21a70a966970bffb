/*
 * Answers the rename dialog for a vault folder. Confirm renames the folder and its cover text file
 * to the new name at once, and reloads the folder list after the dialog is dismissed and an ad
 * finishes. Cancel only closes the dialog.
 */
package app.ui.vault;

import android.content.DialogInterface;

import com.selrovan.photovault.ui.vault.VaultFragment;
import com.selrovan.photovault.ui.vault.dialog.CreateFolderDialog;

import app.vault.VaultSettings;

import d.a.a.AdManager;

import java.io.File;

/**
 * @description: 重命名文件夹监听
 */
public class RenameFolderListener implements CreateFolderDialog.CreateFolderParams.CreateFolderListener {
    public final VaultFragment fragment;
    public final String folderName;

    public RenameFolderListener(VaultFragment fragment, String folderName) {
        this.fragment = fragment;
        this.folderName = folderName;
    }

    @Override
    public void onCancel(CreateFolderDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onConfirm(CreateFolderDialog dialog, String newName) {
        // For folderName Trip and newName Beach, vaultDir/Trip becomes vaultDir/Beach and
        // coverDir/Trip.txt becomes coverDir/Beach.txt.
        new File(VaultSettings.vaultDir, folderName).renameTo(new File(VaultSettings.vaultDir, newName));
        new File(VaultSettings.coverDir, folderName + ".txt").renameTo(new File(VaultSettings.coverDir, newName + ".txt"));
        // This is set before dismiss() so that the same dismissal triggers the reload.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                AdManager.getInstance().showAd(new AdManager.OnAdDone() {
                    @Override
                    public void onAdDone() {
                        fragment.viewModel.loadFolders();

                    }
                }, fragment.getActivity());
            }
        });
        dialog.dismiss();
    }
}
