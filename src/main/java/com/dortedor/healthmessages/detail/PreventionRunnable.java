package com.dortedor.healthmessages.detail;

/**
 * Saves the prevention tab time for the host's current disease.
 */
class PreventionRunnable implements Runnable
{
    final DiseaseDetailFragment outer;

    PreventionRunnable(DiseaseDetailFragment host)
    {
        this.outer = host;
    }
    
    @Override
    public void run()
    {
        // The key must match the one read in the host's onPause, or the stored time will not be found.
        String preventionTabTime = "Prevention Tab " + outer.disease;
        outer.analytics.saveToPreferences(preventionTabTime, outer.getActivity());
    }
}
