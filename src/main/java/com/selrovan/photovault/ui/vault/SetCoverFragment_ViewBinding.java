/*
 * Binds the image list and the cover switch of a SetCoverFragment by id and fails with the field
 * name if either is missing. unbind releases nothing.
 */
package com.selrovan.photovault.ui.vault;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.selrovan.photovault.R;

public class SetCoverFragment_ViewBinding implements Unbinder {
    public SetCoverFragment_ViewBinding(SetCoverFragment target, View view) {
        target.rcvImage = Utils.findRequiredViewAsType(view, R.id.rcv_image, "field 'rcvImage'", RecyclerView.class);
        target.swCheck = Utils.findRequiredViewAsType(view, R.id.sw_check, "field 'swCheck'", SwitchCompat.class);
    }

    @Override
    public void unbind() {
    }
}
