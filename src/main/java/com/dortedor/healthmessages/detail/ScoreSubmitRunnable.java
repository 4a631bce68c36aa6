/*
 * Sends the finished quiz result through ScoreSender: the device serial from resultStore, the
 * disease name and correctCount, with the fragment's activity.
 */
package com.dortedor.healthmessages.detail;

import com.dortedor.healthmessages.data.ScoreSender;

class ScoreSubmitRunnable implements Runnable {
    final QuizFragment quizFragment;

    ScoreSubmitRunnable(QuizFragment quizFragment) {
        this.quizFragment = quizFragment;
    }

    public void run() {
        ScoreSender sender = new ScoreSender();
        sender.sendScore(quizFragment.resultStore.getDeviceSerial(), quizFragment.disease, quizFragment.correctCount, quizFragment.getActivity());
    }
}
