/*
 * Registers an activity-result contract with the given caller and keeps both the framework
 * launcher and a replaceable callback; a ResultDispatcher bound to this object forwards each
 * result to whichever callback is set at that moment.
 */
package app.activity;

import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.contract.ActivityResultContract;

public class ActivityResultLauncher<Input, Result> {

    public final androidx.activity.result.ActivityResultLauncher<Input> launcher;
    public ActivityResultLauncher.ResultCallback<Result> callback;

    public ActivityResultLauncher(ActivityResultCaller registry, ActivityResultContract<Input, Result> contract, ActivityResultLauncher.ResultCallback<Result> callback){
        super();

        this.callback = callback;
        launcher = registry.registerForActivityResult(contract, new ResultDispatcher<>(this));
    }

    public interface ResultCallback<O> {
        void onResult(O result);
    }
}
