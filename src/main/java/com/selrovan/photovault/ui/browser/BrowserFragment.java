/*
 * Lists the entries of the browser table, filters them from a search view and lets rows be
 * deleted. When setupListeners runs while the "first open tab browser" flag is true, four search
 * engines are inserted. setupData observes the browser table through Room's invalidation tracker,
 * so each insert or delete reruns the query and refills the adapter. The options menu opens search
 * mode or a dialog that deletes the WebView database files; back leaves search mode first.
 */
package com.selrovan.photovault.ui.browser;

import android.content.DialogInterface;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;

import app.data.dao.DeleteBrowserCallable;
import app.data.dao.GetAllBrowsersCallable;
import app.data.dao.InsertBrowsersCallable;
import app.data.dao.NotesDaoImpl;
import app.data.model.SearchEngine;
import app.ui.base.BaseFragment;
import app.ui.dialog.viewmodel.ListViewModel;
import app.vault.InputValidator;

import butterknife.BindView;

import com.selrovan.photovault.App;
import com.selrovan.photovault.R;
import com.selrovan.photovault.ui.BaseActivity;
import com.selrovan.photovault.ui.browser.adapter.BrowserAdapter;
import com.selrovan.photovault.ui.vault.dialog.ConfirmClearCacheDialog;
import com.selrovan.photovault.widget.SearchViewComponent;

import d.g.b.b.h.a.AppUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BrowserFragment extends BaseFragment {
    @BindView(R.id.rcv_browser)
    public RecyclerView rcvBrowser;
    @BindView(R.id.searchViewComponent)
    public SearchViewComponent mSearchViewComponent;

    public ListViewModel viewModel;
    public BrowserAdapter adapter;


    @Override
    public void registerBackHandler() {
        setBackHandler(this);
        // Each query change filters the adapter; closing the search view leaves search mode.
        mSearchViewComponent.setmSearchViewListener(new SearchViewComponent.SearchViewListener() {
            @Override
            public void onQueryChanged(String query) {
                adapter.getFilter().filter(query);
            }

            @Override
            public void onClose() {
                setSearchMode(false);
            }
        });
    }

    @Override
    public void setupListeners() {
        // The flag defaults to true and is set false before the insert, so the seeding is skipped
        // on later calls while the flag keeps that value. The third argument is each logo's full
        // drawable resource name.
        if(AppUtils.get("first open tab browser", true)) {
            AppUtils.put("first open tab browser", false);
            List<SearchEngine> searchEngines = new ArrayList<>();

            searchEngines.add(new SearchEngine("https://www.google.com/", getString(R.string.google), getResources().getResourceName(R.drawable.ic_dark_browser_google)));
            searchEngines.add(new SearchEngine("https://duckduckgo.com/", getString(R.string.duckduck), getResources().getResourceName(R.drawable.logo_duckduck)));
            searchEngines.add(new SearchEngine("https://www.searchencrypt.com/", getString(R.string.search_encrypt), getResources().getResourceName(R.drawable.logo_search_encrypt)));
            searchEngines.add(new SearchEngine("https://www.qwant.com/", getString(R.string.qwant), getResources().getResourceName(R.drawable.logo_qwant)));

            activityDisposables.add(Completable.fromCallable(new InsertBrowsersCallable((NotesDaoImpl) viewModel.repository.dao,
                    searchEngines)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {}));
        }
        // A confirmed delete removes the row on the io scheduler and shows a toast on the main
        // thread; the list refresh also comes from the table observer.
        adapter = new BrowserAdapter(viewModel.items, new AdapterListener() {
            @Override
            public void onDeleteConfirmed(SearchEngine item, DialogInterface dialog, int which) {
                activityDisposables.add(Completable.fromCallable(new DeleteBrowserCallable((NotesDaoImpl) viewModel.repository.dao,
                        item)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> showToast(getString(R.string.delete_success))));
            }
        });
        rcvBrowser.setAdapter(adapter);
    }

    @Override
    public void setupData() {
        viewModel = new ViewModelProvider(this).get(ListViewModel.class);
        NotesDaoImpl dao = (NotesDaoImpl) viewModel.repository.dao;
        // No bind arguments, since the query has no placeholders.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM browser", 0);
        // The LiveData reruns GetAllBrowsersCallable whenever the browser table changes and is
        // tied to the view lifecycle; the observer dereferences adapter, which setupListeners
        // creates. Each result replaces filteredItems wholesale and redraws the list.
        dao.database.getInvalidationTracker().createLiveData(new String[]{"browser"}, false,
                new GetAllBrowsersCallable(dao, query)).observe(getViewLifecycleOwner(), searchEngines -> {
            adapter.filteredItems.clear();
            adapter.filteredItems.addAll((List<SearchEngine>) searchEngines);
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_browser;
    }

    @Override
    public void setupViews() {
        setActionBarVisible(true);
        setHasOptionsMenu(true);
        setTitleText(getString(R.string.menu_browser));
    }

    /**
     * Search mode shows the search component, hides the action bar, swaps the navigation icon to
     * the back icon, locks the drawer and opens the keyboard; leaving it reverses these and clears
     * the search text.
     */
    public final void setSearchMode(boolean on) {
        mSearchViewComponent.setVisibility(on ? View.VISIBLE : View.GONE);
        setActionBarVisible(! on);

        final int iconClose = on ? R.drawable.ic_dark_menu_back : R.drawable.ic_dark_menu_base;
        if(getActivity() != null){
            ((BaseActivity)getActivity()).setNavigationIconRes(iconClose);
        }
        setDrawerLocked(on);

        if (on) {
            InputValidator.showKeyboard(getActivity());
        } else {
            mSearchViewComponent.setEdtSearch("");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main_browser, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Returns true for the two items handled here and false for any other.
        if(id == R.id.action_search) {
            setSearchMode(true);
            return true;
        } else if(id == R.id.action_clean_cache) {
            ConfirmClearCacheDialog.ClearCacheParams params = new ConfirmClearCacheDialog.ClearCacheParams();
            params.title = getString(R.string.clean_cache);
            params.listener = new ConfirmClearCacheDialog.ClearCacheParams.ClearCacheListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onOk() {
                    // Deletes the WebView's own database files by name through the application
                    // instance; any exception is swallowed, and onCancel does nothing.
                    try {
                        App.getInstance().deleteDatabase("webview.db");
                        App.getInstance().deleteDatabase("webviewCache.db");
                    } catch (Exception e) {
                    }

                }
            };
            FragmentActivity activity = getActivity();
            new ConfirmClearCacheDialog(activity, R.style.Theme_Dialog, params).show();
            return true;
        }
        return false;
    }

    @Override
    public boolean consumesBackPress() {
        // Closes the search view and returns false while it is shown; returns true otherwise.
        if(mSearchViewComponent.isShown()) {
            setSearchMode(false);
            return false;
        }
        return true;
    }

    /**
     * What the adapter's rows call: the fragment they belong to, and the delete that a row's
     * dialog confirmed.
     */
    public abstract class AdapterListener implements BrowserAdapter.OnItemActionListener {
        public final BrowserFragment fragment = BrowserFragment.this;

        public abstract void onDeleteConfirmed(SearchEngine item, DialogInterface dialog, int which);
    }
}
