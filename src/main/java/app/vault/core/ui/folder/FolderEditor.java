package app.vault.core.ui.folder;

import com.selrovan.photovault.ui.vault.dialog.EditFolderDialog;

import app.media.model.AlbumInfo;
import app.ui.vault.FolderAdapterListener;

/**
 * @description: 文件夹编辑监听器
 */
public class FolderEditor implements EditFolderDialog.EditFolderListener {
    /**
     * Gives access to the fragment, for example to reload folders once the dialog closes.
     */
    public final FolderAdapterListener host;
    public final AlbumInfo album;

    public FolderEditor(FolderAdapterListener host, AlbumInfo album) {
        this.host = host;
        this.album = album;
    }
}
