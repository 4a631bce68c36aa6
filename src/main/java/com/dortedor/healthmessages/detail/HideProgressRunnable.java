/*
 * Runnable that makes the host quiz fragment load its questions and then hides its progress bar as
 * INVISIBLE, which keeps its layout space.
 */
package com.dortedor.healthmessages.detail;

import android.view.View;

class HideProgressRunnable implements Runnable
{
    final QuizFragment outer;

    HideProgressRunnable(QuizFragment host)
    {
        this.outer = host;
    }
    
    @Override
    public void run()
    {
        outer.loadQuestions();
        outer.progressBar.setVisibility(View.INVISIBLE);
    }
}
