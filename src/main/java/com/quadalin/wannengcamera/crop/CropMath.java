package com.quadalin.wannengcamera.crop;

/**
 * Side lengths of a crop rectangle with a given aspect ratio (width / height).
 */
class CropMath {

    static float calculateHeight(float left, float right, float targetAspectRatio) {
        return (right - left) / targetAspectRatio;
    }

    static float calculateWidth(float top, float bottom, float targetAspectRatio) {
        return (bottom - top) * targetAspectRatio;
    }
}
