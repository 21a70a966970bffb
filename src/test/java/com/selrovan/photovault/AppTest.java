package com.selrovan.photovault;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;

import butterknife.internal.DebouncingOnClickListener;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import com.selrovan.photovault.database.AppDataLocal;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.data.dao.InsertResultCalculatorCallable;
import app.data.dao.NotesDaoImpl;
import app.data.model.ResultCalculator;
import d.g.b.b.h.a.qd0;
import view.debounce.DebouncedClickListener;
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Runs each test on a fresh app: the app's singletons are reset, the vault's storage is emptied,
 * and background work runs on one thread that settle() waits for.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final ExecutorService background = Executors.newSingleThreadExecutor();
    /** The device's external storage, the same for every test so that VaultSettings' paths hold. */
    protected static final File storage = createStorage();
    protected App app;

    private static File createStorage() {
        try {
            return Files.createTempDirectory("storage").toFile();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Before
    public void setUpApp() {
        app = (App) RuntimeEnvironment.getApplication();
        App.instance = app;
        AppDataLocal.instance = null;
        // A click that a test leaves without settling would keep the static click gates shut.
        DebouncedClickListener.clickEnabled = true;
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        ShadowEnvironment.addExternalDir("storage");
        deleteAll(storage);
        storage.mkdirs();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(background));
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.from(background));
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> s);
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            private final Handler main = new Handler(Looper.getMainLooper());

            @Override
            public void executeOnDiskIO(Runnable runnable) {
                background.execute(runnable);
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                main.post(runnable);
            }

            @Override
            public boolean isMainThread() {
                return Looper.getMainLooper().getThread() == Thread.currentThread();
            }
        });
    }

    @After
    public void tearDownApp() {
        settle();
        if (AppDataLocal.instance != null) {
            AppDataLocal.instance.close();
        }
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    /** Runs the main thread and the background thread until neither has work left. */
    protected void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                background.submit(() -> { }).get();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Stores a PIN as the first run would. */
    protected void storePin(String pin) throws Exception {
        NotesDaoImpl dao = (NotesDaoImpl) qd0.a().dao;
        background.submit(() -> new InsertResultCalculatorCallable(dao, new ResultCalculator(pin)).call()).get();
        qd0.b("first set pass", false);
    }

    /** Grants or takes back the all-files access that the vault's storage needs. */
    protected void allowStorage(boolean allowed) {
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        AppOpsManager ops = app.getSystemService(AppOpsManager.class);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(),
                app.getPackageName(), allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED);
    }

    /** Clicks the views with these ids, in order. */
    protected void click(Activity activity, int... ids) {
        for (int id : ids) {
            View view = activity.findViewById(id);
            view.performClick();
            settle();
        }
    }

    protected static void deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }
}
