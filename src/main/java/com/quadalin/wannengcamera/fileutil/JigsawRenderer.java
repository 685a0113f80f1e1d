/*
 * Renders a jigsaw collage into a 1500-pixel-wide bitmap from state captured on screen. setup must
 * run first: it converts each on-screen length by the ratio 1500 / (screen width minus 40dp),
 * copies the per-cell lists, scales the background and text bitmaps, and calls createLayer, which
 * draws every cell photo into layerBitmap through layoutEntities and drawRoundedImage. render then
 * composes, bottom to top, the background, that photo layer, doodle paths, stickers clipped to
 * clipRect, controls of selected stickers and the text bitmap. The per-cell lists are read by one
 * shared index, so each must be at least as long as the entity list.
 */
package com.quadalin.wannengcamera.fileutil;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import com.quadalin.wannengcamera.MyApplication;
import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.pingtuwang.entity.JigsawShowEntity;
import com.quadalin.wannengcamera.view.JigsawShowView;
import com.quadalin.wannengcamera.watermark.StickerItem;

import java.util.ArrayList;
import java.util.List;

public class JigsawRenderer {

    private Paint paint;
    private Paint textPaint;
    private Paint bgPaint;
    private Bitmap bgBitmap;
    /**
     * Output height in output pixels; it stays 0 until setup runs, and Bitmap.createBitmap rejects
     * a zero height.
     */
    private int height = 0;
    private ArrayList<Bitmap> bitmaps;
    private RectF tempRect;
    private ArrayList<Integer> translationXs;
    private ArrayList<Integer> translationYs;
    /**
     * Sticker items drawn by render; setup adds the caller's own objects after rescaling them in
     * place.
     */
    public List<StickerItem> items = new ArrayList<>();
    public ArrayList<Float> scales;
    public ArrayList<Float> rotations;
    /**
     * Holds the render output, but layoutEntities also stores the current cell photo here; render
     * replaces it with a fresh output bitmap.
     */
    private Bitmap bitmap;
    private Canvas layerCanvas;

    private ArrayList<JigsawShowEntity> entities = new ArrayList<>();
    private Bitmap textBitmap;
    /**
     * Screen-to-output ratio set in setup; e.g. a 1080-px screen with 40dp equal to 120 px gives
     * 1500 / 960 = 1.5625.
     */
    private float scale;
    private Canvas canvas;
    private ArrayList<JigsawShowView.DoodlePath> paths = new ArrayList<>();
    private Rect clipRect;
    /**
     * Offscreen layer holding all cell photos, rebuilt by createLayer and drawn whole by render.
     */
    private Bitmap layerBitmap;

    public JigsawRenderer () {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        tempRect = new RectF();
        bitmaps = new ArrayList<>();
        translationXs = new ArrayList<>();
        translationYs = new ArrayList<>();
        scales = new ArrayList<>();
        rotations = new ArrayList<>();

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setTextSize(20f);
        textPaint.setColor(MyApplication.getInstance().getResources().getColor(R.color.gray_text));
        textPaint.setTextAlign(Paint.Align.RIGHT);
    }

    /**
     * Resizes bitmap keeping its aspect so it covers widthNew by heightNew and overflows in one
     * dimension. The cross-multiplied test compares aspect ratios without division: for 400x200
     * into 100x100, 400*100 > 200*100, so the height is matched and the width becomes 400*100/200
     * = 200. Integer division truncates the computed side.
     */
    public static Bitmap fitBitmap(Bitmap bitmap, int widthNew, int heightNew){
        Bitmap returnBitmap;
            if (bitmap.getWidth() * heightNew > bitmap.getHeight() * widthNew) {
                returnBitmap = CommonUtils.resizeBitmap(bitmap, bitmap.getWidth() * heightNew / bitmap.getHeight(), heightNew);
            } else {
                returnBitmap = CommonUtils.resizeBitmap(bitmap, widthNew, bitmap.getHeight() * widthNew / bitmap.getWidth());
            }
        return returnBitmap;
    }

