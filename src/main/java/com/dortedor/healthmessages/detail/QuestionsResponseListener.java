/*
 * Turns the server's JSON array of quiz questions into Question objects appended to the owner's
 * questions list. Each element supplies the disease, question text, selection type, answer
 * details, and arrays of choice and correct-answer objects. Once parsing ends, a non-empty list
 * enables the submit button and is saved through the owner.
 */
package com.dortedor.healthmessages.detail;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.dortedor.healthmessages.data.Translator;
import com.dortedor.healthmessages.main.Question;

class QuestionsResponseListener implements com.android.volley.Response.Listener<String>
{
    final QuizFragment owner;

    QuestionsResponseListener(QuizFragment host)
    {
        this.owner = host;
    }

    @Override
    public void onResponse(String response)
    {
        // construct question objects
        try
        {
            // parse the fetched questions
            Translator questionsParser = new Translator();
            // Translator turns the raw response string into a JSONArray.
            JSONArray jsonArray = questionsParser.parseJsonArray(response);

            // getString, getInt and getJSONArray throw when a key is missing; the catch sits
            // outside this loop, so questions parsed before the failure stay added and the rest
            // are dropped.
            for (int i = 0; i < jsonArray.length(); i++)
            {
                // load fetched questions into question objects
                Question loadedQuestion = new Question();
                JSONObject questionDetails = jsonArray.getJSONObject(i);
                String disease = questionDetails.getString("disease_name");
                String question = questionDetails.getString("question_name");
                int selectionType = questionDetails.getInt("selection_type");
                Log.d("Question", question);
                ArrayList<String> choices = new ArrayList<>();

                String answerDetails = questionDetails.getString("answer_details");
                Log.d("Answer details", answerDetails);
                JSONArray choicesJSONArray = questionDetails.getJSONArray("choices");
                JSONArray correctAnswersJSONArray = questionDetails.getJSONArray("correct_answers");

                ArrayList<String> correctAnswers = new ArrayList<>();
                if (correctAnswersJSONArray != null)
                {
                    for (int index=0; index<correctAnswersJSONArray.length(); index++)
                    {
                        // Each entry is an object whose "correct" text is trimmed before storing;
                        // choices below are read and trimmed the same way.
                        correctAnswers.add(correctAnswersJSONArray.getJSONObject(index).getString("correct").trim());
                        Log.d("Loading", correctAnswersJSONArray.getString(index));
                    }
                }

                if (choicesJSONArray != null)
                {
                    for (int index=0; index<choicesJSONArray.length(); index++)
                    {
                        choices.add(choicesJSONArray.getJSONObject(index).getString("choice").trim());
                        Log.d("Loading", choicesJSONArray.getString(index));
                    }
                }
                loadedQuestion.setDisease(disease);
                loadedQuestion.setDescription("");
                loadedQuestion.setQuestion(question);
                // Ids start at 3 and follow the array index, so the first element gets "3" and the
                // second "4".
                loadedQuestion.setQuestionId(Integer.toString(i + 3));

                loadedQuestion.setCorrectAnswers(correctAnswers);

                loadedQuestion.setChoices(choices);
                loadedQuestion.setAnswerDetails(answerDetails);
                loadedQuestion.setSelectionType(selectionType);
                // Appended to the existing list rather than replacing it, so a repeated response
                // adds duplicates.
                owner.questions.add(loadedQuestion);
            }

        } catch (Exception e) {
            Log.e("Fail", e.toString());
            e.printStackTrace();
        }

        //Enable submission only once questions have been loaded
        if (owner.questions.size() > 0)
        {
            // Reached even after a parse failure, so submission is enabled whenever the list holds
            // any questions, including ones from earlier loads.
            owner.submitButton.setEnabled(true);
            owner.saveQuestions(owner.questions);
        }
    }
}
