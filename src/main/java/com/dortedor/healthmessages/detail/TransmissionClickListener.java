/*
 * Click handler attached to the transmission RecyclerView; its constructor keeps nothing, and
 * clicks take no action.
 */
package com.dortedor.healthmessages.detail;

import android.view.View;

class TransmissionClickListener implements View.OnClickListener{
    TransmissionClickListener(TransmissionFragment ownder){

    }
    @Override
    public void onClick(View view) {

    }
}
