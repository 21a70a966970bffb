/*
 * Looks up the list and the search view in the layout and stores them on BrowserFragment, throwing
 * if either is missing or of the wrong type; unbind does nothing.
 */
package com.selrovan.photovault.ui.browser;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovan.photovault.R;
import com.selrovan.photovault.widget.SearchViewComponent;

public class BrowserFragment_ViewBinding implements Unbinder {
  public BrowserFragment_ViewBinding(BrowserFragment fragment, View source) {
    fragment.rcvBrowser = Utils.findRequiredViewAsType(source, R.id.rcv_browser, "field 'rcvBrowser'", RecyclerView.class);
    fragment.mSearchViewComponent = Utils.findRequiredViewAsType(source, R.id.searchViewComponent, "field 'mSearchViewComponent'", SearchViewComponent.class);
  }

  @Override
  public void unbind() {
  }
}
