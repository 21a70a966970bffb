/*
 * Looks up the gallery RecyclerView and the loading overlay by id in the fragment's view and
 * assigns them to the fragment, throwing if either is missing or of another type; unbind does
 * nothing.
 */
package com.selrovan.photovault.ui.vault;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.selrovan.photovault.R;

public class AddGalleryFragment_ViewBinding implements Unbinder {
  public AddGalleryFragment_ViewBinding(AddGalleryFragment target, View source) {
    target.rcvGallery = Utils.findRequiredViewAsType(source, R.id.rcv_gallery, "field 'rcvGallery'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", FrameLayout.class);
  }

    @Override
    public void unbind() {
    }
}
