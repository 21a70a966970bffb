/*
 * Shows a list of SearchEngine entries in a RecyclerView, each row a colored circle holding either
 * a drawable found by name or the first letter of the name, with the name as title. Rows are bound
 * from filteredItems, which starts as the very list passed in as items and is replaced by
 * ItemFilter's result after each filter pass. A tap navigates to the web view destination with the
 * entry in a Bundle, and a long press asks before deleting it. Both actions cast the listener to
 * BrowserFragment.AdapterListener and reach the fragment through it.
 */
package com.selrovan.photovault.ui.browser.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrovan.photovault.R;
import com.selrovan.photovault.ui.browser.BrowserDetailsFragment;
import com.selrovan.photovault.ui.browser.BrowserFragment;

import app.data.model.SearchEngine;
import app.ui.dialog.DismissClickListener;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class BrowserAdapter extends RecyclerView.Adapter<BrowserAdapter.ViewHolder> implements Filterable {

    public interface OnItemActionListener {}

    /**
     * Full source list; ItemFilter searches this one, never the filtered view.
     */
    private List<SearchEngine> items;
    /**
     * What the rows show; the constructor points it at items, so before any filtering both fields
     * refer to the same list object.
     */
    public List<SearchEngine> filteredItems;
    private BrowserAdapter.OnItemActionListener listener;
    /**
     * Captured from the parent in onCreateViewHolder and read in onBindViewHolder to resolve
     * drawables, so binding relies on a holder having been created first.
     */
    private Context context;

    public BrowserAdapter(List<SearchEngine> items, BrowserAdapter.OnItemActionListener listener) {
        this.items = items;
        this.filteredItems = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public BrowserAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_browser, parent, false);
        context = parent.getContext();
        return new BrowserAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull BrowserAdapter.ViewHolder holder, int position) {
        // Positions index the current filter result, not the full items list.
        SearchEngine item = filteredItems.get(position);

        if (item != null) {

            // round background tinted with the item's color
            GradientDrawable background = new GradientDrawable();
            background.setShape(GradientDrawable.OVAL);
            background.setColor(item.color);
            holder.llImage.setBackground(background);

            // With an icon name the letter is hidden; without one the letter shows and the image
            // is cleared, so a recycled row keeps no icon from an earlier entry.
            if (!TextUtils.isEmpty(item.iconName)) {
                // the icon is a bundled drawable looked up by its resource name
                RequestManager requestManager = Glide.with(holder.imIcon);
                Resources resources = context.getResources();
                // The icon name is resolved to a drawable id inside this app's package, then
                // loaded as a Drawable.
                Drawable icon = resources.getDrawable(resources.getIdentifier(item.iconName, "drawable", context.getPackageName()));
                RequestBuilder<Drawable> requestBuilder = requestManager.asDrawable();
                requestBuilder = requestBuilder.load(icon);
                // The drawable is already in memory, so Glide is told not to write it to the disk
                // cache.
                requestBuilder.apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(holder.imIcon);
                holder.tvFirst.setVisibility(View.GONE);
            } else {
                holder.tvFirst.setVisibility(View.VISIBLE);
                holder.imIcon.setImageResource(0);
            }

            if (!TextUtils.isEmpty(item.name)) {
                holder.tvTitle.setText(item.name);
                // The circle's letter is the name's first char, e.g. "Search" gives "S".
                holder.tvFirst.setText(String.valueOf(item.name.charAt(0)));
            }
        }
        // Each lambda captures the item bound now, so a click acts on the entry this row showed at
        // its latest bind.
        holder.itemView.setOnClickListener(view -> holder.openDetails(item, view));

        holder.itemView.setOnLongClickListener(view -> holder.confirmDelete(item, view));
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }


    @Override
    public Filter getFilter() {
        // A new filter is made on each call; its results are written back into filteredItems of
        // this adapter.
        return new BrowserAdapter.ItemFilter(this);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.im_icon)
        public ImageView imIcon;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_first)
        public TextView tvFirst;
        @BindView(R.id.ll_image)
        public RelativeLayout llImage;

        /**
         * Does nothing without a listener; otherwise the entry goes under
         * BrowserDetailsFragment.browserDataKey and the fragment follows the browser-to-webview
         * action.
         */
        public void openDetails(SearchEngine item, View view) {
            if (listener != null) {
                BrowserFragment.AdapterListener actionListener = (BrowserFragment.AdapterListener) listener;
                Bundle bundle = new Bundle();
                bundle.putSerializable(BrowserDetailsFragment.browserDataKey, item);
                actionListener.fragment.navigate(R.id.action_nav_browser_to_nav_webview, bundle);
            }
        }

        /**
         * Returns true in every case, so the long press is consumed and does not also fire the
         * click listener.
         */
        public boolean confirmDelete(SearchEngine item, View view) {
            if (listener != null) {
                BrowserFragment.AdapterListener actionListener = (BrowserFragment.AdapterListener) listener;
                BrowserFragment fragment = actionListener.fragment;
                // Counts through the fragment's adapter: with exactly one entry listed, a toast
                // replaces the dialog and nothing is deleted.
                if (fragment.adapter.getItemCount() != 1) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                    builder.setTitle(fragment.getString(R.string.delete_bookmark));
                    builder.setMessage(fragment.getString(R.string.question_delete_bookmark));
                    builder.setCancelable(true);
                    // Only the positive button hands the item to onDeleteConfirmed; cancel uses
                    // the shared dismiss listener.
                    builder.setPositiveButton(fragment.getString(R.string.ok), (dialog, which) -> actionListener.onDeleteConfirmed(item, dialog, which));
                    builder.setNegativeButton(fragment.getString(R.string.cancel), DismissClickListener.INSTANCE);
                    builder.show();
                } else {
                    // the last item cannot be deleted
                    fragment.showToast(fragment.getString(R.string.not_delete_last_item));
                }
            }
            return true;
        }

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the generated binding; this must happen before
            // onBindViewHolder touches them.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Filters by name against the adapter's full list and publishes the result back into the
     * owning adapter.
     */
    private class ItemFilter extends Filter {
        private final BrowserAdapter owner;

        ItemFilter(final BrowserAdapter adapter) {
            owner = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            final List<SearchEngine> list = items;

            int count = list.size();
            List<SearchEngine> nlist;
            String filterString = constraint.toString();

            if (filterString.isEmpty()) {
                nlist = items;
            } else {
                String filterableString;
                nlist = new ArrayList<SearchEngine>();
                SearchEngine filterableItem;

                for (int i = 0; i < count; i++) {
                    filterableItem = list.get(i);
                    filterableString = filterableItem.name;
                    // contains is case-sensitive: "oo" keeps "Book" but not "OOP".
                    if (filterableString.contains(constraint)) {
                        nlist.add(filterableItem);
                    }
                }
            }

            FilterResults results = new FilterResults();
            results.values = nlist;
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            owner.filteredItems = (ArrayList<SearchEngine>) results.values;
            notifyDataSetChanged();
        }
    }
}
