/*
 * Keeps a disease row's three child views so that recycled rows skip findViewById.
 */
package com.dortedor.healthmessages.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class DiseaseRowHolder {

    ImageView logoView;
    TextView descriptionView;
    TextView titleView;
}
