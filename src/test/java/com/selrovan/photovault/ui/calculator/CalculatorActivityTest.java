/*
 * Robolectric tests of the calculator screen that also acts as the PIN lock. With no PIN stored,
 * the first launch asks for one, checks its length and that it is all digits, and wants it typed
 * twice. It then stores the PIN in ResultCalculator row 1 and moves on to setting a recovery
 * question. With a PIN stored, entering it opens the vault, and a reset code opens the reset
 * screen only when a question exists. launch builds a fresh activity and replaces the field, so
 * later helpers act on the newest screen.
 */
package com.selrovan.photovault.ui.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.selrovan.photovault.AppTest;
import com.selrovan.photovault.MainActivity;
import com.selrovan.photovault.R;
import com.selrovan.photovault.ui.resetpass.ResetPasswordActivity;
import com.selrovan.photovault.ui.resetpass.SetRecoveryQuestionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.data.dao.InsertQuestionCallable;
import app.data.dao.NotesDaoImpl;
import app.data.dao.GetResultCalculatorCallable;
import app.data.model.Question;
import app.vault.VaultSettings;
import d.g.b.b.h.a.AppUtils;

public class CalculatorActivityTest extends AppTest {
    private CalculatorActivity activity;

    private CalculatorActivity launch() {
        ActivityController<CalculatorActivity> controller = Robolectric.buildActivity(CalculatorActivity.class).setup();
        settle();
        activity = controller.get();
        return activity;
    }

    private String display() {
        return ((TextView) activity.findViewById(R.id.display)).getText().toString();
    }

    private void typePin(String pin) {
        for (char c : pin.toCharArray()) {
            click(activity, digit(c));
        }
    }

    private static int digit(char c) {
        int[] ids = {R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4,
                R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9};
        // c - '0' turns a digit character into its index: '7' gives 7 and so R.id.button7. Any
        // non-digit character gives an index outside 0 to 9 and throws.
        return ids[c - '0'];
    }

    private Intent nextActivity() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void computes() throws Exception {
        storePin("5555");
        launch();
        // 12 + 3 gives 15. 2 + 3 × 4 gives 20, not 14, so operators here apply left to right
        // rather than by precedence.
        click(activity, R.id.button1, R.id.button2, R.id.plus_button, R.id.button3, R.id.equals_button);
        assertEquals("15", display());
        click(activity, R.id.clear_button, R.id.button2, R.id.plus_button, R.id.button3,
                R.id.multiply_button, R.id.button4, R.id.equals_button);
        assertEquals("20", display());
        // 7.5 ÷ 0 reports division by zero in a toast, and clear then resets the display to 0.
        click(activity, R.id.clear_button, R.id.button7, R.id.decimal_button, R.id.button5,
                R.id.divide_button, R.id.button0, R.id.equals_button);
        assertEquals("Error - Division by Zero", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.clear_button);
        assertEquals("0", display());
        // An expression that cannot be evaluated stays on the display, bracket included.
        click(activity, R.id.open_bracket, R.id.plus_button, R.id.close_bracket, R.id.equals_button);
        assertTrue(display().contains("("));
    }

    @Test
    public void firstRunStoresThePinAndAsksForTheRecoveryQuestion() throws Exception {
        launch();
        // With no PIN stored, the launch opens a dialog asking the user to set one.
        AlertDialog asked = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(asked.isShowing());
        assertEquals(activity.getString(R.string.set_app_password_content),
                ((TextView) asked.findViewById(android.R.id.message)).getText().toString());
        // A two-digit entry is rejected as too short, and an operator is rejected because only
        // digits are accepted.
        typePin("12");
        click(activity, R.id.equals_button);
        assertEquals(activity.getString(R.string.please_enter_dihits), ShadowToast.getTextOfLatestToast());
        click(activity, R.id.plus_button);
        assertEquals(activity.getString(R.string.only_digits_allowed), ShadowToast.getTextOfLatestToast());
        click(activity, R.id.clear_button);
        typePin("1234");
        click(activity, R.id.equals_button);
        // The second entry must match the first. After a mismatch the first PIN is still pending,
        // so entering 1234 once more completes setup.
        typePin("1235");
        click(activity, R.id.equals_button);
        assertEquals(activity.getString(R.string.pass_not_match), ShadowToast.getTextOfLatestToast());
        click(activity, R.id.clear_button);
        typePin("1234");
        click(activity, R.id.equals_button);
        assertEquals(SetRecoveryQuestionActivity.class.getName(), nextActivity().getComponent().getClassName());
        NotesDaoImpl dao = (NotesDaoImpl) AppUtils.resultDao().dao;
        // Reads row id 1 of ResultCalculator back, binding 1 to the single parameter, to confirm
        // the PIN was stored as its expression.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM ResultCalculator WHERE id = ?", 1);
        query.bindLong(1, 1);
        Object stored = background.submit(() -> new GetResultCalculatorCallable(dao, query).call()).get();
        assertEquals("1234", ((app.data.model.ResultCalculator) stored).expression);
    }

    @Test
    public void storedPinUnlocksOnEqualsOrAsTyped() throws Exception {
        storePin("4321");
        launch();
        // A near miss starts nothing. The correct PIN followed by equals opens the vault and
        // finishes the calculator.
        typePin("4320");
        click(activity, R.id.equals_button);
        assertNull(nextActivity());
        click(activity, R.id.clear_button);
        typePin("4321");
        click(activity, R.id.equals_button);
        assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // With the first press-unlock action set, the PIN unlocks as soon as its last digit is
        // typed, without pressing equals.
        AppUtils.put("select press unlock", VaultSettings.pressActions[0].id);
        launch();
        typePin("4321");
        assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void resetCodeOpensTheResetScreenOnlyWithAQuestion() throws Exception {
        storePin("4321");
        launch();
        // Without a stored recovery question the reset code only shows a toast. Once a question is
        // inserted, a new launch opens the reset screen.
        typePin("11223344");
        click(activity, R.id.equals_button);
        assertEquals(activity.getString(R.string.you_dont_setup_security_question), ShadowToast.getTextOfLatestToast());

        NotesDaoImpl dao = (NotesDaoImpl) AppUtils.resultDao().dao;
        // The question is inserted on the background executor and awaited before relaunching, so
        // the new screen can find it.
        background.submit(() -> new InsertQuestionCallable(dao, new Question(1, "", "blue")).call()).get();
        launch();
        typePin("11223344");
        click(activity, R.id.equals_button);
        assertEquals(ResetPasswordActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void backLeavesTheApp() throws Exception {
        storePin("4321");
        launch();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
