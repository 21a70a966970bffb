package app.ui.recycle;

import android.app.Application;

import b.r.a_2;
import b.r.r;

import app.media.model.MediaFile;
import app.ui.recycle.loader.FileLoader;

import f.a.a.b.m;
import f.a.a.b.p;
import f.a.a.b.q;
import f.a.a.f.e.d.d_2;

import java.io.File;
import java.util.List;
import java.util.Objects;

/**
 * @description: 回收站列表ViewModel
 */
public class RecycleBinViewModel extends a_2 {

    public r<Boolean> loadingState;
    public r<List<MediaFile>> fileList;
    public FileLoader fileLoader;
    public f.a.a.c.a_2 disposables = new f.a.a.c.a_2();

    public RecycleBinViewModel(Application application) {
        super(application);
        fileLoader = new FileLoader(application);
        loadingState = new r<>();
        fileList = new r<>();
    }

    /**
     * ·读取最新回收站列表
     */
    public void refreshRecycleBin() {
        // loadingState turns true when the listing is subscribed. FileLoader emits an empty array
        // when the trash directory is missing.
        m source = m.a((p<?>) FileLoader::listStorageFiles)
                .b(f.a.a.h.a_2.a)
                .a(f.a.a.a.a.a_2.b())
                .a((f.a.a.e.b_2<f.a.a.c.c_2>) disposable -> loadingState.a(true));
        // Each File[] becomes a MediaFile list. Building it may delete expired trash files as a
        // side effect.
        f.a.a.e.c_2<File[], q> mapper = files -> m.a((p<Object>) emitter -> fileLoader.buildFileList(files, emitter));
        Objects.requireNonNull(mapper, "mapper is null");
        //先加入Disposable，以便退出页面时取消该订阅
        disposables.c(new d_2<>(source, mapper)
                //以上逻辑结束后通知加载状态
                .a((f.a.a.e.a_2) () -> loadingState.a(false))
                //更新文件列表
                .b((f.a.a.e.b_2<List>) result -> fileList.a(result))
        );
    }

    @Override
    public void b() {
        // Clears the subscriptions collected in disposables, including those added by
        // refreshRecycleBin.
        disposables.a();
    }
}
