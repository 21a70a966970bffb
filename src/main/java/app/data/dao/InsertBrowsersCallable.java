package app.data.dao;

import java.util.List;
import java.util.concurrent.Callable;

public class InsertBrowsersCallable
    implements Callable {
  public final NotesDaoImpl dao;
  public final List browsers;

  @Override
  public Object call() {
    dao.database.c();
    try {
      b.x.c_2 adapter = dao.browserInsert;
      Iterable entities = browsers;
      // All browsers share one statement and one c()/h() span. The statement is handed back in
      // finally even if an insert throws; an empty list inserts nothing.
      b.z.a.f.f_2 statement = adapter.a();
      try {
        for (Object entity : entities) {
          adapter.a(statement, entity);
          statement.l.executeInsert();
        }
      } finally {
        adapter.a(statement);
      }
      dao.database.h();
    } finally {
      dao.database.e();
    }
    return null;
  }

  public InsertBrowsersCallable(NotesDaoImpl dao, List browsers) {
    this.dao = dao;
    this.browsers = browsers;
  }
}
