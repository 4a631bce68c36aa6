/*
 * Saves the transmission fragment's tracker to preferences under "Transimission Tab " plus the
 * disease; this needs the fragment to be attached to an activity.
 */
package com.dortedor.healthmessages.detail;

class TransmissionTabRunnable implements Runnable{
    final TransmissionFragment fragment;
    TransmissionTabRunnable(TransmissionFragment f){
        fragment = f;
    }
    @Override
    public void run() {
        //save tab statistics
        fragment.tracker.saveToPreferences("Transimission Tab "+ fragment.disease, fragment.getActivity());
    }
}
