/*
 * Holds a click listener whose onClick takes no action; its constructor does not store the host
 * fragment.
 */
package com.dortedor.healthmessages.detail;

import android.view.View;

class DetailClickListener implements View.OnClickListener{

    DetailClickListener(DiseaseDetailFragment host)
    {
    }

    @Override
    public void onClick(View view) {

    }
}
