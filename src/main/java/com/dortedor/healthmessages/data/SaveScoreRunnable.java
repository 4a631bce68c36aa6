package com.dortedor.healthmessages.data;

/**
 * Runs on the UI thread after the server confirms a resent score, so that score no longer stays in
 * local storage.
 */
class SaveScoreRunnable implements Runnable {
    final ScoreResponseListener listener;

   /**
    * <p>
    *   Constructs a {@link SaveScoreRunnable} instance.
    * </p>
    */
    SaveScoreRunnable(ScoreResponseListener scoreResponseListener){
        super();
        this.listener = scoreResponseListener;
    }

    /**
     * <p>
     *     Deletes a stored score from the database when requested to.
     * </p>
     */
    public void run(){
        try{
            // Any failure is swallowed, so a row that fails to delete is sent again next time.
            this.listener.store.deleteScore(this.listener.guestId);
        }catch(Exception e){}
    }
}
