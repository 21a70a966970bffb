/*
 * Assigns the seven child views of a MenuItemInformation by id and expected type, and keeps the
 * target. The widget's ButterKnife.bind call is what reaches this constructor.
 */
package com.selrovan.photovault.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.selrovan.photovault.R;

public class MenuItemInformation_ViewBinding implements Unbinder {
    public MenuItemInformation target;


    public MenuItemInformation_ViewBinding(MenuItemInformation target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has another type, and
        // names the quoted field in the message.
        target.imIcon = Utils.findRequiredViewAsType(source, R.id.im_icon, "field 'imIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
        target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tvSub'", TextView.class);
        target.imSubcription = Utils.findRequiredViewAsType(source, R.id.im_subcription, "field 'imSubcription'", ImageView.class);
        target.swCheck = Utils.findRequiredViewAsType(source, R.id.sw_check, "field 'swCheck'", SwitchCompat.class);
        target.imIconSub = Utils.findRequiredViewAsType(source, R.id.im_icon_sub, "field 'imIconSub'", ImageView.class);
    }



    /**
     * Leaves target and every assigned field as they are.
     */
    @Override
    public void unbind() {
    }
}
