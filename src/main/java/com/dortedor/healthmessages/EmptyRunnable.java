package com.dortedor.healthmessages;

// Task that does nothing when run
class  EmptyRunnable  implements Runnable{

    /**
     * The owner argument is ignored.
     */
    EmptyRunnable(HealthMessages owner){
    }

    @Override
    public void run() {

    }
}
