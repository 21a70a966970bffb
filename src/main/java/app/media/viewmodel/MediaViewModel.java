/*
 * Loads vault and MediaStore media off the main thread through MediaLoader and publishes each
 * result into its own LiveData field for the UI. Each load wraps a loader method in an RxJava
 * Single, runs it on a background scheduler, switches back to the main thread and keeps the
 * subscription in disposables, which onCleared clears. A single loading flag serves every load: it
 * becomes true on subscribe and false after the chain ends. loadFolderFiles reads selectedFolder,
 * so that field has to be set before the call.
 */
package app.media.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.media.model.AlbumInfo;
import app.media.model.MediaFile;
import app.media.loader.MediaLoader;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Objects;

public class MediaViewModel extends AndroidViewModel {

    public MediaLoader loader;
    /**
     * Holds every subscription started here so onCleared can dispose them together.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Used to publish data on the UI
     **/
    public MutableLiveData<Boolean> loading;
    public MutableLiveData<List<AlbumInfo>> folders;
    public MutableLiveData<List<AlbumInfo>> videoFolders;
    public MutableLiveData<List<MediaFile>> audioFiles;
    public MutableLiveData<List<AlbumInfo>> imageFolders;
    public MutableLiveData<List<MediaFile>> documentFiles;
    public MutableLiveData<List<MediaFile>> videoFiles;
    public MutableLiveData<List<MediaFile>> imageFiles;
    public MutableLiveData<List<MediaFile>> folderFiles;

    /**
     * Read by loadFolderFiles; while it is null, that call returns without starting a load.
     */
    public AlbumInfo selectedFolder;

    public MutableLiveData<Boolean> folderCreated;

    public MediaViewModel(Application application) {
        super(application);
        loader = new MediaLoader(application);

        loading = new MutableLiveData<>();
        folders = new MutableLiveData<>();

        folderCreated = new MutableLiveData<>();

        videoFolders = new MutableLiveData<>();
        audioFiles = new MutableLiveData<>();

        imageFolders = new MutableLiveData<>();

        documentFiles = new MutableLiveData<>();
        videoFiles = new MutableLiveData<>();

        imageFiles = new MutableLiveData<>();
        folderFiles = new MutableLiveData<>();


    }

    /**
     * LiveData.setValue must run on the main thread, so the publish methods are only for
     * main-thread callers.
     */
    public void publishVideoFolders(List<AlbumInfo>  list) {
        videoFolders.setValue(list);
    }


    public void publishImageFolders(List<AlbumInfo>  list) {
        imageFolders.setValue(list);
    }

    public void publishAudioFiles(List<MediaFile>  list) {
        audioFiles.setValue(list);
    }


    public void publishDocumentFiles(List<MediaFile>  list) {
        documentFiles.setValue(list);
    }

    public void publishVideoFiles(List<MediaFile>  list) {
        videoFiles.setValue(list);
    }

    public void publishImageFiles(List<MediaFile>  list) {
        imageFiles.setValue(list);
    }

    public void loadFolders() {
        // doOnSubscribe runs on the subscribing thread and sets LiveData, so loadFolders has to be
        // called from the main thread; doAfterTerminate comes after observeOn and so also runs on
        // the main thread.
        disposables.add(
                Single.create(loader::loadStorageFolders)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe((Disposable disposable) -> loading.setValue(true))
                        .doAfterTerminate(() -> loading.setValue(false))
                        .subscribe(list -> folders.setValue(list))
        );
    }

    public void loadFolderFiles() {
        // The local copy fixes the folder for this load even if selectedFolder changes while the
        // chain is running.
        AlbumInfo mInfo = selectedFolder;
        if (mInfo == null) {
            return;
        }
        // list the files of the selected folder, then turn them into media files
        Single<File[]> folderContents = Single.create((SingleEmitter<File[]> emitter) ->
                loader.listFolderContents(mInfo, emitter))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((Disposable disposable) -> loading.setValue(true));
        // listFolderContents emits an empty array instead of null when the folder cannot be
        // listed, which meets loadFileItems' non-null precondition.
        Function<File[], SingleSource<List<MediaFile>>> mapper = files ->
                Single.create((SingleEmitter<List<MediaFile>> emitter) -> loader.loadFileItems(files, emitter)).subscribeOn(Schedulers.computation());
        Objects.requireNonNull(mapper, "mapper is null");
        // The inner Single subscribes on the computation scheduler, so flatMap emits there; this
        // second observeOn brings the list back to the main thread for setValue.
        disposables.add(folderContents.flatMap(mapper).observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> loading.setValue(false))
                .subscribe(folderFiles::setValue)
        );

    }

    /**
     * The Disposable argument is never read; it gives the method the shape of a doOnSubscribe
     * consumer.
     */
    public void showLoadingDocuments(Disposable disposable) {
        loading.setValue(true);
    }

    /**
     * Takes no argument, so it fits doAfterTerminate as an action; every show/hide pair toggles
     * the same loading flag.
     */
    public void hideLoadingDocuments() {
        loading.setValue(false);
    }

    public void showLoadingAudio(Disposable disposable) {
        loading.setValue(true);
    }

    public void hideLoadingAudio() {
        loading.setValue(false);
    }

    public void showLoadingVideos(Disposable disposable) {
        loading.setValue(true);
    }

    public void hideLoadingVideos() {
        loading.setValue(false);
    }

    public void showLoadingImages(Disposable disposable) {
        loading.setValue(true);
    }

    public void hideLoadingImages() {
        loading.setValue(false);
    }

    public void showLoadingVideoFolders(Disposable disposable) {
        loading.setValue(true);
    }

    public void hideLoadingVideoFolders() {
        loading.setValue(false);
    }

    public void showLoadingImageFolders(Disposable disposable) {
        loading.setValue(true);
    }

    public void hideLoadingImageFolders() {
        loading.setValue(false);
    }

    @Override
    public void onCleared() {
        // Disposing the pending chains stops them from setting LiveData after the view model is
        // cleared.
        disposables.clear();
    }


}
