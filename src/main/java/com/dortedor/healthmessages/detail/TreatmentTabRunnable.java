/*
 * Saves the treatment fragment's tracker to preferences under "Treatment Tab " plus the disease,
 * using the fragment's activity.
 */
package com.dortedor.healthmessages.detail;

class TreatmentTabRunnable implements Runnable{
    final TreatmentFragment fragment;
    TreatmentTabRunnable(TreatmentFragment f){
        fragment = f;
    }
    @Override
    public void run() {
        fragment.tracker.saveToPreferences("Treatment Tab "+ fragment.disease, fragment.getActivity());
    }
}
