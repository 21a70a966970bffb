/*
 * Wires a SearchViewComponent's fields and its two click targets. The clear icon is both a field
 * and a click source, while the back icon is only a click source. Each click goes through a
 * DebouncedClickListener whose onDebouncedClick calls the component's click method.
 */
package com.selrovan.photovault.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;

import view.debounce.DebouncedClickListener;
import butterknife.internal.Utils;

import com.selrovan.photovault.R;

public class SearchViewComponent_ViewBinding implements Unbinder {
    public SearchViewComponent target;

    public View cleanSearchView;
    public View backSearchView;


    public SearchViewComponent_ViewBinding(SearchViewComponent target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the imCleanSearch field and the click handler, so the message
        // names both.
        view = Utils.findRequiredView(source, R.id.im_clean_search, "field 'imCleanSearch' and method 'click'");
        target.imCleanSearch = Utils.castView(view, R.id.im_clean_search, "field 'imCleanSearch'", ImageView.class);
        cleanSearchView = view;
        cleanSearchView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.click(v);
            }
        });

        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);

        view = Utils.findRequiredView(source, R.id.im_back_search, "method 'click'");
        backSearchView = view;
        backSearchView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.click(v);
            }
        });


    }

    /**
     * Leaves both click listeners attached and the fields set.
     */
    @Override
    public void unbind() {
    }

}
