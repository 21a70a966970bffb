/*
 * Robolectric tests of the private browser, reached through the vault's navigation drawer.
 * openBrowser unlocks the vault and selects the browser item, and the site list comes from the
 * browser table. stored and store read and write that table by running the database callables on
 * the background executor and waiting for the result. The shadow WebView records requested URLs
 * but loads nothing, so finishLoading and finishLoadingBack act as the engine: they push history
 * and call the page client's start and finish callbacks. The address bar, arrows and bookmark star
 * react to those callbacks. Tests that need a known list set first open tab browser to false and
 * store their own sites before opening.
 */
package com.selrovan.photovault.ui.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;

import com.selrovan.photovault.AppTest;
import com.selrovan.photovault.MainActivity;
import com.selrovan.photovault.R;
import com.selrovan.photovault.ui.browser.adapter.BrowserAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import app.data.dao.GetAllBrowsersCallable;
import app.data.dao.InsertBrowsersCallable;
import app.data.dao.NotesDaoImpl;
import app.data.model.SearchEngine;
import d.g.b.b.h.a.AppUtils;

/** The private browser, opened from the drawer as a new user would. */
public class BrowserTest extends AppTest {
    private MainActivity activity;

    private void openBrowser() throws Exception {
        activity = openVault().get();
        // Selecting the drawer item by id acts as a tap on it without opening the drawer.
        activity.mNavigationView.getMenu().performIdentifierAction(R.id.nav_browser, 0);
        settle();
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.rcv_browser);
    }

    private BrowserAdapter.ViewHolder row(int position) {
        return (BrowserAdapter.ViewHolder) list().findViewHolderForAdapterPosition(position);
    }

    @SuppressWarnings("unchecked")
    private List<SearchEngine> stored() throws Exception {
        // The shared dao is cast to its implementation because the callables take that type
        // directly.
        NotesDaoImpl dao = (NotesDaoImpl) AppUtils.resultDao().dao;
        // The query runs off the main thread on the background executor, and get blocks until it
        // returns, so the assertion sees the table as it is now.
        return background.submit(() -> (List<SearchEngine>) new GetAllBrowsersCallable(dao,
                RoomSQLiteQuery.acquire("SELECT * FROM browser", 0)).call()).get();
    }

    private void store(SearchEngine site) throws Exception {
        NotesDaoImpl dao = (NotesDaoImpl) AppUtils.resultDao().dao;
        // The insert is awaited the same way, so the row exists before the browser opens.
        background.submit(() -> new InsertBrowsersCallable(dao, Collections.singletonList(site)).call()).get();
    }

    /** Opens the first site and lets its page finish loading. */
    private WebView openFirstSite() {
        // Row 0 is the first listed site. After the click the details fragment's WebView holds the
        // requested URL, but no page callbacks fire until finishLoading.
        row(0).itemView.performClick();
        settle();
        WebView web = activity.findViewById(R.id.webview);
        finishLoading(web);
        return web;
    }

    /** What the engine reports once the page it was asked for has loaded. */
    private void finishLoading(WebView web) {
        ShadowWebView shadow = shadowOf(web);
        // The shadow only records the URL it was asked for. Pushing that URL into history, then
        // calling onPageStarted and onPageFinished in that order, reproduces what a real load
        // reports, so history-based buttons and the bar update.
        String url = shadow.getLastLoadedUrl();
        shadow.pushEntryToHistory(url);
        shadow.getWebViewClient().onPageStarted(web, url, null);
        shadow.getWebViewClient().onPageFinished(web, url);
        settle();
    }

    private void typeAddress(String text) {
        EditText bar = activity.findViewById(R.id.edt_address);
        bar.setText(text);
        // IME_ACTION_DONE submits the bar, as the keyboard's done key would.
        bar.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        settle();
    }

    private void waitForAnimations() {
        // The fullscreen toggles animate their views. Idling the main looper for 500 ms lets the
        // animations end before visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        settle();
    }

    @Test
    public void firstOpenStoresAndListsTheFourEngines() throws Exception {
        openBrowser();
        // On first open the four default engines are inserted in this order. Their rows hide
        // tvFirst and show an icon drawable instead.
        String[] names = {"Google", "DuckDuckGo", "Search Encrypt", "Qwant"};
        assertEquals(4, list().getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], row(i).tvTitle.getText().toString());
            assertEquals(View.GONE, row(i).tvFirst.getVisibility());
            assertNotNull(row(i).imIcon.getDrawable());
        }
        assertEquals(4, stored().size());
        // The stored icon name ends with the drawable resource's path.
        assertTrue(stored().get(0).iconName.endsWith("drawable/ic_dark_browser_google"));
    }

    @Test
    public void laterOpensListWhatIsStored() throws Exception {
        // Turning off the first-open flag stops the defaults from being inserted, so the list
        // holds only the stored site. A site without an icon shows the first letter of its title
        // in tvFirst: Example gives E.
        AppUtils.put("first open tab browser", false);
        store(new SearchEngine("https://example.org/", "Example", null));
        openBrowser();
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("Example", row(0).tvTitle.getText().toString());
        assertEquals("E", row(0).tvFirst.getText().toString());
    }

    @Test
    public void tappingASiteLoadsItsPage() throws Exception {
        openBrowser();
        row(1).itemView.performClick();
        settle();
        assertTrue(shown(activity) instanceof BrowserDetailsFragment);
        WebView web = activity.findViewById(R.id.webview);
        // Row 1 is the second engine. Its page is requested by URL, and the WebView is set never
        // to allow mixed content.
        assertEquals("https://duckduckgo.com/", shadowOf(web).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
    }

    @Test
    public void theAddressBarLoadsWhatIsTypedAndShowsThePage() throws Exception {
        openBrowser();
        WebView web = openFirstSite();
        EditText bar = activity.findViewById(R.id.edt_address);
        assertEquals("https://www.google.com/", bar.getText().toString());
        typeAddress("example.com");
        assertEquals("https://example.com", shadowOf(web).getLastLoadedUrl());
        typeAddress("http://example.net/a");
        assertEquals("http://example.net/a", shadowOf(web).getLastLoadedUrl());
        // Reporting a different finished URL, as a redirect would, must update the bar to the page
        // actually shown.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://example.net/b");
        settle();
        assertEquals("https://example.net/b", bar.getText().toString());
    }

    @Test
    public void backAndForwardMoveThroughVisitedPages() throws Exception {
        openBrowser();
        WebView web = openFirstSite();
        // History now holds the first site and example.com. Going back calls goBack once, and once
        // that load is reported the forward arrow is enabled.
        typeAddress("example.com");
        finishLoading(web);
        click(activity, R.id.im_previous);
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        finishLoadingBack(web);
        assertTrue(activity.findViewById(R.id.im_next).isEnabled());
        click(activity, R.id.im_next);
        assertEquals("https://example.com", shadowOf(web).getLastLoadedUrl());
        finishLoading(web);

        // System back with page history goes back inside the WebView, raising goBack to 2, and
        // keeps the details fragment. At the first page another back returns to the site list.
        activity.onBackPressed();
        settle();
        assertEquals(2, shadowOf(web).getGoBackInvocations());
        assertTrue(shown(activity) instanceof BrowserDetailsFragment);
        finishLoadingBack(web);
        activity.onBackPressed();
        settle();
        assertTrue(shown(activity) instanceof BrowserFragment);
    }

    /** The engine going back reports the earlier page as started and finished. */
    private void finishLoadingBack(WebView web) {
        // After goBack, web.getUrl is the page history now points to, so nothing new is pushed;
        // only the callbacks are reported.
        shadowOf(web).getWebViewClient().onPageStarted(web, web.getUrl(), null);
        shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
        settle();
    }

    @Test
    public void theStarStoresThePageAsASite() throws Exception {
        openBrowser();
        WebView web = openFirstSite();
        ImageView star = activity.findViewById(R.id.im_bookmark);
        // The star is selected while the page is already a stored site and unselected for
        // example.com, which is not stored. Tapping it stores the page with its address as the
        // title, making five sites.
        assertEquals(R.drawable.ic_dark_star_select, shadowOf(star.getDrawable()).getCreatedFromResId());
        typeAddress("example.com");
        finishLoading(web);
        assertEquals(R.drawable.ic_dark_star_unselect, shadowOf(star.getDrawable()).getCreatedFromResId());
        click(activity, R.id.im_bookmark);
        assertEquals("Bookmark added", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_dark_star_select, shadowOf(star.getDrawable()).getCreatedFromResId());
        assertEquals(5, stored().size());
        // Selecting the drawer item again rebuilds the list from storage, so the new site appears
        // last, at position 4.
        activity.mNavigationView.getMenu().performIdentifierAction(R.id.nav_browser, 0);
        settle();
        assertEquals(5, list().getAdapter().getItemCount());
        assertEquals("example.com", row(4).tvTitle.getText().toString());
    }

    @Test
    public void fullScreenReloadAndClose() throws Exception {
        openBrowser();
        WebView web = openFirstSite();
        // Fullscreen hides both bars and sets FLAG_FULLSCREEN on the window. The exit label brings
        // the bars back and hides itself.
        click(activity, R.id.im_fullscreen);
        waitForAnimations();
        assertEquals(View.GONE, activity.findViewById(R.id.ll_control).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_toolbar).getVisibility());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        click(activity, R.id.tv_exit_fullscreen);
        waitForAnimations();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_control).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_toolbar).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_exit_fullscreen).getVisibility());

        click(activity, R.id.im_reload);
        assertEquals(1, shadowOf(web).getReloadInvocations());

        // Close asks for confirmation, and the positive button returns to the site list.
        click(activity, R.id.im_close);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Leave the browser?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(shown(activity) instanceof BrowserFragment);
    }

    @Test
    public void longPressDeletesASiteButNeverTheLast() throws Exception {
        openBrowser();
        // Row 3 is the fourth default engine. Confirming the delete removes it from both the list
        // and the table, leaving three sites.
        row(3).itemView.performLongClick();
        settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Delete this bookmark?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(3, list().getAdapter().getItemCount());
        assertEquals(3, stored().size());
    }

    @Test
    public void theLastSiteIsNeverDeleted() throws Exception {
        AppUtils.put("first open tab browser", false);
        store(new SearchEngine("https://example.org/", "Example", null));
        openBrowser();
        // With a single site the long press only shows a toast, and the table still has its one
        // row.
        row(0).itemView.performLongClick();
        settle();
        assertEquals("The last site cannot be deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(1, stored().size());
    }

    @Test
    public void searchFiltersByNameAndClosingRestores() throws Exception {
        openBrowser();
        assertNotNull(activity.mToolbar.getMenu().findItem(R.id.action_search));
        shadowOf(activity).clickMenuItem(R.id.action_search);
        settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.searchViewComponent).getVisibility());
        // Typing Duck filters the sites by name down to one row. Closing search hides the bar and
        // restores all four rows.
        type(R.id.edt_search, "Duck");
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("DuckDuckGo", row(0).tvTitle.getText().toString());
        click(activity, R.id.im_back_search);
        assertEquals(View.GONE, activity.findViewById(R.id.searchViewComponent).getVisibility());
        assertEquals(4, list().getAdapter().getItemCount());
    }

    @Test
    public void cleanCacheAsksThenClearsTheStoredData() throws Exception {
        openBrowser();
        // An empty webview.db is created first, so its deletion after the dialog is confirmed can
        // be observed.
        app.openOrCreateDatabase("webview.db", 0, null).close();
        shadowOf(activity).clickMenuItem(R.id.action_clean_cache);
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Clean cache", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(app.getDatabasePath("webview.db").exists());
        dialog.findViewById(R.id.tv_ok).performClick();
        settle();
        assertFalse(app.getDatabasePath("webview.db").exists());
        assertFalse(dialog.isShowing());
    }
}
