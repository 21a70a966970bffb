/*
 * A RecyclerView view holder type for SortAdapter whose only constructor is protected and passes
 * no item view.
 */
package com.selrovan.photovault.ui.vault.adapter;

import androidx.recyclerview.widget.RecyclerView;

public class SortAdapter$ListViewHolder extends RecyclerView.ViewHolder {

    protected SortAdapter$ListViewHolder(){super(null);}
}
