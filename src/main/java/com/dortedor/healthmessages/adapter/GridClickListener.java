/*
 * Handles a tap on one grid cell by passing the cell's label to the adapter's SelectionListener.
 * The listener field is read at tap time, so a listener set after the cell was drawn still
 * receives the tap; with no listener set, the tap does nothing.
 */
package com.dortedor.healthmessages.adapter;

import android.view.View;

class GridClickListener implements View.OnClickListener {
    final GridAdapter adapter;
    final int position;

    GridClickListener(GridAdapter gridAdapter, int i) {
        this.adapter = gridAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.listener != null) {
            this.adapter.setListener(this.adapter.listener);
            this.adapter.listener.onSelected(this.adapter.labels[this.position]);
            return;
        }
        this.adapter.setListener(this.adapter.listener);
    }
}
