package com.dortedor.healthmessages.main;

import java.util.ArrayList;

/**
 * Keeps the list of answers selected so far.
 */
public class ChoiceRecorder {
    /**
     * This holds the caller's list itself, so changes on either side show on both.
     */
    final ArrayList<String> selectedAnswers;

    public ChoiceRecorder(ArrayList<String> selectedAnswers) {
        this.selectedAnswers = selectedAnswers;
    }
}
