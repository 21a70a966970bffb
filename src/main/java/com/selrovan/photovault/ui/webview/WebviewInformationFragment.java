/*
 * Shows a web page in a WebView inside a fragment, with the address and an optional title taken
 * from the fragment arguments. setupViews turns on DOM storage, JavaScript, file access, automatic
 * image loading, overview mode and mixed content, and setupListeners reads the arguments and loads
 * linkUrl. The navigation drawer is locked from onStart until onDestroy. The options menu offers
 * to open the same linkUrl through an ACTION_VIEW intent.
 */
package com.selrovan.photovault.ui.webview;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import app.ui.base.BaseFragment;

import com.selrovan.photovault.R;

public class WebviewInformationFragment extends BaseFragment {

    @BindView(R.id.webview)
    public WebView mWebView;
    public String linkUrl = "";

    @Override
    public void onStart() {
        super.onStart();
        setDrawerLocked(true);
    }

    @Override
    public void setupListeners() {
        mWebView.setWebChromeClient(new WebChromeClient());
        // linkUrl and the title change only when there are arguments, and an empty or missing
        // title leaves the current title text as it is.
        if (getArguments() != null){
            // Bundle.getString returns null when the key is absent, so linkUrl then holds null
            // rather than its empty default.
            linkUrl = getArguments().getString("link data");
            String title = getArguments().getString("title");
            if (!TextUtils.isEmpty(title)){
                setTitleText(title);
            }
        }
        mWebView.loadUrl(linkUrl);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        setDrawerLocked(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview_information;
    }

    @Override
    public void setupViews() {
        // Without this the system would not call onCreateOptionsMenu, and this fragment's menu
        // would not appear.
        setHasOptionsMenu(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView.setScrollbarFadingEnabled(false);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }

    @Override
    public void setupData() {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_webview_information, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning false for any other item lets the host activity or other fragments handle it.
        if (item.getItemId()!= R.id.action_open_with)return false;
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl)));
        return true;
    }
}
