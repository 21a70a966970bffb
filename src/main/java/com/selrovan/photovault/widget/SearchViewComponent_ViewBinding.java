package com.selrovan.photovault.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;

import view.debounce.b_2;
import view.debounce.c_2;

import com.selrovan.photovault.R;

public class SearchViewComponent_ViewBinding implements Unbinder {
    public SearchViewComponent target;

    public View cleanSearchView;
    public View backSearchView;


    public SearchViewComponent_ViewBinding(SearchViewComponent target, View source) {
        this.target = target;

        View view;
        // im_clean_search is both a bound field and a click target, so it is looked up once and
        // the same view is used for both.
        view = c_2.a(source, R.id.im_clean_search, "field 'imCleanSearch' and method 'click'");
        target.imCleanSearch = c_2.a(view, R.id.im_clean_search, "field 'imCleanSearch'", ImageView.class);
        cleanSearchView = view;
        // Both click listeners pass the view to target.click, which chooses what to do by view id.
        cleanSearchView.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.click(v);
            }
        });

        target.edtSearch = c_2.c(source, R.id.edt_search, "field 'edtSearch'", EditText.class);

        // im_back_search has no field. Only its click is wired, and the view is kept in
        // backSearchView.
        view = c_2.a(source, R.id.im_back_search, "method 'click'");
        backSearchView = view;
        backSearchView.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.click(v);
            }
        });


    }

    @Override
    public void unbind() {
    }

}
