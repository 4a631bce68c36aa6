package com.dortedor.healthmessages.main;

import java.util.ArrayList;

/**
 * One quiz question with its choices and correct answers, as read from the server or SQLite.
 */
public class Question {
    /** The question text. */
    public String message = "";
    /** The selection type: 1 for several answers (check boxes), else one answer (radio buttons). */
    public int type;
    /** Explanation shown with the result of an answer. */
    public String info = "";

    /**
     * Every field starts non-null, so getters return empty values until a setter sets them.
     */
    private String id = "";
    private String disease = "";
    private String tag = "";
    private String description = "";
    private String openAt = "";
    private ArrayList<String> choices = new ArrayList<>();
    private ArrayList<String> answers = new ArrayList<>();

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    /**
     * Both setters write the same id.
     */
    public void setQuestionId(String id) { this.id = id; }

    public String getDisease() { return disease; }
    public void setDisease(String disease) { this.disease = disease; }

    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }

    public void setDescription(String description) { this.description = description; }

    public String getOpenAt() { return openAt; }
    public void setOpenAt(String openAt) { this.openAt = openAt; }

    /**
     * These accessors read and write the public fields message, type and info.
     */
    public String getQuestion() { return message; }
    public void setQuestion(String question) { this.message = question; }

    public int getSelectionType() { return type; }
    public void setSelectionType(int selectionType) { this.type = selectionType; }

    public String getAnswerDetails() { return info; }
    public void setAnswerDetails(String answerDetails) { this.info = answerDetails; }

    public ArrayList<String> getChoices() { return choices; }
    public void setChoices(ArrayList<String> choices) { this.choices = choices; }

    /**
     * Both names reach the one answers list. The list itself is returned, so edits by the caller
     * change the question.
     */
    public ArrayList<String> getAnswers() { return answers; }
    public ArrayList<String> getCorrectAnswers() { return answers; }
    public void setAnswers(ArrayList<String> answers) { this.answers = answers; }
    public void setCorrectAnswers(ArrayList<String> answers) { this.answers = answers; }
}
