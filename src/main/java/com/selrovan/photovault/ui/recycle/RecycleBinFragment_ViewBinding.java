package com.selrovan.photovault.ui.recycle;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import view.debounce.c_2;

import com.selrovan.photovault.R;

public class RecycleBinFragment_ViewBinding implements Unbinder {

    public RecycleBinFragment_ViewBinding(RecycleBinFragment target, View source) {
        target.rcvFile = c_2.c(source, R.id.rcv_file, "field 'rcvFile'", RecyclerView.class);
        target.loading = c_2.c(source, R.id.loading, "field 'loading'", ProgressBar.class);
        target.mToolbar = c_2.c(source, R.id.toolbar_frm, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
    }
}
