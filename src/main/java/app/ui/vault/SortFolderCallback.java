package app.ui.vault;

import com.selrovan.photovault.ui.vault.SortFolderFragment;

import f.a.a.g.a_2;

/**
 *Description: 排序文件夹回调
 **/
public class SortFolderCallback extends a_2 {

    /**
     * The fragment argument is not stored.
     */
    public SortFolderCallback(SortFolderFragment fragment) {
        super();
    }

    @Override
    public void a() {

    }

    @Override
    public void b(Object t) {

        // Items must be Booleans, otherwise the cast throws.
        Boolean result = (Boolean) t;
    }

    @Override
    public void a(Throwable e) {

    }
}
