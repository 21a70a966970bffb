/*
 * Shows a grid of media files in which every cell uses one layout, chosen by mediaType: 1 gives
 * video cells with a duration label, and any other value gives image cells. Each bind loads the
 * thumbnail from filePath and shows the overlay and check icon only when the file is in
 * selectedItems. A tap toggles the file in that list, redraws the cell at its bound position and
 * reports the selected and total counts to the listener.
 */
package com.selrovan.photovault.ui.vault.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrovan.photovault.R;

import com.bumptech.glide.Glide;
import app.media.model.MediaFile;
import app.vault.InputValidator;

import java.util.ArrayList;
import java.util.List;

public class ItemGalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<MediaFile> items;
    public Context context;
    public GalleryItemListener listener;
    /**
     * Set at construction and read for every position, so one list cannot mix image and video
     * cells.
     */
    public int mediaType;

    /**
     * contains and remove match files by MediaFile.equals.
     */
    public List<MediaFile> selectedItems = new ArrayList<>();

    public interface GalleryItemListener {

        void onSelectionChanged(int selected, int total);
    }

    public ItemGalleryAdapter(Context context, List<MediaFile> items, GalleryItemListener listener, int mediaType) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.mediaType = mediaType;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is 0 or 1, as returned by getItemViewType.
        View view;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.item_image, parent, false);
                return new ImageViewHolder(view);
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.item_video, parent, false);
                return new VideoViewHolder(view);

            default:
                break;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MediaFile mediaFile = items.get(position);
        if (holder instanceof ImageViewHolder) {
            ImageViewHolder viewHolder = (ImageViewHolder) holder;
            // Image thumbnails are requested at 200 dp square, converted to pixels.
            Glide.with(context).load(mediaFile.filePath).override((int) InputValidator.dpToPx(200.0F, context), (int) InputValidator.dpToPx(200.0F, context)).into(viewHolder.imvFile);
            // Every loop pass makes the same check, so the overlay and check icon end up visible
            // exactly when this file is selected; with no selection they are hidden.
            if (selectedItems.size() > 0) {
                for (int i = 0; i < selectedItems.size(); i++) {
                    if (selectedItems.contains(mediaFile)) {
                        viewHolder.view.setVisibility(View.VISIBLE);
                        viewHolder.imvChecked.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.view.setVisibility(View.GONE);
                        viewHolder.imvChecked.setVisibility(View.GONE);
                    }

                }
            } else {
                viewHolder.view.setVisibility(View.GONE);
                viewHolder.imvChecked.setVisibility(View.GONE);
            }
            viewHolder.itemView.setOnClickListener(v -> {
                if (selectedItems.contains(mediaFile)) {
                    selectedItems.remove(mediaFile);
                } else {
                    selectedItems.add(mediaFile);
                }
                // Only the tapped cell is rebound, using the position captured at bind time,
                // before counts such as (2, 30) are reported.
                notifyItemRangeChanged(position, 1);
                listener.onSelectionChanged(selectedItems.size(), items.size());

            });
        } else {
            VideoViewHolder viewHolder = (VideoViewHolder) holder;
            // Video thumbnails use 200 by 200 raw pixels, not the dp size used for images.
            Glide.with(context).load(mediaFile.filePath).override(200, 200).into(viewHolder.imvFile);
            int totalSeconds = 0;
            int hours = 0;
            int minutes = 0;
            int seconds = 0;
            String duration = "";
            // milliseconds to [hh:]mm:ss
            if (mediaFile.extension != null) {
                // extension is parsed as milliseconds; non-numeric text throws
                // NumberFormatException. For example, "3725000" gives 3725 s, then 1 h, 2 min, 5 s
                // and "01:02:05". "95000" gives "01:35".
                totalSeconds = Integer.valueOf(mediaFile.extension) / 1000;
                // The parse above also throws for values over Integer.MAX_VALUE (2147483647 ms,
                // about 24.8 days).
                hours = totalSeconds / 3600;
                minutes = (totalSeconds % 3600) / 60;
                seconds = totalSeconds % 60;
                // Hours appear only for a length of 3600 s or more; shorter videos show mm:ss.
                if (hours >= 1)
                    duration = String.format("%02d:%02d:%02d", hours, minutes, seconds);
                else duration = String.format("%02d:%02d", minutes, seconds);
            } else {
                duration = "";
            }
            // The label is rewritten on each bind, so a reused cell does not keep another video's
            // duration.
            viewHolder.tvDuration.setText(duration);
            if (selectedItems.size() > 0) {
                for (int i = 0; i < selectedItems.size(); i++) {
                    if (selectedItems.contains(mediaFile)) {
                        viewHolder.view.setVisibility(View.VISIBLE);
                        viewHolder.imvChecked.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.view.setVisibility(View.GONE);
                        viewHolder.imvChecked.setVisibility(View.GONE);
                    }
                }
            } else {
                viewHolder.view.setVisibility(View.GONE);
                viewHolder.imvChecked.setVisibility(View.GONE);
            }
            // Same toggle as for images: add or remove the file, redraw this cell, then report the
            // counts.
            viewHolder.itemView.setOnClickListener(v -> {
                if (selectedItems.contains(mediaFile)) {
                    selectedItems.remove(mediaFile);
                } else {
                    selectedItems.add(mediaFile);
                }
                notifyItemRangeChanged(position, 1);
                listener.onSelectionChanged(selectedItems.size(), items.size());
            });
        }

    }

    /**
     * Ignores position: mediaType 1 maps every cell to type 1 (video), and any other value,
     * including 0 or 2, maps to type 0 (image).
     */
    @Override
    public int getItemViewType(int position) {
        if (mediaType != 1)
            return 0;
        return 1;
    }

    /**
     * Image cell holder; view is the overlay shown over selected files.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imv_file)
        public ImageView imvFile;

        @BindView(R.id.imv_checked)
        public ImageView imvChecked;

        @BindView(R.id.view)
        public View view;

        public ImageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Video cell holder; imvPlay is bound but the adapter never changes it.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imv_file)
        public ImageView imvFile;

        @BindView(R.id.imv_checked)
        public ImageView imvChecked;

        @BindView(R.id.imv_play)
        public ImageView imvPlay;

        @BindView(R.id.view)
        public View view;

        @BindView(R.id.tv_duration)
        public TextView tvDuration;

        public VideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
