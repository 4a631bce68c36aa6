/*
 * Runnable that calls playVideo on the given More page and prints the stack trace of any exception
 * thrown.
 */
package com.dortedor.healthmessages;

class  MorePageTask implements Runnable{

    final More page;

    MorePageTask(More page){
        this.page = page;
    }

    @Override
    public void run() {
        try{
            page.playVideo();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
