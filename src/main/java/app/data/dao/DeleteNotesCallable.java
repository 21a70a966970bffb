/*
 * Deletes notes by noteId with one statement sized to the exact number of ids, then runs it inside
 * a transaction; returns null.
 */
package app.data.dao;

import java.util.List;
import java.util.concurrent.Callable;

public class DeleteNotesCallable
    implements Callable {
  public final NotesDaoImpl dao;
  public final List ids;

  @Override
  public Object call() {
    StringBuilder builder = new StringBuilder("DELETE FROM notes WHERE noteId IN (");
    // appends one "?" placeholder per id
    androidx.room.util.StringUtil.appendPlaceholders(builder, ids.size());
    // Example: ids [3, 7] give DELETE FROM notes WHERE noteId IN (?,?), with 3 bound at index 1
    // and 7 at index 2.
    String sql = builder.append(")").toString();
    androidx.sqlite.db.SupportSQLiteStatement statement = dao.database.compileStatement(sql);
    int index = 1;
    for (Long id : (List<Long>) ids) {
      // A null element binds NULL, which no noteId equals, so it deletes nothing.
      if (id == null) {
        statement.bindNull(index);
      } else {
        long value = id;
        statement.bindLong(index, value);
      }
      index++;
    }
    // Binding happens before beginTransaction(); only the execution and setTransactionSuccessful()
    // are inside, and endTransaction() runs in finally.
    dao.database.beginTransaction();
    try {
      statement.executeUpdateDelete();
      dao.database.setTransactionSuccessful();
    } finally {
      dao.database.endTransaction();
    }
    return null;
  }

  public DeleteNotesCallable(NotesDaoImpl dao, List ids) {
    this.dao = dao;
    this.ids = ids;
  }
}
