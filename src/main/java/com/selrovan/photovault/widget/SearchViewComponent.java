/*
 * A search bar that inflates its toolbar layout into this LinearLayout and passes text changes of
 * edtSearch to a SearchTextWatcher built with this component. It reports closing through a
 * SearchViewListener that is set after construction. Both the back and clear buttons call onClose
 * when a listener is set, and the clear button then also empties the field.
 */
package com.selrovan.photovault.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrovan.photovault.R;

import app.vault.main.widget.SearchTextWatcher;

public class SearchViewComponent extends LinearLayout {

    @BindView(R.id.edt_search)
    public EditText edtSearch;
    @BindView(R.id.im_clean_search)
    public ImageView imCleanSearch;

    public SearchViewListener searchViewListener;

    public SearchViewComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.layout_toolbar_search, this));
        edtSearch.addTextChangedListener(new SearchTextWatcher(this));
    }

    @OnClick({R.id.im_back_search, R.id.im_clean_search})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.im_back_search:
                if (searchViewListener != null) searchViewListener.onClose();
                break;
            case R.id.im_clean_search:
                if (searchViewListener != null) searchViewListener.onClose();
                // This runs after onClose, so the text watcher receives the emptied field only
                // after the listener has been told to close.
                edtSearch.setText("");
                break;
        }
    }

    public void setmSearchViewListener(SearchViewListener mSearchViewListener) {
        this.searchViewListener = mSearchViewListener;
    }

    public void setEdtSearch(String edtSearch) {
        // A null argument is turned into an empty string, which clears the field.
        this.edtSearch.setText(edtSearch == null ? "" : edtSearch);
    }

    public interface SearchViewListener {

        void onQueryChanged(String query);

        void onClose();

    }
}
