/*
 * Keeps the gallery's select-all checkbox in step with the selection. It is checked only when the
 * counts match, e.g. 5 of 5, and unchecked for 3 of 5.
 */
package app.ui.vault;

import android.widget.CheckBox;

import com.selrovan.photovault.ui.vault.ListGalleryFragment;
import com.selrovan.photovault.ui.vault.adapter.ItemGalleryAdapter;

/**
 * @Description: 媒体选择监听器
 */
public class GalleryCheckBoxListener implements ItemGalleryAdapter.GalleryItemListener {
    public final ListGalleryFragment fragment;

    public GalleryCheckBoxListener(ListGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectionChanged(int selectedCount, int mediaItemCount) {
        // The checkbox is left alone while it is null.
        if (fragment.checkBox != null) {
            fragment.checkBox.setChecked(selectedCount == mediaItemCount);
        }
    }
}
