package app.data.dao;

import app.data.model.HistoryItem;

import java.util.concurrent.Callable;

public class InsertNoteCallable
    implements Callable {
  public final NotesDaoImpl dao;
  public final HistoryItem note;

  @Override
  public Object call() {
    // The insert runs between beginTransaction() and setTransactionSuccessful();
    // endTransaction() in finally runs even when the insert throws.
    dao.database.beginTransaction();
    try {
      dao.noteInsert.insert(note);
      dao.database.setTransactionSuccessful();
    } finally {
      dao.database.endTransaction();
    }
    return null;
  }

  public InsertNoteCallable(NotesDaoImpl dao, HistoryItem note) {
    this.dao = dao;
    this.note = note;
  }
}
