package app.data.dao2;

import androidx.room.RoomSQLiteQuery;

import app.data.dao.Dao;
import app.data.dao.GetQuestionCallable;
import app.data.dao.GetResultCalculatorCallable;
import app.data.dao.InsertResultCalculatorCallable;
import app.data.dao.NotesDaoImpl;
import app.data.model.Question;
import app.data.model.ResultCalculator;

import f.a.a.b.a_2;
import f.a.a.b.d_2;

public class ResultDao {

    public Dao database;

    public ResultDao(Dao database) {
        this.database = database;
    }

    public d_2<Question> observeQuestion() {
        // The cast throws ClassCastException unless the Dao passed in is a NotesDaoImpl.
        NotesDaoImpl dao = (NotesDaoImpl) database;
        // The single stored row always has id 1
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM question WHERE id =?", 1);
        // Binds id 1 to the only placeholder. acquire's second argument is the placeholder count,
        // so change both together if parameters are added.
        query.bindLong(1, 1);
        return d_2.a(new GetQuestionCallable(dao, query));
    }

    public d_2<ResultCalculator> observeResultCalculator() {
        NotesDaoImpl dao = (NotesDaoImpl) database;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ResultCalculator WHERE id =?", 1);
        // Reads only the row with id 1, the same fixed id used for question.
        query.bindLong(1, 1);
        return d_2.a(new GetResultCalculatorCallable(dao, query));
    }

    public a_2 saveResult(ResultCalculator resultCalculator) {
        NotesDaoImpl dao = (NotesDaoImpl) database;
        return a_2.a(new InsertResultCalculatorCallable(dao, resultCalculator));
    }
}
