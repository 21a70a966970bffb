/*
 * Single-choice list dialog configured through its nested Builder. The Builder supplies a title,
 * an array of Folder items, the id of the folder to pre-check and a listener, and build creates
 * the dialog with the Theme_Dialog style. onCreate shows each folder's name, checks the row whose
 * id matches, and records the row the user taps in selectedIndex. SelectItemAdapter receives this
 * dialog along with the names.
 */
package com.selrovan.photovault.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrovan.photovault.R;

import app.ui.dialog.SelectItemAdapter;
import app.media.model.Folder;

public class DialogSelectItem extends Dialog {

    @BindView(R.id.rcv_data)
    public ListView rcvData;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    public Builder builder;

    public DialogSelectItem(Context context, int theme, Builder builder) {
        super(context, theme);
        this.builder = builder;
    }

    public ArrayAdapter adapter;
    /**
     * Position of the checked row, not a folder id. It starts at 0 and changes on each row tap.
     */
    public int selectedIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_select_item);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(true);
        ButterKnife.bind(this);   //should be after dialog.setContentView

        if (!TextUtils.isEmpty(builder.title)) {
            tvTitle.setText(builder.title);
        }

        // With no items, the title is still shown but no adapter is set, so the list stays empty.
        if (builder.items == null) return;
        // For example, with item ids 5, 9 and 12 and selectedId 9, the loop fills list with the
        // three names in the same order and sets selectedIndex to 1.
        String[] list = new String[builder.items.length];
        for (int i = 0; i < builder.items.length; i++) {
            list[i] = builder.items[i].name;
            // builder.selectedId is compared with item ids, not positions, and the matching
            // position is stored. If nothing matches, selectedIndex keeps its value, which starts
            // at 0, so the first row gets checked.
            if (builder.selectedId == builder.items[i].id) {
                selectedIndex = i;
            }
        }

        adapter = new SelectItemAdapter(this, getContext(), android.R.layout.simple_list_item_single_choice, list);
        rcvData.setAdapter(adapter);
        rcvData.setDividerHeight(0);
        // Single choice mode lets the ListView keep one checked row. The click listener below
        // copies each tapped position into selectedIndex.
        rcvData.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        if (selectedIndex != -1) {
            rcvData.setItemChecked(selectedIndex, true);
        }
        rcvData.setOnItemClickListener((parent, view, position, id) -> selectedIndex = position);
    }

    /**
     * Its fields are set directly after construction and read only in the dialog's onCreate, so
     * changes made after the dialog is shown are not applied.
     */
    static public class Builder {

        public interface ItemSelectListener {
            void onItemSelected(Folder folder);
        }

        public Builder() {
        }

        public String title;
        public int selectedId;
        public ItemSelectListener listener;
        public Folder[] items;

        public DialogSelectItem build(Context context) {
            return new DialogSelectItem(context, R.style.Theme_Dialog, this);
        }
    }


}
