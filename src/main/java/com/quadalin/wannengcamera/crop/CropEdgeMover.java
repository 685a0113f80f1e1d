package com.quadalin.wannengcamera.crop;

import android.graphics.Rect;

/**
 * Moves one crop edge, then recomputes TOP and BOTTOM so the crop keeps the target aspect ratio.
 */
class CropEdgeMover extends CropEdgeHandler {

    private CropEdge mCropEdge;

    CropEdgeMover(CropEdge cropEdge) {
        super(null, cropEdge);
        mCropEdge = cropEdge;
    }

    @Override
    void adjustForAspectRatio(float x,
                              float y,
                              float targetAspectRatio,
                              Rect imageRect,
                              float snapRadius) {

        // First, adjust just the current edge to match the image rect
        mCropEdge.adjustCoordinate(x,
                y,
                imageRect,
                snapRadius,
                targetAspectRatio);

        // Now adjust the top and bottom edges to match the aspect ratio
        float left = CropEdge.LEFT.getCoordinate();
        float top = CropEdge.TOP.getCoordinate();
        float right = CropEdge.RIGHT.getCoordinate();
        float bottom = CropEdge.BOTTOM.getCoordinate();

        float targetHeight = CropMath.calculateHeight(left, right, targetAspectRatio);
        float currentHeight = bottom - top;
        // Half the height difference goes to each side so the crop grows or shrinks about its
        // vertical centre. For example, current 180 and target 200 give delta 10: top moves up 10,
        // bottom down 10.
        float deltaHeight = (targetHeight - currentHeight) / 2;

        top -= deltaHeight;
        bottom += deltaHeight;

        CropEdge.TOP.setCoordinate(top);
        CropEdge.BOTTOM.setCoordinate(bottom);

        // If the additional adjustment to either top or bottom goes out of bounds,
        // put it back in bounds and adjust the other edge.
        if (CropEdge.TOP.isOutsideMargin(imageRect, snapRadius)
            && !mCropEdge.isNewRectangleOutOfBounds(CropEdge.TOP,
                imageRect,
                targetAspectRatio)) {
            // BOTTOM is offset by the negated snap result, then the dragged edge is refitted to
            // the ratio. This is skipped when the resulting rectangle would itself be out of
            // bounds.
            CropEdge.BOTTOM.offset(-CropEdge.TOP.snapToRect(imageRect));
            mCropEdge.adjustCoordinate(targetAspectRatio);
        }
        // This runs after the TOP correction, so it sees BOTTOM already shifted by it.
        if (CropEdge.BOTTOM.isOutsideMargin(imageRect, snapRadius)
            && !mCropEdge.isNewRectangleOutOfBounds(CropEdge.BOTTOM,
                imageRect,
                targetAspectRatio)) {
            CropEdge.TOP.offset(-CropEdge.BOTTOM.snapToRect(imageRect));
            mCropEdge.adjustCoordinate(targetAspectRatio);
        }
    }

}
