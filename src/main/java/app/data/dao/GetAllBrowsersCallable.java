package app.data.dao;

import a.a.b.a.a_2;

import android.database.Cursor;

import app.data.model.SearchEngine;

import b.x.k;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class GetAllBrowsersCallable
    implements Callable {
  public final NotesDaoImpl dao;
  public final k query;

  @Override
  public Object call() {
    // The cursor is closed in finally even if a column lookup or read throws.
    Cursor cursor = a_2.a(dao.database, query, false, null);
    ArrayList<SearchEngine> browsers;
    try {
      int urlColumn = a_2.a(cursor, "base_url");
      int iconColumn = a_2.a(cursor, "icon");
      int titleColumn = a_2.a(cursor, "title");
      int colorColumn = a_2.a(cursor, "color");
      // Presized to the row count; no rows gives an empty list, never null.
      browsers = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        String url = cursor.getString(urlColumn);
        String icon = cursor.getString(iconColumn);
        String title = cursor.getString(titleColumn);
        // The constructor takes url, title, icon, in that order, which is not the column order
        // read above.
        SearchEngine browser = new SearchEngine(url, title, icon);
        browser.color = cursor.getInt(colorColumn);
        browsers.add(browser);
      }
    } finally {
      cursor.close();
    }
    return browsers;
  }

  public GetAllBrowsersCallable(NotesDaoImpl dao, k query) {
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
