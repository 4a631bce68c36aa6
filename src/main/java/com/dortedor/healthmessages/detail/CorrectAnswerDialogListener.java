/*
 * Handles Next in the dialog shown after a correct answer. showResultDialog has already advanced
 * questionIndex, so reaching questions.size() ends the quiz with the overall score.
 */
package com.dortedor.healthmessages.detail;

import android.content.DialogInterface;

class CorrectAnswerDialogListener implements DialogInterface.OnClickListener {
    final QuizFragment quizFragment;

    CorrectAnswerDialogListener(QuizFragment quizFragment) {
        this.quizFragment = quizFragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (quizFragment.questionIndex == quizFragment.questions.size()) {
            quizFragment.showOverallScore();
        } else {
            // Below questions.size() the modulo leaves the index unchanged: with 5 questions, 2 %
            // 5 = 2.
            quizFragment.showQuestion(quizFragment.questionIndex % quizFragment.questions.size());
            quizFragment.questionNumber.setText(quizFragment.translator.translate("Question", quizFragment.language) + " " + (quizFragment.questionIndex + 1) + " " + quizFragment.translator.translate("of", quizFragment.language) + " " + quizFragment.questions.size());
        }
    }
}
