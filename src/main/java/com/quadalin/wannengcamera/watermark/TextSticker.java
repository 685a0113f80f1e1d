/*
 * Renders text, and optionally a source image, into the bitmap of a movable sticker. The
 * constructors store the text, position and handle bitmaps and render at once. renderBitmap sizes
 * and fills srcBitmap according to type, drawing plain multi-line text for type 0 or a watermark
 * template's labels otherwise, then calls updateRadius. The setters only change fields, so changes
 * to text, font, colour or template appear after refresh() renders again.
 */
package com.quadalin.wannengcamera.watermark;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;

import com.quadalin.wannengcamera.pingtuwang.entity.WatermarkTemplateEntity;

public class TextSticker extends StickerItem {
    private String text;
    private int textSize = 0;
    private int textColor = Color.BLACK;
    private int textX;
    private int textY;
    private String fontName;
    private boolean bold = false;
    private boolean italic = false;

    private Paint paint = new Paint();
    /**
     * Type 0 draws plain text at a fixed 90 px, type 1 reuses the source bitmap as the canvas, and
     * type 2 draws the source at the top left of a new canvas.
     */
    private int type;
    private Context context;
    private Bitmap sourceBitmap;

    /**
     * Leaves type at 0 and sourceBitmap null, so this constructor always renders plain 90 px text
     * with no image.
     */
    TextSticker(Context context, String str, int positionX, int positionY, Bitmap rotateBitmap, Bitmap deleteBitmap) {
        this.context = context;
        this.text = str;
        position.x = positionX;
        position.y = positionY;
        this.rotateBitmap = rotateBitmap;
        this.deleteBitmap = deleteBitmap;
        renderBitmap();
    }

    TextSticker(Context context, Bitmap bitmap, int type,String str, int positionX, int positionY, Bitmap rotateBitmap, Bitmap deleteBitmap) {
        this.context = context;
        this.sourceBitmap = bitmap;
        this.type = type;
        this.text = str;
        position.x = positionX;
        position.y = positionY;
        this.rotateBitmap = rotateBitmap;
        this.deleteBitmap = deleteBitmap;
        renderBitmap();
    }

    private void renderBitmap() {
        // The shared Paint keeps its settings between renders, so text size and colour are reset
        // here because the label loop below changes them.
        Paint paint = this.paint;
        if (type == 0) {
            textSize = 90;
        }
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        paint.setTypeface(createTypeface());
        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setDither(true);
        paint.setFlags(Paint.SUBPIXEL_TEXT_FLAG);
        // Splitting on newlines gives one row per line, and the widest measured line becomes the
        // text width.
        String[] strs = text.split("\n");
        int max = 0;
        for (String s : strs) {
            int w = (int) paint.measureText(s);
            if (w > max) {
                max = w;
            }
        }

        // Empty text measures 0, and a bitmap cannot be created with width 0, so the width is held
        // at 1 or more.
        if (max < 1) {
            max = 1;
        }
        int left_w = 0;
        int left_h = 0;
        if (sourceBitmap != null) {
            left_w = sourceBitmap.getWidth();
            left_h = sourceBitmap.getHeight();
        }
        // Type 1 takes the source image as it is, so its size ignores the text. Other types get a
        // new canvas, e.g. a widest line of 200 px beside a 100 px source gives a width of 300.
        if (type == 1) {
            srcBitmap = sourceBitmap;
        } else {
            // Height allows textSize per line plus 20 px, e.g. textSize 30 and 3 lines give 110
            // px, and is at least the source height; width is widest line plus the source width.
            srcBitmap = Bitmap.createBitmap(max + left_w, Math.max(textSize * strs.length + 20, left_h), Bitmap.Config.ARGB_8888);
        }

        // Copying yields a mutable ARGB_8888 bitmap, which Canvas needs, and keeps drawing off the
        // source bitmap.
        srcBitmap = srcBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(srcBitmap);
        if (type == 2 && left_w > 0) {
            canvas.drawBitmap(sourceBitmap, 0, 0, paint);
        }
        if (type == 0) {

            textSize = 90;
            int offset = textSize * 1;
            // Baselines fall at 90, 180, 270 px and so on, starting right of the source width.
            for (int i = 1; i <= strs.length; ++i) {
                canvas.drawText(strs[i - 1], left_w, i * offset, paint);
            }
        }else{
            if(watermarkTemplate!=null) {
                for (int i = 0; i < watermarkTemplate.labels.size(); i++) {

                    // The loop's bound reduces to the label's textfw, so it runs while the label
                    // is wider than its frame. Each pass applies the size left by the previous
                    // decrement, so the first pass measures the starting size again.
                    int fontSize = watermarkTemplate.labels.get(i).fontSize;
                    paint.setTextSize(fontSize);
                    paint.setColor(Color.parseColor(watermarkTemplate.labels.get(i).tcolor));
                    // shrink the font until the label fits into its frame width
                    while (paint.measureText(watermarkTemplate.labels.get(i).text) > srcBitmap.getWidth() - watermarkTemplate.labels.get(i).textfx - (srcBitmap.getWidth() - watermarkTemplate.labels.get(i).textfx - watermarkTemplate.labels.get(i).textfw)
                            ) {
                        paint.setTextSize(fontSize);
                        fontSize--;
                    }

                    Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                    // Ascent is negative, so subtracting it puts the text top at textfy; e.g.
                    // textfy 40 and ascent -30 give baseline 70.
                    float y = watermarkTemplate.labels.get(i).textfy - fontMetrics.ascent;

                    canvas.drawText(watermarkTemplate.labels.get(i).text, watermarkTemplate.labels.get(i).textfx, y, paint);
                }
            }
        }
        updateRadius();
    }

