/*
 * Runs a multiple-choice health quiz for one disease. onViewCreated reads the disease and language
 * from the activity's extras and sets up the start button. loadQuestions takes questions from the
 * local database or, when there are none, posts a request to the server. showQuestion builds radio
 * buttons or check boxes for one question, and SubmitClickListener passes the selection to
 * checkAnswer. showResultDialog then advances the counters, and its dialog listeners show the next
 * question or, after the last one, showOverallScore. The listener classes read and write this
 * state directly through package-visible fields.
 */
package com.dortedor.healthmessages.detail;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dortedor.healthmessages.HomeScreen;
import com.dortedor.healthmessages.R;
import com.dortedor.healthmessages.main.Question;
import com.dortedor.healthmessages.data.DatabaseHelper;
import com.dortedor.healthmessages.data.StatisticsTracker;
import com.dortedor.healthmessages.data.Translator;

import java.util.ArrayList;

public class QuizFragment extends Fragment {
    public LinearLayout container;
    Button submitButton;
    RadioGroup optionGroup;
    String language;
    CheckBox[] checkBoxes;
    RadioButton[] radioButtons;
    ProgressBar progressBar;
    /**
     * questionIndex is the current question and equals questions.size() after the last answer;
     * correctCount includes questions with no correct answers, which count as right.
     */
    int questionIndex = 0, correctCount = 0;
    TextView questionDisplay;
    /**
     * The texts chosen for the current question. showQuestion replaces it with a new list, so it
     * is null until the first question is shown.
     */
    ArrayList<String> selectedAnswers;
    TextView challengeLabel;
    TextView questionNumber;
    /**
     * Supplies the device serial sent with the score; onDestroy replaces it.
     */
    StatisticsTracker resultStore;
    Translator translator;
    /**
     * Questions in display order; loadQuestions replaces this with the database result.
     */
    ArrayList<Question> questions;
    String disease;
    /**
     * Result of translator.toDisplayName for disease and language; used as the database key and as
     * the disease_name value posted to the server.
     */
    String diseaseKey;
    /**
     * Only the value 1 has an effect: SubmitClickListener then shows the submitted label in black
     * instead of green.
     */
    int highContrast;

