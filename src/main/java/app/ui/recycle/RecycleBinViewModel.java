/*
 * Loads the recycle bin list and publishes it through LiveData: loadingState is true while a load
 * runs, and fileList receives the built MediaFile list. Each load is held in a CompositeDisposable
 * that onCleared clears, which cancels work still pending.
 */
package app.ui.recycle;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.media.model.MediaFile;
import app.ui.recycle.loader.FileLoader;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Objects;

/**
 * @description: 回收站列表ViewModel
 */
public class RecycleBinViewModel extends AndroidViewModel {

    public MutableLiveData<Boolean> loadingState;
    public MutableLiveData<List<MediaFile>> fileList;
    public FileLoader fileLoader;
    public CompositeDisposable disposables = new CompositeDisposable();

    public RecycleBinViewModel(Application application) {
        super(application);
        fileLoader = new FileLoader(application);
        loadingState = new MutableLiveData<>();
        fileList = new MutableLiveData<>();
    }

    /**
     * ·读取最新回收站列表
     */
    public void refreshRecycleBin() {
        // doOnSubscribe sits below subscribeOn, so it runs on the subscribing thread. Its setValue
        // needs that thread to be the main thread, so call refreshRecycleBin from there.
        Single source = Single.create((SingleOnSubscribe<?>) FileLoader::listStorageFiles)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> loadingState.setValue(true));
        // The inner Single has no scheduler of its own, so buildFileList runs on the main thread,
        // where observeOn delivers the listed files.
        Function<File[], SingleSource> mapper = files -> Single.create((SingleOnSubscribe<Object>) emitter -> fileLoader.buildFileList(files, emitter));
        Objects.requireNonNull(mapper, "mapper is null");
        //先加入Disposable，以便退出页面时取消该订阅
        disposables.add(source.flatMap(mapper)
                //以上逻辑结束后通知加载状态
                .doAfterTerminate(() -> loadingState.setValue(false))
                //更新文件列表
                .subscribe((Consumer<List>) result -> fileList.setValue(result))
        );
    }

    @Override
    public void onCleared() {
        // Clearing disposes any pending load, so no setValue runs after the ViewModel is gone.
        disposables.clear();
    }
}
