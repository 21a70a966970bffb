package com.selrovan.photovault.ui.note;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import view.debounce.b_2;
import view.debounce.c_2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selrovan.photovault.R;
import com.selrovan.photovault.widget.SearchViewComponent;

/**
 * Wires NoteFragment's views and sends taps from all five clickable views to the same
 * target.click(v), so click has to tell them apart by the view it receives.
 */
public class NoteFragment_ViewBinding implements Unbinder {
    public View viewFabCreateNote;

    public View viewFabConfirmDelete;

    public View viewImvList;

    public View viewImvGrid;

    /**
     * Back button of the search bar; it gets a listener but no field on the fragment.
     */
    public View viewImBackSearch;

    /**
     * Every id below is looked up under source, so source must be the inflated fragment layout
     * that holds all of them.
     */
    public NoteFragment_ViewBinding(final NoteFragment target, View source) {
        View view;
        target.rcvNote = c_2.c(source, R.id.rcv_note, "field 'rcvNote'", RecyclerView.class);
        target.mToolbar = c_2.c(source, R.id.toolbar_frm, "field 'mToolbar'", Toolbar.class);
        target.toolbarTitle = c_2.c(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.tvNoNote = c_2.c(source, R.id.tv_no_note, "field 'tvNoNote'", TextView.class);
        view = c_2.a(source, R.id.fab_creat_note, "field 'mFloatButton' and method 'click'");
        target.mFloatButton = c_2.a(view, R.id.fab_creat_note, "field 'mFloatButton'", FloatingActionButton.class);
        viewFabCreateNote = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.click(v);
            }
        });
        // The delete button shares click with the create button; only the view passed to click
        // separates the two.
        view = c_2.a(source, R.id.fab_confirm_delete, "field 'getmFloatButtonDelete' and method 'click'");
        target.getmFloatButtonDelete = c_2.a(view, R.id.fab_confirm_delete, "field 'getmFloatButtonDelete'", FloatingActionButton.class);
        viewFabConfirmDelete = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.click(v);
            }
        });
        target.mSearchViewComponent = c_2.c(source, R.id.searchViewComponent, "field 'mSearchViewComponent'", SearchViewComponent.class);
        view = c_2.a(source, R.id.imv_list, "field 'imvList' and method 'click'");
        target.imvList = c_2.a(view, R.id.imv_list, "field 'imvList'", ImageView.class);
        viewImvList = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.click(v);
            }
        });
        view = c_2.a(source, R.id.imv_grid, "field 'imvGrid' and method 'click'");
        target.imvGrid = c_2.a(view, R.id.imv_grid, "field 'imvGrid'", ImageView.class);
        viewImvGrid = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.click(v);
            }
        });
        view = c_2.a(source, R.id.im_back_search, "method 'click'");
        viewImBackSearch = view;
        view.setOnClickListener(new b_2() {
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