    /**
     * Doodle paths are in screen coordinates, so they are first rasterised on a scratch bitmap of
     * on-screen size (canvasHeight divided by the ratio) and then scaled up by the same ratio onto
     * canvas at its origin; with a 960-px content width and a 3000-px output the scratch is
     * 960x1920.
     */
    private void drawPaths(Canvas canvas, int canvasHeight) {
        float scale =  1500f / (MyApplication.getScreenWidth() - CommonUtils.dpToPxGlobal(40f));
        Bitmap b = Bitmap.createBitmap(MyApplication.getScreenWidth() - CommonUtils.dpToPxGlobal(40f), (int) (canvasHeight / scale), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        for (JigsawShowView.DoodlePath doodlePath : paths) {
            c.save();
            c.translate(doodlePath.translateX, doodlePath.translateY);
            c.drawPath(doodlePath.path, doodlePath.paint);
            c.restore();
        }
        Matrix m = new Matrix();
        m.postScale(scale, scale);
        Bitmap b1 = Bitmap.createBitmap(b, 0 , 0, b.getWidth(), b.getHeight(), m, true);
        canvas.save();
        canvas.drawBitmap(b1, 0, 0, paint);
        canvas.restore();
    }

    /**
     * Draws each sticker onto canvas; null entries in items are skipped.
     */
    private void drawItems(Canvas canvas) {
        for (StickerItem item : items) {
            if (item != null) {
                item.drawSrc(canvas);
            }
        }
    }

    /**
     * Requires setup first, since bgPaint, layerBitmap, clipRect and textBitmap are read here
     * without checks. Each call allocates a new output bitmap, and the draw order below sets the
     * stacking.
     */
    public Bitmap render() {
        bitmap = Bitmap.createBitmap(1500, height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);

        canvas.save();
        canvas.drawRect(0, 0, 1500, height, bgPaint);
        if (bgBitmap != null) {
            // Tiles the scaled background from the top-left corner with one extra column and row
            // for the remainder, e.g. a 400-px tile gives 1500/400+1 = 4 columns spanning 1600 px,
            // the last cut off by the bitmap edge.
            for (int i = 0, xCount = 1500 / bgBitmap.getWidth()+1 ; i < xCount; i++) {
                for (int j = 0, yCount = height/bgBitmap.getHeight()+1; j < yCount; j++) {
                    canvas.drawBitmap(bgBitmap, bgBitmap.getWidth() * i, bgBitmap.getHeight() * j, bgPaint);
                }
            }
        }

        canvas.restore();

        canvas.drawBitmap(layerBitmap, 0, 0, textPaint);
        drawPaths(canvas, height);

        // Only sticker content is clipped to clipRect; restoring to the saved count lets the
        // selection controls below draw outside it.
        int saved  = canvas.save();
        canvas.clipRect(clipRect);
        drawItems(canvas);
        canvas.restoreToCount(saved);
        for (StickerItem item : items) {
            if (item != null && item.isSelected()) {
                item.drawControls(canvas);
            }
        }
        canvas.save();
        // Text bitmap goes last so it sits above photos, doodles and stickers.
        canvas.drawBitmap(textBitmap, 0, 0, paint);
        canvas.restore();

        return bitmap;
    }

    /**
     * Draws one cell photo into layerCanvas with rounded corners, shifted by the clamped
     * translation, then rotated by rotations.get(pos) and scaled by drawScale, both about the cell
     * rectangle's centre.
     */
    public void drawRoundedImage(RectF rectF, Bitmap bitmap, int left, int top, int fillet, int pos, float drawScale, int translationX, int translationY) {
        Paint junctionPaint = new Paint();
        junctionPaint.setAntiAlias(true);
        junctionPaint.setDither(true);
        junctionPaint.setColor(MyApplication.getInstance().getResources().getColor(R.color.white));
        layerCanvas.save();
        // The clip keeps the mask and the photo inside this cell so SRC_IN cannot touch pixels
        // outside it.
        layerCanvas.clipRect(rectF);
        layerCanvas.drawRoundRect(rectF, fillet,  fillet, junctionPaint);
        // Switching to SRC_IN after the white rounded rectangle is drawn keeps only photo pixels
        // where that shape is, which cuts the corners; setting it earlier would mask the shape
        // itself.
        junctionPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        layerCanvas.translate(translationX, translationY);
        layerCanvas.rotate(rotations.get(pos), rectF.right / 2f + rectF.left / 2f, rectF.bottom / 2f + rectF.top / 2f);
        layerCanvas.scale(drawScale, drawScale, rectF.right / 2f + rectF.left / 2f, rectF.bottom / 2f + rectF.top / 2f);
        layerCanvas.drawBitmap(bitmap, left, top, junctionPaint);
        layerCanvas.restore();
    }

    /**
     * Converts the on-screen state to output scale. The lists are appended to and never cleared
     * here, translations are truncated to int after scaling, and the caller's StickerItem objects
     * have their position and scale multiplied in place.
     */
    public void setup(int height, ArrayList<JigsawShowEntity> entities, ArrayList<Bitmap> bitmaps, Paint bgPaint, Bitmap bgBitmap,
                      Rect clipRect, ArrayList<JigsawShowView.DoodlePath> paths, Bitmap textBitmap,
                      ArrayList<Integer> translationXs, ArrayList<Integer> translationYs, ArrayList<StickerItem> items, ArrayList<Float> scales, ArrayList<Float> rotations) {
        this.scale = 1500f / (MyApplication.getScreenWidth() - CommonUtils.dpToPxGlobal(40f));
        this.height = (int) (height * scale);
        this.entities.addAll(entities);
        this.scales.addAll(scales);
        this.rotations.addAll(rotations);
        // Only the first entities.size() bitmaps and translations are taken, so bitmaps and both
        // translation lists must be at least that long or get throws.
        for (int i = 0; i < entities.size(); i++) {
            this.bitmaps.add(bitmaps.get(i));
            this.translationXs.add((int) (translationXs.get(i) * scale));
            this.translationYs.add((int) (translationYs.get(i) * scale));
        }
        this.bgPaint = bgPaint;
        Matrix m = new Matrix();
        m.postScale(scale, scale);
        // A null background means render only fills with bgPaint.
        if (bgBitmap != null) {
            this.bgBitmap = Bitmap.createBitmap(bgBitmap , 0 , 0, bgBitmap.getWidth(), bgBitmap.getHeight(), m, true);
        }else{
            this.bgBitmap = null;
        }
        // textBitmap has no null check, so setup needs a non-null one.
        this.textBitmap = Bitmap.createBitmap(textBitmap , 0 , 0, textBitmap.getWidth(), textBitmap.getHeight(), m, true);

        this.paths.addAll(paths);
        for (int i = 0; i < items.size(); i++) {
            StickerItem item = items.get(i);
            item.position.x *= scale;
            item.position.y *= scale;
            item.scale *= scale;
            this.items.add(item);
        }
        // Clip bounds are truncated toward zero after scaling.
        this.clipRect = new Rect((int) (clipRect.left * scale), (int) (clipRect.top * scale), (int) (clipRect.right * scale), (int) (clipRect.bottom * scale));

        createLayer(entities);
    }

    /**
     * Recycling the previous layer frees its pixels before a new 1500 by height layer is
     * allocated; layoutEntities then draws into it through layerCanvas.
     */
    public void createLayer(ArrayList<JigsawShowEntity> entities) {
        if (layerBitmap != null) {
            layerBitmap.recycle(); // 回收旧的Bitmap内存
            layerBitmap = null;
        }
        layerBitmap = Bitmap.createBitmap(1500, height, Bitmap.Config.ARGB_8888);
        layerCanvas = new Canvas(layerBitmap);
        layoutEntities(entities);
    }

    /**
     * Lays out each entity's photo in its cell. For each side a flag picks the outer margin or the
     * inner podding as that side's padding, and the same flag splits it into a margin part and an
     * indent part used to offset the photo. Nothing is drawn when bitmaps is empty.
     */
    public void layoutEntities(ArrayList<JigsawShowEntity> entities) {
        if (bitmaps.size() > 0) {
            int i = 0;
            for (JigsawShowEntity entity : entities) {
                int leftPadding = entity.leftMorP ? entity.margin : entity.podding;
                int rightPadding = entity.reghtMorP ? entity.margin : entity.podding;
                int topPadding = entity.topMorP ? entity.margin : entity.podding;
                int bottomPadding = entity.bottomMorP ? entity.margin : entity.podding;

                int leftMargin = entity.leftMorP ? entity.margin : 0;
                int rightMargin = entity.reghtMorP ? entity.margin : 0;
                int topMargin = entity.topMorP ? entity.margin : 0;
                int bottomMargin = entity.bottomMorP ? entity.margin : 0;

                int leftIndent = entity.leftMorP ? 0 : entity.podding;
                int rightIndent = entity.reghtMorP ? 0 : entity.podding;
                int topIndent = entity.topMorP ? 0 : entity.podding;
                int bottomIndent = entity.bottomMorP ? 0 : entity.podding;

                bitmap = bitmaps.get(i);
                // Box size left after padding and indents, multiplied by the cell's scales entry;
                // widthRatio is relative to the 1500-px width and heightRatio to height.
                float drawWidth = (float) ((entity.widthRatio * 1500 - leftPadding - rightPadding - entity.indentLeft * scale + entity.indentRight * scale) * scales.get(i));
                float drawHeight = (float) ((entity.heightRatio * height - topPadding - bottomPadding - entity.indentTop * scale + entity.indentBottom * scale) * scales.get(i));

                float tempScale;
                // The cross-multiplied aspect test picks a cover fit: the photo's relatively
                // narrower side fills the box and the other overflows. E.g. a 100x200 photo in a
                // 300x300 box gives 200*300 > 100*300, so tempScale = 3 and drawHeight becomes
                // 600.
                if (bitmap.getHeight() * drawWidth > bitmap.getWidth() * drawHeight) {
                    //宽度为边界计算缩放
                    tempScale = drawWidth / bitmap.getWidth();
                    drawHeight = drawWidth * bitmap.getHeight() / bitmap.getWidth();
                } else {
                    //高度为边界计算缩放
                    tempScale = drawHeight / bitmap.getHeight();
                    drawWidth = drawHeight * bitmap.getWidth() / bitmap.getHeight();
                }

                Log.e("mrtest", "缩放" + tempScale);
                // Cell rectangle inside padding and indents; drawRoundedImage uses it as both the
                // clip and the rounded mask.
                tempRect.set((int) (entity.startXRatio * 1500) + leftPadding + entity.indentLeft * scale,
                        (int) (entity.startYRatio * height) + topPadding + entity.indentTop * scale,
                        (int) (entity.startXRatio * 1500 + entity.widthRatio * 1500) - rightPadding + entity.indentRight * scale,
                        (int) (entity.startYRatio * height + entity.heightRatio * height) - bottomPadding + entity.indentBottom * scale
                );

                // Each translation is clamped to half of the drawn size minus the box size without
                // the scales entry; in the 300x300 example drawHeight 600 limits translationY to
                // plus or minus 150 and, with no horizontal overflow, translationX to 0.
                int tempTranslationY = translationYs.get(i);
                int tempTranslationX = translationXs.get(i);
                if (translationXs.get(i) > (drawWidth - (entity.widthRatio * 1500 - leftPadding - rightPadding - entity.indentLeft * scale + entity.indentRight * scale)) / 2f) {
                    //太偏向右，超出边界
                    tempTranslationX = (int) ((drawWidth - (entity.widthRatio * 1500 - leftPadding - rightPadding - entity.indentLeft * scale + entity.indentRight * scale)) / 2f);
                } else if (translationXs.get(i) < -(drawWidth - (entity.widthRatio * 1500 - leftPadding - rightPadding - entity.indentLeft * scale + entity.indentRight * scale)) / 2f) {
                    // 太偏向左，超出边界
                    tempTranslationX = (int) (-(drawWidth - (entity.widthRatio * 1500 - leftPadding - rightPadding - entity.indentLeft * scale + entity.indentRight * scale)) / 2f);
                }

                if (translationYs.get(i) > (drawHeight - (entity.heightRatio * height - topPadding - bottomPadding - entity.indentTop * scale + entity.indentBottom * scale)) / 2f) {
                    //太偏向下，超出边界
                    tempTranslationY = (int) ((drawHeight - (entity.heightRatio * height - topPadding - bottomPadding - entity.indentTop * scale + entity.indentBottom * scale)) / 2f);
                } else if (translationYs.get(i) < -(drawHeight - (entity.heightRatio * height - topPadding - bottomPadding - entity.indentTop * scale + entity.indentBottom * scale)) / 2f) {
                    // 太偏向上，超出边界
                    tempTranslationY = (int) (-(drawHeight - (entity.heightRatio * height - topPadding - bottomPadding - entity.indentTop * scale + entity.indentBottom * scale)) / 2f);
                }

                // The left and top arguments place the unscaled photo at the cell start plus half
                // of the cell size with both indents minus the photo size, shifted by half the
                // margin and indent differences using integer division; drawRoundedImage then
                // scales it about the cell centre.
                drawRoundedImage(tempRect,
                        bitmap,
                        (int) (((int) (entity.widthRatio * 1500) + entity.indentLeft * scale + entity.indentRight * scale - bitmap.getWidth()
                        ) / 2f + (int) (entity.startXRatio * 1500) + (leftMargin - rightMargin) / 2 + (leftIndent - rightIndent) / 2),
                        (int) (((int) (entity.heightRatio * height) + entity.indentTop * scale + entity.indentBottom * scale - bitmap.getHeight()
                        ) / 2f + (int) (entity.startYRatio * height) + (topMargin - bottomMargin) / 2 + (topIndent - bottomIndent) / 2),
                        (int) (entity.fillet * scale), i, tempScale, tempTranslationX, tempTranslationY);
                i++;
            }
        }
    }

}
