/*
 * Feeds an array of launcher icons into a RecyclerView, one row per array slot. Each row is
 * inflated from item_icon_app and bound through ButterKnife in its ViewHolder. Binding loads the
 * icon's drawable resource with Glide and routes row taps, through the holder, to an optional
 * click listener.
 */
package com.selrovan.photovault.dialog.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selrovan.photovault.R;
import com.makeramen.roundedimageview.RoundedImageView;

import app.media.model.LauncherIcon;

public class ListIconAdapter extends RecyclerView.Adapter<ListIconAdapter.ViewHolder> {
    public LauncherIcon[] icons;
    public OnIconClickListener listener;

    public ListIconAdapter(LauncherIcon[] icons, OnIconClickListener listener) {
        this.icons = icons;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_icon_app, parent, false);
        return new ViewHolder(v);
    }

    @Override public void onBindViewHolder(final ViewHolder holder, final int position) {
        final LauncherIcon icon = icons[position];
        // Null slots still count in getItemCount but receive no new image or click handler.
        if (icon != null) {
            Glide.with(holder.imIcon).load(Integer.valueOf(icon.iconRes)).into(holder.imIcon);

            // The handler captures this slot's icon, so rebinding the holder replaces it with the
            // icon for the new position.
            holder.itemView.setOnClickListener(v -> holder.onItemClicked(icon, v));
        }
    }

    @Override public int getItemCount() {
        return icons.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.im_icon)
        public RoundedImageView imIcon;

        public void onItemClicked(LauncherIcon item, View view) {
            // As an inner class, the holder reads the adapter's current listener at tap time; a
            // null listener makes taps do nothing.
            if (listener != null) {
                listener.onIconClick(item);
            }
        }

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public interface OnIconClickListener {
        void onIconClick(LauncherIcon icon);
    }
}
