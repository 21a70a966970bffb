/*
 * Room database type for the app, exposing one Dao and a single instance shared across the
 * process.
 */
package com.selrovan.photovault.database;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.data.dao.Dao;

import com.selrovan.photovault.App;

public abstract class AppDataLocal extends RoomDatabase {

    public abstract Dao getNoteDao();

    public static volatile AppDataLocal instance;

    /**
     * Uses double-checked locking on the volatile field, so concurrent first callers build the
     * database only once and later calls skip the lock entirely.
     */
    public static AppDataLocal getInstance() {
        if (instance == null) {
            synchronized (AppDataLocal.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(App.getInstance(), AppDataLocal.class, "hidefile.db").build();
                }
            }
        }
        return instance;
    }
}
