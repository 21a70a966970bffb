/*
 * Tests the two recovery screens: setting a recovery question, picked from a preset list or typed
 * in, and resetting the PIN by answering it. The question is a single Room row with id 1, written
 * and read through DAO callables on the background executor, so tests can seed it before a screen
 * starts and check it afterwards. The reset test ends by opening the calculator, which must accept
 * the new PIN and not the old one.
 */
package com.selrovan.photovault.ui.resetpass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.selrovan.photovault.AppTest;
import com.selrovan.photovault.MainActivity;
import com.selrovan.photovault.R;
import com.selrovan.photovault.ui.calculator.CalculatorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import app.data.dao.GetQuestionCallable;
import app.data.dao.InsertQuestionCallable;
import app.data.dao.NotesDaoImpl;
import app.data.model.Question;
import d.g.b.b.h.a.AppUtils;

public class RecoveryScreensTest extends AppTest {
    /**
     * Filled from the preset question array, in the first test only.
     */
    private String[] presets;

    private Question storedQuestion() throws Exception {
        NotesDaoImpl dao = (NotesDaoImpl) AppUtils.resultDao().dao;
        // One bind slot, set to id 1 next; the helper returns null while no question is stored, as
        // the first test checks.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM question WHERE id = ?", 1);
        query.bindLong(1, 1);
        return (Question) background.submit(() -> new GetQuestionCallable(dao, query).call()).get();
    }

