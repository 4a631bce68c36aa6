/*
 * Volley error listener that ignores every error and does not keep the host.
 */
package com.dortedor.healthmessages.detail;

class QuestionsErrorListener implements com.android.volley.Response.ErrorListener
{
    QuestionsErrorListener(QuizFragment host)
    {

    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error)
    {
    }
}
