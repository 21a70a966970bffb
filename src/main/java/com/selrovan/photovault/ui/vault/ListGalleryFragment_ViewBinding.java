/*
 * Binds only the list and loading views of a ListGalleryFragment and fails with the field name if
 * either id is missing. The move button and the menu checkbox are wired in the fragment itself.
 */
package com.selrovan.photovault.ui.vault;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.selrovan.photovault.R;

public class ListGalleryFragment_ViewBinding implements Unbinder {

    public ListGalleryFragment_ViewBinding(ListGalleryFragment target, View view) {
        target.rcv = Utils.findRequiredViewAsType(view, R.id.rcv, "field 'rcv'", RecyclerView.class);
        target.loading = Utils.findRequiredViewAsType(view, R.id.loading, "field 'loading'", ProgressBar.class);
    }

    @Override
    public void unbind() {
    }
}
