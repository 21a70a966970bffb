/*
 * Gives each Robolectric test a prepared app. Before each test, App.instance is pointed at the
 * current application, the cached database is dropped, the click gates are reopened, a fixed temp
 * folder is made the external storage and emptied, RxJava and Architecture Components disk work is
 * routed to one background thread, and a fake MediaStore provider is registered. Tests then create
 * device files and media rows with deviceFile and call settle() to let both threads finish. After
 * each test, tearDownApp settles, closes the database and restores the default schedulers.
 */
package com.selrovan.photovault;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;

import butterknife.internal.DebouncingOnClickListener;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import com.selrovan.photovault.database.AppDataLocal;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.data.dao.InsertResultCalculatorCallable;
import app.data.dao.NotesDaoImpl;
import app.data.model.ResultCalculator;
import app.vault.FileUtils;
import d.g.b.b.h.a.AppUtils;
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
    /**
     * A single static thread shared by every test. Because all background work queues on it,
     * settle() can wait for that work by submitting an empty task behind it.
     */
    protected static final ExecutorService background = Executors.newSingleThreadExecutor();
    /** The device's external storage, the same for every test so that VaultSettings' paths hold. */
    protected static final File storage = createStorage();
    protected App app;

    private static File createStorage() {
        try {
            // Created once, when AppTest is first loaded. setUpApp empties it before each test
            // rather than making a new folder.
            return Files.createTempDirectory("storage").toFile();
        } catch (IOException e) {
            // Failing to create the folder turns into an error, which fails the tests.
            throw new AssertionError(e);
        }
    }

    @Before
    public void setUpApp() {
        app = (App) RuntimeEnvironment.getApplication();
        // Robolectric creates a new application for each test, so the app's static instance is
        // pointed at the current one.
        App.instance = app;
        // Drops the cached database so the next use opens one for this test. tearDownApp has
        // already closed the previous one.
        AppDataLocal.instance = null;
        // A click that a test leaves without settling would keep the static click gates shut.
        DebouncedClickListener.clickEnabled = true;
        try {
            // Butter Knife keeps its click gate in a static field named enabled, which is not
            // public, so it is reached by reflection.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Makes Environment report the temp folder as external storage.
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        ShadowEnvironment.addExternalDir("storage");
        // Deletes whatever earlier tests left behind, then recreates the empty root.
        FileUtils.deleteDir(storage);
        storage.mkdirs();
        // Both io and computation work go to the single background thread, so the work runs in
        // submission order and settle() can wait for it.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(background));
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.from(background));
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> s);
        // Architecture Components disk work, which Room uses, goes to the same background thread.
        // Posts to the main thread go through the main looper, which settle() drains.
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
        // Settles first, so the test's pending background and main-thread work finishes before the
        // database is closed and the schedulers are reset under it.
        settle();
        if (AppDataLocal.instance != null) {
            AppDataLocal.instance.close();
        }
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        // A null delegate restores ArchTaskExecutor's default executor.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    /** MediaStore for the tests (the device's media index): rows per table, answered by column, filtered by bucket id. */
    public static class Media extends ContentProvider {
        /**
         * Static because Robolectric creates the provider itself. deviceFile adds rows here, and
         * setUpMedia clears them before each test.
         */
        public static final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            for (ContentValues row : rows) {
                // A row matches when its "table" value equals the queried URI. When any selection
                // is given, the row's bucket id must also equal the first argument; the selection
                // text itself is never read. For example, a query with args {"7"} returns that
                // table's rows whose bucket id is "7".
                if (row.getAsString("table").equals(uri.toString())
                        && (selection == null || row.getAsString(MediaStore.MediaColumns.BUCKET_ID).equals(args[0]))) {
                    // Only the requested columns are copied, in the requested order, and a column
                    // the row lacks yields null.
                    Object[] values = new Object[columns.length];
                    for (int i = 0; i < columns.length; i++) {
                        values[i] = row.get(columns[i]);
                    }
                    cursor.addRow(values);
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }


    @Before
    public void setUpMedia() throws Exception {
        Media.rows.clear();
        // Registers Media under MediaStore's authority, so the app's MediaStore queries are
        // answered by it.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        // FileProvider keeps the roots it read first, but each test has its own app-files folder.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }


    /** A device file with some bytes, and its MediaStore row when a table is given. */
    protected File deviceFile(String path, Uri table, String bucket, String mime) throws IOException {
        File file = new File(storage, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        if (table != null) {
            ContentValues row = new ContentValues();
            row.put("table", table.toString());
            row.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            row.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
            row.put(MediaStore.MediaColumns.BUCKET_ID, bucket);
            row.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, file.getParentFile().getName());
            row.put(MediaStore.MediaColumns.MIME_TYPE, mime);
            // SIZE matches the three bytes written above.
            row.put(MediaStore.MediaColumns.SIZE, "3");
            // MediaStore counts DATE_ADDED in seconds and DURATION in milliseconds, so every row
            // is a 65-second item with the same added time.
            row.put(MediaStore.MediaColumns.DATE_ADDED, "1700000000");
            row.put(MediaStore.MediaColumns.DURATION, "65000");
            Media.rows.add(row);
        }
        return file;
    }

    /** Runs the main thread and the background thread until neither has work left. */
    protected void settle() {
        // Twenty rounds let work that passes back and forth between the main and background
        // threads complete. An empty task on the single thread finishes only after everything
        // queued before it. Work still passing between the threads after twenty rounds stays
        // pending.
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
        // Reaches the DAO behind the repository and inserts the PIN row on the background thread.
        // get() waits for the insert, so the PIN is stored before the test continues.
        NotesDaoImpl dao = (NotesDaoImpl) AppUtils.resultDao().dao;
        background.submit(() -> new InsertResultCalculatorCallable(dao, new ResultCalculator(pin)).call()).get();
        AppUtils.put("first set pass", false);
    }

    /** Grants or takes back the all-files access that the vault's storage needs. */
    protected void allowStorage(boolean allowed) {
        // Ties the app's package to the process uid, so that AppOps modes set for this uid and
        // package apply to the app.
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        AppOpsManager ops = app.getSystemService(AppOpsManager.class);
        // MODE_ALLOWED grants all-files access and MODE_IGNORED withholds it.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(),
                app.getPackageName(), allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED);
    }

    /** The vault as an unlock opens it: MainActivity on screen, with storage access and an accelerometer. */
    protected ActivityController<MainActivity> openVault() {
        allowStorage(true);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // setup() creates, starts and resumes the activity, visible() attaches its window, and
        // settle() then lets the first loads finish.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        settle();
        return controller;
    }

    /** The vault screen that shows now. */
    protected static Fragment shown(MainActivity activity) {
        // The nav host's child fragment manager holds the current screen as its primary navigation
        // fragment.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The id of the vault screen that shows now. */
    protected static int destination(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    /** Clicks the views with these ids, in order. */
    protected void click(Activity activity, int... ids) {
        for (int id : ids) {
            View view = activity.findViewById(id);
            // Settles after each click, so the next id is looked up on whichever screen the
            // previous click led to.
            view.performClick();
            settle();
        }
    }
}
