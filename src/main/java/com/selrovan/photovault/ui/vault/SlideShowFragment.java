/*
 * Shows the image paths passed in the fragment arguments as a swipeable, auto-cycling slideshow,
 * with a toolbar menu that acts on the image at currentPosition. setupListeners reads the
 * arguments, builds slides, configures the slider from stored settings and keeps currentPosition
 * and the title in step with the shown page. Move, unhide and delete hand their work to callback
 * objects. Unhide and delete run the file moves on an IO thread and deliver results on the main
 * thread. toggleControls switches between playing with the toolbar hidden and pausing with it
 * shown.
 */
package com.selrovan.photovault.ui.vault;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.selrovan.photovault.MainActivity;
import com.selrovan.photovault.R;
import com.selrovan.photovault.dialog.DialogFileInfor;
import com.selrovan.photovault.dialog.DialogProgress;
import com.selrovan.photovault.ui.vault.adapter.SlideImageAdapter;
import com.selrovan.photovault.ui.vault.dialog.MoveFileDialog;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import d.g.b.b.h.a.AppUtils;
import app.media.model.AlbumInfo;
import app.ui.base.BaseFragment;
import app.ui.vault.SlideShowMoveListener;
import app.ui.vault.SlideShowDeleteCallback;
import app.ui.vault.SlideShowUnhideCallback;
import app.media.viewmodel.MediaViewModel;

import app.vault.FileUtils;
import app.vault.VaultSettings;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

public class SlideShowFragment extends BaseFragment implements Toolbar.OnMenuItemClickListener {

  public MediaViewModel viewModel;
  public ArrayList<String> imagePaths;

  @BindView(R.id.toolbar_frm)
  public Toolbar mToolbar;
  @BindView(R.id.imageSlider)
  public SliderView mSliderView;

  public SlideImageAdapter imageAdapter;
  /**
   * Index into slides of the page on screen; it starts at the index of the argument's start path
   * and is updated by the page listener.
   */
  public int currentPosition = 0;
  /**
   * Each entry pairs a file path with its rotation in degrees, which starts at 0 and grows by 90
   * per rotate action.
   */
  public ArrayList<Pair<String, Integer>> slides = new ArrayList<>();
  public DialogProgress progressDialog;
  /** The transitions of the "slide show animation" options, by their ids. */
  public static final SliderAnimations[] TRANSITIONS = {SliderAnimations.SIMPLETRANSFORMATION,
      SliderAnimations.FADETRANSFORMATION, SliderAnimations.DEPTHTRANSFORMATION,
      SliderAnimations.ZOOMOUTTRANSFORMATION, SliderAnimations.CUBEINROTATIONTRANSFORMATION};

  @Override
  public int getLayoutId() {
    return R.layout.fragment_slideshow;
  }

  @Override
  public void onStart() {
    super.onStart();
    setActionBarVisible(false);
  }

  @Override
  public void registerBackHandler() {
    setBackHandler(this);
    setBackHandler(this::consumesBackPress);

  }

  @Override
  public void setupListeners() {
    // Without arguments, or without the LIST_IMAGE list, the slider gets no adapter and slides
    // stays empty.
    if (getArguments() != null) {
      imagePaths = getArguments().getStringArrayList("LIST_IMAGE");
      if (imagePaths == null) {
        return;
      }
      String filePathStart = getArguments().getString("data path start", "");
      // If the start path occurs more than once the last match wins, and if it is absent the show
      // starts at index 0; for example, a start path equal to the third entry gives
      // currentPosition 2.
      for (int i = 0; i < imagePaths.size(); i++) {
        if (filePathStart.equals(imagePaths.get(i))) {
          currentPosition = i;
        }
      }
      for (String s : imagePaths) {
        slides.add(new Pair<>(s, 0));
      }

      // AppUtils.get is given the setting key and a fallback: the first listed effect, and 3 seconds for
      // the page time.
      int effect = AppUtils.get("slide show animation", VaultSettings.SLIDE_EFFECTS[0].id);
      // The stored effect id is used directly as an index into TRANSITIONS, so it has to lie in
      // 0..4.
      mSliderView.setSliderTransformAnimation(TRANSITIONS[effect]);
      mSliderView.setAutoCycleDirection(0);
      mSliderView.setScrollTimeInSec(AppUtils.get("slideshow time", 3));
      // Tapping a page while the toolbar is hidden pauses the show and brings the controls back.
      imageAdapter = new SlideImageAdapter(slides,
          position -> {
            if (!mToolbar.isShown()) {
              toggleControls(false);
            }
          });

      // Titles are 1-based, so index 2 in a list of 5 shows "3/5".
      updateTitle(currentPosition + 1);
      mSliderView.setSliderAdapter(imageAdapter);
      // The argument is the start index minus the slider's reported page; when the slider reports
      // page 0, this equals currentPosition.
      mSliderView.setCurrentPagePosition(currentPosition - mSliderView.getCurrentPagePosition());
      mSliderView.setCurrentPageListener(position -> {
        updateTitle(position + 1);
        currentPosition = position;
        // Reaching the last slide while the toolbar is hidden stops the cycle and shows the
        // controls again.
        if (position == slides.size() - 1) {
          if (!mToolbar.isShown()) {
            toggleControls(false);
          }
        }
        // With random play on, a random SLIDE_EFFECTS entry is chosen and its id is mapped through
        // TRANSITIONS to give the next transition.
        if (AppUtils.get("slide show random play", false)) {
          //random
          Random myRand = new Random();
          int randNum = myRand.nextInt(VaultSettings.SLIDE_EFFECTS.length);
          mSliderView.setSliderTransformAnimation(TRANSITIONS[VaultSettings.SLIDE_EFFECTS[randNum].id]);
        }
      });
    }
  }

