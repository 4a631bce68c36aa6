package com.dortedor.healthmessages.main;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves a gap below every row of a message list.
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {
    private static final int SPACE_DP = 8;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The gap is 8dp turned into pixels: at density 2.0 it is 16px. Only the bottom is set.
        outRect.bottom = (int) (SPACE_DP * view.getResources().getDisplayMetrics().density);
    }
}
