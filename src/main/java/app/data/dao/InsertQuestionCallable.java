package app.data.dao;

import app.data.model.Question;

import java.util.concurrent.Callable;

public class InsertQuestionCallable
    implements Callable {
  public final NotesDaoImpl dao;
  public final Question question;

  @Override
  public Object call() {
    // The insert runs between c() and h(); e() in finally runs even when it throws.
    dao.database.c();
    try {
      dao.questionInsert.a(question);
      dao.database.h();
    } finally {
      dao.database.e();
    }
    return null;
  }

  public InsertQuestionCallable(NotesDaoImpl dao, Question question) {
    this.dao = dao;
    this.question = question;
  }
}
