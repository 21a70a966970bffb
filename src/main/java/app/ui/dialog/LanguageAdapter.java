/*
 * An array adapter for the language list that restyles each row built by ArrayAdapter with dark
 * text and an accent-tinted check mark.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrovan.photovault.R;

public class LanguageAdapter extends ArrayAdapter<String> {

    public final LanguageDialog dialog;

    public LanguageAdapter(LanguageDialog dialog, @NonNull Context context, int resource, @NonNull String[] objects) {
        super(context, resource, objects);
        this.dialog = dialog;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // The casts assume the row layout's root is a CheckedTextView, as in the single-choice
        // layout the dialog passes. Styling on every call also covers recycled rows.
        View row = super.getView(position, convertView, parent);
        ((CheckedTextView)row).setTextColor(getContext().getResources().getColor(R.color.color_333333));
        ((CheckedTextView)row).setCheckMarkTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.colorAccent)));
        return row;
    }
}
