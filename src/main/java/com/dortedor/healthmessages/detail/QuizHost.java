/*
 * Empty interface that QuizFragment.onAttach casts its host activity to.
 */
package com.dortedor.healthmessages.detail;

public interface QuizHost {
}
