/*
 * QuizFragment.showQuestion creates one instance per question. correctAnswers is fixed to that
 * question's list, while the selection is read from the fragment at click time.
 */
package com.dortedor.healthmessages.detail;

import android.graphics.Color;
import android.view.View;

import java.util.ArrayList;

/**
 * Marks the submit button as submitted and passes the selected answers and this question's correct
 * answers to checkAnswer.
 */
class SubmitClickListener implements View.OnClickListener {
    final QuizFragment quizFragment;
    final ArrayList correctAnswers;

    SubmitClickListener(QuizFragment quizFragment, ArrayList correctAnswers) {
        this.quizFragment = quizFragment;
        this.correctAnswers = correctAnswers;
    }

    public void onClick(View v) {
        quizFragment.submitButton.setText(quizFragment.translator.translate("SUBMITTED", quizFragment.language));
        // Green marks a submitted answer; high-contrast mode (highContrast 1) replaces it with
        // black.
        quizFragment.submitButton.setTextColor(Color.GREEN);
        if (quizFragment.highContrast == 1)
            quizFragment.submitButton.setTextColor(Color.BLACK);
        quizFragment.checkAnswer(quizFragment.selectedAnswers, correctAnswers, quizFragment.getActivity());
    }
}
