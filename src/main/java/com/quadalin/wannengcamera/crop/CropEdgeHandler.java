package com.quadalin.wannengcamera.crop;

import android.graphics.Rect;

/**
 * Drags one handle of the crop window: a corner (one horizontal and one vertical edge) or a
 * single edge (the other is null).
 */
class CropEdgeHandler {

    private final CropEdge mHorizontalEdge;
    private final CropEdge mVerticalEdge;

    CropEdgeHandler(CropEdge horizontalEdge, CropEdge verticalEdge) {
        mHorizontalEdge = horizontalEdge;
        mVerticalEdge = verticalEdge;
    }

    /** Free drag: each edge of the handle follows the touch. */
    void updateCropWindow(float x, float y, Rect imageRect, float snapRadius) {
        if (mHorizontalEdge != null) {
            mHorizontalEdge.adjustCoordinate(x, y, imageRect, snapRadius, 1f);
        }
        if (mVerticalEdge != null) {
            mVerticalEdge.adjustCoordinate(x, y, imageRect, snapRadius, 1f);
        }
    }

    /**
     * Drag keeping the ratio: the vertical edge (or, alone, the horizontal one) follows the touch
     * and the other dimension is refitted.
     */
    void adjustForAspectRatio(float x, float y, float targetAspectRatio, Rect imageRect, float snapRadius) {
        if (mVerticalEdge != null) {
            mVerticalEdge.adjustCoordinate(x, y, imageRect, snapRadius, targetAspectRatio);
            if (mHorizontalEdge != null) {
                mHorizontalEdge.adjustCoordinate(targetAspectRatio);
            }
        } else if (mHorizontalEdge != null) {
            mHorizontalEdge.adjustCoordinate(x, y, imageRect, snapRadius, targetAspectRatio);
            // the width follows the height about the window's horizontal centre
            float delta = (CropMath.calculateWidth(CropEdge.TOP.getCoordinate(), CropEdge.BOTTOM.getCoordinate(), targetAspectRatio) - CropEdge.getWidth()) / 2;
            CropEdge.LEFT.offset(-delta);
            CropEdge.RIGHT.offset(delta);
        }
    }
}
