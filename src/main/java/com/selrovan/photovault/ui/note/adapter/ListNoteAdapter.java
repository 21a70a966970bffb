/*
 * Feeds a RecyclerView of notes from shownNotes, drawing each row with its title, content, a
 * relative time label and, in select mode, a radio button checked from selectedPositions.
 * Filtering through getFilter replaces shownNotes while allNotes keeps the full list. Tapping a
 * row's radio goes through ViewHolder.toggleSelect, which edits the selection list of the fragment
 * behind itemClickListener and then asks for that row to be redrawn.
 */
package com.selrovan.photovault.ui.note.adapter;

import android.animation.Animator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrovan.photovault.App;
import com.selrovan.photovault.R;
import com.selrovan.photovault.ui.note.ShowDeleteOnEndListener;

import d.g.b.b.h.a.AppUtils;

import app.data.model.HistoryItem;

import java.util.Date;
import java.util.List;

public class ListNoteAdapter extends RecyclerView.Adapter<ListNoteAdapter.ViewHolder> implements Filterable {
    /**
     * shownNotes is what the rows display and what adapter positions index; allNotes is the
     * unfiltered source that ListNoteFilter searches.
     */
    public List<HistoryItem> shownNotes;
    public List<HistoryItem> allNotes;
    public OnItemClickListener itemClickListener;

    public boolean selectMode;
    public List<Integer> selectedPositions;

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HistoryItem item = shownNotes.get(position);
        if (item != null) {
            holder.containerSelect.setVisibility(holder.owner.selectMode? View.VISIBLE: View.GONE);

            if (!TextUtils.isEmpty(item.path)) {
                //path is the title of note
                holder.tvTitle.setText(item.path);
            }
            if (!TextUtils.isEmpty(item.title)) {
                //title is the content
                holder.tvContent.setText(item.title);
            }
            // The label stays empty when the stored time is now or in the future, since only a
            // positive diff is formatted.
            String time = "";
            long beginTime = item.size;
            if (beginTime == 0) {
                //size holds the note's time, createTime is used when it is unset
                beginTime = item.createTime;
            }
            Date fromDate = new Date(beginTime);
            Date now = new Date();
            long diff = now.getTime() - fromDate.getTime();
            if (diff > 0) {
                // The division is on longs, so diffDay holds whole days: 36 hours, 129,600,000 ms,
                // gives 1 and shows the yesterday text, while 3 days 5 hours gives 3 and shows 3
                // followed by the days-ago text.
                float diffDay = diff / (24 * 60 * 60 * 1000);
                if (diffDay >= 30) {
                    time = AppUtils.formatDate(fromDate, "yyyy.MM.dd");
                } else if (diffDay >= 2) {
                    time = (int) diffDay + " " + App.getInstance().getString(R.string.lb_day_ago);
                } else if (diffDay > 0) {
                    time = App.getInstance().getString(R.string.lb_yesterday);
                } else {
                    // Reached only for under one day: 5 h 20 min gives diffHour 5, and anything
                    // under an hour falls through to minutes, where under 60 s shows the
                    // just-finished text.
                    int diffHour = (int) (diff / (60 * 60 * 1000));
                    if (diffHour > 0) {
                        time = diffHour + " " + App.getInstance().getString(R.string.lb_hour_ago);
                    } else {
                        int diffMinute = (int) diff / (60 * 1000);
                        if (diffMinute == 0) {
                            time = App.getInstance().getString(R.string.lb_just_finished);
                        } else {
                            time = diffMinute + " " + App.getInstance().getString(R.string.lb_minute_ago);
                        }
                    }
                }
            }
            holder.tvTime.setText(time);

            holder.rdSelect.setVisibility(holder.owner.selectMode ? View.VISIBLE : View.GONE);
            // Holders are recycled, so the check is cleared first and set again only if this row's
            // position appears in selectedPositions.
            holder.rdSelect.setChecked(false);
            for (Integer pos : holder.owner.selectedPositions) {
                if (pos == holder.getAdapterPosition()) {
                    holder.rdSelect.setChecked(true);
                    break;
                }
            }
        }
        // Installed on every bind, outside the null check, so the radio always routes to the
        // holder that currently shows it.
        holder.rdSelect.setOnClickListener(v->{
            holder.toggleSelect(v);
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent only
        // supplies layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_note_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Both fields start as the same list object, so until a filter publishes results they are one
     * list.
     */
    public ListNoteAdapter(List<HistoryItem> itemList, List<Integer> selectedPositions) {
        this.allNotes = itemList;
        this.shownNotes = itemList;
        this.selectedPositions = selectedPositions;
    }

    @Override
    public int getItemCount() {
        return shownNotes.size();
    }

    @Override
    public Filter getFilter() {
        return new ListNoteFilter(this);
    }

    /**
     * Non-static, so each holder reaches its adapter through owner, which the row's click handlers
     * use to find shownNotes and itemClickListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        // the adapter this holder belongs to
        public final ListNoteAdapter owner = ListNoteAdapter.this;

        @BindView(R.id.tv_title)
        public TextView tvTitle;

        @BindView(R.id.tv_content)
        public TextView tvContent;

        @BindView(R.id.tv_time)
        public TextView tvTime;

        @BindView(R.id.rd_select)
        public RadioButton rdSelect;

        @BindView(R.id.container_select)
        public RelativeLayout containerSelect;


        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds ListNoteAdapter$ViewHolder_ViewBinding for this class, whose
            // constructor fills the @BindView fields and attaches the row's tap and long-press
            // handlers.
            ButterKnife.bind(this, itemView);
        }

        public void toggleSelect(View v) {
            // With no itemClickListener set, the tap is ignored and the row is not redrawn.
            if (owner.itemClickListener != null) {
                Integer position = getAdapterPosition();
                boolean checked = this.rdSelect.isChecked();
                // the selection is kept by the fragment behind the listener
                ShowDeleteOnEndListener listener = (ShowDeleteOnEndListener) owner.itemClickListener;
                if (!checked) {
                    boolean canAdd = true;
                    for (Integer p : listener.fragment.selectedPositions) {
                        if (p == position) {
                            canAdd = false;
                            break;
                        }
                    }
                    if (canAdd) {
                        listener.fragment.selectedPositions.add(position);
                    }
                } else {
                    // position is an Integer, so List.remove(Object) drops the matching value
                    // rather than an index: with [5, 2] and position 2 the list becomes [5].
                    listener.fragment.selectedPositions.remove(position);
                }
                // Redrawing the row runs onBindViewHolder, which sets the radio from the adapter's
                // selectedPositions.
                listener.fragment.adapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * Its one method is the long-press animation callback; the click handlers also cast the
     * listener to ShowDeleteOnEndListener, so any other implementation raises ClassCastException
     * there.
     */
    public interface OnItemClickListener {
        void onAnimationEnd(Animator animator);
    }
}
