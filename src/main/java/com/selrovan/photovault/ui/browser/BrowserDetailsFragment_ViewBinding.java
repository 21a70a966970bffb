/*
 * Connects the layout of BrowserDetailsFragment to its fields and its click method: each view is
 * looked up in source, cast where the field needs a specific type, and stored on the fragment.
 * Seven views, the previous, next, bookmark, exit-full-screen, close, full-screen and reload
 * buttons, get a DebouncingOnClickListener that passes the view to fragment.click, which switches
 * on its id. A view missing from the layout or of the wrong type makes the lookup throw, with the
 * quoted field or method text in the message. unbind does nothing, so fields and listeners stay
 * set.
 */
package com.selrovan.photovault.ui.browser;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovan.photovault.R;

public class BrowserDetailsFragment_ViewBinding implements Unbinder {
  public BrowserDetailsFragment_ViewBinding(final BrowserDetailsFragment fragment, View source) {
    // The description string names the field that wanted the view and appears only in the
    // exception thrown when R.id.webview is missing or not a WebView.
    fragment.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    fragment.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
    fragment.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    View im_previous;
    // Looked up once as a plain View, then cast for the imPrevious field, kept in imPreviousView
    // and given the click listener.
    im_previous = Utils.findRequiredView(source, R.id.im_previous, "field 'imPrevious' and method 'click'");
    fragment.imPrevious = Utils.castView(im_previous, R.id.im_previous, "field 'imPrevious'", ImageView.class);
    imPreviousView = im_previous;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap normally calls click once.
    im_previous.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.click(view);
      }
    });
    View im_next;
    im_next = Utils.findRequiredView(source, R.id.im_next, "field 'imNext' and method 'click'");
    fragment.imNext = Utils.castView(im_next, R.id.im_next, "field 'imNext'", ImageView.class);
    imNextView = im_next;
    im_next.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.click(view);
      }
    });
    View im_bookmark;
    im_bookmark = Utils.findRequiredView(source, R.id.im_bookmark, "field 'imBookmark' and method 'click'");
    fragment.imBookmark = Utils.castView(im_bookmark, R.id.im_bookmark, "field 'imBookmark'", ImageView.class);
    imBookmarkView = im_bookmark;
    im_bookmark.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.click(view);
      }
    });
    View tv_exit_fullscreen;
    tv_exit_fullscreen = Utils.findRequiredView(source, R.id.tv_exit_fullscreen, "field 'tvExitFullScreen' and method 'click'");
    fragment.tvExitFullScreen = Utils.castView(tv_exit_fullscreen, R.id.tv_exit_fullscreen, "field 'tvExitFullScreen'", TextView.class);
    tvExitFullScreenView = tv_exit_fullscreen;
    tv_exit_fullscreen.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.click(view);
      }
    });
    // The two bars are plain Views because setBarsHidden only animates them and changes their
    // visibility.
    fragment.llControl = Utils.findRequiredView(source, R.id.ll_control, "field 'llControl'");
    fragment.llToolbar = Utils.findRequiredView(source, R.id.ll_toolbar, "field 'llToolbar'");
    View im_close;
    // Close, full screen and reload have no fragment field; only the click listener is attached.
    im_close = Utils.findRequiredView(source, R.id.im_close, "method 'click'");
    imCloseView = im_close;
    im_close.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.click(view);
      }
    });
    View im_fullscreen;
    im_fullscreen = Utils.findRequiredView(source, R.id.im_fullscreen, "method 'click'");
    imFullscreenView = im_fullscreen;
    im_fullscreen.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.click(view);
      }
    });
    View im_reload;
    im_reload = Utils.findRequiredView(source, R.id.im_reload, "method 'click'");
    imReloadView = im_reload;
    im_reload.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.click(view);
      }
    });
  }

  /**
   * References to each clickable view, set in the constructor; unbind below leaves them in place.
   */
  public View imPreviousView;

  public View imNextView;

  public View imBookmarkView;

  public View tvExitFullScreenView;

  public View imCloseView;

  public View imFullscreenView;

  public View imReloadView;

  @Override
  public void unbind() {
  }
}
