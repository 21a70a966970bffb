package app.media.viewmodel;

import android.app.Application;

import b.r.a_2;
import b.r.r;

import app.media.model.AlbumInfo;
import app.media.model.MediaFile;
import app.media.loader.MediaLoader;

import f.a.a.b.m;
import f.a.a.b.n;
import f.a.a.b.q;
import f.a.a.f.e.d.d_2;

import java.io.File;
import java.util.List;
import java.util.Objects;

/**
 * Holds the LiveData for each media list and runs MediaLoader jobs, keeping their handles in
 * disposables.
 */
public class MediaViewModel extends a_2 {

    public MediaLoader loader;
    public f.a.a.c.a_2 disposables = new f.a.a.c.a_2();

    /**
     * Used to publish data on the UI
     **/
    public r<Boolean> loading;
    public r<List<AlbumInfo>> folders;
    public r<List<AlbumInfo>> videoFolders;
    public r<List<MediaFile>> audioFiles;
    public r<List<AlbumInfo>> imageFolders;
    public r<List<MediaFile>> documentFiles;
    public r<List<MediaFile>> videoFiles;
    public r<List<MediaFile>> imageFiles;
    public r<List<MediaFile>> folderFiles;

    public AlbumInfo selectedFolder;

    public r<Boolean> emptyState;

    public MediaViewModel(Application application) {
        super(application);
        // The loader gets the Application as its Context, so it does not keep an activity alive.
        loader = new MediaLoader(application);

        loading = new r<>();
        folders = new r<>();

        emptyState = new r<>();

        videoFolders = new r<>();
        audioFiles = new r<>();

        imageFolders = new r<>();

        documentFiles = new r<>();
        videoFiles = new r<>();

        imageFiles = new r<>();
        folderFiles = new r<>();


    }

    /**
     * These publish methods push a list straight into its LiveData without going through the
     * loader.
     */
    public void publishVideoFolders(List<AlbumInfo>  list) {
        videoFolders.a(list);
    }


    public void publishImageFolders(List<AlbumInfo>  list) {
        imageFolders.a(list);
    }

    public void publishAudioFiles(List<MediaFile>  list) {
        audioFiles.a(list);
    }


    public void publishDocumentFiles(List<MediaFile>  list) {
        documentFiles.a(list);
    }

    public void publishVideoFiles(List<MediaFile>  list) {
        videoFiles.a(list);
    }

    public void publishImageFiles(List<MediaFile>  list) {
        imageFiles.a(list);
    }

    public void loadFolders() {
        disposables.c(
                m.a(loader::loadStorageFolders)
                        .b(f.a.a.h.a_2.b)
                        .a(f.a.a.a.a.a_2.b())
                        .a((f.a.a.c.c_2 disposable) -> loading.a(true))
                        .a(() -> loading.a(false))
                        .b(list -> folders.a(list))
        );
    }

    public void loadFolderFiles() {
        // selectedFolder is read once into a local so a later change does not alter a running job;
        // with no folder selected nothing is loaded and loading is not touched.
        AlbumInfo mInfo = selectedFolder;
        if (mInfo == null) {
            return;
        }
        // list the files of the selected folder, then turn them into media files
        m<File[]> folderContents = m.a((n<File[]> emitter) ->
                loader.listFolderContents(mInfo, emitter))
                .b(f.a.a.h.a_2.a)
                .a(f.a.a.a.a.a_2.b())
                .a((f.a.a.c.c_2 disposable) -> loading.a(true));
        // Each File[] from listFolderContents is turned into MediaFile entries by loadFileItems;
        // listFolderContents never passes null, which loadFileItems requires.
        f.a.a.e.c_2<File[], q<List<MediaFile>>> mapper = files ->
                m.a((n<List<MediaFile>> emitter) -> loader.loadFileItems(files, emitter));
        Objects.requireNonNull(mapper, "mapper is null");
        disposables.c(new d_2<>(folderContents, mapper)
                .a(() -> loading.a(false))
                .b(folderFiles::a)
        );

    }

    public void showLoading6(f.a.a.c.c_2 disposable) {
        loading.a(true);
    }

    public void hideLoading6() {
        loading.a(false);
    }

    public void showLoading5(f.a.a.c.c_2 disposable1) {
        loading.a(true);
    }

    public void hideLoading5() {
        loading.a(false);
    }

    public void showLoading4(f.a.a.c.c_2 disposable) {
        loading.a(true);
    }

    public void hideLoading4() {
        loading.a(false);
    }

    public void showLoading3(f.a.a.c.c_2 disposable) {
        loading.a(true);
    }

    public void hideLoading3() {
        loading.a(false);
    }

    public void showLoading2(f.a.a.c.c_2 disposable1) {
        loading.a(true);
    }

    public void hideLoading2() {
        loading.a(false);
    }

    public void showLoading(f.a.a.c.c_2 disposable2) {
        loading.a(true);
    }

    public void hideLoading() {
        loading.a(false);
    }

    @Override
    public void b() {
        disposables.a();
    }


}
