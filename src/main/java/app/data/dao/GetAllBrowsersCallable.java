/*
 * Runs the given browser query and maps every row to a SearchEngine list, reading columns by name
 * so their order in the query is irrelevant. The cursor closes even on failure, and the pooled
 * query is released only when the callable is finalized.
 */
package app.data.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.data.model.SearchEngine;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class GetAllBrowsersCallable
    implements Callable {
  public final NotesDaoImpl dao;
  public final RoomSQLiteQuery query;

  @Override
  public Object call() {
    Cursor cursor = DBUtil.query(dao.database, query, false, null);
    ArrayList<SearchEngine> browsers;
    try {
      // getColumnIndexOrThrow throws when any of these four columns is absent, before any row is
      // read.
      int urlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "base_url");
      int iconColumn = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
      int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
      int colorColumn = CursorUtil.getColumnIndexOrThrow(cursor, "color");
      // Presized to the row count; no rows yield an empty list, not null.
      browsers = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        String url = cursor.getString(urlColumn);
        String icon = cursor.getString(iconColumn);
        String title = cursor.getString(titleColumn);
        SearchEngine browser = new SearchEngine(url, title, icon);
        browser.color = cursor.getInt(colorColumn);
        browsers.add(browser);
      }
    } finally {
      cursor.close();
    }
    return browsers;
  }

  public GetAllBrowsersCallable(NotesDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public void finalize() {
    query.release();
  }
}
