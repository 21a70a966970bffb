package app.ui.vault;

import app.media.viewmodel.MediaViewModel;
import app.vault.VaultSettings;

import d.a.a.AdManager;

import java.io.File;

/**
 * @description: 创建文件夹
 */
public class CreateFolderTask implements AdManager.OnAdDone {
    public final NewFolderDismissListener parent;

    public CreateFolderTask(NewFolderDismissListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAdDone() {
        MediaViewModel viewModel = parent.outer.fragment.viewModel;
        File vaultDir = new File(VaultSettings.vaultDir);
        File folder = new File(vaultDir, parent.folderName);
        // 文件夹已存在时通知创建失败
        if (folder.exists()) {
            viewModel.folderCreated.setValue(false);
        } else {
            // mkdir's result is posted. mkdir creates only the last element, so the
            // vault directory must exist.
            viewModel.folderCreated.setValue(folder.mkdir());
        }
    }
}
