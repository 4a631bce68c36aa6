package com.dortedor.healthmessages.data;

/**
 * Deletes a stored statistics row once the server confirms it.
 */
class StatisticsRetryRunnable implements Runnable {
    final StatisticsResponseListener listener;

    /**
     * <p>
     *   Constructs a {@link StatisticsRetryRunnable} instance.
     * </p>
     */

    StatisticsRetryRunnable(StatisticsResponseListener statisticsResponseListener){
        super();
        this.listener = statisticsResponseListener;
    }

    /**
     * <p>
     *   Deletes a stored statistic from the database.
     * </p>
     */

    public void run(){
        try {
            // Failures are ignored, so the row is resent on the next run.
            this.listener.store.deleteStatistic(this.listener.guestId);
        } catch (Exception e) {

        }
    }
}
