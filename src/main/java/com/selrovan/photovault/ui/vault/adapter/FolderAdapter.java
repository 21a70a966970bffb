/*
 * Shows a list of albums either as grid cells or as list rows, picking the layout from the shared
 * gridMode flag through getItemViewType and onCreateViewHolder. onBindViewHolder fills each row
 * from its AlbumInfo. It also wires taps on the row, taps on the info icon and long presses to the
 * listener, which is cast to FolderAdapterListener when each event arrives. The adapter keeps the
 * caller's list and reads it on every bind, so changes to that list show only after the caller
 * notifies the adapter.
 */
package com.selrovan.photovault.ui.vault.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selrovan.photovault.R;

import app.media.model.AlbumInfo;
import app.ui.vault.FolderAdapterListener;

import java.util.List;

public class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<AlbumInfo> items;
    public Context context;
    /**
     * getItemViewType reads this for each position; after flipping it, the adapter must be
     * notified so rows are rebound with the other layout.
     */
    public boolean gridMode = false;
    /**
     * Declared as FolderActionListener, but every handler below casts it to FolderAdapterListener,
     * so the object passed in must be of that type or a tap throws ClassCastException.
     */
    public FolderActionListener listener;

    public interface FolderActionListener {
        void openFolder(AlbumInfo folder, View view);

        void showEditFolderDialog(AlbumInfo folder);
    }

    public FolderAdapter(Context context, List<AlbumInfo> items, FolderActionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so no bind reads the list.
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // 0 = grid item, 1 = list item
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.item_file, parent, false);
                return new GridViewHolder(view);
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.item_file_list, parent, false);
                return new ListViewHolder(view);

            default:
                break;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Click handlers are set on every bind because holders are reused; each lambda captures
        // the AlbumInfo of this position.
        AlbumInfo albumInfo = items.get(position);
        if (holder instanceof GridViewHolder) {
            GridViewHolder viewHolder = (GridViewHolder) holder;
            viewHolder.tvTitle.setText(albumInfo.path);
            viewHolder.tvTotal.setText(String.valueOf(albumInfo.count));
            // A non-null title is loaded as the cover; otherwise coverRes is used.
            Glide.with(context).load(albumInfo.title != null ? albumInfo.title : albumInfo.coverRes).into(viewHolder.imvFile);
            viewHolder.imvInfo.setOnClickListener(v -> {
                ((FolderAdapterListener) listener).showEditFolderDialog(albumInfo);
            });
            // Opening a folder passes the cover ImageView along with the album.
            viewHolder.itemView.setOnClickListener(v -> {
                ((FolderAdapterListener) listener).openFolder(albumInfo, viewHolder.imvFile);
            });
        } else {
            ListViewHolder viewHolder = (ListViewHolder) holder;
            viewHolder.tvTitle.setText(albumInfo.path);
            viewHolder.tvTotal.setText(String.valueOf(albumInfo.count));
            Glide.with(context).load(albumInfo.title != null ? albumInfo.title : albumInfo.coverRes).into(viewHolder.imvFile);
            viewHolder.imvInfo.setOnClickListener(v -> {
                ((FolderAdapterListener) listener).showEditFolderDialog(albumInfo);
            });
            viewHolder.itemView.setOnClickListener(v -> {
                ((FolderAdapterListener) listener).openFolder(albumInfo, viewHolder.imvFile);
            });

        }
        // A long press opens the same edit dialog as the info icon. Returning true reports the
        // long click as consumed, so lifting the finger does not also open the folder.
        holder.itemView.setOnLongClickListener(v -> {
            ((FolderAdapterListener) listener).showEditFolderDialog(albumInfo);
            return true;
        });
    }

    /**
     * With gridMode true every position is type 0 (grid), otherwise type 1 (list), so all rows
     * share one layout at a time.
     */
    @Override
    public int getItemViewType(int position) {
        if (gridMode) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Grid cell holder; its fields are filled by the matching _ViewBinding class when
     * ButterKnife.bind runs.
     */
    public class GridViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imv_file)
        public ImageView imvFile;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_total)
        public TextView tvTotal;
        @BindView(R.id.ln_image)
        public RelativeLayout lnImage;
        @BindView(R.id.bgr)
        public View bgr;
        @BindView(R.id.imv_info)
        public ImageView imvInfo;

        public GridViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * List row holder; imvFile is bound to the imv_header view of the list layout.
     */
    public class ListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imv_header)
        public ImageView imvFile;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_total)
        public TextView tvTotal;
        @BindView(R.id.bgr)
        public View bgr;
        @BindView(R.id.imv_info)
        public ImageView imvInfo;

        public ListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
