/*
 * An ItemDecoration that reserves a gap after every child in getItemOffsets and paints a filled
 * bar of the given colour into that gap in onDraw. Both methods use the same size and orientation,
 * so the bars cover the gaps exactly.
 */
package com.zenrelor.pictureold.lib.x;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider between list rows: orientation 0 draws lines of the given height under each row,
 * any other value lines of that width right of each column.
 */
public class RecyclerDivider extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int size;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecyclerDivider(Context context, int orientation, int size, int color) {
        this.orientation = orientation;
        this.size = size;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Every child gets the gap, the last one included, so a vertical list also ends with a
        // divider below its final row.
        if (orientation == 0) outRect.set(0, 0, 0, size); else outRect.set(0, 0, size, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == 0) {
                // The bar starts at the child's bottom edge and spans the list's width minus side
                // padding. For example, size 2 under a row ending at y=100 fills y 100 to 102.
                canvas.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + size, paint);
            } else {
                // A vertical bar right of each child, running from the top padding to the bottom
                // padding.
                canvas.drawRect(child.getRight(), parent.getPaddingTop(), child.getRight() + size, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
