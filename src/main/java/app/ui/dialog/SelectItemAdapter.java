/*
 * An array adapter for the item-selection dialog that restyles each default row with dark text, a
 * two-line limit ending in an ellipsis, and an accent-tinted check mark.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrovan.photovault.R;
import com.selrovan.photovault.dialog.DialogSelectItem;

public class SelectItemAdapter extends ArrayAdapter<String> {

    public final DialogSelectItem dialog;

    public SelectItemAdapter(DialogSelectItem dialog, @NonNull Context context, int resource, @NonNull String[] objects) {
        super(context, resource, objects);
        this.dialog = dialog;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // The casts require the row layout's root to be a CheckedTextView, and restyling on every
        // call keeps recycled rows consistent. Text longer than two lines is cut at the end with
        // an ellipsis.
        View row = super.getView(position, convertView, parent);
        ((CheckedTextView)row).setTextColor(getContext().getResources().getColor(R.color.color_333333));
        ((CheckedTextView)row).setMaxLines(2);
        ((CheckedTextView)row).setCheckMarkTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.colorAccent)));
        ((CheckedTextView)row).setEllipsize(TextUtils.TruncateAt.END);
        return row;
    }
}
