/*
 * Shows folders in one reorderable list and reports the new order once a drag ends. The drag
 * callback calls onItemMove, which swaps entries in the shared items list and sets sortChanged. On
 * the next ACTION_UP, the touch listener installed in the constructor hands the list to
 * FolderSortListener and clears the flag, so one drag gives one report.
 */
package com.selrovan.photovault.ui.vault.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import app.media.model.AlbumInfo;
import app.vault.FolderSortCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Collections;
import java.util.List;

public class FolderSortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements FolderSortCallback.DragListener {

    public List<AlbumInfo> items;
    public Context context;
    /**
     * onItemMove sets this and the report clears it, so a tap without a move reports nothing.
     */
    public Boolean sortChanged = false;
    public RecyclerView recyclerView;

    public interface FolderSortListener {

        void onItemsSorted(List<AlbumInfo> items);
    }


    public FolderSortAdapter(Context context, List<AlbumInfo> items, RecyclerView recyclerView, FolderSortListener listener) {
        this.context = context;
        this.items = items;
        this.recyclerView = recyclerView;
        // reports the new order once the finger is lifted after a change
        recyclerView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP && sortChanged) {
                // Reports the list passed to the constructor, which is the same one onItemMove
                // swaps as long as the items field is not reassigned.
                listener.onItemsSorted(items);
                sortChanged = false;
            }
            return false;
        });
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_file_list_sort, parent, false);
        return new ListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AlbumInfo albumInfo = items.get(position);
        ListViewHolder viewHolder = (ListViewHolder) holder;
        viewHolder.tvTitle.setText(albumInfo.path);
        viewHolder.tvTotal.setText(String.valueOf(albumInfo.count));
        (albumInfo.title != null ? Glide.with(context).load(albumInfo.title) : Glide.with(context).load(Integer.valueOf(albumInfo.coverRes))).into(viewHolder.imvFile);
        // Each cover's transition name is its folder path.
        viewHolder.imvFile.setTransitionName(albumInfo.path);
    }

    /** A folder dragged from one place to another; the new order is reported on release. */
    @Override
    public void onItemMove(int from, int to) {
        // For a one-step drag, onItemMove(0, 1) on [A, B, C] gives [B, A, C], and notifyItemMoved
        // animates the same change.
        Collections.swap(items, from, to);
        notifyItemMoved(from, to);
        sortChanged = true;
    }

    public class ListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imv_header)
        public CircleImageView imvFile;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_total)
        public TextView tvTotal;
        @BindView(R.id.imv_info)
        public ImageView imvInfo;

        public ListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
