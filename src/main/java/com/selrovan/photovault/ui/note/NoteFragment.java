package com.selrovan.photovault.ui.note;

import androidx.navigation.Navigation;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.room.RoomSQLiteQuery;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selrovan.photovault.R;
import com.selrovan.photovault.ui.BaseActivity;
import com.selrovan.photovault.ui.note.adapter.ListNoteAdapter;
import com.selrovan.photovault.ui.note.adapter.ListNoteFilter;
import com.selrovan.photovault.ui.vault.dialog.NewConfirmDeleteDialog;
import com.selrovan.photovault.widget.SearchViewComponent;

import d.g.b.b.h.a.AppUtils;
import app.data.dao.GetAllNotesCallable;
import app.data.dao.NotesDaoImpl;
import app.data.model.HistoryItem;
import app.ui.base.BaseFragment;
import app.ui.note.NoteDeleteListener;
import app.ui.state.StateHolder;
import app.vault.InputValidator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Note list screen. It shows notes from the notes table, switches between grid and list layouts,
 * and has search and multi-select delete modes.
 */
public class NoteFragment extends BaseFragment {
  @BindView(R.id.toolbar_frm)
  public Toolbar mToolbar;

  @BindView(R.id.searchViewComponent)
  public SearchViewComponent mSearchViewComponent;

  @BindView(R.id.rcv_note)
  public RecyclerView rcvNote;

  @BindView(R.id.fab_creat_note)
  public FloatingActionButton mFloatButton;

  @BindView(R.id.fab_confirm_delete)
  public FloatingActionButton mFloatButtonDelete;

  @BindView(R.id.tv_no_note)
  public TextView tvNoNote;

  @BindView(R.id.toolbar_title)
  public TextView toolbarTitle;

  @BindView(R.id.imv_list)
  public ImageView imvList;

  @BindView(R.id.imv_grid)
  public ImageView imvGrid;

  public ActionMenuItemView searchMenuItem, deleteMenuItem;
  public StateHolder viewModel;
  public ListNoteAdapter adapter;
  /**
   * Handed to the adapter when it is built, and cleared each time delete mode opens, so selections
   * never carry over from one delete session to the next.
   */
  public List<Integer> selectedPositions = new ArrayList<>();

  /**
   * Uses adapter, searchMenuItem and deleteMenuItem, so it must run after setupViews has created
   * them.
   */
  @SuppressLint("RestrictedApi")
  @Override
  public void registerBackHandler() {
    setBackHandler(this);
    adapter.itemClickListener =
        new ShowDeleteOnEndListener(NoteFragment.this);
    setBackHandler(NoteFragment.this::consumesBackPress);
    searchMenuItem.setOnClickListener(view ->
        toggleSearch(true));
    // Delete mode cannot open while search is showing. The delete button becomes visible only
    // after its zoom-in ends.
    deleteMenuItem.setOnClickListener(view -> {
      if (!mSearchViewComponent.isShown()) {
        toggleDeleteMode(true);
        YoYo.with(Techniques.ZoomIn)
            .duration(300)
            .onEnd(animator -> mFloatButtonDelete
                .setVisibility(View.VISIBLE))
            .playOn(mFloatButtonDelete);
      }
    });
    mSearchViewComponent.setmSearchViewListener(new SearchViewComponent.SearchViewListener() {
      @Override
      public void onQueryChanged(String s) {
        new ListNoteFilter(adapter)
            .filter(s);
      }

      @Override
      public void onClose() {
        // Closing through the search component goes through toggleSearch(false), which restores
        // the nav icon, the create button and the drawer.
        setSearchMode(NoteFragment.this,false);
      }
    });
  }

