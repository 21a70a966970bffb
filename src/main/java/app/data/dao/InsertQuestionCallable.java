package app.data.dao;

import app.data.model.Question;

import java.util.concurrent.Callable;

public class InsertQuestionCallable
    implements Callable {
  public final NotesDaoImpl dao;
  public final Question question;

  @Override
  public Object call() {
    // The insert runs between beginTransaction() and setTransactionSuccessful();
    // endTransaction() in finally runs even when it throws.
    dao.database.beginTransaction();
    try {
      dao.questionInsert.insert(question);
      dao.database.setTransactionSuccessful();
    } finally {
      dao.database.endTransaction();
    }
    return null;
  }

  public InsertQuestionCallable(NotesDaoImpl dao, Question question) {
    this.dao = dao;
    this.question = question;
  }
}
