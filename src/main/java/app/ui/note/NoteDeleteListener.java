package app.ui.note;

import com.selrovan.photovault.R;
import com.selrovan.photovault.ui.note.NoteFragment;
import com.selrovan.photovault.ui.vault.dialog.NewConfirmDeleteDialog;

import app.data.dao.DeleteNotesCallable;
import app.data.dao.NotesDaoImpl;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Deletes the notes at the fragment's selected positions once deletion is confirmed.
 */
public class NoteDeleteListener implements NewConfirmDeleteDialog.ConfirmDeleteContent.ConfirmDeleteCallback {
    public final NoteFragment fragment;

    public NoteDeleteListener(NoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.selrovan.photovault.ui.vault.dialog.NewConfirmDeleteDialog.ConfirmDeleteContent.ConfirmDeleteCallback
    public void onConfirm() {
        NoteFragment noteFragment = this.fragment;
        // With nothing selected, only a toast is shown and nothing is deleted.
        if (noteFragment.selectedPositions.isEmpty()) {
            noteFragment.showToast(noteFragment.a(R.string.must_select_one_item));
            return;
        }
        ArrayList arrayList = new ArrayList();
        Iterator<Integer> it = this.fragment.selectedPositions.iterator();
        // Positions map to ids through the adapter's current items, so that list must match the
        // selection.
        while (it.hasNext()) {
            arrayList.add(Long.valueOf(this.fragment.adapter.items.get(it.next().intValue()).id));
        }
        // Null when the fragment had no host at view creation, which would fail here.
        f.a.a.c.a_2 disposables = noteFragment.actionBarHelper;
        NotesDaoImpl notesDaoImpl = (NotesDaoImpl) noteFragment.viewModel.repository.noteDao;
        // delete in the background, then report on the main thread
        disposables.c(f.a.a.b.a_2.a(new DeleteNotesCallable(notesDaoImpl, arrayList)).b(f.a.a.h.a_2.b).a(f.a.a.a.a.a_2.b()).a(() -> {
            NoteFragment target = this.fragment;
            target.showToast(target.a(R.string.delete_success));
            // Edit mode is left only after the delete completes.
            NoteFragment.setEditMode(this.fragment, false);
        }));
    }

    @Override // com.selrovan.photovault.ui.vault.dialog.NewConfirmDeleteDialog.ConfirmDeleteContent.ConfirmDeleteCallback
    public void onCancel() {
    }
}
