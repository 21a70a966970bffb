package com.selrovan.photovault.ui.note;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovan.photovault.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import app.data.dao.InsertNoteCallable;
import app.data.dao.NotesDaoImpl;
import app.data.model.HistoryItem;
import app.data.dao.ResultDao;
import app.ui.state.ViewState;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Binds the note detail views and the save action. This binding keeps no target, so unbind
 * detaches only the save listener and leaves the fragment's view fields set.
 */
public class NoteDetailFragment_ViewBinding implements Unbinder {
  public View viewSave;

  public NoteDetailFragment_ViewBinding(final NoteDetailFragment target, View source) {
    View view;
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edtTitle'", MaterialEditText.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", MaterialEditText.class);
    target.tvTimeUpdate = Utils.findRequiredViewAsType(source, R.id.tv_time_update, "field 'tvTimeUpdate'", TextView.class);
    target.tvTimeCreate = Utils.findRequiredViewAsType(source, R.id.tv_time_create, "field 'tvTimeCreate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fab_save, "method 'OnClickSave'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The title is checked first, so an empty title shows the title error even when the
        // content is also empty. A save needs both fields to be non-empty.
        boolean valid;
        if (TextUtils.isEmpty(target.edtTitle.getText().toString())) {
          target.showMessage(target.getString(R.string.error_title_note));
          valid = false;
        } else if (!TextUtils.isEmpty(target.edtContent.getText().toString())) {
          valid = true;
        } else {
          target.showMessage(target.getString(R.string.error_title_content));
          valid = false;
        }
        if (valid) {
          ViewState state = target.viewModel;
          state.title = target.edtTitle.getText().toString();
          state.content = target.edtContent.getText().toString();
          CompositeDisposable disposables = target.disposables;
          HistoryItem note = state.note;
          // A new note is built from the current text, and modified is reset. For an existing
          // note, updatedTime changes only when state.modified is true; otherwise it keeps its
          // previous timestamp.
          if (note == null) {
            state.note = new HistoryItem(state.title, state.content);
            state.modified = false;
          } else {
            note.path = state.title;
            note.title = state.content;
            if (state.modified) {
              note.size = System.currentTimeMillis();
            }
          }
          ResultDao repository = state.repository;
          // Casting to NotesDaoImpl throws ClassCastException if the repository holds another dao
          // type. onNoteSaved runs only after the insert completes.
          NotesDaoImpl dao = (NotesDaoImpl) repository.dao;
          // Store the note on a background thread, then report back on the main thread
          disposables.add(Completable.fromCallable(new InsertNoteCallable(dao, state.note))
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(() -> target.onNoteSaved()));
        }
      }
    });
  }

  @Override
  public void unbind() {
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
