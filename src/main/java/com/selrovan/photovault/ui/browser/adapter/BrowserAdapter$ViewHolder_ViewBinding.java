package com.selrovan.photovault.ui.browser.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import view.debounce.c_2;

import com.selrovan.photovault.R;

public class BrowserAdapter$ViewHolder_ViewBinding implements Unbinder {
    public BrowserAdapter$ViewHolder_ViewBinding(BrowserAdapter.ViewHolder target, View source) {
        target.imIcon = c_2.c(source, R.id.im_icon, "field 'imIcon'", ImageView.class);
        target.tvTitle = c_2.c(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvFirst = c_2.c(source, R.id.tv_first, "field 'tvFirst'", TextView.class);
        target.llImage = c_2.c(source, R.id.ll_image, "field 'llImage'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
    }
}
