/*
 * Filters the adapter's notes by a query: performFiltering, which Android's Filter runs off the
 * main thread, builds the matching list, and publishResults, run on the main thread, installs it
 * as shownNotes and refreshes every row.
 */
package com.selrovan.photovault.ui.note.adapter;

import android.widget.Filter;

import app.data.model.HistoryItem;

import java.util.ArrayList;
import java.util.List;

public class ListNoteFilter extends Filter {
    public final ListNoteAdapter owner;
    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String queryString = charSequence.toString();
        List<HistoryItem> shownNotes;
        // An empty query yields allNotes itself, so the full list is shown again.
        if (queryString.isEmpty()){
            shownNotes = this.owner.allNotes;
        }else{
            ArrayList<HistoryItem> filteredList = new ArrayList<>();
            for(HistoryItem note : this.owner.allNotes){
                // path is compared case-insensitively, title case-sensitively against the raw
                // query; a match on either keeps the note.
                if (note.path.toLowerCase().contains(queryString.toLowerCase())
                        || note.title.contains(charSequence)) {
                    filteredList.add(note);
                }
            }
            shownNotes = filteredList;
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = shownNotes;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        this.owner.shownNotes = (ArrayList<HistoryItem>) filterResults.values;
        this.owner.notifyDataSetChanged();
    }

    public ListNoteFilter(ListNoteAdapter owner){
        this.owner = owner;
    }
}
