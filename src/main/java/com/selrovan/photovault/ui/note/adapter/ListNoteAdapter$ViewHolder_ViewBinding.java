/*
 * Binds one note row for ListNoteAdapter.ViewHolder: it fills the holder's text, radio and
 * container fields from the row view, then puts a tap and a long-press handler on ll_main. A tap
 * either forwards to the radio button in select mode or opens the note's details through the
 * fragment reached via the adapter's listener. A long press switches that fragment into delete
 * mode. Both handlers reach the adapter through target.owner and cast its itemClickListener to
 * ShowDeleteOnEndListener.
 */
package com.selrovan.photovault.ui.note.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import view.debounce.DebouncedClickListener;
import butterknife.internal.Utils;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.selrovan.photovault.R;
import com.selrovan.photovault.ui.note.NoteFragment;
import com.selrovan.photovault.ui.note.ShowDeleteOnEndListener;

import app.data.model.HistoryItem;

public class ListNoteAdapter$ViewHolder_ViewBinding implements Unbinder {
    public View viewLlMain;

    public ListNoteAdapter$ViewHolder_ViewBinding(final ListNoteAdapter.ViewHolder target, View source) {
        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.rdSelect = Utils.findRequiredViewAsType(source, R.id.rd_select, "field 'rdSelect'", RadioButton.class);
        target.containerSelect = Utils.findRequiredViewAsType(source, R.id.container_select, "field 'containerSelect'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_main, "method 'itemClick' and method 'longClickItem'");
        viewLlMain = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // isShown is true only while the radio and its ancestors are visible, which
                // onBindViewHolder sets exactly when selectMode is on; callOnClick runs the
                // listener installed there, holder.toggleSelect, without the radio toggling
                // itself.
                if (target.rdSelect.isShown()) {
                    // in select mode a tap toggles the selection
                    target.rdSelect.callOnClick();
                } else {
                    ListNoteAdapter adapter = target.owner;
                    ListNoteAdapter.OnItemClickListener clickListener = adapter.itemClickListener;
                    if (clickListener != null) {
                        // The adapter position indexes shownNotes, the currently filtered list, so
                        // the note opened matches the row as displayed.
                        HistoryItem item = adapter.shownNotes.get(target.getAdapterPosition());
                        ShowDeleteOnEndListener listener = (ShowDeleteOnEndListener) clickListener;
                        NoteFragment.navigateToNoteDetail(listener.fragment, item);
                        // Opening a note from search results also closes the search bar.
                        if (listener.fragment.mSearchViewComponent.isShown()) {
                            listener.fragment.toggleSearch(false);
                        }
                    }
                }
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ListNoteAdapter adapter = target.owner;
                ListNoteAdapter.OnItemClickListener clickListener = adapter.itemClickListener;
                if (clickListener != null) {
                    adapter.shownNotes.get(target.getAdapterPosition());
                    ShowDeleteOnEndListener listener = (ShowDeleteOnEndListener) clickListener;
                    // During a search a long press does nothing beyond consuming the event.
                    if (!listener.fragment.mSearchViewComponent.isShown()) {
                        // enter select mode and reveal the delete button
                        listener.fragment.toggleDeleteMode(true);
                        // The delete button zooms in over 300 ms, and listener.onAnimationEnd runs
                        // when the animation ends.
                        YoYo.with(Techniques.ZoomIn).duration(300L).onEnd(animator -> listener.onAnimationEnd(animator))
                                .playOn(listener.fragment.mFloatButtonDelete);
                    }
                }
                // Returning true marks the long press as handled, so the tap handler does not also
                // fire for the same touch.
                return true;
            }
        });
    }

    @Override
    public void unbind() {
    }
}
