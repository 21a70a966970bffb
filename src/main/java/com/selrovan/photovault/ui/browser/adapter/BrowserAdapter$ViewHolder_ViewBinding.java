/*
 * Binds the four views of a BrowserAdapter.ViewHolder by looking up each required id in the row
 * view and casting it to its widget type, so a missing or mistyped view fails when the holder is
 * built.
 */
package com.selrovan.photovault.ui.browser.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.selrovan.photovault.R;

public class BrowserAdapter$ViewHolder_ViewBinding implements Unbinder {
    public BrowserAdapter$ViewHolder_ViewBinding(BrowserAdapter.ViewHolder target, View source) {
        target.imIcon = Utils.findRequiredViewAsType(source, R.id.im_icon, "field 'imIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tvFirst'", TextView.class);
        target.llImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'llImage'", RelativeLayout.class);
    }

    /**
     * Nothing is released here, so the holder's view fields stay set after unbind.
     */
    @Override
    public void unbind() {
    }
}
