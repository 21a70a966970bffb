/*
 * Edits the recovery question and its answer. setupListeners loads the question texts from
 * R.array.arr_quest and fills the views from each Question the DAO emits. The OK button finds the
 * index of the shown question text in that array and inserts a Question holding that index, the
 * custom text and the answer on an io thread. It then shows a toast and navigates back. The menu
 * icon opens a popup listing the array's questions plus a custom entry that reveals the
 * custom-question field.
 */
package com.selrovan.photovault.ui.setting;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrovan.photovault.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import d.g.b.b.h.a.AppUtils;
import app.data.dao.InsertQuestionCallable;
import app.data.dao.NotesDaoImpl;
import app.data.dao.ResultDao;
import app.data.model.Question;
import app.ui.base.BaseFragment;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RecoveryQuestionFragment extends BaseFragment {
  @BindView(R.id.tv_question)
  public TextView tvQuestion;

  @BindView(R.id.tv_description_2)
  public TextView tvDescription2;

  @BindView(R.id.edt_answer)
  public MaterialEditText edtAnswer;

  @BindView(R.id.edt_custom_question)
  public MaterialEditText edtCustomQuestion;

  /**
   * Filled in setupListeners; Question.number holds an index into this array.
   */
  public String[] questions;
  public ResultDao questionRepository;

  @Override
  public void setupListeners() {
    // The first array entry is shown until the DAO emits a stored question.
    questions = getResources().getStringArray(R.array.arr_quest);
    tvQuestion.setText(questions[0]);
    activityDisposables.add(questionRepository.observeQuestion()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(question -> {
          // A non-empty stored text wins over the entry picked by number and also fills the custom
          // field. For example, number 2 with empty text shows questions[2], while number 2 with
          // text "My pet" shows "My pet".
          if (!TextUtils.isEmpty(questions[question.number])) {
            tvQuestion.setText(questions[question.number]);
          }
          if (!TextUtils.isEmpty(question.text)) {
            tvQuestion.setText(question.text);
            edtCustomQuestion.setText(question.text);
          }
          // The stored label is put back into the answer field.
          if (!TextUtils.isEmpty(question.label)) {
            edtAnswer.setText(question.label);
          }
        }, Throwable::printStackTrace, () -> {
        }));
  }

  @OnClick
  public void click(View view) {
    switch (view.getId()) {
      case R.id.btn_ok: {
        // An empty answer blocks saving and sets an error on the answer field instead.
        if (!TextUtils.isEmpty(edtAnswer.getText())) {
          // Read whether or not the field is visible; picking a listed question from the popup
          // empties it first.
          final String customQuestion = edtCustomQuestion.getText().toString();
          // Stays 0 when the shown text matches no array entry, as after a stored custom text has
          // been displayed.
          int number = 0;
          for (int i = 0; i < questions.length; i++) {
            if (tvQuestion.getText().toString().equals(questions[i])) {
              number = i;
              break;
            }
          }
          // The screen goes back only after the insert completes, with a toast first.
          activityDisposables.add(Completable.fromCallable(new InsertQuestionCallable((NotesDaoImpl) questionRepository.dao,
                  new Question(number, customQuestion, edtAnswer.getText().toString())))
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(() -> {
                showToast(getString(R.string.setting_update_success));
                navigateBack();
              }));
        } else {
          edtAnswer.setError(getString(R.string.enter_answer));
        }
        break;
      }
      case R.id.im_menu: {
        // The popup is anchored to the question text.
        PopupMenu popupMenu = new PopupMenu(requireContext(), tvQuestion);
        for (int i = 0; i < questions.length; i++) {
          // Each item's id is its array index, which the listener uses only to tell listed items
          // from the custom one; the title is the text that gets shown.
          popupMenu.getMenu().add(0, i, 0, questions[i]);
        }
        // -1 marks the custom question entry
        popupMenu.getMenu().add(0, -1, 0, getString(R.string.custom_question));
        popupMenu.setOnMenuItemClickListener(item -> {
          if (item.getItemId() == -1) {
            // Choosing the custom entry only reveals the field; tvQuestion keeps its current text,
            // and on save number is derived from that text.
            edtCustomQuestion.setVisibility(View.VISIBLE);
          } else {
            edtCustomQuestion.setText("");
            edtCustomQuestion.setVisibility(View.GONE);
            tvQuestion.setText(item.getTitle());
          }
          return true;
        });
        popupMenu.show();
        break;
      }
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_recovery_question;
  }

  @Override
  public void setupViews() {
    setTitleText(getString(R.string.password_recovery_question));
    tvDescription2.setText(Html.fromHtml(getString(R.string.recovery_question_description_2)));
  }

  @Override
  public void setupData() {
    // questionRepository must be set before setupListeners subscribes to questionRepository.observeQuestion().
    questionRepository = AppUtils.resultDao();
  }
}
