package com.quadalin.wannengcamera.fileutil;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Cuts a bitmap into rows x columns equal tiles, row by row from the top left. Pixels left over by
 * the integer division stay on the right and bottom edges, outside every tile.
 */
public class ImageSplitter {

    public static List<Bitmap> splitBitmap(Bitmap bitmap, int rows, int columns) {
        List<Bitmap> tiles = new ArrayList<>(rows * columns);
        int tileWidth = bitmap.getWidth() / columns;
        int tileHeight = bitmap.getHeight() / rows;
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                tiles.add(Bitmap.createBitmap(bitmap, column * tileWidth, row * tileHeight, tileWidth, tileHeight));
            }
        }
        return tiles;
    }
}
