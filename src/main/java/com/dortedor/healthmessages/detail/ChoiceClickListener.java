package com.dortedor.healthmessages.detail;

import android.view.View;

import com.dortedor.healthmessages.main.ChoiceRecorder;

/**
 * Records or drops the choice of the checkbox at the given row as it is ticked or unticked, then
 * updates the checkbox at the given column.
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
        // A tick adds the choice and an untick takes it out again.
        String choice = outer.checkBoxes[row].getText().toString();
        if (outer.checkBoxes[row].isChecked())
            outer.selectedAnswers.add(choice);
        else
            outer.selectedAnswers.remove(choice);

        new ChoiceRecorder(outer.selectedAnswers);
        outer.unselectCheckBox(outer.checkBoxes[row], column, outer.getContext());
    }
}
