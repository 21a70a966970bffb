/*
 * Inserts a list of browsers through NotesDaoImpl's INSERT OR REPLACE adapter inside a transaction
 * and returns null; if the insert throws, setTransactionSuccessful() is skipped and
 * endTransaction() rolls everything back.
 */
package app.data.dao;

import java.util.List;
import java.util.concurrent.Callable;

public class InsertBrowsersCallable
    implements Callable {
  public final NotesDaoImpl dao;
  public final List browsers;

  @Override
  public Object call() {
    dao.database.beginTransaction();
    try {
      androidx.room.EntityInsertionAdapter adapter = dao.browserInsert;
      Iterable entities = browsers;
      // All browsers share one statement and one transaction; an empty list inserts nothing.
      adapter.insert(entities);
      dao.database.setTransactionSuccessful();
    } finally {
      dao.database.endTransaction();
    }
    return null;
  }

  public InsertBrowsersCallable(NotesDaoImpl dao, List browsers) {
    this.dao = dao;
    this.browsers = browsers;
  }
}
