package com.quadalin.wannengcamera.crop;

import android.graphics.Rect;

/**
 * The four edges of the one crop window on screen, each holding its coordinate in view pixels.
 */
enum CropEdge {
    LEFT, TOP, RIGHT, BOTTOM;

    /** The crop window is never narrower or lower than this. */
    static final int MIN_CROP_LENGTH_PX = 40;

    private float mCoordinate;

    void setCoordinate(float coordinate) {
        mCoordinate = coordinate;
    }

    void offset(float distance) {
        mCoordinate += distance;
    }

    float getCoordinate() {
        return mCoordinate;
    }

    static float getWidth() {
        return RIGHT.mCoordinate - LEFT.mCoordinate;
    }

    static float getHeight() {
        return BOTTOM.mCoordinate - TOP.mCoordinate;
    }

    /**
     * Moves this edge to the touch point, snapping to the image side within snapRadius and keeping
     * the minimum size (in both directions when the window keeps aspectRatio).
     */
    void adjustCoordinate(float x, float y, Rect imageRect, float snapRadius, float aspectRatio) {
        float minWidth = Math.max(MIN_CROP_LENGTH_PX, MIN_CROP_LENGTH_PX * aspectRatio);
        float minHeight = Math.max(MIN_CROP_LENGTH_PX, MIN_CROP_LENGTH_PX / aspectRatio);
        switch (this) {
            case LEFT:
                mCoordinate = x - imageRect.left < snapRadius ? imageRect.left : Math.min(x, RIGHT.mCoordinate - minWidth);
                break;
            case TOP:
                mCoordinate = y - imageRect.top < snapRadius ? imageRect.top : Math.min(y, BOTTOM.mCoordinate - minHeight);
                break;
            case RIGHT:
                mCoordinate = imageRect.right - x < snapRadius ? imageRect.right : Math.max(x, LEFT.mCoordinate + minWidth);
                break;
            case BOTTOM:
                mCoordinate = imageRect.bottom - y < snapRadius ? imageRect.bottom : Math.max(y, TOP.mCoordinate + minHeight);
                break;
        }
    }

    /** Moves this edge so that the window has the aspect ratio, the opposite edge staying. */
    void adjustCoordinate(float aspectRatio) {
        mCoordinate = refit(this, LEFT.mCoordinate, TOP.mCoordinate, RIGHT.mCoordinate, BOTTOM.mCoordinate, aspectRatio);
    }

    private static float refit(CropEdge edge, float left, float top, float right, float bottom, float ratio) {
        switch (edge) {
            case LEFT:
                return right - CropMath.calculateWidth(top, bottom, ratio);
            case TOP:
                return bottom - CropMath.calculateHeight(left, right, ratio);
            case RIGHT:
                return left + CropMath.calculateWidth(top, bottom, ratio);
            default:
                return top + CropMath.calculateHeight(left, right, ratio);
        }
    }

    /**
     * Whether snapping edge to the image, moving its opposite edge back by as much, and refitting
     * this edge to the ratio would leave the image.
     */
    boolean isNewRectangleOutOfBounds(CropEdge edge, Rect imageRect, float aspectRatio) {
        float[] c = {LEFT.mCoordinate, TOP.mCoordinate, RIGHT.mCoordinate, BOTTOM.mCoordinate};
        float snapped = side(edge, imageRect);
        float offset = snapped - c[edge.ordinal()];
        c[edge.ordinal()] = snapped;
        c[(edge.ordinal() + 2) % 4] -= offset;
        c[ordinal()] = refit(this, c[0], c[1], c[2], c[3], aspectRatio);
        return c[0] < imageRect.left || c[1] < imageRect.top || c[2] > imageRect.right || c[3] > imageRect.bottom;
    }

    private static float side(CropEdge edge, Rect rect) {
        switch (edge) {
            case LEFT:
                return rect.left;
            case TOP:
                return rect.top;
            case RIGHT:
                return rect.right;
            default:
                return rect.bottom;
        }
    }

    /** Puts this edge on the image's side and returns how far it moved. */
    float snapToRect(Rect imageRect) {
        float old = mCoordinate;
        mCoordinate = side(this, imageRect);
        return mCoordinate - old;
    }

    /** Whether this edge lies outside the image or within margin inside its side. */
    boolean isOutsideMargin(Rect rect, float margin) {
        switch (this) {
            case LEFT:
                return mCoordinate - rect.left < margin;
            case TOP:
                return mCoordinate - rect.top < margin;
            case RIGHT:
                return rect.right - mCoordinate < margin;
            default:
                return rect.bottom - mCoordinate < margin;
        }
    }
}
