package view.debounce;

import android.view.View;

/**
 * The click listener that the _ViewBinding classes create: a DebouncedClickListener whose
 * debounced click is a(View).
 */
public abstract class b_2 extends DebouncedClickListener {
    public abstract void a(View v);

    @Override
    public void onDebouncedClick(View v) {
        a(v);
    }
}
