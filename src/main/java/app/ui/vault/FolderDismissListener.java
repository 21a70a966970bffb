/*
 * When a folder edit dialog closes, shows an ad. Once the ad is done, it reloads the folder list
 * through the view model of the fragment reached via the FolderEditor's host.
 */
package app.ui.vault;

import android.content.DialogInterface;

import app.vault.core.ui.folder.FolderEditor;
import d.a.a.AdManager;

/**
 * @description: 文件夹对话框关闭监听器
 */
public class FolderDismissListener implements DialogInterface.OnDismissListener {
    public final FolderEditor listener;

    public FolderDismissListener(FolderEditor listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        AdManager.getInstance().showAd(new AdManager.OnAdDone() {
            @Override
            public void onAdDone() {
                listener.host.fragment.viewModel.loadFolders();
            }
        }, listener.host.fragment.getActivity());
    }
}
