package com.selrovan.photovault.ui.note;

import android.animation.Animator;
import android.view.View;

import com.selrovan.photovault.ui.note.adapter.ListNoteAdapter;

/**
 * Set as the note adapter's item click listener. When its animation ends, it shows the fragment's
 * confirm-delete button.
 */
public class ShowDeleteOnEndListener implements ListNoteAdapter.OnItemClickListener {

  public final NoteFragment fragment;

  public ShowDeleteOnEndListener(NoteFragment noteFragment) {
    this.fragment = noteFragment;
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    fragment.mFloatButtonDelete.setVisibility(View.VISIBLE);
  }
}