    public QuizFragment() {
        new Handler();
        questions = new ArrayList<Question>();
        disease = "";
        diseaseKey = "";
        highContrast = 0;
        checkBoxes = null;
        radioButtons = null;
        translator = new Translator();
        resultStore = new StatisticsTracker();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reads the value stored under "Quiz " plus the disease and builds the replacement tracker
        // from the language, that key and that value.
        String str = resultStore.getStoredValue("Quiz " + disease, getActivity());
        resultStore = new StatisticsTracker(language, "Quiz " + disease, str, getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Turns on StrictMode's default thread and VM checks for the process each time the view is
        // created.
        StrictMode.enableDefaults();

        View view = inflater.inflate(R.layout.cons_quiz, container, false);

        submitButton = (Button) view.findViewById(R.id.submit);
        optionGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
        progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
        questionDisplay = (TextView) view.findViewById(R.id.question_display);
        this.container = (LinearLayout) view.findViewById(R.id.container);
        questionNumber = (TextView) view.findViewById(R.id.question_number);
        challengeLabel = (TextView) view.findViewById(R.id.challengeLabel);

        // loadQuestions enables it once questions are already stored.
        submitButton.setEnabled(false); // disable button during preparation

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast result is not kept and a ClassCastException is swallowed, so attaching succeeds
        // whether or not the activity implements QuizHost.
        try {
            QuizHost host = (QuizHost) activity;
        } catch (ClassCastException e) {
        }
    }

    /**
     * Shows a non-cancellable dialog with each correct answer on its own line, followed by the
     * question's information. Both outcomes advance questionIndex before the dialog appears, and
     * success also increments correctCount, so the Next listeners already see the following index.
     * Example: answers "A" and "B" give "A\nB\n".
     */
    public void showResultDialog(final Context context, ArrayList<String> correctAnswers, String information, final boolean success) {
        // create an alert builder
        AlertDialog.Builder builder = null;
        // set the custom layout
        View customLayout = null;

        String answer = "";
        for (int i = 0; i < correctAnswers.size(); i++)
            answer += correctAnswers.get(i) + "\n";
        if (success) {
            correctCount ++;
            questionIndex ++;
            builder = new AlertDialog.Builder(context);
            customLayout = getLayoutInflater().inflate(R.layout.result_correct, null);
            builder.setView(customLayout);
            builder.setCancelable(false);
            TextView resultStatus = (TextView) customLayout.findViewById(R.id.resultStatus);
            resultStatus.setText(translator.translate("That's Correct", language));
            TextView info = (TextView) customLayout.findViewById(R.id.information);
            info.setText(translator.translate("Correct Answer", language) + ":\n" + answer + "\n\n" + information);
            builder.setPositiveButton(translator.translate("Next", language), new CorrectAnswerDialogListener(this));
        } else {
            questionIndex ++;
            builder = new AlertDialog.Builder(context);
            customLayout = getLayoutInflater().inflate(R.layout.result_wrong, null);
            builder.setView(customLayout);
            builder.setCancelable(false);
            TextView resultStatus = (TextView) customLayout.findViewById(R.id.resultStatus);
            resultStatus.setText(translator.translate("Opps, Incorect", language));
            TextView info = (TextView) customLayout.findViewById(R.id.information);
            info.setText(translator.translate("Correct Answer", language) + ":\n" + answer + "\n\n" + information);
            builder.setPositiveButton(translator.translate("Next", language), new WrongAnswerDialogListener(this));
        }
        builder.show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no extras, disease stays "" and language stays null. "English" is the default only
        // when extras exist but lack the language key.
        Bundle extras = getActivity().getIntent().getExtras();
        if (extras != null) {
            disease = extras.getString("disease");
            language = extras.getString("language", "English");
        }

        diseaseKey = translator.toDisplayName(disease, language);

        challengeLabel.setText(translator.translate("Health Message Challenge", language));
        submitButton.setText(translator.translate("CLICK TO START", language));
        submitButton.setOnClickListener(new ShowListClickListener(this));

        getActivity().runOnUiThread(new HideProgressRunnable(this));
    }

    /**
     * Calls deleteQuestions with the list, then saves each question in order. Any exception stops
     * the loop and is only printed, so later questions are left unsaved.
     */
    public void saveQuestions(ArrayList<Question> quest) {
        try {
            DatabaseHelper helper = new DatabaseHelper(getActivity());
            helper.deleteQuestions(quest);
            for (int i = 0; i < quest.size(); i++)
                helper.saveQuestion(quest.get(i));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Judges the selected texts against the question's correct answers, passed from
     * SubmitClickListener.
     */
    public void checkAnswer(ArrayList<String> selected, ArrayList<String> correctAnswers, Context context) {
        // correct counts empty answers, plus each case-insensitive match between an answer and a
        // selected text when both lists are the same size. Example: answers "A","B" with selection
        // "b","a" give 2, a full match; a selection of only "A" gives 0 because the sizes differ.
        int correct = 0;
        for (int i = 0; i < correctAnswers.size(); i++) {
            if (correctAnswers.get(i).equalsIgnoreCase(""))
                correct++;
            else {
                if (correctAnswers.size() == selected.size()) {
                    for (int j = 0; j < selected.size(); j++) {
                        if (correctAnswers.get(i).equalsIgnoreCase(selected.get(j)))
                            correct++;
                    }
                }
            }
        }

        try {
            // A question with no correct answers is scored as correct and skipped without a
            // dialog; after the last question the overall score follows.
            if (correctAnswers.size() < 1) {
                correctCount++;
                if (++questionIndex == questions.size()) {
                    showOverallScore();
                } else {
                    showQuestion(questionIndex);
                    questionNumber.setText(translator.translate("Question", language) + " " + (questionIndex + 1) + " " + translator.translate("of", language) + " " + questions.size());
                }
            } else {
                // A single answer is judged by the first selected text alone. An empty selection
                // makes get(0) throw, and the catch below shows the wrong-answer dialog.
                if (correctAnswers.size() == 1)
                    showResultDialog(context, correctAnswers, questions.get(questionIndex).info, correctAnswers.get(0).equalsIgnoreCase(selected.get(0)));
                else
                    showResultDialog(context, correctAnswers, questions.get(questionIndex).info, correct == correctAnswers.size());
            }
        } catch (Exception ex) {
            showResultDialog(context, correctAnswers, questions.get(questionIndex).info, false);
        }
    }

    /**
     * Each call creates a new request queue; QuestionsResponseListener and QuestionsErrorListener
     * receive the reply or the error.
     */
    public void fetchFromServer(String[] data, String[] fields, String url) {
        // Sends a POST with data[i] sent under fields[i].
        com.android.volley.toolbox.Volley.newRequestQueue(getActivity()).add(new MapParamsRequest(this, com.android.volley.Request.Method.POST, url, new QuestionsResponseListener(this), new QuestionsErrorListener(this), data, fields));
    }

    /**
     * Returns true (invalid) unless more than optionSize answers are selected, because the
     * condition reduces to size > optionSize. Only then are entries matching the box text,
     * ignoring case, removed. Example: with optionSize 2, three selections remove the match and
     * return false, while two selections remove nothing and return true.
     */
    public boolean unselectCheckBox(CheckBox checkBox, int optionSize, Context context) {
        boolean invalidCount = false;

        if (selectedAnswers.size() >= optionSize && selectedAnswers.size() != optionSize) {
            for (int i = 0; i < selectedAnswers.size(); i++) {
                if (selectedAnswers.get(i).equalsIgnoreCase(checkBox.getText().toString()))
                    selectedAnswers.remove(i);
            }
        } else
            invalidCount = true;

        return invalidCount;
    }

    /**
     * Shows the question at quizIndex and resets selectedAnswers. Type 1, or more than one correct
     * answer, gives check boxes whose ChoiceClickListener is told how many answers to expect;
     * otherwise radio buttons are built. Exceptions, such as an index out of range, are only
     * printed.
     */
    public void showQuestion(final int quizIndex) {
        try {
            submitButton.setText(translator.translate("SUBMIT", language));
            submitButton.setBackgroundColor(Color.GRAY);
            optionGroup.removeAllViews();
            questionNumber.setText(translator.translate("Question", language) + " " + (quizIndex + 1) + " " + translator.translate("of", language) + " " + questions.size());
            questionDisplay.setText((quizIndex + 1) + ". " + questions.get(quizIndex).message);

            int questionType = questions.get(quizIndex).type;
            ArrayList<String> correctAnswers = questions.get(quizIndex).getCorrectAnswers();
            ArrayList<String> choices = questions.get(quizIndex).getChoices();

            int optionSize = choices.size();
            int selectSize = correctAnswers.size();

            selectedAnswers = new ArrayList<String>();
            if (questionType == 1 || correctAnswers.size() > 1) {
                container.removeAllViews();
                checkBoxes = new CheckBox[optionSize];
                for (int i = 0; i < optionSize; i++) {
                    checkBoxes[i] = new CheckBox(getActivity());
                    checkBoxes[i].setText(choices.get(i));
                    checkBoxes[i].setTextSize(16);
                    container.addView(checkBoxes[i]);
                    checkBoxes[i].setOnClickListener(new ChoiceClickListener(this, i, selectSize));
                }
            } else {
                container.removeAllViews();
                // Check boxes from a previous question are cleared, and optionGroup, emptied
                // above, is placed in container to hold the radio buttons.
                container.addView(optionGroup);
                container.setVerticalScrollBarEnabled(true);

                radioButtons = new RadioButton[optionSize];
                for (int i = 0; i < choices.size(); i++) {
                    radioButtons[i] = new RadioButton(getActivity());
                    radioButtons[i].setTextSize(16);
                    radioButtons[i].setText(choices.get(i));
                    radioButtons[i].setOnClickListener(new OptionClickListener(this, i));
                    optionGroup.addView(radioButtons[i]);
                }
            }

            // A new listener is bound for each question, so submit always checks against this
            // question's correct answers.
            submitButton.setOnClickListener(new SubmitClickListener(this, correctAnswers));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and the quiz progress held in its fields, across configuration
        // changes such as rotation.
        setRetainInstance(true);
    }

    public void showOverallScore() {
        // create an alert builder
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

            // set the custom layout
            View customLayout = getLayoutInflater().inflate(R.layout.overall, null);
            builder.setView(customLayout);
            builder.setCancelable(false);

            TextView information = (TextView) customLayout.findViewById(R.id.information);
            RatingBar ratingBar = (RatingBar) customLayout.findViewById(R.id.ratingBar);
            LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
            // Layer 2 of a rating bar's progress drawable draws the filled stars; it is tinted
            // with the primary color.
            stars.getDrawable(2).setColorFilter(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);

            information.setText(correctCount + "/" + questions.size());
            ratingBar.setEnabled(false);
            ratingBar.setMax(5);
            // Integer division rounds down: 3 of 4 correct gives 15 / 4 = 3 stars. An empty
            // question list makes this division throw ArithmeticException.
            ratingBar.setRating((5 * correctCount) / questions.size());
            // This method is called from the UI thread, where runOnUiThread runs the score sender
            // at once.
            getActivity().runOnUiThread(new ScoreSubmitRunnable(this));

        builder.setPositiveButton(translator.translate("CLOSE", language), new FinishDialogListener(this));
        // Create the alert dialog object and show it.
        builder.show();
    }

    /**
     * Starts the home screen activity; the current activity is not finished here.
     */
    public void goHome() {
        startActivity(new Intent(getActivity(), HomeScreen.class));
    }

    /**
     * Loads the questions stored for diseaseKey, with an empty second argument. If none are
     * stored, it requests them from getInfo.php under disease_name and leaves the start button
     * disabled.
     */
    public void loadQuestions() {
        try {
            DatabaseHelper helper = new DatabaseHelper(getActivity());
            questions = helper.getQuestions(diseaseKey, "");

            if (questions.size() < 1)
                // Retrieve question
                fetchFromServer(new String[]{diseaseKey}, new String[]{"disease_name"}, translator.getBaseUrl() + "files/php/getInfo.php");
            else
                submitButton.setEnabled(true); // enable button if content is available already
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
