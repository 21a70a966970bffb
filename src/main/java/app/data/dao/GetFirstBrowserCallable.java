/*
 * Runs the given browser query and maps only its first row to a SearchEngine, or returns null when
 * the result is empty; later rows are ignored. The cursor closes in finally, and the pooled query
 * is released when the callable is finalized.
 */
package app.data.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.data.model.SearchEngine;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

public class GetFirstBrowserCallable
    implements Callable {
  public final NotesDaoImpl dao;
  public final RoomSQLiteQuery query;

  @Override
  public Object call() {
    androidx.room.RoomDatabase database = dao.database;
    RoomSQLiteQuery currentQuery = query;
    SearchEngine browser = null;
    Cursor cursor = DBUtil.query(database, currentQuery, false, null);
    try {
      int urlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "base_url");
      int iconColumn = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
      int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
      int colorColumn = CursorUtil.getColumnIndexOrThrow(cursor, "color");
      // moveToFirst() is false for an empty cursor, which leaves browser null.
      if (cursor.moveToFirst()) {
        String url = cursor.getString(urlColumn);
        String icon = cursor.getString(iconColumn);
        String title = cursor.getString(titleColumn);
        // The title column is passed second and the icon column third to the constructor.
        browser = new SearchEngine(url, title, icon);
        browser.color = cursor.getInt(colorColumn);
      }
    } finally {
      cursor.close();
    }
    return browser;
  }

  public GetFirstBrowserCallable(NotesDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public void finalize() {
    query.release();
  }
}
