/*
 * Answers the create folder dialog. Cancel just closes it. Confirm attaches a dismiss listener
 * carrying the entered name before calling dismiss, so that same dismissal triggers folder
 * creation.
 */
package app.ui.vault;

import com.selrovan.photovault.ui.vault.VaultFragment;
import com.selrovan.photovault.ui.vault.dialog.CreateFolderDialog;

/**
 * @description: 创建文件夹监听器
 */
public class NewFolderListener implements CreateFolderDialog.CreateFolderParams.CreateFolderListener {
    public final VaultFragment fragment;

    public NewFolderListener(VaultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(CreateFolderDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onConfirm(CreateFolderDialog dialog, String name) {
        dialog.setOnDismissListener(new NewFolderDismissListener(this, name));
        dialog.dismiss();
    }

}
