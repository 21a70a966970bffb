package app.data.dao;

import a.a.b.a.a_2;

import android.database.Cursor;

import app.data.model.SearchEngine;

import b.x.k;

import java.util.concurrent.Callable;

public class GetFirstBrowserCallable
    implements Callable {
  public final NotesDaoImpl dao;
  public final k query;

  @Override
  public Object call() {
    b.x.i database = dao.database;
    k currentQuery = query;
    SearchEngine browser = null;
    Cursor cursor = a_2.a(database, currentQuery, false, null);
    try {
      int urlColumn = a_2.a(cursor, "base_url");
      int iconColumn = a_2.a(cursor, "icon");
      int titleColumn = a_2.a(cursor, "title");
      int colorColumn = a_2.a(cursor, "color");
      // Only the first row is read; any further rows are ignored and no rows returns null.
      if (cursor.moveToFirst()) {
        String url = cursor.getString(urlColumn);
        String icon = cursor.getString(iconColumn);
        String title = cursor.getString(titleColumn);
        // The constructor order is url, title, icon; color is set separately afterwards.
        browser = new SearchEngine(url, title, icon);
        browser.color = cursor.getInt(colorColumn);
      }
    } finally {
      cursor.close();
    }
    return browser;
  }

  public GetFirstBrowserCallable(NotesDaoImpl dao, k query) {
    this.dao = dao;
    this.query = query;
  }

  /**
   * The query is released only when this object is garbage collected, not after call().
   */
  @Override
  public void finalize() {
    query.d();
  }
}