  @Override
  public void setupViews() {
    progressDialog = new DialogProgress(requireContext(), listener -> {
    });
    setHasOptionsMenu(true);
    mToolbar.inflateMenu(R.menu.menu_slideshow);
    mToolbar.setNavigationOnClickListener(view -> navigateBack());
    mToolbar.setOnMenuItemClickListener(this);

  }

  @Override
  public void setupData() {
    viewModel = new ViewModelProvider(this).get(MediaViewModel.class);

    // Each emission of folders, triggered by the move action's loadFolders call, opens a new
    // dialog listing the folder paths, with a listener that holds both this fragment and the
    // dialog.
    viewModel.folders.observe(getViewLifecycleOwner(), folders -> {
      ArrayList<String> folderPaths = new ArrayList<>();
      for (AlbumInfo album : folders) {
        folderPaths.add(album.path);
      }
      MoveFileDialog moveFileDialog = new MoveFileDialog(requireContext(),
          R.style.Theme_Dialog);
      moveFileDialog.show();
      moveFileDialog.listener = new SlideShowMoveListener(this, moveFileDialog);
      moveFileDialog.setFiles(folderPaths);
    });
  }

  /**
   * true plays the show with the toolbar and system bars hidden; false pauses it and shows them.
   * The slider is first pinned to currentPosition so the visible page stays the same.
   */
  public final void toggleControls(boolean isPlaySlide) {
    mSliderView.setCurrentPagePosition(currentPosition);
    mSliderView.setAutoCycle(isPlaySlide);
    // restart or stop the slider's auto cycle callbacks
    if (isPlaySlide) {
      mSliderView.stopAutoCycle();
      mSliderView.startAutoCycle();
    } else {
      mSliderView.stopAutoCycle();
    }
    // The toolbar fades over 300 ms. It becomes GONE only after a fade-out ends, and VISIBLE as
    // soon as a fade-in starts, so it is visible while it fades in.
    Techniques techniques = isPlaySlide ? Techniques.FadeOut : Techniques.FadeIn;
    YoYo.with(techniques).duration(300).onEnd(
        animator -> {
          if (isPlaySlide) {
            mToolbar.setVisibility(View.GONE);
          }

        }
    ).onStart(animator -> {
      if (!isPlaySlide) {
        mToolbar.setVisibility(View.VISIBLE);
      }
    }).playOn(mToolbar);
    // The full-screen switch waits the same 300 ms as the fade.
    new Handler().postDelayed(() -> setFullScreen(isPlaySlide), 300);
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    FileUtils fileUtils = new FileUtils(requireContext());
    // Once the last image has left the show there is none for an action to act on.
    if (currentPosition >= slides.size()) {
      return true;
    }
    switch (item.getItemId()) {
      case R.id.action_move:
        // The dialog is opened by the folders observer registered in setupData once loading
        // finishes.
        viewModel.loadFolders();
        break;
      case R.id.action_play_slide:
        toggleControls(true);
        break;
      case R.id.action_open_with:
        if (slides.size() > currentPosition && !TextUtils.isEmpty(slides.get(currentPosition).first)) {
          ((MainActivity) getActivity()).launchedCalculator = true;
          try {
            FileUtils.openFile(requireContext(), new File(slides.get(currentPosition).first));
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
        break;
      case R.id.action_set_cover:
        String filePath = slides.get(currentPosition).first;
        FileUtils.writeCover(getSelectedFolder().path, filePath);
        break;
      case R.id.action_share:
        ((MainActivity) getActivity()).launchedCalculator = true;

        Context context = getActivity();
        String selectedImagePath = slides.get(currentPosition).first;

        // The content URI uses the authority formed from the package name plus ".provider", and
        // the receiver is granted read access. The MIME type is fixed to image/jpeg for every
        // file.
        Uri contentUri = FileProvider.getUriForFile(context,
            context.getApplicationContext().getPackageName() + ".provider", new File(selectedImagePath));
        Intent share = new Intent(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_STREAM, contentUri);
        share.setType("image/jpeg");
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(
            Intent.createChooser(share, context.getString(R.string.share_image)));

        break;
      case R.id.action_unhide:
        ArrayList<Pair<File, File>> pairs = new ArrayList<>();
        File fileSource = new File(imageAdapter.items.get(currentPosition).first);
        // The destination path is read from stored text keyed by the source file's name; for
        // example, ".../abc.jpg" looks up "abc.jpg".
        File fileDes = new File(fileUtils.readStoredText(new File(
            imageAdapter.items.get(currentPosition).first).getName()));
        pairs.add(new Pair<>(fileSource, fileDes));
        // If the image is the selected folder's cover, the cover entry is overwritten with an
        // empty string before the file moves.
        if (imageAdapter.items.get(currentPosition).first.equals(
            FileUtils.readCover(getSelectedFolder().path))) {
          FileUtils.writeCover(getSelectedFolder().path, "");
        }
        fileUtils.processedCount = 0;
        // processedCount was reset just above. The move runs on the IO scheduler with results
        // observed on the main thread, and the callback is kept in activityDisposables.
        Observable unhideTask = Observable.create(emitter -> fileUtils.moveFilesToExternal(pairs, emitter))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
        SlideShowUnhideCallback unhideCallback = new SlideShowUnhideCallback(SlideShowFragment.this);
        unhideTask.subscribe(unhideCallback);
        activityDisposables.add(unhideCallback);
        progressDialog.show();
        // The item is removed from the adapter immediately, before the background move finishes.
        // The title is then rebuilt from the same index and slides.size().
        imageAdapter.removeItem(currentPosition);

        updateTitle(currentPosition + 1);
        break;
      case R.id.action_detail:
        DialogFileInfor dialogFileInfor = new DialogFileInfor(requireContext(), R.style.Theme_Dialog);
        dialogFileInfor.filePath = slides.get(currentPosition).first;
        dialogFileInfor.show();
        break;
      case R.id.action_delete:
        progressDialog = new DialogProgress(requireContext(), listener -> {
        });

        // The recycle bin setting defaults to on, which moves the file into the trash directory in
        // the background. When it is off, the file is deleted at once on the calling thread with
        // no progress dialog.
        if (AppUtils.get("recycle bin", true)) {
          final ArrayList<File> fileSelected = new ArrayList<>();
          final File fileDir = new File(VaultSettings.trashDir);
          fileSelected.add(new File(slides.get(currentPosition).first));
          if (slides.get(currentPosition).first.equals(
              FileUtils.readCover(getSelectedFolder().path))) {
            FileUtils.writeCover(getSelectedFolder().path, "");
          }
          fileUtils.processedCount = 0;
          Observable deleteTask = Observable.create(emitter -> fileUtils.moveFiles(fileSelected, fileDir, emitter))
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread());
          SlideShowDeleteCallback deleteCallback = new SlideShowDeleteCallback(SlideShowFragment.this);
          deleteTask.subscribe(deleteCallback);
          activityDisposables.add(deleteCallback);
          progressDialog.show();
        } else {
          new File(slides.get(currentPosition).first).delete();
        }
        imageAdapter.removeItem(currentPosition);
        updateTitle(currentPosition + 1);
        break;
      case R.id.action_rotate:
        // rotate the current image by 90 degrees and redraw the page
        Pair<String, Integer> rotated = new Pair<>(imageAdapter.items.get(currentPosition).first,
            imageAdapter.items.get(currentPosition).second + 90);
        imageAdapter.items.set(currentPosition, rotated);
        // Redrawing every page resets the slider, so it is moved back to currentPosition.
        imageAdapter.notifyDataSetChanged();
        mSliderView.setCurrentPagePosition(currentPosition);
        break;
      default:
        return false;
    }
    return true;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public boolean consumesBackPress() {
    if (mToolbar.isShown()) {
      return true;
    } else {
      toggleControls(false);
      return false;
    }
  }

  /**
   * position is 1-based; an empty slides list always shows "0/0".
   */
  public final void updateTitle(int position) {
    if (slides.size() > 0) {
      mToolbar.setTitle(position + "/" + slides.size());
    } else {
      mToolbar.setTitle("0/0");
    }

  }

}
