/*
 * Binds the fragment's mWebView to the view with id webview in source. ButterKnife's
 * findRequiredViewAsType throws if that view is missing or is not a WebView, and unbind does
 * nothing.
 */
package com.selrovan.photovault.ui.webview;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.selrovan.photovault.R;

public class WebviewInformationFragment_ViewBinding implements Unbinder {

    public WebviewInformationFragment_ViewBinding(WebviewInformationFragment target, View source) {
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    }

  @Override
  public void unbind() {
  }
}
