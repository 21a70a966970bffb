/*
 * Lets the user choose a recovery question and save it with an answer; the question is either a
 * preset from the arr_quest array or a custom text. On setup the screen shows the first preset,
 * then subscribes to the stored record and pre-fills the question and answer from it. The menu
 * icon opens a popup of all presets plus a custom entry that swaps the question label for an
 * editable field. OK requires an answer, turns the displayed question back into a preset index,
 * and inserts the question record off the main thread before showing a toast and calling
 * AdManager.
 */
package com.selrovan.photovault.ui.resetpass;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrovan.photovault.R;
import com.selrovan.photovault.ui.BaseActivity;
import com.rengwuxian.materialedittext.MaterialEditText;

import d.g.b.b.h.a.AppUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.data.dao.InsertQuestionCallable;
import app.data.dao.NotesDaoImpl;
import app.data.dao.ResultDao;
import app.data.model.Question;
import app.ui.resetpass.NavigateToMainListener;

public class SetRecoveryQuestionActivity extends BaseActivity {
    @BindView(R.id.tv_question)
    public TextView tvQuestion;
    @BindView(R.id.tv_description_2)
    public TextView tvDescription2;
    @BindView(R.id.edt_answer)
    public MaterialEditText edtAnswer;
    @BindView(R.id.edt_custom_question)
    public MaterialEditText edtCustomQuestion;
    public ResultDao questionRepository;
    public String[] questions;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recovery_question;
    }

    @Override
    public void registerScreenReceiver() {
        super.registerScreenReceiver();
        questionRepository = AppUtils.resultDao();
        questions = getResources().getStringArray(R.array.arr_quest);
        // This default is shown before the stored record arrives, and it is saved as index 0 when
        // the user never opens the menu.
        tvQuestion.setText(questions[0]);
        disposables.add(questionRepository.observeQuestion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        item -> {
                            // As on the reset screen, a custom text overrides the preset label; it
                            // is also copied into the custom field, so saving again keeps it.
                            if (!TextUtils.isEmpty((questions[item.number]))) {
                                tvQuestion.setText(questions[item.number]);
                            }
                            if (!TextUtils.isEmpty(item.text)) {
                                tvQuestion.setText(item.text);
                                edtCustomQuestion.setText(item.text);
                            }
                            if (!TextUtils.isEmpty(item.label)) {
                                edtAnswer.setText(item.label);
                            }
                        },
                        Throwable::printStackTrace,
                        () -> {
                        }
                ));
    }

    @Override
    public TextView getTitleView() {
        return null;
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        // Html.fromHtml lets the description string carry markup instead of showing its tags
        // literally.
        tvDescription2.setText(Html.fromHtml(getString(R.string.recovery_question_description_2)));
    }

    @OnClick({R.id.btn_ok, R.id.im_menu})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                if (!TextUtils.isEmpty(edtAnswer.getText())) {
                    // Empty when a preset was last chosen from the menu, because that choice
                    // clears this field.
                    final String customQuestion = edtCustomQuestion.getText().toString();
                    // Index of the shown preset question, 0 when none matches
                    int index = 0;
                    final String question = tvQuestion.getText().toString();
                    // The first exact match wins; when the label shows a custom text loaded from
                    // storage, nothing matches and the index stays 0.
                    for (int i = 0; i < questions.length; i++) {
                        if (question.equals(questions[i])) {
                            index = i;
                            break;
                        }
                    }
                    Question recoveryQuestion = new Question(index, customQuestion, edtAnswer.getText().toString());
                    // The insert callable takes the concrete NotesDaoImpl, so the repository's dao
                    // is cast to it.
                    NotesDaoImpl dao = (NotesDaoImpl) questionRepository.dao;
                    disposables.add(Completable.fromCallable(new InsertQuestionCallable(dao, recoveryQuestion))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    () -> {
                                        showToast(getString(R.string.setting_update_success));
                                        // Further navigation goes through the
                                        // NavigateToMainListener, which is passed with this
                                        // activity to AdManager.showAd.
                                        d.a.a.AdManager.getInstance().showAd(new NavigateToMainListener(this), this);
                                    }
                            )
                    );
                } else {
                    edtAnswer.setError(getString(R.string.enter_answer));
                }
                break;
            case R.id.im_menu:
                PopupMenu popup = new PopupMenu(this, tvQuestion);
                for (int i = 0; i < questions.length; i++) {
                    // Item ids equal the array indexes, so with three presets the menu holds ids
                    // 0, 1 and 2, then -1.
                    popup.getMenu().add(0, i, 0, questions[i]);
                }
                // Item id -1 switches to a custom question
                popup.getMenu().add(0, -1, 0, getString(R.string.custom_question));
                popup.setOnMenuItemClickListener(
                        item1 -> {
                            // Choosing custom only hides the label; its text still holds the last
                            // preset, and that text is what the index search on OK will match.
                            if (item1.getItemId() == -1) {
                                edtCustomQuestion.setVisibility(View.VISIBLE);
                                tvQuestion.setVisibility(View.GONE);
                            } else {
                                tvQuestion.setVisibility(View.VISIBLE);
                                edtCustomQuestion.setText("");
                                edtCustomQuestion.setVisibility(View.GONE);
                                // The label is set from the item title, which is the same preset
                                // string, so the search on OK finds its index again.
                                tvQuestion.setText(item1.getTitle());
                            }
                            return true;
                        });
                popup.show();
                break;
        }
    }
}