    private void storeQuestion(int preset, String custom, String answer) throws Exception {
        NotesDaoImpl dao = (NotesDaoImpl) AppUtils.resultDao().dao;
        // Question takes the preset index, the custom text and the answer, in that order, which
        // read back as number, text and label.
        background.submit(() -> new InsertQuestionCallable(dao, new Question(preset, custom, answer)).call()).get();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static CharSequence error(View root, int id) {
        return ((EditText) root.findViewById(id)).getError();
    }

    /**
     * The screen starts on the first preset, and its popup lists every preset plus a last custom
     * item. With no answer, OK sets an error on the answer field and stores nothing. Picking
     * custom after preset 2 shows the custom field; the stored row then keeps number 2, with the
     * typed text in text and the answer in label, and the screen shows the success toast and opens
     * MainActivity.
     */
    @Test
    public void setQuestionStoresAPresetOrCustomQuestionAndOpensTheVault() throws Exception {
        SetRecoveryQuestionActivity activity = Robolectric.buildActivity(SetRecoveryQuestionActivity.class).setup().get();
        settle();
        presets = activity.getResources().getStringArray(R.array.arr_quest);
        TextView question = activity.findViewById(R.id.tv_question);
        assertEquals(presets[0], question.getText().toString());

        click(activity, R.id.im_menu);
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        assertEquals(presets.length + 1, menu.size());
        assertEquals(activity.getString(R.string.custom_question), menu.getItem(presets.length).getTitle().toString());
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menu.getItem(2));
        assertEquals(presets[2], question.getText().toString());

        click(activity, R.id.btn_ok);
        assertEquals(activity.getString(R.string.enter_answer), error(activity.getWindow().getDecorView(), R.id.edt_answer).toString());
        assertNull(storedQuestion());

        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menu.getItem(presets.length));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.edt_custom_question).getVisibility());
        type(activity.getWindow().getDecorView(), R.id.edt_custom_question, "Name of my bike?");
        type(activity.getWindow().getDecorView(), R.id.edt_answer, "Rocket");
        click(activity, R.id.btn_ok);
        Question stored = storedQuestion();
        assertEquals(2, stored.number);
        assertEquals("Name of my bike?", stored.text);
        assertEquals("Rocket", stored.label);
        assertEquals(activity.getString(R.string.setting_update_success), ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A stored custom question is shown again on start, so OK without changes keeps its text.
     */
    @Test
    public void setQuestionKeepsAStoredCustomQuestion() throws Exception {
        storeQuestion(2, "Name of my bike?", "Rocket");
        SetRecoveryQuestionActivity activity = Robolectric.buildActivity(SetRecoveryQuestionActivity.class).setup().get();
        settle();
        click(activity, R.id.btn_ok);
        assertEquals("Name of my bike?", storedQuestion().text);
    }

    /**
     * A stored custom text is shown even with preset 0, and the answer must match including case,
     * so "rocket" fails. The new PIN is checked in order: empty, then the 3-digit value, then a
     * mismatch with the confirm field, each with its own error. The im_new_passs button switches
     * the field between no transformation and hidden. After saving, the calculator keeps running
     * for the old 1111 and finishes for 2468.
     */
    @Test
    public void resetChecksTheAnswerAndTheNewPinThenStoresIt() throws Exception {
        storePin("1111");
        storeQuestion(0, "Name of my bike?", "Rocket");
        ResetPasswordActivity activity = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        settle();
        View root = activity.getWindow().getDecorView();
        assertEquals("Name of my bike?", ((TextView) activity.findViewById(R.id.tv_question)).getText().toString());

        type(root, R.id.edt_answer, "rocket");
        click(activity, R.id.btn_ok);
        assertEquals(activity.getString(R.string.wrong_answer), error(root, R.id.edt_answer).toString());
        type(root, R.id.edt_answer, "Rocket");
        click(activity, R.id.btn_ok);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_new_password).getVisibility());

        click(activity, R.id.btn_ok);
        assertEquals(activity.getString(R.string.pass_mandatory), error(root, R.id.edt_new_pass).toString());
        type(root, R.id.edt_new_pass, "123");
        type(root, R.id.edt_confirm_pass, "123");
        click(activity, R.id.btn_ok);
        assertEquals(activity.getString(R.string.please_enter_dihits), error(root, R.id.edt_new_pass).toString());
        type(root, R.id.edt_new_pass, "2468");
        type(root, R.id.edt_confirm_pass, "2469");
        click(activity, R.id.btn_ok);
        assertEquals(activity.getString(R.string.pass_not_match), error(root, R.id.edt_confirm_pass).toString());

        EditText newPass = activity.findViewById(R.id.edt_new_pass);
        newPass.setTransformationMethod(new PasswordTransformationMethod());
        click(activity, R.id.im_new_passs);
        assertNull(newPass.getTransformationMethod());
        click(activity, R.id.im_new_passs);
        assertTrue(newPass.getTransformationMethod() instanceof PasswordTransformationMethod);

        type(root, R.id.edt_confirm_pass, "2468");
        click(activity, R.id.btn_ok);
        assertEquals(activity.getString(R.string.setting_update_success), ShadowToast.getTextOfLatestToast());
        assertEquals(CalculatorActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        CalculatorActivity calculator = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        settle();
        click(calculator, R.id.button1, R.id.button1, R.id.button1, R.id.button1, R.id.equals_button);
        assertFalse(calculator.isFinishing());
        click(calculator, R.id.clear_button, R.id.button2, R.id.button4, R.id.button6, R.id.button8, R.id.equals_button);
        assertTrue(calculator.isFinishing());
    }

    /**
     * The task waiting on the latch holds the background executor, so the question has not loaded
     * when OK is clicked, and even the right answer is refused. Once the latch is released and the
     * test settles, the same answer opens the new PIN fields. The finally block opens the latch
     * even if the click throws, so the executor is not left blocked.
     */
    @Test
    public void okBeforeTheQuestionHasLoadedShowsAWrongAnswer() throws Exception {
        storeQuestion(0, "", "Rocket");
        java.util.concurrent.CountDownLatch loading = new java.util.concurrent.CountDownLatch(1);
        background.submit(() -> { loading.await(); return null; });
        ResetPasswordActivity activity = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        type(root, R.id.edt_answer, "Rocket");
        try {
            activity.findViewById(R.id.btn_ok).performClick();
        } finally {
            loading.countDown();
        }
        assertEquals(activity.getString(R.string.wrong_answer), error(root, R.id.edt_answer).toString());
        settle();
        click(activity, R.id.btn_ok);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_new_password).getVisibility());
    }

    /**
     * Up in the action bar starts the calculator and finishes this screen.
     */
    @Test
    public void upReturnsToTheCalculator() throws Exception {
        ResetPasswordActivity activity = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        settle();
        shadowOf(activity).clickMenuItem(android.R.id.home);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CalculatorActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