  @Override
  public void setupData() {
    // Scoped to the activity, so every fragment of that activity gets the same StateHolder
    // instance.
    viewModel = new ViewModelProvider(getActivity()).get(StateHolder.class);
    NotesDaoImpl dao = (NotesDaoImpl) viewModel.current.dao;
    // The query has no arguments, hence 0. The live data watches the notes table, so any write to
    // it re-runs the query and this observer.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM notes ORDER BY noteId DESC", 0);
    dao.database.getInvalidationTracker()
        .createLiveData(new String[]{"notes"}, false, new GetAllNotesCallable(dao, query))
        .observe(getViewLifecycleOwner(), notes -> {
      // The list is replaced and shown once in noteId order, then re-sorted and shown again. The
      // sort below is what decides the final order.
      adapter.shownNotes.clear();
      adapter.shownNotes.addAll((List<HistoryItem>) notes);
      adapter.notifyDataSetChanged();
      tvNoNote.setVisibility(adapter.shownNotes.isEmpty()
          ? View.VISIBLE
          : View.GONE
      );
      // Sort notes by update time (recent first)
      Collections.sort(adapter.shownNotes, (first, second) -> {
        // An updatedTime of 0 means the note was never updated, so createdTime is used instead.
        // For example, A (created 100, updated 0) counts as 100 and B (created 50, updated 200)
        // counts as 200. Because the compare is descending, B comes first.
        long firstTime = first.size != 0L ? first.size : first.createTime;
        long secondTime = second.size != 0L ? second.size : second.createTime;
        return Long.compare(secondTime, firstTime);
      });
      adapter.notifyDataSetChanged();
    });
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_note;
  }

  @Override
  public void setupListeners() {

  }

  @Override
  public void setupViews() {
    setHasOptionsMenu(true);
    adapter = new ListNoteAdapter(new ArrayList<>(), selectedPositions);
    // Grid layout is the default when the preference has never been set.
    setGridLayout(AppUtils.get("is grid note", true));
    rcvNote.setAdapter(adapter);
    toolbarTitle.setText(getResources().getString(R.string.notes));
    setTitleText(getResources().getString(R.string.notes));
    mToolbar.inflateMenu(R.menu.menu_main_note_delete);
    mToolbar.setNavigationOnClickListener(view ->
        toggleDeleteMode(false));
    // These menu items exist only after inflateMenu, so the lookups must follow it.
    deleteMenuItem = mToolbar.findViewById(R.id.action_delete);
    searchMenuItem = mToolbar.findViewById(R.id.action_search);
    if (AppUtils.get("is grid note", true)) {
      imvGrid.setColorFilter(getResources().getColor(R.color.color_FE792D));
      imvList.setColorFilter(getResources().getColor(R.color.color_828282));
    } else {
      imvList.setColorFilter(getResources().getColor(R.color.color_FE792D));
      imvGrid.setColorFilter(getResources().getColor(R.color.color_828282));
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_main_note, menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_search:
        toggleSearch(true);
        return true;
      // Uses the same rule as the toolbar delete item: delete mode stays closed while search is
      // showing.
      case R.id.action_delete:
        if (!mSearchViewComponent.isShown()) {
          toggleDeleteMode(true);
          YoYo.with(Techniques.ZoomIn)
              .duration(300)
              .onEnd(animator -> mFloatButtonDelete
                  .setVisibility(View.VISIBLE))
              .playOn(mFloatButtonDelete);
        }
        return true;
    }
    return false;
  }

  @Override
  public boolean consumesBackPress() {
    // Delete mode is checked first, using toolbar visibility. Returns false after closing delete
    // mode or search, and true only when neither is showing.
    if (mToolbar.isShown()) {
      toggleDeleteMode(false);
      setDrawerLocked(false);
    } else if (mSearchViewComponent.isShown()) {
      toggleSearch(false);
    } else {
      return true;
    }
    return false;
  }

