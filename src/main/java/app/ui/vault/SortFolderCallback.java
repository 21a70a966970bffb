/*
 * Observer for a folder sort task. Each item is cast to Boolean, and none of its callbacks touch
 * the fragment or any other state.
 */
package app.ui.vault;

import com.selrovan.photovault.ui.vault.SortFolderFragment;

import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 *Description: 排序文件夹回调
 **/
public class SortFolderCallback extends DisposableObserver {

    public SortFolderCallback(SortFolderFragment fragment) {
        super();
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(Object t) {

        Boolean result = (Boolean) t;
    }

    @Override
    public void onError(Throwable e) {

    }
}
