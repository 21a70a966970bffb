/*
 * Shows a single-choice list of language names, preselects the current language and saves the
 * chosen code when OK is pressed. A list position indexes both InputValidator.LANGUAGE_NAMES and
 * LANGUAGE_CODES, so those two arrays must stay aligned. After saving, OK calls the optional
 * listener, but the dialog does not dismiss itself.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.selrovan.photovault.R;

import app.vault.InputValidator;

public class LanguageDialog extends Dialog {

    public OnConfirmListener listener;
    public TextView cancelButton;
    public TextView okButton;
    public ListView listView;
    public ArrayAdapter adapter;
    /**
     * The list position of the chosen language. It stays 0 if the stored code matches no entry.
     */
    public int selectedIndex;

    public interface OnConfirmListener {
        void onConfirm();
    }

    public LanguageDialog(Context context, int themeResId, OnConfirmListener listener) {
        super(context, themeResId);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_language);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(true);

        cancelButton = findViewById(R.id.tv_cancel);
        okButton = findViewById(R.id.tv_ok);
        listView = findViewById(R.id.rcv_data);
        String language = InputValidator.getLanguage(getContext());

        // A linear search for the stored code; for example, a code at index 2 checks the third
        // row.
        for (int i = 0; i < InputValidator.LANGUAGE_CODES.length; i++) {
            if (language.equals(InputValidator.LANGUAGE_CODES[i])) {
                selectedIndex = i;
                break;
            }
        }
        adapter = new LanguageAdapter(this, getContext(), android.R.layout.simple_list_item_single_choice, InputValidator.LANGUAGE_NAMES);
        listView.setAdapter(adapter);
        listView.setDividerHeight(0);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setItemChecked(selectedIndex,true);
        // This only tracks the choice; nothing is saved until OK is pressed.
        listView.setOnItemClickListener((parent, view, position, id) -> selectedIndex = position);

        // Closes without saving, which discards any change to selectedIndex.
        cancelButton.setOnClickListener(v -> {
            dismiss();
        });

        okButton.setOnClickListener(v -> {
            // The language is saved before the listener runs, so the listener can already read the
            // new setting.
            InputValidator.setLanguage(getContext(), InputValidator.LANGUAGE_CODES[selectedIndex]);
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }
}
