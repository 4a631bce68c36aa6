/*
 * Groups the name and image views of one grid cell.
 */
package com.dortedor.healthmessages.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class GridViewHolder {
    TextView nameView;
    ImageView imageView;

    public GridViewHolder(GridAdapter gridAdapter) {
    }
}
