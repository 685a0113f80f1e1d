package com.zenrelor.pictureold.lib.d0;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/** path(): the folder picked and cropped pictures are written to. */
public final class PictureDir {
    public static String path(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = context.getFilesDir();
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
