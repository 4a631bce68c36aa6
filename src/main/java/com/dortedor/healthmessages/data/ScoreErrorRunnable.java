package com.dortedor.healthmessages.data;

/**
 * Error-path counterpart of the fallback, limited to fresh scores.
 */
class ScoreErrorRunnable implements Runnable {
    final ScoreErrorListener listener;

    /**
     * <p>
     *   Constructs a {@link ScoreErrorRunnable} instance.
     * </p>
     */

    ScoreErrorRunnable(ScoreErrorListener scoreErrorListener){
        super();
        this.listener = scoreErrorListener;
    }

    /**
     * <p>
     *   Saves a score to the local database when the backend fails to receive the score.
     * </p>
     */

    public void run(){
        // Stored rows (non-empty guestId) are left as they are, so they get retried later and are
        // not duplicated.
        if (this.listener.guestId.equalsIgnoreCase("")) {
            try {
                String[] values = this.listener.values;
                // Index 1 is the disease key and index 2 the score; a parse failure is silently
                // dropped.
                this.listener.store.insertScore("", values[1], Integer.parseInt(values[2]));
            } catch (Exception e) {}

        }

    }
}
