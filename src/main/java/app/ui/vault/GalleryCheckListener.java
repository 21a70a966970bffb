/*
 * Keeps the list fragment's single check box in step with the gallery adapter's selection,
 * checking it only when the reported position equals the selected one.
 */
package app.ui.vault;

import android.widget.CheckBox;

import com.selrovan.photovault.ui.vault.ListGalleryFragment;
import com.selrovan.photovault.ui.vault.adapter.ItemGalleryAdapter;

    public class GalleryCheckListener implements ItemGalleryAdapter.GalleryItemListener {
        public final ListGalleryFragment fragment;

        public GalleryCheckListener(ListGalleryFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSelectionChanged(int selectedPosition, int position) {
            CheckBox checkBox = fragment.checkBox;
            if (checkBox != null) {
                // Example: selectedPosition 3 with position 3 checks the box, and position 4
                // unchecks it; a null box is skipped.
                checkBox.setChecked(position == selectedPosition);
            }
        }
    }
