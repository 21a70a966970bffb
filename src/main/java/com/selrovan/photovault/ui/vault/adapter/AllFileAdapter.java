/*
 * Shows a folder browser's FileItem list in a RecyclerView, one row per item, with its name and
 * modification date. Items with checked set are drawn as folders, with a folder icon and item.type
 * as a count. Other items show their size and either a Glide thumbnail or an icon chosen from the
 * path. Selection comes from the caller-owned selectedPaths list, matched against item.path on
 * each bind, so the caller changes that list and then calls refreshAll. A first item with folder
 * set is a parent-folder entry, and getFileCount and refreshAll skip it. Taps and long presses go
 * to FolderClickListener with the holder's adapter position.
 */
package com.selrovan.photovault.ui.vault.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selrovan.photovault.R;

import app.media.model.FileItem;
import app.vault.InputValidator;
import d.g.b.b.h.a.AppUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.List;

public class AllFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list itself, not a copy, so changes the caller makes show up only after a
     * notify call.
     */
    public List<FileItem> files;
    public FolderClickListener listener;
    public Context context;
    /**
     * Paths whose rows show the check mark in place of the icon; compared with String.equals
     * against item.path.
     */
    public List<String> selectedPaths;

    public interface FolderClickListener {
        void onItemClick(FileItem item, int position);

        void onItemLongClick(FileItem item, int position);
    }


    public AllFileAdapter(List<FileItem> files, List<String> selectedPaths, FolderClickListener listener) {
        this.files = files;
        this.listener = listener;
        this.selectedPaths = selectedPaths;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_container)
        public View llContainer;

        @BindView(R.id.im_icon)
        public ImageView imIcon;

        @BindView(R.id.im_checked)
        public CircleImageView imChecked;

        @BindView(R.id.tv_title)
        public TextView tvTitle;

        @BindView(R.id.tv_description)
        public TextView tvDescription;

        @BindView(R.id.im_next)
        public ImageView imNext;

        @BindView(R.id.tv_total)
        public TextView tvTotal;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        /**
         * Every view a previous item may have changed is reset or set again here, because
         * RecyclerView reuses holders for other positions.
         */
        public void onBind(FileItem item) {
            if (item == null) {
                return;
            }
            // A reused row drops the title and date of the item it showed before.
            tvTitle.setText("");
            tvDescription.setText("");
            if (!TextUtils.isEmpty(item.name)) {
                tvTitle.setText(item.name);
            }
            if (item.modifiedTime != 0L) {
                tvDescription.setText(AppUtils.formatDate(new Date(item.modifiedTime), "yyyy-MM-dd HH:mm:ss"));
            }
            // A thumbnail still loading for the item this row showed before must not land on it.
            Glide.with(imIcon).clear(imIcon);
            // Folder rows: tvTotal shows item.type as a number, and the parent entry (checked and
            // folder both set) overrides title and description and hides the arrow and count.
            if (item.checked) {
                tvTotal.setText(String.valueOf(item.type));
                imIcon.setImageResource(R.drawable.ic_folder);
                if (item.folder) {
                    // entry that leads back to the parent folder
                    tvDescription.setText(context.getString(R.string.parent_folder));
                    tvTitle.setText("...");
                    imNext.setVisibility(View.GONE);
                    tvTotal.setVisibility(View.GONE);
                } else {
                    // Both views are made visible again because a reused holder may have been
                    // hidden while it showed the parent entry.
                    imNext.setVisibility(View.VISIBLE);
                    tvTotal.setVisibility(View.VISIBLE);
                }
            } else {
                // File rows never show the arrow; the size text replaces any folder count left
                // from a reused row.
                tvTotal.setVisibility(View.VISIBLE);
                imNext.setVisibility(View.GONE);
                tvTotal.setText(InputValidator.formatFileSize(item.size));
                String path = item.path;
                // only image and video files get a thumbnail
                if (!TextUtils.isEmpty(path) && (path.contains(".jpg") || path.contains(".png") || path.contains(".mp4")
                        || path.contains(".avi") || path.contains(".flv") || path.contains("wmv") || path.contains(".mov"))) {
                    // The test matches these strings anywhere in the path, not only at its end.
                    Glide.with(imIcon).load(item.path).into(imIcon);
                } else {
                    imIcon.setImageResource(InputValidator.getFileIcon(item.path));
                }
            }
            // Check mark hidden and icon shown by default; the loop below swaps them only on a
            // match.
            imChecked.setVisibility(View.GONE);
            imIcon.setVisibility(View.VISIBLE);
            // Linear scan of the selection; item.path is dereferenced, so every bound item needs a
            // non-null path. Items with folder set never show as selected, even when their path is
            // in the list.
            for (String selectedPath : selectedPaths) {
                if (item.path.equals(selectedPath) && !item.folder) {
                    imChecked.setVisibility(View.VISIBLE);
                    imIcon.setVisibility(View.GONE);
                    break;
                }
            }
            // Listeners are set on every bind so the lambdas capture the item now shown, not the
            // one this holder showed before.
            llContainer.setOnClickListener(view -> onItemClick(item, view));
            llContainer.setOnLongClickListener(view -> onItemLongClick(item, view));
        }

        public void onItemClick(FileItem item, View view) {
            if (null == listener) return;
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder is being
            // removed; that value is passed on unchanged.
            int pos = getAdapterPosition();
            listener.onItemClick(item, pos);
        }

        /**
         * Returns true even with no listener, which consumes the long press so no click fires when
         * the finger lifts.
         */
        public boolean onItemLongClick(FileItem item, View view) {
            if (null == listener) return true;
            int pos = getAdapterPosition();
            listener.onItemLongClick(item, pos);
            return true;
        }
    }

    /**
     * Counts items without the parent entry: [parent, a, b] gives 2, [a, b] gives 2, and an empty
     * list gives 0.
     */
    public int getFileCount() {
        if (files.isEmpty()) {
            return files.size();
        }
        if (files.get(0).folder) {
            return files.size() - 1;
        }
        return files.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_file_folder, parent, false);
        // The only place context is set, so it is null until the first holder is created; onBind
        // needs it for the parent entry.
        context = parent.getContext();
        return new AllFileAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AllFileAdapter.ViewHolder viewHolder = (AllFileAdapter.ViewHolder) holder;
        FileItem item = files.get(position);
        viewHolder.onBind(item);
    }


    /**
     * Rebinds every row except a leading parent entry, for example positions 1 to 4 of a five-item
     * list that starts with one, so changes to selectedPaths show. An empty list returns before
     * files.get(0) is reached.
     */
    public void refreshAll() {
        if (files.isEmpty())
            return;
        // Bỏ qua mục đầu tiên nếu nó là thư mục cha (`folder` là true)
        int startIndex = files.get(0).folder ? 1 : 0;
        for (int i = startIndex; i < files.size(); i++) {
            notifyItemChanged(i);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the parent entry as a row, unlike getFileCount.
        return files.size();
    }
}
