/*
 * Connects a DetailVaultFragment to its inflated layout. Each required view is looked up by id
 * under the root view, cast where the target field has a narrower type, and written to the
 * target's fields. Eleven of these views also get a DebouncedClickListener that passes clicks to
 * the single target.onClick(View), so the fragment must tell buttons and containers apart by the
 * view it receives. All wiring happens once, in the constructor, and unbind() does nothing.
 */
package com.selrovan.photovault.ui.vault;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import view.debounce.DebouncedClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selrovan.photovault.R;

public class DetailVaultFragment_ViewBinding implements Unbinder {
    /**
     * Each of these eleven fields holds the raw View that got a click listener in the constructor.
     * For the five containers these are the only references, because the target has no field for
     * them.
     */
    public View fabView;
    public View centerItemView;
    public View imvListView;
    public View imvGridView;
    public View viewOptionsView;
    public View actionButtonView;
    public View containerPicturesView;
    public View containerAudiosView;
    public View containerVideosView;
    public View containerAllFileView;
    public View containerDocumentView;

    /**
     * Each lookup fails with an error naming the field or method from its description string when
     * the id is absent. The layout must therefore contain all seventeen ids used here.
     */
    public DetailVaultFragment_ViewBinding(final DetailVaultFragment target, View view) {
        target.rcvFile = Utils.findRequiredViewAsType(view, R.id.rcv_file, "field 'rcvFile'", RecyclerView.class);
        target.tvCount = Utils.findRequiredViewAsType(view, R.id.tv_count, "field 'tvCount'", TextView.class);
        // Clickable views are found as a plain View first. That one reference then supplies both
        // the cast value stored on target and the view that gets the listener.
        View fab = Utils.findRequiredView(view, R.id.fab, "field 'fab' and method 'onClick'");
        target.fab = Utils.castView(fab, R.id.fab, "field 'fab'", FloatingActionButton.class);
        this.fabView = fab;
        // The callback only forwards the click. Which action runs is decided in target.onClick
        // from the view it is given, here the fab.
        fab.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                target.onClick(view);
            }
        });
        View centerItem = Utils.findRequiredView(view, R.id.center_item, "field 'centerItem' and method 'onClick'");
        target.centerItem = Utils.castView(centerItem, R.id.center_item, "field 'centerItem'", ImageView.class);
        this.centerItemView = centerItem;
        centerItem.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                target.onClick(view);
            }
        });
        target.loading = Utils.findRequiredViewAsType(view, R.id.loading, "field 'loading'", ProgressBar.class);
        View imvList = Utils.findRequiredView(view, R.id.imv_list, "field 'imvList' and method 'onClick'");
        target.imvList = Utils.castView(imvList, R.id.imv_list, "field 'imvList'", ImageView.class);
        this.imvListView = imvList;
        imvList.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                target.onClick(view);
            }
        });
        View imvGrid = Utils.findRequiredView(view, R.id.imv_grid, "field 'imvGrid' and method 'onClick'");
        target.imvGrid = Utils.castView(imvGrid, R.id.imv_grid, "field 'imvGrid'", ImageView.class);
        this.imvGridView = imvGrid;
        imvGrid.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                target.onClick(view);
            }
        });
        target.lnOptions = Utils.findRequiredViewAsType(view, R.id.ln_options, "field 'lnOptions'", LinearLayout.class);
        View viewOptions = Utils.findRequiredView(view, R.id.view_options, "field 'viewOptions' and method 'onClick'");
        // viewOptions is stored uncast because the target field is a plain View.
        target.viewOptions = viewOptions;
        this.viewOptionsView = viewOptions;
        viewOptions.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                target.onClick(view);
            }
        });
        // The id is action_button but the target field is buttonAction. The description string
        // uses the field name, so a failed lookup points at the field.
        View actionButton = Utils.findRequiredView(view, R.id.action_button, "field 'buttonAction' and method 'onClick'");
        target.buttonAction = Utils.castView(actionButton, R.id.action_button, "field 'buttonAction'", ConstraintLayout.class);
        this.actionButtonView = actionButton;
        actionButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                target.onClick(view);
            }
        });
        target.tvMove = Utils.findRequiredViewAsType(view, R.id.tv_move, "field 'tvMove'", TextView.class);
        target.tvSL = Utils.findRequiredViewAsType(view, R.id.tv_sl, "field 'tvSL'", TextView.class);
        // The five containers are bound for clicks only. Nothing on target references them, so
        // onClick must recognise them by their id.
        View containerPictures = Utils.findRequiredView(view, R.id.container_pictures, "method 'onClick'");
        this.containerPicturesView = containerPictures;
        containerPictures.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                target.onClick(view);
            }
        });
        View containerAudios = Utils.findRequiredView(view, R.id.container_audios, "method 'onClick'");
        this.containerAudiosView = containerAudios;
        containerAudios.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                target.onClick(view);
            }
        });
        View containerVideos = Utils.findRequiredView(view, R.id.container_videos, "method 'onClick'");
        this.containerVideosView = containerVideos;
        containerVideos.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                target.onClick(view);
            }
        });
        View containerAllFile = Utils.findRequiredView(view, R.id.container_all_file, "method 'onClick'");
        this.containerAllFileView = containerAllFile;
        containerAllFile.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                target.onClick(view);
            }
        });
        View containerDocument = Utils.findRequiredView(view, R.id.container_document, "method 'onClick'");
        this.containerDocumentView = containerDocument;
        containerDocument.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Nothing is released here. The target keeps its view fields and the listeners stay attached
     * to their views.
     */
    @Override
    public void unbind() {
    }
}
