// Stand-in for Umeng socialize's UMImage (share SDK, not available here): an image from a file or a
// resource.
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage extends BaseMediaObject {
    public final File file;
    public final int resId;

    public UMImage(Context context, File file) {
        this.file = file;
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        this.file = null;
        this.resId = resId;
    }
}
