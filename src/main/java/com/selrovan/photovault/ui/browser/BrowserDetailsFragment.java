/*
 * Shows web pages in an in-app WebView with an address bar, back and forward buttons, a bookmark
 * star, reload, full screen and a close dialog. The page to open arrives as a SearchEngine in the
 * arguments under browserDataKey and goes into the DetailViewModel, whose liveItem observer writes
 * each URL into the address bar. The WebViewClient drives the rest: each page start checks the
 * browser table for a bookmark and updates a private URL list for the forward button. Each page
 * finish dims the back button and stores the page as liveItem, the entry the star saves. setupData
 * must run before setupListeners, which dereferences viewModel.
 */
package com.selrovan.photovault.ui.browser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.RoomSQLiteQuery;

import app.data.dao.GetFirstBrowserCallable;
import app.data.dao.InsertBrowsersCallable;
import app.data.dao.NotesDaoImpl;
import app.data.model.SearchEngine;
import app.ui.base.BackPressInterceptor;
import app.ui.base.BaseFragment;
import app.ui.dialog.viewmodel.DetailViewModel;
import app.vault.InputValidator;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.selrovan.photovault.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class BrowserDetailsFragment extends BaseFragment implements BackPressInterceptor {

    /**
     * Bundle key under which the caller passes the SearchEngine to open; setupListeners reads it.
     */
    public static String browserDataKey = "browser data";
    @BindView(R.id.progressbar)
    public ProgressBar mProgressBar;
    @BindView(R.id.webview)
    public WebView mWebView;
    @BindView(R.id.edt_address)
    public EditText edtAddress;
    @BindView(R.id.im_previous)
    public ImageView imPrevious;
    @BindView(R.id.im_next)
    public ImageView imNext;
    @BindView(R.id.im_bookmark)
    public ImageView imBookmark;
    @BindView(R.id.tv_exit_fullscreen)
    public TextView tvExitFullScreen;
    @BindView(R.id.ll_control)
    public View llControl;
    @BindView(R.id.ll_toolbar)
    public View llToolbar;

    /**
     * Created in setupData; holds the entry that was opened (selectedItem) and the page now shown
     * (liveItem).
     */
    public DetailViewModel viewModel;
    /**
     * URLs in the order this fragment saw them start, kept apart from the WebView's own history so
     * the forward button can tell whether a later page exists.
     */
    public List<String> history = new ArrayList<>();
    /**
     * Position of the current page in history, -1 until the first page starts; back steps lower it
     * by two because the next onPageStarted adds one.
     */
    public int historyIndex = -1;
    /**
     * Mirrors the star: true when the current URL was found in, or just inserted into, the browser
     * table.
     */
    public boolean bookmarked;

    @Override
    public void onStart() {
        super.onStart();
        // The drawer stays locked and the action bar hidden while this page is visible; onStop
        // undoes both.
        setDrawerLocked(true);
        setActionBarVisible(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        setDrawerLocked(false);
        setActionBarVisible(true);
    }

    @Override
    public void registerBackHandler() {
        setBackHandler(this);
        setBackHandler(this::consumesBackPress);
        edtAddress.setImeOptions(EditorInfo.IME_ACTION_DONE);
        edtAddress.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                String keyword = edtAddress.getText().toString();
                if(!TextUtils.isEmpty(keyword)) {
                    if(!keyword.contains("https://") && !keyword.contains("http://")) {
                        keyword = "https://" + keyword;
                    }
                    mWebView.loadUrl(keyword);
                }
                InputValidator.hideKeyboard(getActivity());
            }
            return false;
        });
    }

    @Override
    public void setupListeners() {
        // Without arguments selectedItem keeps whatever the view model already holds, and the
        // loadUrl at the end of this method reads its url.
        final Bundle bundle = getArguments();
        if (bundle != null) {
            SearchEngine detail = (SearchEngine) bundle.getSerializable(browserDataKey);
            viewModel.selectedItem = detail;
            viewModel.liveItem.setValue(detail);
        }
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mProgressBar != null) {
                    mProgressBar.setVisibility(View.GONE);
                }

                // Back is at half opacity and enabled only while the WebView has an earlier page;
                // otherwise it is dimmed to 0.1 and disabled.
                imPrevious.setAlpha(mWebView.canGoBack() ? .5f : .1f);
                imPrevious.setEnabled(mWebView.canGoBack());

                String title = view.getTitle();
                viewModel.liveItem.setValue(new SearchEngine(url, TextUtils.isEmpty(title) ? "" : title
                        .replace("https://", "")
                        .replace("https://www.", "")
                        .replace("http://", "")
                        .replace("http://www.", "")
                        .replace("www.", ""), null));
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (mProgressBar != null) {

                    mProgressBar.setVisibility(View.VISIBLE);
                }
                // Looks up the starting URL by base_url on the io scheduler, binding null when the
                // URL is null; a found row lights the star and an empty result clears it, both on
                // the main thread.
                NotesDaoImpl dao = (NotesDaoImpl) viewModel.repository.dao;
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM browser WHERE base_url =?", 1);
                if (url == null) {
                    query.bindNull(1);
                } else {
                    query.bindString(1, url);
                }
                activityDisposables.add(Maybe.fromCallable((Callable<SearchEngine>) new GetFirstBrowserCallable(dao, query))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                    imBookmark.setImageResource(R.drawable.ic_dark_star_select);
                    bookmarked = true;
                }, Throwable::printStackTrace, () -> {
                    imBookmark.setImageResource(R.drawable.ic_dark_star_unselect);
                    bookmarked = false;
                }));

                // Own list of visited URLs so the forward button knows whether a next page exists
                if(history.isEmpty() || historyIndex == history.size() - 1) {
                    // Appends only when the list is empty or the current page is its last entry;
                    // the first page turns [] at -1 into [a] at 0 after the increment below.
                    history.add(url);
                }
                historyIndex++;
                // After a back step the slot ahead may hold a different URL. Trace: [a, b] at 1,
                // back gives -1, a restarts at 0 and b stays for forward; then starting c moves to
                // 1, finds b there, removes slots from 1 up and appends c, giving [a, c] at 1.
                if(!history.get(historyIndex).equals(url)) {
                    for(int i = history.size() - 1; i >= historyIndex; i--) {
                        history.remove(i);
                    }
                    history.add(url);
                }

                // Forward is enabled only while a later entry exists, for example at index 0 of
                // [a, b].
                imNext.setAlpha(historyIndex < history.size() - 1 ? .5f : .1f);
                imNext.setEnabled(historyIndex < history.size() - 1);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                // Asks the user whether to go on despite the certificate error; Continue calls
                // proceed and Cancel calls cancel on the handler.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(R.string.notification_error_ssl_cert_invalid);
                builder.setPositiveButton(getString(R.string.txt_continue), (dialog, which) -> handler.proceed());
                builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> handler.cancel());
                final AlertDialog dialog = builder.create();
                dialog.show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("intent://")) {
                    try {
                        Context context = view.getContext();
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);

                        if (intent != null) {
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            view.stopLoading();

                            PackageManager packageManager = context.getPackageManager();
                            ResolveInfo info = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                            if (info != null) {
                                context.startActivity(intent);
                            } else {
                                String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                                view.loadUrl(fallbackUrl);
                            }

                            return true;
                        }
                    } catch (URISyntaxException e) {
                        // Malformed intent URI: let the WebView load it as usual
                    }
                }

                return false;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.loadUrl(viewModel.selectedItem.url);
    }

    @Override
    public void setupData() {
        viewModel = new ViewModelProvider(this).get(DetailViewModel.class);
        // Tied to the view lifecycle, so the address bar follows each liveItem value while the
        // view exists; a null item or empty url leaves the text unchanged.
        viewModel.liveItem.observe(getViewLifecycleOwner(), item -> {
            if(item != null && ! TextUtils.isEmpty(item.url)) {
                edtAddress.setText(item.url);
            }
        });
    }

    @OnClick({R.id.im_previous, R.id.im_next, R.id.im_bookmark, R.id.tv_exit_fullscreen, R.id.im_close, R.id.im_fullscreen, R.id.im_reload})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.im_previous:
                if(mWebView.canGoBack()) {
                    mWebView.goBack();
                    // onPageStarted advances the index by one again
                    historyIndex -= 2;
                }
                break;
            case R.id.im_next:
                // Loads the entry after the current one; onPageStarted disables this button when
                // none exists, and then advances historyIndex onto this same URL without changing
                // the list.
                mWebView.loadUrl(history.get(historyIndex + 1));
                break;
            case R.id.im_bookmark:
                // Only an unbookmarked page is inserted; tapping a lit star does nothing.
                if(! bookmarked) {
                    List<SearchEngine> browsers = new ArrayList<>();
                    browsers.add(viewModel.liveItem.getValue());
                    NotesDaoImpl dao = (NotesDaoImpl) viewModel.repository.dao;
                    activityDisposables.add(Completable.fromCallable(new InsertBrowsersCallable(dao, browsers))
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
                        imBookmark.setImageResource(R.drawable.ic_dark_star_select);
                        bookmarked = true;
                        showToast(getString(R.string.added_bookmark));
                    }));
                }
                break;
            case R.id.im_fullscreen:
                // Full screen hides both bars and shows the exit text; the tv_exit_fullscreen case
                // reverses the three steps.
                setFullScreen(true);
                tvExitFullScreen.setVisibility(View.VISIBLE);
                setBarsHidden(true);
                break;
            case R.id.im_reload:
                mWebView.reload();
                break;
            case R.id.im_close:
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(getString(R.string.exit));
                builder.setMessage(getString(R.string.question_exit_browser));
                builder.setCancelable(true);
                builder.setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                    setBackHandler(null);
                    navigateBack();
                });
                builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
                builder.show();
                break;
            case R.id.tv_exit_fullscreen:
                setBarsHidden(false);
                setFullScreen(false);
                tvExitFullScreen.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_browser_details;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void setupViews() {
        // DOM storage and JavaScript are on; mixed content is never allowed, so an HTTPS page does
        // not load HTTP sub-resources.
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView.setScrollbarFadingEnabled(false);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    @Override
    public boolean consumesBackPress() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            // onPageStarted advances the index by one again
            historyIndex -= 2;
            return false;
        }
        return true;
    }


    public final void setBarsHidden(boolean on) {
        // Both bars animate for 300 ms: hiding slides the controls down and the toolbar up, then
        // sets them GONE when the animation ends; showing sets them VISIBLE as it starts so the
        // slide-in can be seen.
        YoYo.with(on ? Techniques.SlideOutDown : Techniques.SlideInUp)
                .duration(300)
                .onEnd(animator -> {
                    if(on) { llControl.setVisibility(View.GONE); }
                })
                .onStart(animator -> {
                    if(! on) { llControl.setVisibility(View.VISIBLE); }
                })
                .playOn(llControl);

        YoYo.with(on ? Techniques.SlideOutUp : Techniques.SlideInDown)
                .duration(300)
                .onEnd(animator -> {
                    if(on) { llToolbar.setVisibility(View.GONE); }
                })
                .onStart(animator -> {
                    if(! on) { llToolbar.setVisibility(View.VISIBLE); }
                })
                .playOn(llToolbar);
    }
}
