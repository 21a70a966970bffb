package com.selrovan.photovault.database;

import b.x.i;

import app.data.dao.Dao;

import com.selrovan.photovault.App;

public abstract class AppDataLocal extends i {

    public abstract Dao getNoteDao();

    public static AppDataLocal instance;

    public static AppDataLocal getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads from both building "hidefile.db".
        if (instance == null) {
            synchronized (AppDataLocal.class) {
                if (instance == null) {
                    instance = (AppDataLocal) a.a.b.a.a_2.a(App.getInstance(), AppDataLocal.class, "hidefile.db").a();
                }
            }
        }
        return instance;
    }
}
