package app.data.dao;

import app.data.model.SearchEngine;

import b.x.n;

import java.util.concurrent.Callable;

public class DeleteBrowserCallable
    implements Callable {
  public final NotesDaoImpl dao;
  public final SearchEngine browser;

  /**
   * Deletes the browser row whose base_url equals this entity's url; a null url is bound as NULL.
   */
  @Override
  public Object call() {
    dao.database.c();
    try {
      n deleteStatement = dao.browserDelete;
      SearchEngine entity = this.browser;
      b.z.a.f.f_2 statement = deleteStatement.a();
      try {
        String url = entity.url;
        if (url == null) {
          statement.k.bindNull(1);
        } else {
          statement.k.bindString(1, url);
        }
        statement.b();
      } catch (Throwable e) {
        deleteStatement.a(statement);
        throw e;
      }
      // on success the shared statement is released by clearing its lock
      if (statement == deleteStatement.c) {
        deleteStatement.a.set(false);
      }
      // Reached only if the delete did not throw; the finally below runs either way.
      dao.database.h();
    } finally {
      dao.database.e();
    }
    return null;
  }

  public DeleteBrowserCallable(NotesDaoImpl dao, SearchEngine browser) {
    this.dao = dao;
    this.browser = browser;
  }
}
