/*
 * Click listener that shows the host quiz's question at its current questionIndex, and does
 * nothing while the host's questions list is null.
 */
package com.dortedor.healthmessages.detail;

import android.view.View;

class ShowListClickListener implements View.OnClickListener{

    final QuizFragment outer;

    ShowListClickListener(QuizFragment host)
    {
        this.outer = host;
    }

    @Override
    public void onClick(View view)
    {
        if (outer.questions != null)
        {
            outer.showQuestion(outer.questionIndex);
        }
    }
}
