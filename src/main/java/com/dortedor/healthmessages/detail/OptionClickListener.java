package com.dortedor.healthmessages.detail;

import android.view.View;

/**
 * Records the text of the radio option at optionIndex as a selected answer for the current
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
            // Each click appends the option text again, so the list can hold duplicates. An index
            // outside radioButtons is caught and only logged.
            quizFragment.selectedAnswers.add(quizFragment.radioButtons[optionIndex].getText().toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
