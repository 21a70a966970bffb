/*
 * Routes taps, long presses and selection counts from the vault file adapter to the fragment.
 * Outside selection mode, a tap on an image opens the slideshow with the paths of every image in
 * the folder and the tapped path as the start. A tap on any other file is handed to
 * FileUtils.openFile. A long press turns the checkboxes on, and after that taps go to the
 * adapter's selectItem. Each selection change rewrites the counter text.
 */
package app.ui.vault;

import android.os.Bundle;

import com.selrovan.photovault.MainActivity;
import com.selrovan.photovault.R;
import com.selrovan.photovault.ui.vault.DetailVaultFragment;
import com.selrovan.photovault.ui.vault.adapter.FileAdapter;

import app.media.model.MediaFile;
import app.vault.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class VaultFileClickListener implements FileAdapter.FileActionListener {
    public final DetailVaultFragment fragment;

    public VaultFileClickListener(DetailVaultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(MediaFile item, int position) {
        FileAdapter fileAdapter = fragment.fileAdapter;

        // The checkbox flag marks selection mode, so it decides between opening and selecting.
        if (!fileAdapter.showCheckbox) {
            if (item.isImage()) {
                ArrayList<String> list = new ArrayList<>();
                // Only images go into the list, in the order of fragment.files, so the slideshow
                // pages through images and skips other files.
                for (MediaFile file : fragment.files) {
                    if (file.isImage()) {
                        list.add(file.filePath);
                    }
                }

                Bundle bundle = new Bundle();
                bundle.putStringArrayList("LIST_IMAGE", list);
                bundle.putString("data path start", item.filePath);
                try {
                    // Any exception from navigate is caught and dropped, leaving the current
                    // screen as it was.
                    fragment.navigate(R.id.action_nav_default_vault_to_nav_slideshow, bundle);
                } catch (Exception ex) {
                    // ignored
                }
            } else {
                ((MainActivity) fragment.getActivity()).launchedCalculator = true;
                // The cast above throws ClassCastException unless fragment.getActivity() is a MainActivity,
                // and the flag is set before the file is opened.
                File file = new File(item.filePath);
                try {
                    FileUtils.openFile(fragment.requireContext(), file);
                } catch (IOException e) {
                    // An IOException while opening is only printed, and launchedCalculator stays
                    // set.
                    e.printStackTrace();
                }
            }
        } else {
            // In selection mode the tap never opens the file; the adapter decides how the item's
            // selection changes.
            fileAdapter.selectItem(item, position);
        }
    }

    @Override
    public void onLongPress() {
        // A long press only shows the checkboxes and does not itself select the pressed item.
        fragment.fileAdapter.setShowCheckbox(true);
    }


    @Override
    public void onSelectionChanged(int selectedCount, int totalCount) {
        // Only selectedCount is shown, as a string in the item_slected format; totalCount is not
        // used.
        fragment.tvSL.setText(fragment.requireContext().getString(R.string.item_slected, String.valueOf(selectedCount)));
    }
}
