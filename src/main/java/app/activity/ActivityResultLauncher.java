package app.activity;

import b.a.e.c_2;
import b.a.e.d_2;

public class ActivityResultLauncher<Input, Result> {

    public final d_2<Input> launcher;
    public ActivityResultLauncher.ResultCallback<Result> callback;

    /**
     * The callback may be null. The dispatcher reads this field on each result, so assigning it
     * after construction still takes effect.
     */
    public ActivityResultLauncher(c_2 registry, b.a.e.g.a_2<Input, Result> contract, ActivityResultLauncher.ResultCallback<Result> callback){
        super();

        this.callback = callback;
        launcher = registry.a(contract, new ResultDispatcher<>(this));
    }

    public interface ResultCallback<O> {
        void onResult(O result);
    }
}