  @OnClick({R.id.fab_creat_note, R.id.fab_confirm_delete,
      R.id.imv_grid, R.id.imv_list, R.id.im_back_search})
  public void click(View view) {
    switch (view.getId()) {
      case R.id.fab_creat_note:
        openNoteDetail(null);
        break;
      case R.id.fab_confirm_delete:
        NewConfirmDeleteDialog.ConfirmDeleteContent content =
            new NewConfirmDeleteDialog.ConfirmDeleteContent();
        content.message = getResources().getString(R.string.text_confirm_delete_note_new);
        content.callback = new NoteDeleteListener(NoteFragment.this);
        new NewConfirmDeleteDialog(getActivity(),
            R.style.Theme_Dialog, content). show();
        break;
      case R.id.im_back_search:
        toggleSearch(false);
        toggleDeleteMode(false);
        break;
      case R.id.imv_grid:
        AppUtils.put("is grid note", true);
        setGridLayout(true);
        imvGrid.setColorFilter(getResources().getColor(R.color.color_FE792D));
        imvList.setColorFilter(getResources().getColor(R.color.color_828282));
        break;
      case R.id.imv_list:
        AppUtils.put("is grid note", false);
        setGridLayout(false);
        imvList.setColorFilter(getResources().getColor(R.color.color_FE792D));
        imvGrid.setColorFilter(getResources().getColor(R.color.color_828282));
        break;
    }
  }

  /**
   * Opening search hides the create button, locks the drawer and shows the keyboard. Closing it
   * clears the search text. Progress visibility is always the opposite of search visibility.
   */
  public final void toggleSearch(boolean toOpen) {
    mSearchViewComponent.setVisibility(
        toOpen
            ? View.VISIBLE
            : View.GONE
    );

    setActionBarVisible(!toOpen);
    int navIcon = toOpen
        ? R.drawable.ic_dark_menu_back
        : R.drawable.ic_dark_menu_base;

    if (getActivity() != null)
      ((BaseActivity) getActivity()).setNavigationIconRes(navIcon);
    YoYo.with(toOpen
                  ? Techniques.ZoomOut
                  : Techniques.ZoomIn)
        .duration(300)
        .playOn(mFloatButton);
    setDrawerLocked(toOpen);
    if (toOpen) {
      InputValidator.showKeyboard(getActivity());
    } else {
      mSearchViewComponent.setEdtSearch("");
    }
  }

  /**
   * Grid mode uses two vertical staggered columns. The layout manager is replaced on every call,
   * so the adapter is notified to rebind its items.
   */
  public final void setGridLayout(boolean grid) {
    RecyclerView.LayoutManager layoutManager;
    if (grid) {
      layoutManager =
          new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    } else {
      layoutManager =
          new LinearLayoutManager(getActivity());
    }
    rcvNote.setLayoutManager(layoutManager);
    adapter.notifyDataSetChanged();
  }

  /**
   * Opening delete mode clears old selections. Closing it animates the delete button away only
   * when that button is showing, then brings back the create button.
   */
  public final void toggleDeleteMode(boolean toOpen) {
    setActionBarVisible(!toOpen);
    mToolbar.setVisibility(toOpen
                               ? View.VISIBLE
                               : View.GONE);
    setDrawerLocked(toOpen);
    adapter.selectMode = toOpen;
    adapter.notifyDataSetChanged();
    if (toOpen) {
      selectedPositions.clear();
      YoYo.with(Techniques.ZoomOut)
          .duration(300)
          .playOn(mFloatButton);
    } else {
      if (mFloatButtonDelete.isShown()) {
        YoYo.with(Techniques.ZoomOut)
            .duration(300)
            .onEnd(animator -> mFloatButtonDelete
                .setVisibility(View.GONE))
            .playOn(mFloatButtonDelete);
      }
      YoYo.with(Techniques.ZoomIn)
          .duration(300)
          .playOn(mFloatButton);
    }
  }

  public static void setSearchMode(NoteFragment noteFragment, boolean toOpen) {
    noteFragment.toggleSearch(toOpen);
  }

  public static void setDeleteMode(NoteFragment noteFragment, boolean toOpen){
    noteFragment.toggleDeleteMode(toOpen);
  }

  public static void navigateToNoteDetail(NoteFragment noteFragment, HistoryItem note){
    noteFragment.openNoteDetail(note);
  }

  /**
   * A null note opens a blank detail screen, because the bundle then carries no "note data" entry.
   */
  public final void openNoteDetail(HistoryItem note) {
    Bundle bundle = new Bundle();
    if (note != null) bundle.putSerializable("note data", note);
    Navigation.findNavController(getView())
        .navigate(R.id.action_nav_note_to_note_detail, bundle, null, null);
  }

}
