package com.selrovan.photovault.ui.vault;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.j.m.e_2;
import b.w.e.n;

import butterknife.BindView;

import com.selrovan.photovault.R;
import com.selrovan.photovault.ui.vault.adapter.FolderSortAdapter;

import app.ui.base.BaseFragment;
import app.ui.vault.SortFolderCallback;
import app.media.viewmodel.MediaViewModel;

import app.vault.FileUtils;
import app.vault.FolderSortCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the folders so the user can drag them into a new order, which is saved as index files.
 */
public class SortFolderFragment extends BaseFragment {

  public FolderSortAdapter folderAdapter;
  public MediaViewModel viewModel;
  @BindView(R.id.rcv_folder)
  public RecyclerView rcvFolder;

  @BindView(R.id.loading)
  public ProgressBar loading;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_vault;
  }

  @Override
  public void J() {
    super.J();
    setDrawerLocked(true);
    setProgressVisible(true);

  }

  @Override
  public void setupListeners() {
    // Loading folders is started 400 ms after listeners are set up.
    new Handler().postDelayed(() -> viewModel.loadFolders(), 400);
  }

  @Override
  public void setupViews() {
    c(true);
    setSearchText(w().getString(R.string.sort_folder));
  }

  @Override
  public void setupData() {
    viewModel = new b.r.b0(this).a(MediaViewModel.class);
    viewModel.folders.a(A(), folders -> {
      // On every reorder the new folder order is written as index files by a task whose result
      // goes to SortFolderCallback.
      folderAdapter = new FolderSortAdapter(
          k(),
          folders,
          rcvFolder,
          folders1 ->
              f.a.a.b.g_2.a(emitter -> FileUtils.writeIndexFiles(folders1, emitter))
                  .b(f.a.a.h.a_2.b)
                  .a(f.a.a.a.a.a_2.b())
                  .a(new SortFolderCallback(SortFolderFragment.this)));

      rcvFolder.setLayoutManager(new LinearLayoutManager(k()));
      rcvFolder.setAdapter(folderAdapter);
      FolderSortCallback callback = new FolderSortCallback(folderAdapter);
      n itemTouchHelper = new n(callback);
      // attach the drag-to-sort touch helper to the folder list
      RecyclerView recyclerView = rcvFolder;
      RecyclerView oldRecyclerView = itemTouchHelper.r_2;
      if (oldRecyclerView != recyclerView) {
        // If the helper is attached to another list, it is first fully detached from it:
        // decoration, touch listener, attach listener, animations, and gesture state.
        if (oldRecyclerView != null) {
          oldRecyclerView.b(itemTouchHelper);
          RecyclerView attachedView = itemTouchHelper.r_2;
          RecyclerView.q touchListener = itemTouchHelper.B;
          attachedView.z.remove(touchListener);
          if (attachedView.A == touchListener) {
            attachedView.A = null;
          }
          List<RecyclerView.o> attachListeners = itemTouchHelper.r_2.M;
          if (attachListeners != null) {
            attachListeners.remove(itemTouchHelper);
          }
          for (int i = itemTouchHelper.p.size() - 1; i >= 0; i--) {
            n.f_2 recoverAnimation = itemTouchHelper.p.get(0);
            itemTouchHelper.m.a(itemTouchHelper.r_2, recoverAnimation.o);
          }
          itemTouchHelper.p.clear();
          itemTouchHelper.x = null;
          itemTouchHelper.y = -1;
          VelocityTracker velocityTracker = itemTouchHelper.t;
          if (velocityTracker != null) {
            velocityTracker.recycle();
            itemTouchHelper.t = null;
          }
          n.e_2 gestureListener = itemTouchHelper.A;
          if (gestureListener != null) {
            gestureListener.k = false;
            itemTouchHelper.A = null;
          }
          if (itemTouchHelper.z != null) {
            itemTouchHelper.z = null;
          }
        }
        itemTouchHelper.r_2 = recyclerView;
        if (recyclerView != null) {
          // Swipe escape velocities and touch slop come from the new list's resources and
          // configuration.
          Resources resources = recyclerView.getResources();
          itemTouchHelper.f = resources.getDimension(b.w.b_2.item_touch_helper_swipe_escape_velocity);
          itemTouchHelper.g = resources.getDimension(b.w.b_2.item_touch_helper_swipe_escape_max_velocity);
          itemTouchHelper.q = ViewConfiguration.get(itemTouchHelper.r_2.getContext()).getScaledTouchSlop();
          itemTouchHelper.r_2.a(itemTouchHelper);
          RecyclerView attachedView = itemTouchHelper.r_2;
          RecyclerView.q touchListener = itemTouchHelper.B;
          attachedView.z.add(touchListener);
          RecyclerView listenerView = itemTouchHelper.r_2;
          // The attach-listener list is created on first use.
          if (listenerView.M == null) {
            listenerView.M = new ArrayList<>();
          }
          listenerView.M.add(itemTouchHelper);
          // The gesture listener must exist before the detector that wraps it is built.
          itemTouchHelper.A = itemTouchHelper.new e_2();
          Context gestureContext = itemTouchHelper.r_2.getContext();
          n.e_2 gestureListener = itemTouchHelper.A;
          itemTouchHelper.z = new e_2(gestureContext, gestureListener);
        }
      }
    });

    viewModel.loading.a(A(), aBoolean -> {
      // The bound view may be unset when a loading update arrives.
      if (loading != null) {
        loading.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
      }
    });
  }


  @Override
  public void E() {
    super.E();
    setDrawerLocked(false);
  }
}
