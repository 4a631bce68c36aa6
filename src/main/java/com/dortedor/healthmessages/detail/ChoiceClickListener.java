package com.dortedor.healthmessages.detail;

import android.view.View;

import com.dortedor.healthmessages.main.ChoiceRecorder;

/**
 * Records a choice taken from the checkbox at the given row, then updates the checkbox at the
 * given column.
 */
class ChoiceClickListener implements View.OnClickListener{
    final QuizFragment outer;

    final int row;
    final int column;

    ChoiceClickListener(QuizFragment host, int row, int column)
    {
        this.outer = host;
        this.row = row;
        this.column = column;
    }

    @Override
    public void onClick(View view)
    {
        // Adds the choice on every click, so clicking the same box twice adds the same text twice.
        outer.selectedAnswers.add(outer.checkBoxes[row].getText().toString());

        new ChoiceRecorder(outer.selectedAnswers);
        outer.unselectCheckBox(outer.checkBoxes[row], column, outer.getContext());
    }
}
