/*
 * Lists galleries, each with a rounded thumbnail and a "name (count )" title. A tap builds a
 * Bundle from the row's AlbumInfo. The listener, cast to GalleryListener, then has its fragment
 * navigate with a fixed action id.
 */
package com.selrovan.photovault.ui.vault.adapter;

import android.content.Context;
import android.os.Bundle;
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import app.media.model.AlbumInfo;
import app.ui.vault.GalleryListener;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<AlbumInfo> items;
    public Context context;
    /**
     * Its interface has no methods; the click handler casts it to GalleryListener to reach that
     * object's fragment, so any other type throws on tap.
     */
    public GalleryActionListener listener;

    public interface GalleryActionListener {

    }

    public GalleryAdapter(Context context, List<AlbumInfo> items, GalleryActionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gallery, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AlbumInfo galleryInfo = items.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // For path "Camera" and count 12 the title reads "Camera (12 )".
        viewHolder.tvTitle.setText(galleryInfo.path + " (" +
                galleryInfo.count + " )");
        // The corner radius is the _4sdp dimension converted to pixels and truncated to an int.
        Glide.with(context).load(galleryInfo.title).transform(new RoundedCorners((int) context.getResources()
                .getDimension(R.dimen._4sdp))).into(viewHolder.imvFile);
        viewHolder.itemView.setOnClickListener(v -> {
            GalleryListener galleryListener = (GalleryListener) listener;
            Bundle bundle = new Bundle();
            // The row's date field travels under the "ID" key.
            bundle.putString("ID", galleryInfo.date);
            // GALLERY is copied from the fragment's own arguments only when it has them; without
            // arguments the bundle holds just ID.
            if (galleryListener.fragment.getArguments() != null)
                bundle.putInt("GALLERY", galleryListener.fragment.getArguments().getInt("GALLERY"));
            galleryListener.fragment.navigate(R.id.action_addGalleryFragment_to_listGalleryFragment, bundle);
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imv_file)
        public ImageView imvFile;
        @BindView(R.id.tv_title)
        public TextView tvTitle;

        public ViewHolder(View view) {

            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
