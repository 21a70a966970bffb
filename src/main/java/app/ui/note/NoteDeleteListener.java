/*
 * Handles the confirm-delete dialog for notes. On confirm it collects the createTime of each
 * selected note, deletes those notes through the notes DAO on an I/O thread, and then, on the main
 * thread, shows a success toast and leaves delete mode. An empty selection only shows a toast, and
 * cancel does nothing.
 */
package app.ui.note;

import com.selrovan.photovault.R;
import com.selrovan.photovault.ui.note.NoteFragment;
import com.selrovan.photovault.ui.vault.dialog.NewConfirmDeleteDialog;

import app.data.dao.DeleteNotesCallable;
import app.data.dao.NotesDaoImpl;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;

public class NoteDeleteListener implements NewConfirmDeleteDialog.ConfirmDeleteContent.ConfirmDeleteCallback {
    public final NoteFragment fragment;

    public NoteDeleteListener(NoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        NoteFragment noteFragment = this.fragment;
        if (noteFragment.selectedPositions.isEmpty()) {
            noteFragment.showToast(noteFragment.getString(R.string.must_select_one_item));
            return;
        }
        ArrayList<Long> noteIds = new ArrayList<>();
        Iterator<Integer> it = this.fragment.selectedPositions.iterator();
        while (it.hasNext()) {
            // selectedPositions holds indexes into adapter.shownNotes; each note's createTime
            // serves as the id passed to the delete.
            noteIds.add(this.fragment.adapter.shownNotes.get(it.next()).createTime);
        }
        CompositeDisposable disposables = noteFragment.activityDisposables;
        // The view model's dao must be a NotesDaoImpl, or this cast throws ClassCastException.
        NotesDaoImpl notesDaoImpl = (NotesDaoImpl) noteFragment.viewModel.current.dao;
        // delete in the background, then report on the main thread
        disposables.add(Completable.fromCallable(new DeleteNotesCallable(notesDaoImpl, noteIds)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
            NoteFragment target = this.fragment;
            target.showToast(target.getString(R.string.delete_success));
            // Runs only after the delete completes, because it is the completion action of the
            // subscription.
            NoteFragment.setDeleteMode(this.fragment, false);
        }));
    }

    @Override
    public void onCancel() {
    }
}
