/*
 * Gallery adapter action listener that only stores its AddGalleryFragment and overrides none of
 * the interface's methods.
 */
package app.ui.vault;

import com.selrovan.photovault.ui.vault.AddGalleryFragment;
import com.selrovan.photovault.ui.vault.adapter.GalleryAdapter;

public class GalleryListener implements GalleryAdapter.GalleryActionListener {
    public final AddGalleryFragment fragment;

    public GalleryListener(AddGalleryFragment fragment) {
        this.fragment = fragment;
    }

}
