/*
 * Drives the notes screen end to end under Robolectric. Each test seeds the notes table through
 * the Room DAO callables, opens the vault and picks the notes entry in the drawer, then clicks
 * views and reads back both the widgets and the stored rows. The store and stored helpers run the
 * DAO calls on the shared background executor and block on the result, so seeded data is in place
 * before the screen loads and reads see every finished save. Only openNotes sets the activity
 * field, so every view helper needs openNotes to have run first in the same test.
 */
package com.selrovan.photovault.ui.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.room.RoomSQLiteQuery;

import com.selrovan.photovault.AppTest;
import com.selrovan.photovault.MainActivity;
import com.selrovan.photovault.R;
import com.selrovan.photovault.ui.note.adapter.ListNoteAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.data.dao.GetAllNotesCallable;
import app.data.dao.InsertNoteCallable;
import app.data.dao.NotesDaoImpl;
import app.data.model.HistoryItem;
import d.g.b.b.h.a.AppUtils;

/** Private notes, opened from the drawer as a new user would. */
public class NoteTest extends AppTest {
    /**
     * Milliseconds, so HOUR is 3,600,000 and DAY is 86,400,000; the tests subtract them from the
     * current time to age seeded notes.
     */
    private static final long MINUTE = 60_000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;
    /**
     * Replaced on each openNotes call, so after a second call the helpers read the newly opened
     * activity.
     */
    private MainActivity activity;

    /**
     * Opens a fresh vault activity and selects the notes drawer item as a tap on it would, then
     * settles so the list is shown before any helper looks for it.
     */
    private void openNotes() throws Exception {
        activity = openVault().get();
        activity.mNavigationView.getMenu().performIdentifierAction(R.id.nav_note, 0);
        settle();
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.rcv_note);
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position with no laid-out holder, so this
     * only works for rows the list has already bound.
     */
    private ListNoteAdapter.ViewHolder row(int position) {
        return (ListNoteAdapter.ViewHolder) list().findViewHolderForAdapterPosition(position);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Settles after setting the text so anything reacting to the change, such as the character
     * count or the search filter, has run before the next assertion.
     */
    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        settle();
    }

    /** A note written some time ago; updatedAgo 0 means never changed since. The creation time is
     *  the note's key, so no two notes of a test share one. */
    private void store(String title, String content, long createdAgo, long updatedAgo) throws Exception {
        // The item's path field ends up holding the title, as the update test reads it back.
        HistoryItem note = new HistoryItem(title, content);
        note.createTime = System.currentTimeMillis() - createdAgo;
        // The size field carries the update time here; an update age of 0 stores 0 rather than the
        // current time.
        note.size = updatedAgo == 0 ? 0 : System.currentTimeMillis() - updatedAgo;
        NotesDaoImpl dao = (NotesDaoImpl) AppUtils.resultDao().dao;
        // Runs the insert on the background executor and waits on its future, so the row exists,
        // or the insert's failure is rethrown, before the test goes on.
        background.submit(() -> new InsertNoteCallable(dao, note).call()).get();
    }

    /**
     * The callable's result is untyped, hence the cast; the query has no arguments, so it is
     * acquired with 0 bind slots and returns every note.
     */
    @SuppressWarnings("unchecked")
    private List<HistoryItem> stored() throws Exception {
        NotesDaoImpl dao = (NotesDaoImpl) AppUtils.resultDao().dao;
        return background.submit(() -> (List<HistoryItem>) new GetAllNotesCallable(dao,
                RoomSQLiteQuery.acquire("SELECT * FROM notes", 0)).call()).get();
    }

