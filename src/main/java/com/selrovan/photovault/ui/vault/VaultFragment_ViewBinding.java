/*
 * Binds VaultFragment's views from its inflated layout and wires seven image icons to the
 * fragment's single onClick handler. The constructor looks up each view by id, casts it to its
 * field type and assigns it on the target, while each clickable view is also kept in a field of
 * this object. Every listener forwards the clicked view to target.onClick, which then switches on
 * its id. unbind detaches those listeners and nulls the kept references, so a second call would
 * throw a NullPointerException.
 */
package com.selrovan.photovault.ui.vault;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovan.photovault.R;

public class VaultFragment_ViewBinding implements Unbinder {
  /**
   * Each of these seven fields holds one clickable icon and exists only so unbind can remove its
   * listener.
   */
  public View viewImvCreate;

  public View viewImvList;

  public View viewImvGrid;

  public View viewImgRate;

  public View viewImgShare;

  public View viewImgInfor;

  public View viewImgSettings;

  public VaultFragment_ViewBinding(final VaultFragment target, View source) {
    // findRequiredViewAsType throws with the quoted description naming the field if the id is
    // absent or the view has another type.
    target.rcvFolder = Utils.findRequiredViewAsType(source, R.id.rcv_folder, "field 'rcvFolder'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    // Reused for each clickable lookup in turn.
    View view;
    // Looking up and casting in two steps keeps the uncast View for the stored field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.imv_create, "field 'imvCreate' and method 'onClick'");
    target.imvCreate = Utils.castView(view, R.id.imv_create, "field 'imvCreate'", ImageView.class);
    viewImvCreate = view;
    // DebouncingOnClickListener ignores clicks that follow too closely after one already handled,
    // so doClick runs once for a rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_list, "field 'imvList' and method 'onClick'");
    target.imvList = Utils.castView(view, R.id.imv_list, "field 'imvList'", ImageView.class);
    viewImvList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_grid, "field 'imvGrid' and method 'onClick'");
    target.imvGrid = Utils.castView(view, R.id.imv_grid, "field 'imvGrid'", ImageView.class);
    viewImvGrid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_rate, "field 'imgRate' and method 'onClick'");
    target.imgRate = Utils.castView(view, R.id.img_rate, "field 'imgRate'", ImageView.class);
    viewImgRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onClick'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    viewImgShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_infor, "field 'imgInfor' and method 'onClick'");
    target.imgInfor = Utils.castView(view, R.id.img_infor, "field 'imgInfor'", ImageView.class);
    viewImgInfor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Same pattern as above for the last clickable icon.
    view = Utils.findRequiredView(source, R.id.img_settings, "field 'imgSettings' and method 'onClick'");
    target.imgSettings = Utils.castView(view, R.id.img_settings, "field 'imgSettings'", ImageView.class);
    viewImgSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Clears only the listeners and the references held here; fields assigned on the target, such as
   * rcvFolder, are left as they are.
   */
  @Override
  public void unbind() {
    viewImvCreate.setOnClickListener(null);
    viewImvCreate = null;
    viewImvList.setOnClickListener(null);
    viewImvList = null;
    viewImvGrid.setOnClickListener(null);
    viewImvGrid = null;
    viewImgRate.setOnClickListener(null);
    viewImgRate = null;
    viewImgShare.setOnClickListener(null);
    viewImgShare = null;
    viewImgInfor.setOnClickListener(null);
    viewImgInfor = null;
    viewImgSettings.setOnClickListener(null);
    viewImgSettings = null;
  }
}
