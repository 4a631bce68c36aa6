/*
 * Records a visit to the signs tab by saving "Signs Tab " plus the disease through the
 * SymptomsFragment's tracker.
 */
package com.dortedor.healthmessages.detail;

class SignsTabRunnable implements Runnable {
    final SymptomsFragment signsTab;

    SignsTabRunnable(SymptomsFragment signsTab) {
        this.signsTab = signsTab;
    }

    public void run() {
        signsTab.tracker.saveToPreferences("Signs Tab " + signsTab.disease, signsTab.getActivity());
    }
}
