/*
 * Wires the note screen's views into a NoteFragment: the constructor looks up each view by id in
 * source, stores it in the fragment's fields, and gives five of them a DebouncedClickListener
 * whose onDebouncedClick forwards the tapped view to the same target.click method. The lookups
 * happen once, here, so source must already hold the full layout with every id used below. The
 * five clickable views are also kept in this object's public fields.
 */
package com.selrovan.photovault.ui.note;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import view.debounce.DebouncedClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selrovan.photovault.R;
import com.selrovan.photovault.widget.SearchViewComponent;

public class NoteFragment_ViewBinding implements Unbinder {
    public View viewFabCreateNote;

    public View viewFabConfirmDelete;

    public View viewImvList;

    public View viewImvGrid;

    public View viewImBackSearch;

    public NoteFragment_ViewBinding(final NoteFragment target, View source) {
        View view;
        // Butter Knife's findRequiredViewAsType throws IllegalStateException, with the quoted
        // description in its message, when the id is absent from source, so each id here must
        // exist in the layout.
        target.rcvNote = Utils.findRequiredViewAsType(source, R.id.rcv_note, "field 'rcvNote'", RecyclerView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_frm, "field 'mToolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.tvNoNote = Utils.findRequiredViewAsType(source, R.id.tv_no_note, "field 'tvNoNote'", TextView.class);
        // The view is looked up once as a plain View, then cast for the fragment field and reused
        // for the listener, so both refer to the same widget.
        view = Utils.findRequiredView(source, R.id.fab_creat_note, "field 'mFloatButton' and method 'click'");
        target.mFloatButton = Utils.castView(view, R.id.fab_creat_note, "field 'mFloatButton'", FloatingActionButton.class);
        viewFabCreateNote = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Every handler passes its own v, so click receives the widget that was tapped
                // while sharing one entry point with the other four.
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fab_confirm_delete, "field 'mFloatButtonDelete' and method 'click'");
        target.mFloatButtonDelete = Utils.castView(view, R.id.fab_confirm_delete, "field 'mFloatButtonDelete'", FloatingActionButton.class);
        viewFabConfirmDelete = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.click(v);
            }
        });
        target.mSearchViewComponent = Utils.findRequiredViewAsType(source, R.id.searchViewComponent, "field 'mSearchViewComponent'", SearchViewComponent.class);
        view = Utils.findRequiredView(source, R.id.imv_list, "field 'imvList' and method 'click'");
        target.imvList = Utils.castView(view, R.id.imv_list, "field 'imvList'", ImageView.class);
        viewImvList = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imv_grid, "field 'imvGrid' and method 'click'");
        target.imvGrid = Utils.castView(view, R.id.imv_grid, "field 'imvGrid'", ImageView.class);
        viewImvGrid = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.click(v);
            }
        });
        // This view is only a click target: it is kept in viewImBackSearch but not stored in any
        // fragment field.
        view = Utils.findRequiredView(source, R.id.im_back_search, "method 'click'");
        viewImBackSearch = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
