/*
 * Looks up the fragment's file list, loading spinner and selection toolbar in the inflated view by
 * id and assigns them to its fields. findRequiredViewAsType fails if a view is missing or of
 * another type. unbind does nothing, so the fields keep their views.
 */
package com.selrovan.photovault.ui.recycle;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.selrovan.photovault.R;

public class RecycleBinFragment_ViewBinding implements Unbinder {

    public RecycleBinFragment_ViewBinding(RecycleBinFragment target, View source) {
        target.rcvFile = Utils.findRequiredViewAsType(source, R.id.rcv_file, "field 'rcvFile'", RecyclerView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_frm, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
    }
}
