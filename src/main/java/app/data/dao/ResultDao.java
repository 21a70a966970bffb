/*
 * Reads and writes single-row tables through a Dao that must be a NotesDaoImpl at runtime. Each
 * method wraps a callable in a deferred RxJava source, so no database work happens until something
 * subscribes.
 */
package app.data.dao;

import androidx.room.RoomSQLiteQuery;

import app.data.model.Question;
import app.data.model.ResultCalculator;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

public class ResultDao {

    public Dao dao;

    public ResultDao(Dao database) {
        this.dao = database;
    }

    public Maybe<Question> observeQuestion() {
        // The cast throws ClassCastException if the constructor was given any other Dao
        // implementation.
        NotesDaoImpl dao = (NotesDaoImpl) this.dao;
        // The single stored row always has id 1
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM question WHERE id =?", 1);
        query.bindLong(1, 1);
        // Maybe.fromCallable runs the query only on subscription. A null result makes the Maybe
        // complete empty instead of emitting a value.
        return Maybe.fromCallable(new GetQuestionCallable(dao, query));
    }

    public Maybe<ResultCalculator> observeResultCalculator() {
        NotesDaoImpl dao = (NotesDaoImpl) this.dao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ResultCalculator WHERE id =?", 1);
        query.bindLong(1, 1);
        return Maybe.fromCallable(new GetResultCalculatorCallable(dao, query));
    }

    public Completable saveResult(ResultCalculator resultCalculator) {
        NotesDaoImpl dao = (NotesDaoImpl) this.dao;
        return Completable.fromCallable(new InsertResultCalculatorCallable(dao, resultCalculator));
    }
}