    /**
     * Save checks the title before the content: with both empty only the title message shows, and
     * the content message appears once a title is typed. The saved note lands at row 0, ahead of
     * the day-old one, and the table then holds two rows.
     */
    @Test
    public void creatingANoteChecksItsFieldsAndListsItFirst() throws Exception {
        store("Older", "kept", DAY, 0);
        openNotes();
        click(activity, R.id.fab_creat_note);
        assertTrue(shown(activity) instanceof NoteDetailFragment);
        assertEquals("", text(R.id.edt_title));
        click(activity, R.id.fab_save);
        assertEquals("Please enter the title", ShadowToast.getTextOfLatestToast());
        type(R.id.edt_title, "Shopping");
        click(activity, R.id.fab_save);
        assertEquals("Please enter the content", ShadowToast.getTextOfLatestToast());
        type(R.id.edt_content, "milk, eggs");
        click(activity, R.id.fab_save);

        assertTrue(shown(activity) instanceof NoteFragment);
        assertEquals(2, stored().size());
        assertEquals("Shopping", row(0).tvTitle.getText().toString());
        assertEquals("milk, eggs", row(0).tvContent.getText().toString());
    }

    /**
     * The counter counts the content's characters: "passport" gives 8 and "passport, tickets"
     * gives 17. A note never changed leaves the update line empty. Saving an opened note changes
     * its row in place, so the table keeps one row, the update value becomes non-zero and the list
     * shows "Just now".
     */
    @Test
    public void openingANoteShowsItAndSavingUpdatesIt() throws Exception {
        store("Trip", "passport", 3 * DAY, 0);
        openNotes();
        row(0).itemView.performClick();
        settle();
        assertEquals("Trip", text(R.id.edt_title));
        assertEquals("passport", text(R.id.edt_content));
        assertEquals("8 characters", text(R.id.tv_count));
        assertTrue(text(R.id.tv_time_create).startsWith("Created "));
        assertEquals("", text(R.id.tv_time_update));

        type(R.id.edt_content, "passport, tickets");
        assertEquals("17 characters", text(R.id.tv_count));
        click(activity, R.id.fab_save);
        assertTrue(shown(activity) instanceof NoteFragment);
        assertEquals("passport, tickets", row(0).tvContent.getText().toString());
        assertEquals("Just now", row(0).tvTime.getText().toString());
        HistoryItem saved = stored().get(0);
        assertEquals("Trip", saved.path);
        assertNotEquals(0, saved.size);
        assertEquals(1, stored().size());
    }

