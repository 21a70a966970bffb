/*
 * Implements AppDataLocal on top of Room: it builds the SQLite open helper, defines four tables
 * (notes, browser, ResultCalculator and question) at schema version 1, and creates the notes DAO
 * on first use. When the helper opens a database, the RoomOpenHelper delegate creates, validates
 * or prepares migration of the schema. Then, in onOpen, it stores the connection and starts the
 * invalidation tracker, which watches the same four tables. clearAllTables empties those tables in
 * one transaction through the same open helper. The table list in createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables must be kept in step.
 */
package com.selrovan.photovault.database;

import android.content.Context;

import app.data.dao.Dao;
import app.data.dao.NotesDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDataLocal_Impl extends AppDataLocal {
    /**
     * Cached DAO. It is volatile so that the unlocked read in getNoteDao sees a fully constructed
     * instance published by another thread.
     */
    public volatile Dao noteDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) sets schema version 1. The two hash strings passed after the delegate are
        // checked by RoomOpenHelper against the identity hash stored in room_master_table when an
        // existing database is opened.
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            public void createAllTables(SupportSQLiteDatabase db) {
                // Column types, NOT NULL flags and primary keys here must agree with what
                // onValidateSchema expects for each table, or validation reports a mismatch when
                // the database is opened.
                db.execSQL("CREATE TABLE IF NOT EXISTS `notes` (`noteId` INTEGER NOT NULL, `title` TEXT, `content` TEXT, `date_update` INTEGER NOT NULL, PRIMARY KEY(`noteId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `browser` (`base_url` TEXT NOT NULL, `icon` TEXT, `title` TEXT, `color` INTEGER NOT NULL, PRIMARY KEY(`base_url`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `ResultCalculator` (`id` INTEGER NOT NULL, `result` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `question` (`id` INTEGER NOT NULL, `question` INTEGER NOT NULL, `customquestion` TEXT, `answer` TEXT, PRIMARY KEY(`id`))");
                // room_master_table keeps one row, with id 42, that holds the identity hash.
                // INSERT OR REPLACE keeps it at one row if this runs again, and the stored value
                // is the same hash passed to RoomOpenHelper below.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '21f17e35195a0ca96482c66f3f62b253')");
            }

            // Drops the four entity tables but leaves room_master_table in place.
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `notes`");
                db.execSQL("DROP TABLE IF EXISTS `browser`");
                db.execSQL("DROP TABLE IF EXISTS `ResultCalculator`");
                db.execSQL("DROP TABLE IF EXISTS `question`");
                if (AppDataLocal_Impl.this.mCallbacks != null) {
                    int _size = AppDataLocal_Impl.this.mCallbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        // a registered callback must not be null
                        if (AppDataLocal_Impl.this.mCallbacks.get(_i) == null) {
                            throw null;
                        }
                    }
                }

            }

            public void onCreate(SupportSQLiteDatabase db) {
                if (AppDataLocal_Impl.this.mCallbacks != null) {
                    int _size = AppDataLocal_Impl.this.mCallbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        // a registered callback must not be null
                        if (AppDataLocal_Impl.this.mCallbacks.get(_i) == null) {
                            throw null;
                        }
                    }
                }

            }

            // Stores db in mDatabase before anything else is told about it. It then starts the
            // invalidation tracker and calls every entry of mCallbacks, in list order; a null entry
            // fails here with a NullPointerException.
            public void onOpen(SupportSQLiteDatabase db) {
                AppDataLocal_Impl.this.mDatabase = db;
                AppDataLocal_Impl.this.internalInitInvalidationTracker(db);
                if (AppDataLocal_Impl.this.mCallbacks != null) {
                    int _size = AppDataLocal_Impl.this.mCallbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        AppDataLocal_Impl.this.mCallbacks.get(_i).onOpen(db);
                    }
                }

            }

            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            // Before any migration runs, this drops the triggers Room uses to keep FTS tables in
            // sync. The schema created above has no FTS tables.
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Compares each table's expected TableInfo with what TableInfo.read finds in the
            // database, in the order notes, browser, ResultCalculator, question. It returns at the
            // first mismatch, with both the expected and found descriptions in the message. A
            // valid result needs all four tables to match.
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> _columnsNotes = new HashMap(4);
                // Column arguments are the name, type affinity, not-null flag, primary-key
                // position (1 for the key column, 0 otherwise), default value and a source flag.
                _columnsNotes.put("noteId", new TableInfo.Column("noteId", "INTEGER", true, 1, null, 1));
                _columnsNotes.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsNotes.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
                _columnsNotes.put("date_update", new TableInfo.Column("date_update", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysNotes = new HashSet(0);
                HashSet<TableInfo.Index> _indicesNotes = new HashSet(0);
                TableInfo _infoNotes = new TableInfo("notes", _columnsNotes, _foreignKeysNotes, _indicesNotes);
                TableInfo _existingNotes = TableInfo.read(db, "notes");
                if (!_infoNotes.equals(_existingNotes)) {
                    return new RoomOpenHelper.ValidationResult(false, "notes(com.selrovan.photovault.database.entity.Note).\n Expected:\n" + _infoNotes + "\n" + " Found:\n" + _existingNotes);
                } else {
                    HashMap<String, TableInfo.Column> _columnsBrowser = new HashMap(4);
                    _columnsBrowser.put("base_url", new TableInfo.Column("base_url", "TEXT", true, 1, null, 1));
                    _columnsBrowser.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
                    _columnsBrowser.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                    _columnsBrowser.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, 1));
                    HashSet<TableInfo.ForeignKey> _foreignKeysBrowser = new HashSet(0);
                    HashSet<TableInfo.Index> _indicesBrowser = new HashSet(0);
                    TableInfo _infoBrowser = new TableInfo("browser", _columnsBrowser, _foreignKeysBrowser, _indicesBrowser);
                    TableInfo _existingBrowser = TableInfo.read(db, "browser");
                    if (!_infoBrowser.equals(_existingBrowser)) {
                        return new RoomOpenHelper.ValidationResult(false, "browser(com.selrovan.photovault.database.entity.BrowserModel).\n Expected:\n" + _infoBrowser + "\n" + " Found:\n" + _existingBrowser);
                    } else {
                        HashMap<String, TableInfo.Column> _columnsResultCalculator = new HashMap(2);
                        _columnsResultCalculator.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                        _columnsResultCalculator.put("result", new TableInfo.Column("result", "TEXT", false, 0, null, 1));
                        HashSet<TableInfo.ForeignKey> _foreignKeysResultCalculator = new HashSet(0);
                        HashSet<TableInfo.Index> _indicesResultCalculator = new HashSet(0);
                        TableInfo _infoResultCalculator = new TableInfo("ResultCalculator", _columnsResultCalculator, _foreignKeysResultCalculator, _indicesResultCalculator);
                        TableInfo _existingResultCalculator = TableInfo.read(db, "ResultCalculator");
                        if (!_infoResultCalculator.equals(_existingResultCalculator)) {
                            return new RoomOpenHelper.ValidationResult(false, "ResultCalculator(com.selrovan.photovault.database.entity.ResultCalculator).\n Expected:\n" + _infoResultCalculator + "\n" + " Found:\n" + _existingResultCalculator);
                        } else {
                            HashMap<String, TableInfo.Column> _columnsQuestion = new HashMap(4);
                            _columnsQuestion.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                            _columnsQuestion.put("question", new TableInfo.Column("question", "INTEGER", true, 0, null, 1));
                            _columnsQuestion.put("customquestion", new TableInfo.Column("customquestion", "TEXT", false, 0, null, 1));
                            _columnsQuestion.put("answer", new TableInfo.Column("answer", "TEXT", false, 0, null, 1));
                            HashSet<TableInfo.ForeignKey> _foreignKeysQuestion = new HashSet(0);
                            HashSet<TableInfo.Index> _indicesQuestion = new HashSet(0);
                            TableInfo _infoQuestion = new TableInfo("question", _columnsQuestion, _foreignKeysQuestion, _indicesQuestion);
                            TableInfo _existingQuestion = TableInfo.read(db, "question");
                            if (!_infoQuestion.equals(_existingQuestion)) {
                                return new RoomOpenHelper.ValidationResult(false, "question(com.selrovan.photovault.database.entity.Question).\n Expected:\n" + _infoQuestion + "\n" + " Found:\n" + _existingQuestion);
                            } else {
                                return new RoomOpenHelper.ValidationResult(true, null);
                            }
                        }
                    }
                }
            }
        }, "21f17e35195a0ca96482c66f3f62b253", "9e48c285d66a4d2329e7350c42875456");
        // The context check runs after the delegate is built, so a null context fails here before
        // any open helper is created.
        Context context = configuration.context;
        String name = configuration.name;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The helper is given the configured database name and the RoomOpenHelper as its callback,
        // so create, upgrade and open events reach the delegate above. The factory from the
        // configuration decides which helper implementation is returned.
        SupportSQLiteOpenHelper.Configuration builderConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(callback).build();
        return configuration.sqliteOpenHelperFactory.create(builderConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No shadow (FTS) tables or views exist in this schema, so both maps stay empty and the
        // tracker watches only the four plain tables.
        HashMap<String, String> _shadowTablesMap = new HashMap(0);
        HashMap<String, Set<String>> _viewTables = new HashMap(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[]{"notes", "browser", "ResultCalculator", "question"});
    }


    @Override
    public void clearAllTables() {
        // Must run off the main thread, and assertNotMainThread enforces this. All four DELETEs
        // share one transaction: if any of them throws, setTransactionSuccessful is skipped, the
        // finally block still ends the transaction, and none of the deletes are kept.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `notes`");
            db.execSQL("DELETE FROM `browser`");
            db.execSQL("DELETE FROM `ResultCalculator`");
            db.execSQL("DELETE FROM `question`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public Dao getNoteDao() {
        // Fast path without locking once the DAO exists. Inside the lock the null check is
        // repeated, so two threads that both saw null do not each build a NotesDaoImpl.
        if (noteDao != null) {
            return noteDao;
        } else {
            synchronized(this) {
                if(noteDao == null) {
                    noteDao = new NotesDaoImpl(this);
                }
                return noteDao;
            }
        }
    }
}
