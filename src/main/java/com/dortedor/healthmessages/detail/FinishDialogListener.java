/*
 * Closes the final score dialog by having QuizFragment.goHome start the home screen activity.
 */
package com.dortedor.healthmessages.detail;

import android.content.DialogInterface;

class FinishDialogListener implements DialogInterface.OnClickListener {
    final QuizFragment quizFragment;

    FinishDialogListener(QuizFragment quizFragment) {
        this.quizFragment = quizFragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        quizFragment.goHome();
    }
}
