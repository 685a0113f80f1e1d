/*
 * RadioButton that draws a small red dot or a red rounded number badge at the upper right of its
 * centre, on top of the normal button. The three constructors set the same dp-based sizes and one
 * shared Paint. The setters change the flags and call invalidate, and onDraw picks what to draw.
 * The dot wins whenever showDot is true, and the badge is drawn only when showNumber is set and
 * numberText is not empty.
 */
package com.quadalin.wannengcamera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.quadalin.wannengcamera.fileutil.Logger;

/**
 * 可显示小圆点或数字徽章的RadioButton
 */
public class AppRadioButton extends AppCompatRadioButton {

    /**
     * Shared by the dot, the badge fill and the badge text, so onDraw sets the colour again before
     * each shape.
     */
    private Paint paint;
    /**
     * 圆点的半径
     */
    private final int dotRadius;
    /**
     * 红色徽章的高度
     */
    private final int badgeHeight;
    /**
     * 徽章和圆点的间距
     */
    private final int badgeSpacing;
    /**
     * 徽章的内边距
     */
    private final int badgePadding;

    private final int badgeVerticalPadding;

    /**
     * Not final because onDraw switches it between 6dp and 8dp depending on the text length.
     */
    private int badgeCornerRadius;
    /**
     * 徽章的背景色
     */
    private final int badgeColor;

    /***
     *是否画点
     */
    private boolean showDot;

    /**
     * 是否画数字
     */
    private boolean showNumber;
    /**
     * Must parse as an int when the badge is shown, because onDraw calls Integer.parseInt on it
     * and would throw otherwise.
     */
    private String numberText;

    /**
     * 圆点的坐标X
     */
    private  float dotX;
    /**
     * 圆点的坐标Y
     */
    private float dotY;

    public AppRadioButton(Context context) {
        super(context);
        dotRadius = dpToPx(4);
        badgeHeight = dpToPx(18);
        badgeSpacing = dpToPx(2);
        badgePadding = dpToPx(4);
        badgeVerticalPadding = dpToPx(3);
        badgeCornerRadius = dpToPx(8);
        badgeColor = Color.parseColor("#FD481E");
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setStrokeWidth(2);
        paint.setAntiAlias(true);
        paint.setColor(badgeColor);
    }

    /**
     *
     * 将dp转化为px
     * @param dp dp value
     * @return px value
     */
    public int dpToPx(float dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel, for example 4dp at density 2.75
        // gives 11.5, which becomes 11.
        return (int) (dp * density + 0.5f);
    }

    /***
     * 设置数字点的显示
     * @param isShowNumberDot 是否显示数字徽章
     * @param text 徽章上的数字
     */
    public void setNumberBadge(boolean isShowNumberDot, String text) {
        showNumber = isShowNumberDot;
        numberText = text;
        if (showNumber) {
            // Showing a number turns the dot off. setShowDot(true) afterwards leaves showNumber
            // set, but onDraw checks the dot first, so the dot is drawn.
            showDot = false;
        }
        invalidate();
    }

    /***
     * 显示徽章点
     * @param isShowDot 是否显示圆点
     */
    public void setShowDot(boolean isShowDot) {
        showDot = isShowDot;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Moves the canvas by the horizontal scroll so the badge stays at the same place on the
        // view if the text is scrolled.
        canvas.translate(getScrollX(), 0);
        // Integer division. At 200x100 px and density 3, badgeHeight is 54 and spacing 6, so dotX
        // = 100+27+6 = 133 and dotY = 50-27-6 = 17.
        dotX = getWidth() / 2 + badgeHeight / 2 + badgeSpacing;
        dotY = getHeight() / 2 - badgeHeight / 2 - badgeSpacing;
        if (showDot ) {
            paint.setColor(badgeColor);
            canvas.drawCircle(dotX, dotY, dotRadius, paint);
        } else {
            if (showNumber && !TextUtils.isEmpty(numberText)) {
                if (numberText.length() == 1) {
                    // A single digit gets a tighter 6dp corner so the short badge looks round.
                    badgeCornerRadius = dpToPx(6);
                } else {
                    badgeCornerRadius = dpToPx(8);
                }
                String drawTest = numberText;
                // Values above 99 show as "99+", so the badge width stays at three characters at
                // most.
                if (Integer.parseInt(numberText) > 99) {
                    drawTest = "99+";
                }
                Logger.log("执行次数：" + drawTest);
                paint.setColor(badgeColor);
                paint.setTextSize(dpToPx(12));
                float badgeWidth = paint.measureText(drawTest);
                Paint.FontMetrics fm = paint.getFontMetrics();
                // top is negative and bottom positive, so this is the distance between them taken
                // as a positive height.
                float fontHeight = Math.abs(fm.top + fm.bottom);
                // Left edge is 4dp before dotX, right edge is the text width plus twice
                // badgePadding after it, and the height is the font height plus
                // badgeVerticalPadding on each side.
                RectF roundRectF = new RectF(dotX - dpToPx(4), dotY - fontHeight / 2 - badgeVerticalPadding, dotX + badgeWidth + badgePadding * 2, dotY + fontHeight / 2 + badgeVerticalPadding);
                canvas.drawRoundRect(roundRectF, badgeCornerRadius, badgeCornerRadius, paint);
                paint.setColor(Color.parseColor("#ffffff"));
                // Centres the baseline vertically in the rectangle using the font metrics, then
                // lifts it by 1dp.
                float textY = (roundRectF.bottom + roundRectF.top - fm.bottom - fm.top) / 2 - dpToPx(1);
                paint.setTextAlign(Paint.Align.CENTER);
                // With CENTER alignment this x is the middle of the text, which sits inside the
                // rectangle drawn above.
                canvas.drawText(drawTest, dotX +(badgeWidth/2) + badgePadding - (dpToPx(4)/2), textY, paint);
            }
        }
    }

    public AppRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotRadius = dpToPx(4);
        badgeHeight = dpToPx(18);
        badgeSpacing = dpToPx(2);
        badgePadding = dpToPx(4);
        badgeVerticalPadding = dpToPx(3);
        badgeCornerRadius = dpToPx(8);
        badgeColor = Color.parseColor("#FD481E");
        initPaint();
    }

    public AppRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dotRadius = dpToPx(4);
        badgeHeight = dpToPx(18);
        badgeSpacing = dpToPx(2);
        badgePadding = dpToPx(4);
        badgeVerticalPadding = dpToPx(3);
        badgeCornerRadius = dpToPx(8);
        badgeColor = Color.parseColor("#FD481E");
        initPaint();
    }
}