    public void refresh(){
        renderBitmap();
    }

    public int getTextColor() {
        return textColor;
    }

    public WatermarkTemplateEntity getTemplate(){
        return this.watermarkTemplate;
    }


    public String getText() {
        return text;
    }

    public int getTextSize() {
        return this.textSize;
    }

    public int getTextX() {
        return this.textX;
    }

    public int getTextY() {
        return this.textY;
    }

    public String getFontName() {
        return this.fontName;
    }

    /**
     * Loads fonts/<fontName>.ttf from assets when a name is set, else uses the default face, then
     * applies at most one of bold, italic or both combined.
     */
    public Typeface createTypeface() {
        Typeface typeface = Typeface.DEFAULT;
        if (fontName != null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName + ".ttf");
        }
        if (bold && !italic) {
            typeface = Typeface.create(typeface, Typeface.BOLD);
        }
        if (italic && !bold) {
            typeface = Typeface.create(typeface, Typeface.ITALIC);
        }
        if (italic && bold) {
            typeface = Typeface.create(typeface, Typeface.BOLD_ITALIC);
        }

        return typeface;

    }

    public int getPositionX() {
        return position.x;
    }

    public int getPositionY() {
        return position.y;
    }

    public boolean isBold() {
        return bold;
    }

    public boolean isItalic() {
        return italic;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    /**
     * Takes colour, size and text offsets from the first label, so the template needs at least one
     * label and a colour string that Color.parseColor accepts. Nothing is rendered again until
     * refresh().
     */
    public void applyTemplate(WatermarkTemplateEntity template) {
        this.watermarkTemplate = template;
        textColor = Color.parseColor(template.labels.get(0).tcolor);
        textSize = template.labels.get(0).fontSize;
        textX = template.labels.get(0).textfx;
        textY = template.labels.get(0).textfy;

    }

    public void setItalic(boolean italic) {
        this.italic = italic;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextX(int textX) {
        this.textX = textX;
    }

    public void setTextY(int textY) {
        this.textY = textY;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public void setPositionX(int x) {
        position.x = x;
    }

    public void setPositionY(int y) {
        position.y = y;
    }
}
