/*
 * When the create folder dialog is dismissed, shows an ad and hands the entered folder name to a
 * CreateFolderTask that runs once the ad is done.
 */
package app.ui.vault;

import android.content.DialogInterface;

import d.a.a.AdManager;

/**
 * @description: 创建文件夹对话框关闭监听器
 */

public class NewFolderDismissListener implements DialogInterface.OnDismissListener {
    public final NewFolderListener outer;
    public final String folderName;

    public NewFolderDismissListener(NewFolderListener outer, String folderName) {
        this.outer = outer;
        this.folderName = folderName;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        AdManager.getInstance().showAd(new CreateFolderTask(this), outer.fragment.getActivity());

    }
}
