/*
 * Lists recycle-bin media files as rows showing a thumbnail, name, date added and days left, plus
 * a check mark for selection. Rows talk to RecycleBinFragment through the listener, which must be
 * a SelectionAdapterListener: a long press turns on action mode, and while the fragment's toolbar
 * is shown, taps toggle membership in selectedItems and report counts. Outside that mode a tap
 * opens the file with an outside app. items must be assigned from outside before rows can show,
 * since the constructor leaves it null.
 */
package com.selrovan.photovault.ui.vault.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrovan.photovault.MainActivity;
import com.selrovan.photovault.R;
import com.selrovan.photovault.ui.recycle.RecycleBinFragment;
import com.selrovan.photovault.ui.recycle.RecycleBinFragment.SelectionAdapterListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.media.model.MediaFile;
import app.vault.FileUtils;
import app.vault.InputValidator;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TrashFileAdapter
    extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public Context context;
  public List<MediaFile> items;
  /**
   * The same view type is reported for every row; onCreateViewHolder ignores it and always builds
   * a list row.
   */
  public int viewType = 0;
  /**
   * Membership uses List.contains and remove, so MediaFile equality decides whether a file counts
   * as selected.
   */
  public List<MediaFile> selectedItems = new ArrayList<>();
  public SelectionListener listener;

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

    ListViewHolder holder = (ListViewHolder) viewHolder;
    final MediaFile mediaFile = items.get(position);

    RequestBuilder<Drawable> request;
    // Videos and images are decoded at 200 dp square, and only videos show the play badge; any
    // other file shows its defaultIcon at natural size.
    if (mediaFile.isVideo()) {
      holder.imvPlay.setVisibility(View.VISIBLE);

      request = Glide.with(context).load(mediaFile.filePath)
          .override((int) InputValidator.dpToPx(200f, context),
              (int) InputValidator.dpToPx(200f, context));
    } else if (mediaFile.isImage()) {
      holder.imvPlay.setVisibility(View.GONE);

      request = Glide.with(context).load(mediaFile.filePath)
          .override((int) InputValidator.dpToPx(200f, context),
              (int) InputValidator.dpToPx(200f, context));
    } else {
      holder.imvPlay.setVisibility(View.GONE);

      request = Glide.with(context).load(mediaFile.defaultIcon);
    }

    request.into(holder.imvHeader);

    // dateAdded is formatted as epoch milliseconds, e.g. month/day/year with 24-hour time.
    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
    holder.tvDate.setText(sdf.format(mediaFile.dateAdded));
    holder.tvTitle.setText(mediaFile.fileName);

    Date date = new Date();

    // days left of the 60 days counted from dateAdded
    long elapsed = date.getTime() - mediaFile.dateAdded;
    // Integer division truncates whole days: a file added 2.5 days ago gives 2 elapsed days and
    // shows 58; after 60 full days the value reaches 0 and then goes negative.
    long daysLeft = 60 - (elapsed / 24 / 60 / 60 / 1000);


    // The tvSize view is used for the days-left count followed by the day string, not for a file
    // size.
    holder.tvSize.setText(daysLeft + context.getResources().getString(R.string.day));

    // The net effect is that the check mark shows only when this file is in selectedItems; every
    // row hides it while nothing is selected.
    if (selectedItems.size() > 0) {
      for (int i = 0; i < selectedItems.size(); i++) {
        if (selectedItems.contains(mediaFile)) {
          holder.checkBox.setVisibility(View.VISIBLE);
        } else {
          holder.checkBox.setVisibility(View.GONE);
        }
      }
    } else {
      holder.checkBox.setVisibility(View.GONE);
    }

    viewHolder.itemView.setOnClickListener(v -> {
      // The position is read at tap time so it matches the row's current place after inserts or
      // removals.
      int pos = holder.getAdapterPosition();
      SelectionAdapterListener adapterListener = (SelectionAdapterListener) listener;
      // A shown toolbar marks selection mode; the toggle goes through the fragment's adapter field
      // and its listener, which are expected to be this adapter and its listener.
      if (adapterListener.fragment.mToolbar.isShown()) {
        TrashFileAdapter adapter = adapterListener.fragment.adapter;
        if (adapter.selectedItems.contains(mediaFile)) {
          adapter.selectedItems.remove(mediaFile);
        } else {
          adapter.selectedItems.add(mediaFile);
        }
        // Redrawing the row makes the bind logic above show or hide its check mark.
        adapter.notifyItemChanged(pos);
        ((SelectionAdapterListener) adapter.listener).onSelectionChanged(
            adapter.selectedItems.size(), adapter.items.size());
      } else {
        File file = new File(mediaFile.filePath);
        try {
          ((MainActivity) adapterListener.fragment.getActivity()).launchedCalculator = true;
          FileUtils.openFile(adapterListener.fragment.requireContext(), file);
        } catch (IOException e) {
          // No outside app opens, so the next return from the background locks the vault again.
          ((MainActivity) adapterListener.fragment.getActivity()).launchedCalculator = false;
          e.printStackTrace();
        }
      }
    });
  }

  public TrashFileAdapter(Context context,
      SelectionListener listener) {
    this.context = context;
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty, so no row binds before items is set.
    return items != null ? items.size() : 0;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
      int viewType) {

    View v;

    v = LayoutInflater.from(context)
        .inflate(R.layout.item_file_vault_list, parent, false);

    return new ListViewHolder(v);
  }

  @Override
  public int getItemViewType(int position) {
    // Always returns the viewType field, 0 unless set from outside.
    return viewType;
  }

  public interface SelectionListener {
    void onSelectionChanged(int selectedCount, int totalCount);

  }


  public class ListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.imv_header)
    public ImageView imvHeader;
    @BindView(R.id.imv_play)
    public ImageView imvPlay;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.tv_size)
    public TextView tvSize;
    @BindView(R.id.imv_checked)
    public CheckBox checkBox;

    public ListViewHolder(View itemView) {
      super(itemView);

      ButterKnife.bind(this, itemView);

      // The long-press listener is attached once per holder and reads the holder's current
      // position when fired.
      itemView.setOnLongClickListener(v -> {
        int position = getAdapterPosition();
        MediaFile mediaFile = items.get(position);

        RecycleBinFragment.applyActionMode(
            ((SelectionAdapterListener) listener).fragment, true);

        // Returning false leaves the long press unconsumed, so the framework may still deliver a
        // click when the press ends.
        return false;
      });
    }
  }
}
