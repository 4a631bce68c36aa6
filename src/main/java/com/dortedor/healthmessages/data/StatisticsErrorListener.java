package com.dortedor.healthmessages.data;

import com.android.volley.VolleyError;

/**
 * Network-error callback for statistics; the values array must keep the key order used in
 * sendStatistics.
 */
class StatisticsErrorListener implements com.android.volley.Response.ErrorListener {
    final StatisticsTracker tracker;
    final String guestId;
    final DatabaseHelper store;
    final String[] values;

    /**
     * <p>
     *   Constructs a {@link StatisticsErrorListener} instance.
     * </p>
     */

    StatisticsErrorListener(StatisticsTracker statisticsTracker, String guestIdVal, DatabaseHelper dbh, String[] valueArray){
        super();
        this.tracker = statisticsTracker;
        this.guestId = guestIdVal;
        this.store = dbh;
        this.values = valueArray;
    }

    /**
     * <p>
     *   Receives a callback when a status is not received in the backend.
     * </p>
     * @param volleyError
     *
     */

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        tracker.runOnUiThread(new StatisticsRetryTask(this));
    }
}
