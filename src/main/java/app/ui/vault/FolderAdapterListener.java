/*
 * Handles folder list actions on the vault screen. Opening a folder records it as selectedFolder
 * on the host activity and then navigates to the detail screen. Editing opens an EditFolderDialog
 * wired to a FolderEditor. The host activity must be a MainActivity with a support action bar.
 */
package app.ui.vault;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.selrovan.photovault.MainActivity;
import com.selrovan.photovault.R;
import com.selrovan.photovault.ui.vault.VaultFragment;
import com.selrovan.photovault.ui.vault.adapter.FolderAdapter;
import com.selrovan.photovault.ui.vault.dialog.EditFolderDialog;

import app.media.model.AlbumInfo;
import app.vault.core.ui.folder.FolderEditor;

/**
 * @description: 文件夹列表监听器
 */
public class FolderAdapterListener implements FolderAdapter.FolderActionListener {
    public final VaultFragment fragment;

    public FolderAdapterListener(VaultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void openFolder(AlbumInfo folder, View view) {
        ((MainActivity) fragment.getActivity()).selectedFolder = folder;
        fragment.navigate(R.id.action_nav_vault_to_detailVaultFragment, null);
        ((AppCompatActivity) fragment.getActivity()).getSupportActionBar().show();
    }

    @Override
    public void showEditFolderDialog(final AlbumInfo folder) {
        fragment.editFolderDialog = new EditFolderDialog(fragment.requireContext(), R.style.Theme_Dialog);
        // FolderEditor receives this listener and the folder, so the dialog's choices act on this
        // folder.
        fragment.editFolderDialog.listener = new FolderEditor(this, folder);
        fragment.editFolderDialog.show();
        fragment.editFolderDialog.tvTitle.setText(folder.path);

        // 文件夹不为空时显示取消隐藏和移动选项
        if (folder.count > 0) {
            fragment.editFolderDialog.rdUnhide.setVisibility(View.VISIBLE);
            fragment.editFolderDialog.rdMove.setVisibility(View.VISIBLE);
        }
    }

}
