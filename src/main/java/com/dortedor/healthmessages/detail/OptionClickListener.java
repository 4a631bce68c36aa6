package com.dortedor.healthmessages.detail;

import android.view.View;

/**
 * Records the text of the radio option at optionIndex as the selected answer for the current
 * question.
 */
class OptionClickListener implements View.OnClickListener {
    final QuizFragment quizFragment;
    final int optionIndex;

    OptionClickListener(QuizFragment quizFragment, int optionIndex) {
        this.quizFragment = quizFragment;
        this.optionIndex = optionIndex;
    }

    public void onClick(View v) {
        try {
            // Only the last option clicked, the checked one, is kept. An index outside radioButtons
            // is caught and only logged.
            quizFragment.selectedAnswers.clear();
            quizFragment.selectedAnswers.add(quizFragment.radioButtons[optionIndex].getText().toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
