/*
 * Draws characters left to right at steps of one reference-character width. When the text is
 * shorter than numberSize slots, equal extra gaps are added so it fills the same span.
 * setDisplayText rebuilds the paint, picks a colour from textStyle, showTitle and bold, measures
 * and splits the text, then calls adjustWidth. adjustWidth sets the view width from the measured
 * text, clamped between the numberSize minimum and twelve reference characters. onDraw lets
 * TextView draw, re-reads the size, and draws the characters with an optional shadow whose radius
 * depends on an AppSettings flag. Style, bold, numberSize and font setters only store values for
 * the next setDisplayText.
 */
package com.quadalin.wannengcamera.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.utils.AppSettings;
import com.quadalin.wannengcamera.utils.WatermarkUtils2;

public class LineTextView17 extends AppCompatTextView {
    private int viewWidth, viewHeight;
    private int textWidth, textHeight;
    private Paint paint;
    private String[] chars;
    private int charCount;
    private int textColor;
    private float textSizeDp = 15;
    private int margin = 3;
    int offset = 2;
    private String text;
    private Context context;
    /**
     * Number of character slots the text is spread over; it also picks adjustWidth's minimum
     * width: 4 or 6 reference characters for those values, 5 for any other.
     */
    private int numberSize = 5;

    public LineTextView17(Context context) {
        super(context);
        this.context = context;
        initSize();
        textColor = ContextCompat.getColor(context, R.color.black);
    }

    public LineTextView17(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initSize();
        textColor = ContextCompat.getColor(context, R.color.black);
    }

    private void drawChars(Canvas canvas) {
        if (charCount == 0) return;
        // The vertical-centre baseline is raised by margin pixels: a height of 60 and a textHeight
        // of 20 give 20 + 20 - 3 = 37.
        int offsetY = (viewHeight - textHeight) / 2 + textHeight - margin ;  // 垂直居中
        float radius =2;
        if (shadow) {
            // The radius is 2 by default and 1 with the soft-shadow setting; the same value is
            // used as the downward offset.
            if (AppSettings.helper.isSoftShadow()){
                radius = 1;
            }
            paint.setShadowLayer(radius, 0, radius, ContextCompat.getColor(context, R.color.color_8C8D8E));
        } else {
            paint.clearShadowLayer();
        }
        int itemView = 0;
        float gap = 0;
        if (text.length()<numberSize){
            // textWidth 40, numberSize 5 and 3 characters give 40 × 2 / 2 = 40, so the steps are
            // 80 and the last character starts at 160, ending at 200, as five plain characters
            // would; with numberSize or more characters the gap stays 0.
            gap =  (float) (textWidth * (numberSize - text.length())) / (text.length()-1);
        }
        for (int i = 0; i < charCount; i++) {
                int x = itemView;
                canvas.drawText(chars[i], x, offsetY , paint);
            // The step is truncated to an int, so any fraction of the gap is lost at each
            // character.
            itemView += (int) (textWidth + gap);
        }
    }

    private void initSize() {
        // 重置内边距并读取尺寸
        setPadding(0, 0, 0, 0);
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    public Rect getCharBounds(String str) {
        // 计算首字的边界
        Rect bounds = new Rect();
        if (!TextUtils.isEmpty(str)) {
            paint.getTextBounds(str, 0, 1, bounds);
        }

        return bounds;
    }

    public Paint getDrawPaint() {
        return paint != null ? paint : new Paint();
    }

    private boolean shadow;

    public void setShadow(boolean shadow) {
        this.shadow = shadow;
    }
    private Boolean bold = false;
    public void setBold(Boolean bold) {
        this.bold = bold;
    }

    private boolean fakeBold = false;
    public void setFakeBold(boolean isFakeBold) {
        fakeBold = isFakeBold;
        if (paint != null) {
            paint.setFakeBoldText(isFakeBold);
        }
    }

    private int fontIndex = -1;

    public void setFontIndex(int index) {
        fontIndex = index;
    }
    // Getters so Kotlin callers can use textSizeDp, fontIndex and displayText as properties.
    public int getTextSizeDp() { return (int) textSizeDp; }
    public int getFontIndex() { return fontIndex; }
    public String getDisplayText() { return text; }
    public void adjustWidth(){
        // Uses paint and text, so it only works after setDisplayText has set them.
        float realWidth = paint.measureText(text);
        int minWidth = (int) paint.measureText("\u554a\u554a\u554a\u554a\u554a");
        if (numberSize ==4){
            minWidth = (int) paint.measureText("\u554a\u554a\u554a\u554a");
        }else if (numberSize ==6){
            minWidth = (int) paint.measureText("\u554a\u554a\u554a\u554a\u554a\u554a");
        }
        if (realWidth < minWidth) {
            realWidth = minWidth;
        }
        int maxWidth = (int) paint.measureText("\u554a\u554a\u554a\u554a\u554a\u554a\u554a\u554a\u554a\u554a\u554a\u554a");
        if (realWidth > maxWidth) {
            realWidth = maxWidth  ;
        }
        // Nine or more characters get 10 extra pixels beyond the clamped width.
        if (charCount>=9){
            setWidth((int) (realWidth + 10));
        }else {
            setWidth((int) (realWidth ));
        }
    }
    public void setNumberSize (int number){
        numberSize = number;
    }
    public void setOffset(int offset){
        this.offset = offset;
    }
    public void setTextSizeDp(int sizeSp) {
        textSizeDp = sizeSp;
        if (text != null) {
            setDisplayText(text);
        }
    }

    private int textStyle = -1;
    private boolean showTitle = false;

    public void setDisplayText(String text) {
        if (text == null) return;
        paint = new Paint();
        paint.setAntiAlias(true);
        // With showTitle, styles 0, 1 and 3 turn white unless bold. Style 2 is yellow when bold
        // and white otherwise, whatever showTitle is. The result is written back into textColor,
        // so it persists into later calls.
        if (showTitle){
            if (textStyle == 0 || textStyle == 1 || textStyle == 3){
                if (!bold){
                    textColor = Color.WHITE;
                }
            }
        }
        if (textStyle == 2){
            if (bold){
                textColor = Color.parseColor("#F8E005");
            }else {
                textColor = Color.WHITE;
            }
        }
        // Bold thickens glyphs by also stroking them at width 1; this is separate from fakeBold.
        if (bold){
            paint.setStrokeWidth(1);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
        }
        paint.setColor(textColor);
        paint.setFakeBoldText(fakeBold);
        super.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeDp);
        paint.setTextSize(getTextSize());
        // 加载字体
        if (fontIndex != -1) {
            Typeface customTypeface = WatermarkUtils2.helper.loadTypeface(fontIndex, context);
            paint.setTypeface(customTypeface);
        }
        this.text = text;
        charCount = text.length();
        textWidth = getCharBounds("\u6c49").width();
        textHeight = getCharBounds(text).height();
        // 拆分字
        chars = new String[charCount];
        for (int i = 0; i < charCount; i++) {
            chars[i] = text.substring(i, i + 1);
        }
        // Runs after measuring and splitting because adjustWidth reads paint, text and charCount.
        adjustWidth();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        initSize();
        drawChars(canvas);
    }
    public void setTextStyle (int textStyle,boolean showTitle){
        this.textStyle = textStyle;
        this.showTitle = showTitle;
    }
    @Override
    public void setTextColor(int color) {
        textColor = color;
    }

    @Override
    public void setWidth(int pixels) {
        super.setWidth(pixels);
        // The requested pixels are stored directly, but initSize replaces this with getWidth() at
        // the next draw.
        viewWidth = pixels;
    }
}
