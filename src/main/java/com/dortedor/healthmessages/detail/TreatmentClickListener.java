/*
 * Click handler for the treatment RecyclerView; its constructor keeps nothing, and clicks take no
 * action.
 */
package com.dortedor.healthmessages.detail;

import android.view.View;

class TreatmentClickListener implements View.OnClickListener{
    TreatmentClickListener(TreatmentFragment owner){

    }
    @Override
    public void onClick(View view) {

    }
}
