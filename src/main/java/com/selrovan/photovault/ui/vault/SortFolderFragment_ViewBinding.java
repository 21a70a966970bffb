/*
 * Finds the folder list and progress bar views by id in the given root view and assigns them to
 * the fragment's fields. unbind does nothing, so the fields stay set.
 */
package com.selrovan.photovault.ui.vault;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.selrovan.photovault.R;

public class SortFolderFragment_ViewBinding implements Unbinder {
  public SortFolderFragment_ViewBinding(SortFolderFragment target, View source) {
    target.rcvFolder = Utils.findRequiredViewAsType(source, R.id.rcv_folder, "field 'rcvFolder'",
        RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'",
        ProgressBar.class);
  }

  @Override
  public void unbind() {
  }
}
