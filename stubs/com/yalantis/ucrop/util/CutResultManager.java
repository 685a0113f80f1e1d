// Stands for the app's uCrop fork's cut-result hand-over: the screen that waits for a cropped
// brand image registers, the crop (or the brand list, when no crop is needed) hands the list on.
package com.yalantis.ucrop.util;

import com.yalantis.ucrop.model.CutInfo;

import java.util.List;

public final class CutResultManager {
    public interface Listener {
        void onCutResult(List<CutInfo> list);
    }

    private static Listener listener;

    private CutResultManager() {
    }

    public static void register(Listener l) {
        listener = l;
    }

    public static void dispatch(List<CutInfo> list) {
        if (listener != null) listener.onCutResult(list);
    }

    /** Drops the waiting screen once the brand is placed. */
    public static void release() {
        listener = null;
    }
}
