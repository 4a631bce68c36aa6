/*
 * Click listener whose click does nothing; the fragment passed in is not kept.
 */
package com.dortedor.healthmessages.detail;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    NoOpClickListener(DiseaseVideoFragment videoFragment) {
    }

    public void onClick(View v) {
    }
}
