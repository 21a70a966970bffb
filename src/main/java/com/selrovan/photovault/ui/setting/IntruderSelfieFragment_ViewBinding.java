/*
 * Fills the fragment's progress bar, no-data text and RecyclerView fields in the constructor,
 * checking the type of each view; unbind clears nothing.
 */
package com.selrovan.photovault.ui.setting;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovan.photovault.R;

public class IntruderSelfieFragment_ViewBinding implements Unbinder {
  public IntruderSelfieFragment_ViewBinding(IntruderSelfieFragment target, View source) {
    // Each lookup throws if its id is missing or the view has a different type.
    target.prgLoading = Utils.findRequiredViewAsType(source, R.id.prg_loading, "field 'prgLoading'", ProgressBar.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNoData'", TextView.class);
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
