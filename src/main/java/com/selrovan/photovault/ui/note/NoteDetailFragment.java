package com.selrovan.photovault.ui.note;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.selrovan.photovault.R;

import app.data.model.HistoryItem;
import app.ui.base.BaseFragment;
import app.ui.state.ViewState;

import d.g.b.b.h.a.AppUtils;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.Date;

/**
 * One note: its title and content, the content's character count, and the times it was created
 * and last changed. Without a "note data" argument it starts empty. The save button is wired in
 * NoteDetailFragment_ViewBinding, which checks the fields and stores the note.
 */
public class NoteDetailFragment extends BaseFragment {
    @BindView(R.id.tv_count)
    public TextView tvCount;
    @BindView(R.id.edt_title)
    public MaterialEditText edtTitle;
    @BindView(R.id.edt_content)
    public MaterialEditText edtContent;
    @BindView(R.id.tv_time_update)
    public TextView tvTimeUpdate;
    @BindView(R.id.tv_time_create)
    public TextView tvTimeCreate;

    public ViewState viewModel;
    public CompositeDisposable disposables;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_note_detail;
    }

    @Override
    public void setupData() {
        viewModel = new ViewModelProvider(this).get(ViewState.class);
        disposables = activityDisposables;
        Bundle bundle = getArguments();
        if (viewModel.note == null && bundle != null) {
            viewModel.note = (HistoryItem) bundle.getSerializable("note data");
        }
    }

    @Override
    public void setupViews() {
        setTitleText(getString(R.string.notes));
        HistoryItem note = viewModel.note;
        // A new note is created when it is saved; until then its time is now.
        long created = note == null ? System.currentTimeMillis() : note.createTime;
        tvTimeCreate.setText(getString(R.string.note_time_create, AppUtils.formatDate(new Date(created), "yyyy.MM.dd HH:mm")));
        if (note != null) {
            // path holds the note's title, title its content
            edtTitle.setText(note.path);
            edtContent.setText(note.title);
            if (note.size != 0) {
                tvTimeUpdate.setText(getString(R.string.note_time_update, AppUtils.formatDate(new Date(note.size), "yyyy.MM.dd HH:mm")));
            }
        }
        tvCount.setText(getString(R.string.note_count, edtContent.length()));
    }

    @Override
    public void setupListeners() {
        // Added after the fields are filled, so only the user's edits count as a change.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                viewModel.modified = true;
                tvCount.setText(getString(R.string.note_count, edtContent.length()));
            }
        };
        edtTitle.addTextChangedListener(watcher);
        edtContent.addTextChangedListener(watcher);
    }

    public void showMessage(String message) {
        showToast(message);
    }

    public void onNoteSaved() {
        navigateBack();
    }
}
