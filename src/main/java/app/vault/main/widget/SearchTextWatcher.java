package app.vault.main.widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.selrovan.photovault.widget.SearchViewComponent;

/**
 * Hands each change of the search field's text to the component's listener, when it has one.
 */
public class SearchTextWatcher implements TextWatcher {
    public final SearchViewComponent component;

    public SearchTextWatcher(SearchViewComponent component) {
        this.component = component;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (component.searchViewListener != null) {
            component.searchViewListener.onQueryChanged(s.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
