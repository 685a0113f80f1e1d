/*
 * Draws a string one character per cell across the full view width: the first character at the
 * left edge, the last at the right edge less a margin, and the rest centred in equal cells.
 * setDisplayText must run first: it builds a new paint with size, colour, bold and an optional
 * font from WatermarkUtils2, measures a reference character, and splits the text. setTextSizeDp
 * reapplies it to the current text. onDraw lets TextView draw first, then re-reads the view size
 * and draws the characters. Colour and font index take effect at the next setDisplayText; shadow
 * and margin take effect at the next draw.
 */
package com.quadalin.wannengcamera.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.utils.WatermarkUtils2;

public class LineTextView extends AppCompatTextView {
    private int viewWidth, viewHeight;
    /**
     * textWidth is the width of one reference character and is used for every character;
     * textHeight is the height of the first character of the text.
     */
    private int textWidth, textHeight;
    private Paint paint;
    private String[] chars;
    private int charCount;
    private int textColor;
    private float textSizeDp = 15;
    /**
     * Gap in dp between the last character and the right edge; it is converted to pixels at draw
     * time.
     */
    int margin = 2;
    private String text;
    private Context context;

    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // For example, density 2.75 and 2 dp give 5.5 + 0.5 = 6.0, so 6 pixels.
        return (int) (dp * scale + 0.5f); // 加0.5是四舍五入
    }

    public LineTextView(Context context) {
        super(context);
        this.context = context;
        textColor = ContextCompat.getColor(context, R.color.black);
        initSize();
    }

    public LineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        textColor = ContextCompat.getColor(context, R.color.black);
        initSize();
    }

    private void drawChars(Canvas canvas) {
        if (charCount == 0) return;
        // With viewWidth 300 and 4 characters each cell is 75; character 1 with textWidth 40 is
        // drawn at 75 + 37.5 - 20 = 92.5.
        float cellWidth = viewWidth * 1.0f / charCount;
        // The baseline sits textHeight below the top of a box centred vertically: a height of 60
        // and a textHeight of 20 give 20 + 20 = 40.
        int offsetY = (viewHeight - textHeight) / 2 + textHeight;  // 垂直居中
        if (shadow) {
            // setShadow(false) clears the shadow again at the next draw.
            paint.setShadowLayer(0.5f, 0, 0.5f, ContextCompat.getColor(context, R.color.black_gray));
        } else {
            paint.clearShadowLayer();
        }
        for (int i = 0; i < charCount; i++) {
            // The last-character test comes first, so a one-character string is right-aligned.
            if (i == charCount - 1) {
                // 最后一个字右对齐
                canvas.drawText(chars[i], viewWidth - textWidth - dpToPx(context, margin), offsetY, paint);
            } else if (i == 0 || i == charCount - 1) {
                // 第一个字左对齐
                canvas.drawText(chars[i], (i * cellWidth) + dpToPx(context, 2), offsetY, paint);
            } else {
                // 其他字居中
                float x = (i * cellWidth) + (cellWidth / 2) - (textWidth * 1.0f / 2);
                canvas.drawText(chars[i], x, offsetY, paint);
            }

        }
    }

    /**
     * Runs on every draw.
     */
    private void initSize() {
        // 重置内边距并读取尺寸
        setPadding(0,0,0,0);
        // Read on each draw so drawChars uses the laid-out size; when called from the constructors
        // these are still 0.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }
    public Rect getCharBounds(String str) {
        // 计算首字的边界
        Rect bounds = new Rect();
        if (str != null && !str.isEmpty()) {
            // Only the first character is measured, whatever the length of str; null or empty
            // gives an empty Rect. This needs the paint that setDisplayText creates.
            paint.getTextBounds(str, 0, 1, bounds);
        }
        return bounds;
    }
    public Paint getDrawPaint(){
        // Before setDisplayText has run, this returns a new, unattached Paint, so callers never
        // get null.
        return paint!=null? paint:new Paint();
    }
    private boolean  shadow;
    public void setShadow (boolean shadow){
        this.shadow = shadow;
    }
    private boolean fakeBold;
    public void setFakeBold(boolean isFakeBold){
        // Kept so each new paint from setDisplayText applies it too.
        fakeBold = isFakeBold;
        if (paint != null) {
            paint.setFakeBoldText(isFakeBold);
        }
    }
    private int  fontIndex = -1;
    public void setFontIndex (int  index){
        fontIndex = index;
    }
    // Getters so Kotlin callers can use textSizeDp, fontIndex and displayText as properties.
    public int getTextSizeDp() { return (int) textSizeDp; }
    public int getFontIndex() { return fontIndex; }
    public String getDisplayText() { return text; }
    public void setMargin (int margin){
        this.margin = margin;
    }
    public void setTextSizeDp (int sizeSp){
        // The value is applied as sp in setDisplayText.
        textSizeDp = sizeSp;
        if (text!=null){
            setDisplayText(text);
        }
    }


    public void setDisplayText(String text) {
        if (text == null) return;
        // A new Paint on each call, so changes made to the previous one through getDrawPaint are
        // dropped.
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(textColor);
        paint.setFakeBoldText(fakeBold);
        // Setting the TextView's own size first lets getTextSize() turn the sp value into pixels
        // for the paint.
        super.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeDp);
        paint.setTextSize(getTextSize());
        // 加载字体
        if (fontIndex != -1){
            Typeface customTypeface = WatermarkUtils2.helper.loadTypeface(fontIndex, context);
            paint.setTypeface(customTypeface);
        }
        this.text = text;
        charCount = text.length();
        // Every character is placed using this one reference character's width, not its own
        // measured width.
        textWidth = getCharBounds("\u6c49").width();
        textHeight = getCharBounds(text).height();
        // 拆分字
        chars = new String[charCount];
        for (int i = 0; i < charCount; i++) {
            chars[i] = text.substring(i, i + 1);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        initSize();
        drawChars(canvas);
    }

    @Override
    public void setTextColor(int color) {
        // This is only stored. It takes effect at the next setDisplayText.
        textColor = color;
    }

    @Override
    public void setWidth(int pixels) {
        super.setWidth(pixels);
        // initSize overwrites this from getWidth() at the next draw.
        viewWidth = getWidth();
    }
}
