/*
 * A reusable row that inflates its own layout into this LinearLayout and fills it from XML
 * attributes: a title, an optional description and sub text, two optional icons, an arrow and a
 * switch. Optional parts are made visible only when their attribute has a value. Switch changes
 * are forwarded to a CheckedChangeListener, which can be set at any time after construction. The
 * public setters update those parts later.
 */
package com.selrovan.photovault.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrovan.photovault.R;

public class MenuItemInformation extends LinearLayout {

    @BindView(R.id.im_icon)
    public ImageView imIcon;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_description)
    public TextView tvDescription;
    @BindView(R.id.tv_sub)
    public TextView tvSub;
    @BindView(R.id.im_subcription)
    public ImageView imSubcription;
    @BindView(R.id.sw_check)
    public SwitchCompat swCheck;
    @BindView(R.id.im_icon_sub)
    public ImageView imIconSub;
    public CheckedChangeListener actionListener;


    public MenuItemInformation(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the root attaches the inflated layout to this view and returns this, so
        // the bound children are found under it.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.layout_menu_item_information, this));

        // Each attribute is read at its index in R.styleable.MenuItemInformation.
        TypedArray a = this.getContext().getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.MenuItemInformation,
                0, 0);

        String title = a.getString(R.styleable.MenuItemInformation_mii_title);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        // An empty or absent attribute leaves the view with whatever visibility the layout gives
        // it.
        String description = a.getString(R.styleable.MenuItemInformation_mii_description);
        if (!TextUtils.isEmpty(description)) {
            tvDescription.setText(description);
            tvDescription.setVisibility(VISIBLE);
        }

        String subTitle = a.getString(R.styleable.MenuItemInformation_mii_subText);
        if (!TextUtils.isEmpty(subTitle)) {
            tvSub.setText(subTitle);
            tvSub.setVisibility(VISIBLE);
        }

        Drawable icon = a.getDrawable(R.styleable.MenuItemInformation_mii_icon);
        if (icon != null) {
            imIcon.setImageDrawable(icon);
            imIcon.setVisibility(VISIBLE);
        }

        Drawable iconSub = a.getDrawable(R.styleable.MenuItemInformation_mii_iconSub);
        if (iconSub != null) {
            imIconSub.setImageDrawable(iconSub);
            imIconSub.setVisibility(VISIBLE);
        }


        // The default of true hides the arrow, so it shows only when mii_hideArrow is set to false
        // in XML.
        boolean isSub = a.getBoolean(R.styleable.MenuItemInformation_mii_hideArrow, true);
        imSubcription.setVisibility(isSub ? GONE : VISIBLE);

        boolean isShowSwitch = a.getBoolean(R.styleable.MenuItemInformation_mii_showSwitch, false);
        swCheck.setVisibility(isShowSwitch ? VISIBLE : GONE);
        // The field is read on each change, so a listener set later still gets calls. setSwChecked
        // also reaches the listener whenever it changes the state.
        swCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (actionListener != null) {
                actionListener.onCheckedChanged(isChecked);
            }
        });
    }

    public void setmActionListener(CheckedChangeListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * A null or empty string returns early, so this can show a description but never hide or clear
     * one.
     */
    public void setDescription(String des) {
        if (TextUtils.isEmpty(des)) return;
        tvDescription.setText(des);
        tvDescription.setVisibility(VISIBLE);
    }

    public void setTextSub(String subTitle) {
        if (TextUtils.isEmpty(subTitle)) return;
        tvSub.setText(subTitle);
        tvSub.setVisibility(VISIBLE);
    }

    public void setIconSub(int icon) {
        imIconSub.setImageResource(icon);
        imIconSub.setVisibility(VISIBLE);
    }

    public void setSwChecked(boolean checked) {
        swCheck.setChecked(checked);
    }

    public void setItemEnable(boolean enable) {
        // A ViewGroup's setEnabled does not reach its children, so the switch is disabled
        // separately. A disabled row is drawn at 30% opacity.
        setEnabled(enable);
        setAlpha(enable ? 1f : 0.3f);
        swCheck.setEnabled(enable);
    }

    public interface CheckedChangeListener {

        void onCheckedChanged(boolean isChecked);
    }
}
