/*
 * Deletes one browser row by its URL inside a transaction, using NotesDaoImpl's shared delete
 * statement whose single placeholder is base_url; returns null.
 */
package app.data.dao;

import app.data.model.SearchEngine;

import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

public class DeleteBrowserCallable
    implements Callable {
  public final NotesDaoImpl dao;
  public final SearchEngine browser;

  @Override
  public Object call() {
    dao.database.beginTransaction();
    try {
      SharedSQLiteStatement deleteStatement = dao.browserDelete;
      SearchEngine entity = this.browser;
      // acquire() hands out the shared statement, which is released on both the failure and
      // success paths so later deletes can reuse it.
      androidx.sqlite.db.SupportSQLiteStatement statement = deleteStatement.acquire();
      try {
        String url = entity.url;
        if (url == null) {
          // A null URL binds NULL, and base_url = NULL matches no row in SQL.
          statement.bindNull(1);
        } else {
          statement.bindString(1, url);
        }
        statement.executeUpdateDelete();
      } catch (Throwable e) {
        deleteStatement.release(statement);
        throw e;
      }
      deleteStatement.release(statement);
      dao.database.setTransactionSuccessful();
    } finally {
      dao.database.endTransaction();
    }
    return null;
  }

  public DeleteBrowserCallable(NotesDaoImpl dao, SearchEngine browser) {
    this.dao = dao;
    this.browser = browser;
  }
}
