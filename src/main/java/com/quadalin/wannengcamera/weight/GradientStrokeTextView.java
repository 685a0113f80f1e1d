/*
 * Draws the view's text twice on the canvas, without calling the TextView's own drawing. The first
 * pass is a white outline whose width is read from the AppSettings stroke setting on every draw.
 * The second pass is a fill painted with a top-to-bottom linear gradient. onSizeChanged rebuilds
 * that gradient to span the view's current height, and onDraw reuses it. Until a non-zero size has
 * been reported the shader is null, so the fill uses the paint's plain colour. Both passes share
 * the TextView's own paint, so onDraw resets style, shader and colour before each one.
 */
package com.quadalin.wannengcamera.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.quadalin.wannengcamera.m.AppConfig;
import com.quadalin.wannengcamera.utils.AppSettings;

/**
 * 描边渐变文字
 */

public class GradientStrokeTextView extends AppCompatTextView {

    /**
     * The TextView's own paint, fetched once; onDraw changes its style, stroke width, colour and
     * shader, and those settings stay on it between draws.
     */
    private Paint paint;
    // 边框颜色
    private int strokeColor = Color.WHITE;
    // 边框宽度
    private float strokeWidth = 10;

    // 渐变起始颜色
    private int gradientStartColor = Color.parseColor("#1576FA");
    // 渐变结束颜色
    private int gradientEndColor = Color.parseColor("#010305");
    // 渐变方向（从上到下）
    private Shader shader;

    public GradientStrokeTextView(Context context) {
        super(context);
        initPaint();
    }

    public GradientStrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public GradientStrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        setTypeface(Typeface.SERIF);
        paint = getPaint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Picked again on every draw: large gives 6.5, medium 10, and otherwise 0.
        if (AppSettings.helper.isLargeStroke()){
            strokeWidth = 6.5f;
        }else if (AppSettings.helper.isMediumStroke()){
            strokeWidth = 10f;
        }else {
            strokeWidth = 0f;
        }
        String text = getText().toString();
        if (TextUtils.isEmpty(text)) {
            return;
        }

        int width = getWidth();
        int height = getHeight();

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        // 文字区域的宽高
        int textAreaWidth = width - paddingLeft - paddingRight;
        int textAreaHeight = height - paddingTop - paddingBottom;

        // Only horizontal alignment is honoured: centre adds half the spare width, opposite adds
        // all of it; for example, an area of 300 and text of 200 gives x = paddingLeft + 50 when
        // centred.
        Layout.Alignment alignment = getLayout().getAlignment();
        float textWidth = paint.measureText(text);
        float textX = paddingLeft;

        if (alignment == Layout.Alignment.ALIGN_CENTER) {
            textX += (textAreaWidth - textWidth) / 2;
        } else if (alignment == Layout.Alignment.ALIGN_OPPOSITE) {
            textX += (textAreaWidth - textWidth);
        }

        // 垂直居中计算
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // Puts the centre of the glyph box at the centre of the text area: paddingTop 0, area 100,
        // bounds top -30 and bottom 6 give 0 + 50 + 18 - 6 = 62, a box from 32 to 68; both halves
        // use integer division.
        float textY = paddingTop + textAreaHeight / 2 + (bounds.bottom - bounds.top) / 2 - bounds.bottom;

        // 1. 画描边
        paint.setStyle(Paint.Style.STROKE);
        // The width from the setting is multiplied by AppConfig.scale before it is used.
        paint.setStrokeWidth(strokeWidth * AppConfig.scale);
        paint.setColor(strokeColor);
        // The shader is cleared so the outline comes out in the plain stroke colour and not in the
        // gradient.
        paint.setShader(null);
        canvas.drawText(text, textX, textY, paint);

        // 2. 画渐变填充
        paint.setStyle(Paint.Style.FILL);
        // The fill keeps the colour set for the outline; once the shader is set it overrides that
        // colour.
        paint.setShader(shader);
        canvas.drawText(text, textX, textY, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 当TextView尺寸改变时更新渐变
        if (w > 0 && h > 0) {
            // The gradient runs from y 0 to the full height, so it spans the padding too; CLAMP
            // holds the end colours outside that range.
            shader = new LinearGradient(
                    0, 0, 0, h,
                    gradientStartColor, gradientEndColor,
                    Shader.TileMode.CLAMP);
        }
    }

}
