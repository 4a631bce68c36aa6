package com.dortedor.healthmessages.detail;

/**
 * Error listener for the questions request; errors are ignored.
 */
class QuestionsErrorListener implements c.a.a.x
{
    QuestionsErrorListener(QuizFragment host)
    {

    }

    @Override
    public void a(c.a.a.e0 error)
    {
    }
}
