/*
 * Opens the system still-image camera and then moves the photos taken during that visit into the
 * vault's "From Camera" folder. launchCamera records how many rows the media store holds before
 * starting the camera. After the result, onActivityResult waits 300 ms, queries again and treats
 * the rows past the old count as new captures. FileUtils moves those files on an I/O thread and
 * reports to HidePrivateCameraCallback while the progress dialog shows. The dialog's success
 * callback sets App adShown, shows a toast and finishes the screen. The count survives recreation
 * through the saved state, and moveDisposables is cleared in onDestroy.
 */
package com.selrovan.photovault.ui.privatecamera;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Pair;
import android.widget.TextView;

import com.selrovan.photovault.App;
import com.selrovan.photovault.R;
import com.selrovan.photovault.dialog.DialogProgress;
import com.selrovan.photovault.ui.BaseActivity;
import com.selrovan.photovault.ui.vault.dialog.TipsDialog;

import d.g.b.b.h.a.AppUtils;

import app.ui.privatecamera.PrivateCameraTipsListener;
import app.ui.privatecamera.HidePrivateCameraCallback;
import app.vault.VaultSettings;
import app.vault.FileUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PrivateCameraActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_private_camera;
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();

        // When the never_show flag is true (false is passed as the default), the tips dialog is
        // skipped and launchCamera is handed to requestCameraPermission as its callback. Otherwise
        // the tips dialog is shown with a PrivateCameraTipsListener attached.
        if (AppUtils.get("never_show", false)) {
            try {
                requestCameraPermission(() -> {
                    launchCamera();
                    return null;
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            TipsDialog dialog = new TipsDialog(this, R.style.Theme_Dialog);
            dialog.show();
            dialog.listener = new PrivateCameraTipsListener(this, dialog);
        }

        // Built here and shown from onActivityResult. Only a successful result acts; a failed one
        // leaves the screen open.
        progressDialog = new DialogProgress(this, success -> {
            if (success) {
                App.getInstance().adShown = true;
                showToast(getResources().getString(R.string.private_camera_capture_success));
                finish();
            }
        });

    }

    /**
     * Static entry that only forwards to launchCamera on the given activity.
     */
    public static void startCamera(PrivateCameraActivity activity) {
        activity.launchCamera();
    }

    @Override
    public TextView getTitleView() {
        return null;
    }

    /**
     * The count must be taken before the camera starts, because onActivityResult finds the new
     * photos by comparing against it. Request code 1 is the value onActivityResult checks for.
     */
    public final void launchCamera() {
        Cursor images = queryImages();
        imageCount = images.getCount();
        images.close();
        startActivityForResult(new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA), 1);
    }

    /**
     * Returns a cursor over every external image, with the file path (DATA) and _ID columns,
     * ordered by DATE_ADDED ascending. Each caller closes it.
     */
    public Cursor queryImages() {
        String[] projection = {
                MediaStore.Images.ImageColumns.DATA,
                MediaStore.Images.ImageColumns._ID};

        String order = MediaStore.Images.ImageColumns.DATE_ADDED;
        return getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                order);
    }

    /**
     * Image count taken just before the camera launched. It stays 0 until launchCamera runs.
     * It is kept in the saved state, so a screen recreated to receive the result still has it.
     */
    public int imageCount = 0;
    public DialogProgress progressDialog;
    public CompositeDisposable moveDisposables = new CompositeDisposable();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the camera request started by launchCamera is handled.
        if (requestCode == 1) {
            // The Handler is created on the calling thread's looper, so the re-query and the move
            // setup run there 300 ms later.
            new Handler().postDelayed(() -> {
                String[] capturedImages;
                Cursor cursor = queryImages();
                int lastImage = imageCount;
                // The newest rows sort last. Example: 40 images before and 43 now gives 3 captures
                // at rows 40, 41 and 42, stored at indices 0 to 2. A count that is the same or
                // lower gives 0 or less, so nothing is moved.
                int capturedImageSize = cursor.getCount() - lastImage;
                capturedImages = capturedImageSize <= 0 ? null : new String[capturedImageSize];
                if (capturedImageSize > 0 && capturedImages != null) {
                    int dataColumn = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    for (int i = lastImage; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        capturedImages[i - lastImage] = cursor.getString(dataColumn);
                    }
                }
                if (capturedImages != null) {
                    FileUtils fileUtils = new FileUtils(this);
                    // The destination is a folder under VaultSettings.vaultDir. mkdir creates only
                    // this last level, so vaultDir itself must already exist.
                    String vaultCameraDir = VaultSettings.vaultDir + File.separator + "From Camera";
                    File folderCam = new File(vaultCameraDir);
                    if (!folderCam.exists()) {
                        folderCam.mkdir();
                    }

                    List<File> moveFile = new ArrayList<>();

                    for (int i = 0; i < capturedImages.length; i++) {
                        final File file = new File(capturedImages[i]);
                        file.length();
                        moveFile.add(file);
                    }

                    File folderDir = new File(vaultCameraDir);

                    // The new FileUtils starts this batch with its processed counter at zero.
                    fileUtils.processedCount = 0;

                    // moveFilesWithMarkers runs on the I/O scheduler and pushes integer pairs
                    // through the emitter. These arrive at HidePrivateCameraCallback on the main
                    // thread.
                    Observable<Pair<Integer, Integer>> moveObservable = Observable.<Pair<Integer, Integer>>create(emitter -> fileUtils.moveFilesWithMarkers(moveFile, folderDir, emitter))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                    HidePrivateCameraCallback moveCallback = new HidePrivateCameraCallback(this);
                    moveObservable.subscribe(moveCallback);
                    // The callback is held in moveDisposables, which onDestroy clears.
                    moveDisposables.add(moveCallback);
                    // The dialog shows while the move runs; its success callback set in
                    // setupToolbar ends the screen.
                    progressDialog.show();
                    cursor.close();
                } else {
                    cursor.close();
                }
            }, 300);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("PrivateCameraActivity", "onDestroy: ");
        // Disposing the held callback stops move results from reaching a destroyed activity.
        moveDisposables.clear();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onRestoreInstanceState.
        outState.putInt("image count", imageCount);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getInt returns 0 when the key is absent.
        imageCount = savedInstanceState.getInt("image count");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("PrivateCameraActivity", "onPause: ");

    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("PrivateCameraActivity", "onStart: ");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("PrivateCameraActivity", "onStop: ");
    }
}
