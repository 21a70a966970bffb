/*
 * Shows vault MediaFile items in the layout picked by the viewType field. Mode 1 is a list row
 * with thumbnail, name, date and size; mode 0 is a grid tile; mode 2 is a grid tile whose image
 * height comes from the screen width. The adapter keeps its own copy of the items in files, and
 * selectedFiles holds the chosen ones. selectItem either toggles an item in selectedFiles or makes
 * it the only choice, and each bind ticks a row's checkbox when its item is in selectedFiles.
 * Whether checkboxes show at all is a separate flag, showCheckbox. Taps go to
 * FileActionListener.onItemClick with the holder position, and long presses go to onLongPress.
 */
package com.selrovan.photovault.ui.vault.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.selrovan.photovault.R;

import app.media.model.MediaFile;
import app.vault.InputValidator;
import d.g.b.b.h.a.AppUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned by the adapter: setFiles copies entries into it, so later changes to the caller's list
     * do not show here.
     */
    public List<MediaFile> files = new ArrayList<>();
    /**
     * Membership is tested with List.contains, so it depends on MediaFile's equals; a file is in
     * the list at most once through selectItem.
     */
    public List<MediaFile> selectedFiles = new ArrayList<>();
    public FileActionListener listener;
    public Context context;
    /**
     * Fixed at construction: true makes selectItem toggle items in and out of the selection, false
     * makes each call a single choice.
     */
    public boolean selectMode;
    /**
     * 0 and 2 use the grid layout and 1 uses the list layout. Any other value inflates the list
     * layout, but onBindViewHolder fills nothing for it.
     */
    public int viewType = 0;
    /**
     * Position passed to the previous selectItem call, redrawn in single-choice mode so its old
     * tick is cleared.
     */
    public int lastClickedPosition = 0;
    public boolean showCheckbox = false;

    /**
     * Replaces the contents in place rather than the list reference, then redraws every row.
     */
    public void setFiles(List<MediaFile> mediaFiles) {
        if (files == null) {
            files = new ArrayList<>();
        }
        files.clear();
        files.addAll(mediaFiles);
        notifyDataSetChanged();
    }


    /**
     * Redraws all rows so every checkbox is unticked.
     */
    public void clearSelection() {
        if (selectedFiles != null) {
            selectedFiles.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Redraws all rows, since checkbox and overlay visibility is applied only in onBindViewHolder.
     */
    public void setShowCheckbox(boolean showCheckbox) {
        this.showCheckbox = showCheckbox;
        notifyDataSetChanged();
    }

    /**
     * onSelectionChanged is called only from selectItem in select mode, with the selected count
     * and the total item count.
     */
    public interface FileActionListener {
        void onItemClick(MediaFile mediaFile, int pos);

        void onLongPress();

        void onSelectionChanged(int selectedCount, int totalCount);

    }

    /**
     * Select mode example: with {A} chosen, tapping B at position 3 gives {A, B}, reports (2,
     * total) and redraws row 3. Without select mode the selection becomes just [B], and both row 3
     * and the last clicked row are redrawn. In select mode listener is called with no null check,
     * so it must be set.
     */
    public void selectItem(MediaFile mediaFile, int position) {
        if (selectMode) {
            if (selectedFiles.contains(mediaFile)) {
                selectedFiles.remove(mediaFile);
            } else {
                selectedFiles.add(mediaFile);
            }
            listener.onSelectionChanged(selectedFiles.size(), files.size());
            // A range of one, equivalent to notifyItemChanged(position).
            notifyItemRangeChanged(position, 1);
        } else {
            selectedFiles.clear();
            selectedFiles.add(mediaFile);
            notifyItemRangeChanged(position, 1);
            notifyItemChanged(lastClickedPosition);
        }
        // Recorded in both modes, although only single-choice mode reads it.
        lastClickedPosition = position;
    }

    public FileAdapter(Context context, boolean selectMode, FileActionListener listener) {
        this.context = context;
        this.listener = listener;
        this.selectMode = selectMode;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.item_file_vault_list, parent, false);
        // The list layout inflated above is kept only when viewType is neither 0 nor 2.
        if (this.viewType == 0 || this.viewType == 2) {
            view = LayoutInflater.from(context).inflate(R.layout.item_file_vault, parent, false);
        }
        return new ItemViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MediaFile mediaFile = files.get(position);

        ItemViewHolder itemHolder = (ItemViewHolder) holder;


        // The checkbox and the optional overlay show only while checkboxes are enabled.
        itemHolder.checkBox.setVisibility(showCheckbox ? View.VISIBLE : View.GONE);
        if (itemHolder.viewAlpha != null) itemHolder.viewAlpha.setVisibility(showCheckbox ? View.VISIBLE : View.GONE);


        // List mode: images and videos are loaded from filePath at a 200 dp square size with
        // rounded corners, and other files show defaultIcon with no size override.
        if (viewType == 1) {
            if (mediaFile.isVideo()) {
                itemHolder.imvPlay.setVisibility(View.VISIBLE);
                // Glide decodes a frame of the video from the file path, and the play badge sits
                // over it.
                Glide.with(context).load(mediaFile.filePath)
                        .transform(new RoundedCorners((int) context.getResources().getDimension(R.dimen._2sdp)))
                        .override((int) InputValidator.dpToPx(200f, context), (int) InputValidator.dpToPx(200f, context))
                        .into(itemHolder.imHeader);
            } else if (mediaFile.isImage()) {
                itemHolder.imvPlay.setVisibility(View.GONE);
                Glide.with(context).load(mediaFile.filePath).
                        transform(new RoundedCorners((int) context.getResources().getDimension(R.dimen._2sdp)))
                        .override((int) InputValidator.dpToPx(200f, context), (int) InputValidator.dpToPx(200f, context))
                        .into(itemHolder.imHeader);
            } else {
                itemHolder.imvPlay.setVisibility(View.GONE);
                Glide.with(context).load(mediaFile.defaultIcon)
                        .transform(new RoundedCorners((int) context.getResources().getDimension(R.dimen._2sdp)))
                        .into(itemHolder.imHeader);
            }
            // dateAdded goes straight to the Date constructor, so it is read as milliseconds since
            // the epoch.
            if (itemHolder.tvDate != null) itemHolder.tvDate.setText(AppUtils.formatDate(new Date(mediaFile.dateAdded), "yyyy/MM/dd"));
            itemHolder.tvTitle.setText(mediaFile.fileName);
            if (itemHolder.tvSize != null) itemHolder.tvSize.setText(InputValidator.formatFileSize(mediaFile.fileSize));
            // Ticked when the file is in selectedFiles, so a reused row drops the tick of the file
            // it showed before.
            itemHolder.checkBox.setChecked(selectedFiles.contains(mediaFile));
            // In list mode a tap goes through onListItemClick, which reports the same onItemClick.
            itemHolder.itemView.setOnClickListener(view -> itemHolder.onListItemClick(mediaFile, view));
        } else if (viewType == 2 || viewType == 0) {
            // Mode 2 sets the image height each bind, for example a 1080 px wide screen gives 540
            // px, or 570 px at odd positions. context must be an Activity here because of the
            // cast.
            if (viewType == 2) {
                ViewGroup.LayoutParams layoutParams = itemHolder.imHeader.getLayoutParams();

                DisplayMetrics displayMetrics = new DisplayMetrics();
                ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int height = displayMetrics.widthPixels / 2;

                if (itemHolder.getAdapterPosition() % 2 != 0) {// odd positions are drawn taller
                    height += 30;
                }

                // Written into the existing params object; requestLayout is what makes the new
                // height take effect.
                layoutParams.height = height;

                // only changed the height...
                itemHolder.imHeader.requestLayout();
            }
            // Video tiles hide the title and show the play badge and, when the layout has it, a
            // duration.
            if (mediaFile.isVideo()) {
                itemHolder.imvPlay.setVisibility(View.VISIBLE);
                itemHolder.tvTitle.setVisibility(View.GONE);
                if (itemHolder.tvDuration != null) {
                    itemHolder.tvDuration.setVisibility(View.VISIBLE);
                    // extension must hold a whole number of milliseconds, or Integer.valueOf
                    // throws. 3725000 gives 3725 s, which is 1 h 2 min 5 s and shows "01:02:05";
                    // 95000 gives 95 s and shows "01:35", with no hours field.
                    int totalSeconds = Integer.valueOf(mediaFile.extension) / 1000;
                    int hours = totalSeconds / 3600;
                    int minutes = (totalSeconds % 3600) / 60;
                    int seconds = totalSeconds % 60;

                    String timeString;

                    if (hours >= 1) {
                        timeString = String.format("%02d:%02d:%02d", hours, minutes, seconds);
                    } else {
                        timeString = String.format("%02d:%02d", minutes, seconds);
                    }
                    itemHolder.tvDuration.setText(timeString);
                }
                Glide.with(context).load(mediaFile.filePath).
                        transform(new RoundedCorners((int) context.getResources().getDimension(R.dimen._2sdp)))
                        .override((int) InputValidator.dpToPx(200f, context), (int) InputValidator.dpToPx(200f, context))
                        .into(itemHolder.imHeader);
            } else if (mediaFile.isImage()) {
                itemHolder.imvPlay.setVisibility(View.GONE);
                if (itemHolder.tvDuration != null) itemHolder.tvDuration.setVisibility(View.GONE);
                itemHolder.tvTitle.setVisibility(View.GONE);
                Glide.with(context).load(mediaFile.filePath).
                        transform(new RoundedCorners((int) context.getResources().getDimension(R.dimen._2sdp)))
                        .override((int) InputValidator.dpToPx(200f, context), (int) InputValidator.dpToPx(200f, context))
                        .into(itemHolder.imHeader);
            } else {
                // Files that are neither image nor video show their default icon and name, since
                // an icon alone does not identify them.
                Glide.with(context).load(mediaFile.defaultIcon)
                        .transform(new RoundedCorners((int) context.getResources().getDimension(R.dimen._2sdp)))
                        .into(itemHolder.imHeader);
                itemHolder.imvPlay.setVisibility(View.GONE);
                if (itemHolder.tvDuration != null) itemHolder.tvDuration.setVisibility(View.GONE);
                itemHolder.tvTitle.setVisibility(View.VISIBLE);
                itemHolder.tvTitle.setText(mediaFile.fileName);
            }
            itemHolder.checkBox.setChecked(selectedFiles.contains(mediaFile));
            // Grid taps report the file with the holder's current adapter position, which can be
            // -1 while the row is being removed.
            itemHolder.itemView.setOnClickListener(v -> itemHolder.onItemClick(mediaFile, v));
        }


    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the current mode, so RecyclerView keeps holders inflated for
        // different layouts apart after viewType changes.
        return viewType;
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imv_header)
        public ImageView imHeader;

        @BindView(R.id.imv_play)
        public ImageView imvPlay;

        @BindView(R.id.tv_title)
        public TextView tvTitle;

        @BindView(R.id.tv_duration)
        public TextView tvDuration;

        @BindView(R.id.tv_date)
        public TextView tvDate;

        @BindView(R.id.tv_size)
        public TextView tvSize;

        @BindView(R.id.imv_checked)
        public CheckBox checkBox;

        @BindView(R.id.view_alpha)
        public View viewAlpha;

        public ItemViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // Registered once per holder, and listener is called with no null check. Returning
            // false leaves the long press unconsumed, so lifting the finger also fires the row's
            // click listener.
            v.setOnLongClickListener(view -> {
                listener.onLongPress();
                return false;
            });
        }


        public void onItemClick(MediaFile mediaFile, View v) {
            listener.onItemClick(mediaFile, getAdapterPosition());
        }

        public void onListItemClick(MediaFile mediaFile, View v) {
            listener.onItemClick(mediaFile, getAdapterPosition());
        }
    }

}
