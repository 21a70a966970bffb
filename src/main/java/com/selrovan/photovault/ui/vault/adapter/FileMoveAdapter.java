/*
 * Lists names as radio buttons and keeps one chosen name in the public selected list, which
 * callers read. Tapping a row replaces the selection with that name and redraws every row, so the
 * previously checked button is cleared.
 */
package com.selrovan.photovault.ui.vault.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrovan.photovault.R;

import java.util.ArrayList;
import java.util.List;

public class FileMoveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<String> items;
    public Context context;
    public List<String> selected = new ArrayList<>();

    public FileMoveAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.item_move_file, parent, false);
        return new ListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String name = items.get(position);

        ListViewHolder viewHolder = (ListViewHolder) holder;
        viewHolder.rd.setText(name);
        // Each pass overwrites the checked state, so with several entries only the last one
        // decides. With an empty list the button keeps whatever state it had before.
        for (String selectedName : selected) {
            viewHolder.rd.setChecked(selectedName.equals(name));
        }


        // Because names are compared as strings, rows with the same name are all checked together
        // after a tap.
        viewHolder.itemView.setOnClickListener(view -> {
            selected.clear();
            selected.add(name);
            notifyDataSetChanged();
        });


    }

    public class ListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rd)
        public RadioButton rd;


        public ListViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }


    }

}
