/*
 * TextView that draws a dashed underline under each line of text. It also resizes itself to fit
 * the total line height. The dash colour comes from the dashColor hex string, which is parsed
 * again on every draw.
 */
package com.quadalin.wannengcamera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.utils.toolbox.DisplayUtils;

public class DashTextView extends TextView {

    private Paint dashPaint;
    private Path dashPath;
    /**
     * The underline is drawn this far (2.5dp) above the bottom of each line.
     */
    private int under_line_down_offset;
    /**
     * Parsed with Color.parseColor on every draw and overrides the text colour set in initPaint;
     * the string must be a valid colour such as "#RRGGBB".
     */
    private String dashColor = "#FFFFFF";

    public DashTextView(Context context) {
        super(context);
        initPaint();
    }

    public DashTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public DashTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaint.setColor(getCurrentTextColor());
        dashPaint.setStrokeWidth(2);
        dashPaint.setStyle(Paint.Style.STROKE);
        //设置虚线线段长为10，间隔5
        dashPaint.setPathEffect(new DashPathEffect(new float[]{10, 5}, 0));
        dashPath = new Path();
        //让线条和文字距离远一点
        under_line_down_offset = DisplayUtils.dp2px(getContext(), 2.5f);
    }

    public void setDashColor(String dashColor) {
        this.dashColor = dashColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int lineY = 0;
        for (int i = 0; i < getLineCount(); i++) {
            // Line bottoms are worked out by adding getLineHeight for each line, and each dash
            // runs from x = 0 to that line's text width.
            lineY += getLineHeight();
            dashPath.reset();
            dashPath.moveTo(0, lineY - under_line_down_offset);
            dashPath.lineTo(getLayout().getLineWidth(i), lineY - under_line_down_offset);
            dashPaint.setColor(Color.parseColor(dashColor));
            canvas.drawPath(dashPath, dashPaint);
        }
        // Sets the view height to the sum of the line heights plus 1; for example, three lines of
        // 40 px give 121. The height is only changed when it differs, which stops a layout pass
        // from starting on every draw.
        lineY += 1;
        if (getHeight() != lineY) {
            setHeight(lineY);
        }
    }
}
