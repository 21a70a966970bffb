package com.selrovan.photovault.database;

import android.content.Context;

import app.data.dao.Dao;
import app.data.dao.NotesDaoImpl;

import b.x.g_2;
import b.x.i;
import b.x.j;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDataLocal_Impl extends AppDataLocal {
    public volatile Dao noteDao;

    @Override
    public b.z.a.c_2 a(b.x.a_2 configuration) {
        j callback = new j(configuration, new j.a_2(1) {
            // Runs on creation and uses IF NOT EXISTS throughout. It writes row 42 of
            // room_master_table with the same hash that is passed as the first string after this
            // callback, so a schema change here means changing both.
            public void a(b.z.a.b_2 db) {
                ((b.z.a.f.a_2)db).k.execSQL("CREATE TABLE IF NOT EXISTS `notes` (`noteId` INTEGER NOT NULL, `title` TEXT, `content` TEXT, `date_update` INTEGER NOT NULL, PRIMARY KEY(`noteId`))");
                ((b.z.a.f.a_2)db).k.execSQL("CREATE TABLE IF NOT EXISTS `browser` (`base_url` TEXT NOT NULL, `icon` TEXT, `title` TEXT, `color` INTEGER NOT NULL, PRIMARY KEY(`base_url`))");
                ((b.z.a.f.a_2)db).k.execSQL("CREATE TABLE IF NOT EXISTS `ResultCalculator` (`id` INTEGER NOT NULL, `result` TEXT, PRIMARY KEY(`id`))");
                ((b.z.a.f.a_2)db).k.execSQL("CREATE TABLE IF NOT EXISTS `question` (`id` INTEGER NOT NULL, `question` INTEGER NOT NULL, `customquestion` TEXT, `answer` TEXT, PRIMARY KEY(`id`))");
                ((b.z.a.f.a_2)db).k.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                ((b.z.a.f.a_2)db).k.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '21f17e35195a0ca96482c66f3f62b253')");
            }

            // Drops the four entity tables but keeps room_master_table. The loop below only checks
            // that no entry in h is null; "throw null" raises a NullPointerException on the first
            // null entry.
            public void b(b.z.a.b_2 db) {
                ((b.z.a.f.a_2)db).k.execSQL("DROP TABLE IF EXISTS `notes`");
                ((b.z.a.f.a_2)db).k.execSQL("DROP TABLE IF EXISTS `browser`");
                ((b.z.a.f.a_2)db).k.execSQL("DROP TABLE IF EXISTS `ResultCalculator`");
                ((b.z.a.f.a_2)db).k.execSQL("DROP TABLE IF EXISTS `question`");
                if (AppDataLocal_Impl.this.h != null) {
                    int _size = AppDataLocal_Impl.this.h.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        // a registered callback must not be null
                        if (AppDataLocal_Impl.this.h.get(_i) == null) {
                            throw null;
                        }
                    }
                }

            }

            // Performs the same null check over h as above and does nothing else with the entries.
            public void c(b.z.a.b_2 db) {
                if (AppDataLocal_Impl.this.h != null) {
                    int _size = AppDataLocal_Impl.this.h.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        // a registered callback must not be null
                        if (AppDataLocal_Impl.this.h.get(_i) == null) {
                            throw null;
                        }
                    }
                }

            }

            // Stores db in a_5 before anything else is told about it. It then calls e.a and every
            // entry of h, in list order; a null entry in h fails here with a NullPointerException.
            public void d(b.z.a.b_2 db) {
                AppDataLocal_Impl.this.a_5 = db;
                AppDataLocal_Impl.this.e.a(db);
                if (AppDataLocal_Impl.this.h != null) {
                    int _size = AppDataLocal_Impl.this.h.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        AppDataLocal_Impl.this.h.get(_i).a(db);
                    }
                }

            }

            public void e(b.z.a.b_2 db) {
            }

            public void f(b.z.a.b_2 db) {
                a.a.b.a.a_2.a(db);
            }

            // Checks the tables in a fixed order: notes, browser, ResultCalculator, question. The
            // first mismatch returns false with an Expected/Found message naming the entity class.
            // It returns true only when all four tables match.
            public j.b_2 g(b.z.a.b_2 db) {
                HashMap<String, b.x.q.c_2.a_2> _columnsNotes = new HashMap(4);
                // The true/false flags line up with the NOT NULL columns of the CREATE TABLE
                // statements, and 1 in the fourth argument lines up with the PRIMARY KEY column.
                // Keep every entry in step with that SQL, or this check fails against a freshly
                // created table.
                _columnsNotes.put("noteId", new b.x.q.c_2.a_2("noteId", "INTEGER", true, 1, null, 1));
                _columnsNotes.put("title", new b.x.q.c_2.a_2("title", "TEXT", false, 0, null, 1));
                _columnsNotes.put("content", new b.x.q.c_2.a_2("content", "TEXT", false, 0, null, 1));
                _columnsNotes.put("date_update", new b.x.q.c_2.a_2("date_update", "INTEGER", true, 0, null, 1));
                HashSet<b.x.q.c_2.b_2> _foreignKeysNotes = new HashSet(0);
                HashSet<b.x.q.c_2.d_2> _indicesNotes = new HashSet(0);
                b.x.q.c_2 _infoNotes = new b.x.q.c_2("notes", _columnsNotes, _foreignKeysNotes, _indicesNotes);
                b.x.q.c_2 _existingNotes = b.x.q.c_2.a(db, "notes");
                // The description built from the code is compared with the one read back from the
                // database, so a missing table also counts as a mismatch.
                if (!_infoNotes.equals(_existingNotes)) {
                    return new j.b_2(false, "notes(com.selrovan.photovault.database.entity.Note).\n Expected:\n" + _infoNotes + "\n" + " Found:\n" + _existingNotes);
                } else {
                    HashMap<String, b.x.q.c_2.a_2> _columnsBrowser = new HashMap(4);
                    _columnsBrowser.put("base_url", new b.x.q.c_2.a_2("base_url", "TEXT", true, 1, null, 1));
                    _columnsBrowser.put("icon", new b.x.q.c_2.a_2("icon", "TEXT", false, 0, null, 1));
                    _columnsBrowser.put("title", new b.x.q.c_2.a_2("title", "TEXT", false, 0, null, 1));
                    _columnsBrowser.put("color", new b.x.q.c_2.a_2("color", "INTEGER", true, 0, null, 1));
                    HashSet<b.x.q.c_2.b_2> _foreignKeysBrowser = new HashSet(0);
                    HashSet<b.x.q.c_2.d_2> _indicesBrowser = new HashSet(0);
                    b.x.q.c_2 _infoBrowser = new b.x.q.c_2("browser", _columnsBrowser, _foreignKeysBrowser, _indicesBrowser);
                    b.x.q.c_2 _existingBrowser = b.x.q.c_2.a(db, "browser");
                    if (!_infoBrowser.equals(_existingBrowser)) {
                        return new j.b_2(false, "browser(com.selrovan.photovault.database.entity.BrowserModel).\n Expected:\n" + _infoBrowser + "\n" + " Found:\n" + _existingBrowser);
                    } else {
                        HashMap<String, b.x.q.c_2.a_2> _columnsResultCalculator = new HashMap(2);
                        _columnsResultCalculator.put("id", new b.x.q.c_2.a_2("id", "INTEGER", true, 1, null, 1));
                        _columnsResultCalculator.put("result", new b.x.q.c_2.a_2("result", "TEXT", false, 0, null, 1));
                        HashSet<b.x.q.c_2.b_2> _foreignKeysResultCalculator = new HashSet(0);
                        HashSet<b.x.q.c_2.d_2> _indicesResultCalculator = new HashSet(0);
                        b.x.q.c_2 _infoResultCalculator = new b.x.q.c_2("ResultCalculator", _columnsResultCalculator, _foreignKeysResultCalculator, _indicesResultCalculator);
                        b.x.q.c_2 _existingResultCalculator = b.x.q.c_2.a(db, "ResultCalculator");
                        if (!_infoResultCalculator.equals(_existingResultCalculator)) {
                            return new j.b_2(false, "ResultCalculator(com.selrovan.photovault.database.entity.ResultCalculator).\n Expected:\n" + _infoResultCalculator + "\n" + " Found:\n" + _existingResultCalculator);
                        } else {
                            HashMap<String, b.x.q.c_2.a_2> _columnsQuestion = new HashMap(4);
                            _columnsQuestion.put("id", new b.x.q.c_2.a_2("id", "INTEGER", true, 1, null, 1));
                            _columnsQuestion.put("question", new b.x.q.c_2.a_2("question", "INTEGER", true, 0, null, 1));
                            _columnsQuestion.put("customquestion", new b.x.q.c_2.a_2("customquestion", "TEXT", false, 0, null, 1));
                            _columnsQuestion.put("answer", new b.x.q.c_2.a_2("answer", "TEXT", false, 0, null, 1));
                            HashSet<b.x.q.c_2.b_2> _foreignKeysQuestion = new HashSet(0);
                            HashSet<b.x.q.c_2.d_2> _indicesQuestion = new HashSet(0);
                            b.x.q.c_2 _infoQuestion = new b.x.q.c_2("question", _columnsQuestion, _foreignKeysQuestion, _indicesQuestion);
                            b.x.q.c_2 _existingQuestion = b.x.q.c_2.a(db, "question");
                            if (!_infoQuestion.equals(_existingQuestion)) {
                                return new j.b_2(false, "question(com.selrovan.photovault.database.entity.Question).\n Expected:\n" + _infoQuestion + "\n" + " Found:\n" + _existingQuestion);
                            } else {
                                return new j.b_2(true, null);
                            }
                        }
                    }
                }
            }
        }, "21f17e35195a0ca96482c66f3f62b253", "9e48c285d66a4d2329e7350c42875456");
        Context context = configuration.b;
        String name = configuration.c;
        // A null context is rejected here, before any helper config is built; a null name is
        // passed through unchecked.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        b.z.a.c_2.b_2 builderConfig = new b.z.a.c_2.b_2(context, name, callback, false);
        return configuration.a.a(builderConfig);
    }

    @Override
    public g_2 d() {
        // There are no shadow tables and no views. The array must name every table created in the
        // callback above.
        HashMap<String, String> _shadowTablesMap = new HashMap(0);
        HashMap<String, Set<String>> _viewTables = new HashMap(0);
        return new g_2(this, _shadowTablesMap, _viewTables, new String[]{"notes", "browser", "ResultCalculator", "question"});
    }


    /**
     * Lazy creation gives one NotesDaoImpl per database object. noteDao is volatile, so the
     * unlocked first read never sees a half-built instance.
     */
    @Override
    public Dao getNoteDao() {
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
