package com.quadalin.wannengcamera.watermark;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.view.JigsawShowView;
import com.quadalin.wannengcamera.view.PosterFrameView;

/**
 * Loads the picture of an editing screen fitted to its container, and makes sticker items with
 * their delete, rotate and copy icons.
 */
public class BitmapLoader {

    private final Context context;

    public BitmapLoader(Context context) {
        this.context = context;
    }

    /**
     * The image file scaled, ratio kept, to the largest size inside the laid-out container; null
     * when the file cannot be decoded.
     */
    public Bitmap loadSourceBitmap(String path, View container) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        float scale = Math.min(container.getWidth() / (float) bitmap.getWidth(),
                container.getHeight() / (float) bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    public StickerItem createPosterSticker(Bitmap source, PosterFrameView view, int widthDivisor, int offsetX, int offsetY) {
        return createSticker(source, view, widthDivisor, offsetX, offsetY);
    }

    public StickerItem createJigsawSticker(Bitmap source, JigsawShowView view, int widthDivisor, int offsetX, int offsetY) {
        return createSticker(source, view, widthDivisor, offsetX, offsetY);
    }

    /**
     * A sticker centred in the view, moved by the offsets, scaled to 1/widthDivisor of the view's
     * width.
     */
    private StickerItem createSticker(Bitmap source, View view, int widthDivisor, int offsetX, int offsetY) {
        StickerItem item = new StickerItem(source, view.getWidth() / 2 + offsetX, view.getHeight() / 2 + offsetY,
                BitmapFactory.decodeResource(context.getResources(), R.drawable.jigsaw_sticker_rotate),
                BitmapFactory.decodeResource(context.getResources(), R.drawable.pt_ic_delete),
                BitmapFactory.decodeResource(context.getResources(), R.drawable.jigsaw_sticker_copy));
        item.setScale(view.getWidth() / (float) widthDivisor / source.getWidth());
        return item;
    }
}
