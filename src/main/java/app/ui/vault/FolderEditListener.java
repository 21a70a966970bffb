package app.ui.vault;

import com.selrovan.photovault.ui.vault.dialog.EditFolderDialog;

import app.media.model.AlbumInfo;

/**
 * @description: 文件夹编辑监听器
 */
public class FolderEditListener implements EditFolderDialog.EditFolderListener {
    /**
     * Gives access to the fragment, for example to reload folders once the dialog closes.
     */
    public final FolderAdapterListener outer;
    public final AlbumInfo folder;

    public FolderEditListener(FolderAdapterListener outer, AlbumInfo folder) {
        this.outer = outer;
        this.folder = folder;
    }
}
