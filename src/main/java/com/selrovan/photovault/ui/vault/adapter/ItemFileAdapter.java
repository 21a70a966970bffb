/*
 * Lists vault files, each with a date, a name, a size and an icon that turns into a check mark
 * when the file is selected. Tapping a row adds or removes its MediaFile in selectedItems and
 * rebinds every row through notifyDataSetChanged. It then tells the listener how many of the total
 * are selected. MediaFile.equals decides membership in selectedItems, since contains and remove
 * use it.
 */
package com.selrovan.photovault.ui.vault.adapter;

import android.content.Context;
import android.text.TextUtils;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ItemFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<MediaFile> items;
    public Context context;
    public FileActionListener listener;
    /**
     * Callers can reach this through the public field; within this class, only the tap handler
     * changes it.
     */
    public List<MediaFile> selectedItems = new ArrayList<>();

    public interface FileActionListener {
        void onSelectionChanged(int selected, int total);

    }

    public ItemFileAdapter(Context context, List<MediaFile> items, FileActionListener listener) {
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
        View view = LayoutInflater.from(context).inflate(R.layout.item_file_vault_list, parent, false);
        return new ListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MediaFile mediaFile = items.get(position);
        if (holder instanceof ListViewHolder) {
            ListViewHolder viewHolder = (ListViewHolder) holder;
            viewHolder.tvDate.setText(getDate(mediaFile.dateAdded));

            // With an empty fileName, the title stays blank rather than the reused row's last one.
            viewHolder.tvTitle.setText("");
            if (!TextUtils.isEmpty(mediaFile.fileName))
                viewHolder.tvTitle.setText(mediaFile.fileName);

            viewHolder.tvSize.setText(InputValidator.formatFileSize(mediaFile.fileSize));
            // While anything is selected, the row shows the check drawable if this file is in the
            // list and its file-type icon otherwise; every loop pass makes the same choice. With
            // no selection, the file-type icon is set directly.
            if (selectedItems.size() > 0) {
                for (int i = 0; i < selectedItems.size(); i++) {
                    if (selectedItems.contains(mediaFile)) {
                        Glide.with(context).load(Integer.valueOf(R.drawable.shape_check_file))
                                .into(viewHolder.imvHeader);
                    } else {
                        Glide.with(context).load(Integer.valueOf(InputValidator.getFileIcon(mediaFile.filePath)))
                                .into(viewHolder.imvHeader);
                    }

                }
            } else {
                Glide.with(context).load(Integer.valueOf(InputValidator.getFileIcon(mediaFile.filePath)))
                        .into(viewHolder.imvHeader);
            }
            // The handler captures this row's MediaFile, so a reused holder toggles whichever file
            // it was last bound to.
            viewHolder.itemView.setOnClickListener(v -> {
                if (selectedItems.contains(mediaFile)) {
                    selectedItems.remove(mediaFile);
                } else {
                    selectedItems.add(mediaFile);
                }
                // The tapped row is redrawn through a full rebind. The listener then gets counts
                // such as (3, 10) for three of ten files.
                notifyDataSetChanged();
                listener.onSelectionChanged(selectedItems.size(), items.size());
            });
        }

    }

    /**
     * The formatter reads the value as milliseconds since the epoch, using the default time zone
     * and locale, so 0 gives "01/01/1970 00:00:00" in UTC. Any exception yields an empty string.
     */
    private String getDate(long date) {
        String formatted = "";
        try {
            formatted = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(Long.valueOf(date));
        } catch (Exception e) {
        }
        return formatted;
    }

    /**
     * Holder for one file row, bound through its _ViewBinding class.
     */
    public class ListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imv_header)
        public ImageView imvHeader;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_date)
        public TextView tvDate;
        @BindView(R.id.tv_size)
        public TextView tvSize;

        public ListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