    /**
     * Rows sort by last change, not by creation: e was created 20 days ago but updated 5 minutes
     * ago, so it comes second. c, updated 25 hours ago, shows "Yesterday". The 40-day-old a shows
     * its date as yyyy.MM.dd, built here with the same formatter.
     */
    @Test
    public void theListShowsRelativeTimesNewestFirst() throws Exception {
        store("a", "1", 40 * DAY, 0);
        store("b", "2", 11 * DAY, 5 * DAY);
        store("c", "3", 10 * DAY, DAY + HOUR);
        store("d", "4", 3 * HOUR, 0);
        store("e", "5", 20 * DAY, 5 * MINUTE);
        store("f", "6", 10 * 1000L, 0);
        openNotes();
        String[] titles = {"f", "e", "d", "c", "b", "a"};
        String[] times = {"Just now", "5 minutes ago", "3 hours ago", "Yesterday", "5 days ago",
                AppUtils.formatDate(new java.util.Date(System.currentTimeMillis() - 40 * DAY), "yyyy.MM.dd")};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], row(i).tvTitle.getText().toString());
            String shown = row(i).tvTime.getText().toString();
            // The list reads the clock when it shows the rows: a slow start may add a minute.
            assertTrue(shown, shown.equals(times[i]) || i == 1 && shown.equals("6 minutes ago"));
        }
        // With rows present the empty-list text is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_no_note).getVisibility());
    }

    /**
     * No notes are seeded, so the list comes up empty and its text is shown.
     */
    @Test
    public void anEmptyListShowsItsText() throws Exception {
        openNotes();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_note).getVisibility());
    }

    /**
     * Each preference read passes the opposite default, so a match proves the value was written
     * and not defaulted. The first open shows the staggered grid. The second openNotes opens a new
     * activity, which must take its layout from the stored value.
     */
    @Test
    public void gridAndListAreRememberedOnTheNextStart() throws Exception {
        openNotes();
        assertTrue(list().getLayoutManager() instanceof StaggeredGridLayoutManager);
        click(activity, R.id.imv_list);
        assertTrue(list().getLayoutManager() instanceof LinearLayoutManager);
        assertEquals(false, AppUtils.get("is grid note", true));

        openNotes();
        assertTrue(list().getLayoutManager() instanceof LinearLayoutManager);
        click(activity, R.id.imv_grid);
        assertTrue(list().getLayoutManager() instanceof StaggeredGridLayoutManager);
        assertEquals(true, AppUtils.get("is grid note", false));
    }

    /**
     * Matching ignores case and looks at both titles and content. "shop" finds the title Shopping
     * and the content of Ideas but not Work, giving 2 rows, and the second query matches only
     * Work's content. Closing the search hides its bar and brings all three rows back.
     */
    @Test
    public void searchFiltersByTitleOrContentAndClosingRestores() throws Exception {
        store("Shopping", "milk", 2 * HOUR, 0);
        store("Work", "call Anna", HOUR, 0);
        store("Ideas", "a shop for books", MINUTE, 0);
        openNotes();
        shadowOf(activity).clickMenuItem(R.id.action_search);
        settle();
        type(R.id.edt_search, "shop");
        assertEquals(2, list().getAdapter().getItemCount());
        type(R.id.edt_search, "Anna");
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("Work", row(0).tvTitle.getText().toString());
        click(activity, R.id.im_back_search);
        assertEquals(View.GONE, activity.findViewById(R.id.searchViewComponent).getVisibility());
        assertEquals(3, list().getAdapter().getItemCount());
    }

    /**
     * Rows are newest first, so positions 0 and 2 are notes three and one. Deleting them after the
     * dialog's OK leaves only two, both in the table and in the list, and the selection toolbar
     * goes away.
     */
    @Test
    public void deleteModeDeletesTheSelectedNotes() throws Exception {
        store("one", "1", 3 * HOUR, 0);
        store("two", "2", 2 * HOUR, 0);
        store("three", "3", HOUR, 0);
        openNotes();
        shadowOf(activity).clickMenuItem(R.id.action_delete);
        settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar_frm).getVisibility());
        row(0).itemView.performClick();
        settle();
        row(2).itemView.performClick();
        settle();
        assertTrue(row(0).rdSelect.isChecked());
        click(activity, R.id.fab_confirm_delete);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Delete the selected notes?", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_ok).performClick();
        settle();
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(1, stored().size());
        assertEquals("two", stored().get(0).path);
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar_frm).getVisibility());
    }

    /**
     * A long click enters delete mode without selecting the row it was made on, so confirming
     * deletes nothing and asks for a selection.
     */
    @Test
    public void deletingNothingAsksForASelection() throws Exception {
        store("one", "1", HOUR, 0);
        openNotes();
        row(0).itemView.performLongClick();
        settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar_frm).getVisibility());
        click(activity, R.id.fab_confirm_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        settle();
        assertEquals("Select at least one item", ShadowToast.getTextOfLatestToast());
        assertEquals(1, stored().size());
    }

    /**
     * Back first leaves delete mode: the notes screen stays shown, the selection toolbar hides and
     * rows drop their select buttons.
     */
    @Test
    public void theBackKeyLeavesDeleteModeFirst() throws Exception {
        store("one", "1", HOUR, 0);
        openNotes();
        row(0).itemView.performLongClick();
        settle();
        activity.onBackPressed();
        settle();
        assertTrue(shown(activity) instanceof NoteFragment);
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar_frm).getVisibility());
        assertEquals(View.GONE, row(0).rdSelect.getVisibility());
    }
}
