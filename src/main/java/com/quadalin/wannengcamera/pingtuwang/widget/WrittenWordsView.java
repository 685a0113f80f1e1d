/*
 * Draws a list of string cells as a centered block of one or more lines, each cell placed on a
 * square grid sized from one fixed reference character, and lets the user drag, scale and rotate
 * the view by touch. Setters store the text, line breaks, spacing, size and style, and those that
 * change geometry call relayout, which rebuilds lineWidths and lineCounts and resizes the view.
 * onDraw reads those lists together with lineBreaks and draws every cell twice, outline first and
 * fill on top. onTouchEvent picks a mode from where the finger lands: the bottom-right corner
 * scales and rotates, the inner area drags or toggles edit mode, and the top-left corner sends the
 * joined text out. Both OnEditListener callbacks are invoked directly, so the listener is expected
 * to be set through setEditListener before touches arrive.
 */
package com.quadalin.wannengcamera.pingtuwang.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.quadalin.wannengcamera.MyApplication;
import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.fileutil.BitmapUtils;
import com.quadalin.wannengcamera.fileutil.CommonUtils;

import java.util.ArrayList;

public class WrittenWordsView extends AppCompatTextView {

    /**
     * outlinePaint strokes each glyph, textPaint fills it, and borderPaint draws the edit frame
     * and icons; guidePaint is only configured in the constructor.
     */
    private Paint outlinePaint, guidePaint, textPaint, borderPaint;
    private int lineColor = getResources().getColor(R.color.line_color);
    /**
     * The same size is kept in pixels for the paints and in converted units for the inherited
     * TextView size; applyTextSize updates both.
     */
    private int textSizePx = dpToPx(16);
    private int textSizeSp = 16;

    private Typeface typeface = Typeface.create(Typeface.SERIF, Typeface.NORMAL);

    private int strokeWidth = 0;
    private int strokeColor = getResources().getColor((R.color.app_theme));

    /**
     * One entry per grid cell: layout and drawing count entries, so each entry takes one cell.
     */
    private ArrayList<String> texts = new ArrayList<>();
    /**
     * Ascending indices into texts where each new line starts; an empty list means a single line.
     * For example, five entries with breaks [2] give lines of 2 and 3 cells.
     */
    private ArrayList<Integer> lineBreaks = new ArrayList<>();
    /**
     * Filled only by relayout, one entry per line: the line's character count times the reference
     * width, with spacing excluded.
     */
    private ArrayList<Integer> lineWidths = new ArrayList<>();
    /**
     * Number of texts entries on each line, parallel to lineWidths, used to add the gaps between
     * cells.
     */
    private ArrayList<Integer> lineCounts = new ArrayList<>();

    /**
     * Inset on every side that holds the edit frame and icons; the same distance defines the touch
     * zones in the corners.
     */
    private int handleMargin = CommonUtils.dpToPxGlobal(20.0F);
    private int lineSpacing = 0;
    private int charSpacing = 0;

    private RectF bounds = new RectF();
    /**
     * lastRawX and lastRawY hold the previous move's screen position for dragging; the
     * translations accumulate the offset, clamped to the max values.
     */
    private float lastRawX, lastRawY, translationX, translationY;
    private int maxTranslateX, maxTranslateY;
    /**
     * downX and downY record the touch-down point so the up event can tell a tap from a drag.
     */
    private int cornerX, cornerY, downX, downY;
    /**
     * The angle and distance are captured at touch-down in the corner zone; rotation accumulates
     * across gestures.
     */
    private float initialAngle, rotation;
    private float initialDistance;

    private Bitmap operationIcon;
    private Bitmap editIcon;
    /**
     * 0 means no action, 1 the body (drag or tap), 2 the bottom-right corner (scale and rotate), 3
     * the top-left corner (confirm text).
     */
    private int touchMode = 0;
    private float scale = 1;
    public boolean editMode = false;
    /**
     * moved becomes true once during a drag; unmoved makes sure it is set only once per gesture.
     */
    private boolean moved = false;
    private boolean unmoved = true;
    public boolean clickable = true;

    /**
     * Converts with the display metrics and truncates toward zero.
     */
    public int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Sums the per-character advances, rounding each one up, so the result is never below the
     * unrounded total. For example, 10.2 and 10.7 give 11 + 11 = 22. A null or empty string gives
     * 0.
     */
    public int measureTextWidth(Paint tPaint, String text) {
        float[] widths;
        int result = 0;
        if (text != null && text.length() > 0) {
            int len = text.length();
            widths = new float[len];
            tPaint.getTextWidths(text, widths);
            for (int i = 0; i < len; i++) {
                result += (int) Math.ceil(widths[i]);
            }
        }
        return result;
    }

    /**
     * Takes a color resource id. The shadow goes on the fill paint only, with radius 2 and an
     * offset of (2, 2).
     */
    public void setShadowColor(int color) {
        int c = getResources().getColor(color);
        textPaint.setShadowLayer(2, 2, 2, c);
        invalidate();
    }

    /**
     * A null or empty path falls back to the default serif face. The font is applied only to the
     * fill and outline paints, and only invalidate runs, so the line widths stay as they are until
     * the next call that runs relayout.
     */
    public void setFontFromFile(String fontPath) {
        if (!TextUtils.isEmpty(fontPath)) {
            typeface = Typeface.createFromFile(fontPath);
        } else {
            typeface = Typeface.create(Typeface.SERIF, Typeface.NORMAL);
        }
        textPaint.setTypeface(typeface);
        outlinePaint.setTypeface(typeface);

        invalidate();

    }

    public void setEditListener(OnEditListener listener) {
        this.listener = listener;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        this.invalidate();
    }

    /**
     * Both values are in pixels; they change the view size, so relayout runs.
     */
    public void setSpacing(int charSpacing, int lineSpacing) {
        this.charSpacing = charSpacing;
        this.lineSpacing = lineSpacing;
        relayout();
    }

    /**
     * Copies the entries into the view's own list; null leaves no breaks, which gives a single
     * line.
     */
    public void setLineBreaks(ArrayList<Integer> lineBreaks) {
        this.lineBreaks.clear();
        if (lineBreaks != null) {
            this.lineBreaks.addAll(lineBreaks);
        }
        relayout();
    }

    /**
     * Takes a resource id, not a color value.
     */
    public void setOutlineColor(int colorResId) {
        strokeColor = getResources().getColor(colorResId);
        invalidate();
    }

    /**
     * A width of 0 makes onDraw paint the outline in the transparent color.
     */
    public void setStrokeWidth(int widthPx) {
        strokeWidth = widthPx;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The outline color is set again on every draw so that changes from setters take effect.
        // When there is a stroke, its alpha follows the fill paint, so setTextAlpha fades both.
        if (strokeWidth == 0) {
            outlinePaint.setColor(MyApplication.getInstance().getResources().getColor(R.color.transparent));
        } else {
            outlinePaint.setColor(strokeColor);
            outlinePaint.setAlpha(textPaint.getAlpha());
        }

        outlinePaint.setStrokeWidth(strokeWidth);

        // This width is the cell size on both axes. It is measured the same way as in relayout, so
        // the drawing matches the size relayout gave the view.
        int charWidth = measureTextWidth(textPaint, "\u534d");
        Paint.FontMetricsInt fmi = textPaint.getFontMetricsInt();
        // Shifts the baseline so the glyph's box is centered on the cell's center line. For
        // example, top -20 and bottom 5 give 25 / 2 - 5 = 7 px below the center.
        int baseline = (fmi.bottom - fmi.top) / 2 - fmi.bottom;

        // Nothing is drawn until relayout has added at least one line.
        if (lineWidths.size() > 0) {
            canvas.save();
            if (lineWidths.size() == 1) {
                for (int index = 0; index < texts.size(); index++) {
                    // baseWidth is the space left after the glyphs and gaps, and half of it is the
                    // left margin. For example, width 200, three 20 px cells and spacing 5 give
                    // 200 - 60 - 10 = 130, so the centers are at 65 + 10 = 75, then 100 and 125.
                    int baseWidth = (getWidth() - lineWidths.get(0)) - (texts.size() - 1) * charSpacing;

                    int charInitX = baseWidth / 2 + charWidth / 2 + index * charWidth + charSpacing * index;
                    // A single line is centered vertically in the view.
                    int charInitY = getHeight() / 2 + baseline;
                    canvas.drawText(texts.get(index), charInitX, charInitY, outlinePaint);
                    canvas.drawText(texts.get(index), charInitX, charInitY, textPaint);
                }
            } else {
                for (int lineIndex = 0; lineIndex < lineWidths.size(); lineIndex++) {
                    if (lineIndex == 0) {
                        for (int charIndex = 0; charIndex < lineBreaks.get(lineIndex); charIndex++) {
                            int baseWidth = (getWidth() - lineWidths.get(lineIndex)) - (lineBreaks.get(lineIndex) - 1) * charSpacing;

                            int charInitX = baseWidth / 2 + charWidth / 2 + charIndex * charWidth + charSpacing * charIndex;
                            // The first row starts below the top margin: margin, plus half a cell,
                            // plus the baseline offset.
                            int charInitY = charWidth / 2 + handleMargin + baseline;
                            canvas.drawText(texts.get(charIndex), charInitX, charInitY, outlinePaint);
                            canvas.drawText(texts.get(charIndex), charInitX, charInitY, textPaint);
                        }
                    } else {
                        if (lineIndex < lineBreaks.size()) {
                            for (int charIndex = lineBreaks.get(lineIndex - 1); charIndex < lineBreaks.get(lineIndex); charIndex++) {
                                int baseWidth = (getWidth() - lineWidths.get(lineIndex) - (lineBreaks.get(lineIndex) - lineBreaks.get(lineIndex - 1) - 1) * charSpacing);

                                // Each step advances by a cell plus the gap, which gives the same
                                // x values as the line-0 formula.
                                int charInitX = baseWidth / 2 + charWidth / 2 + (charIndex - lineBreaks.get(lineIndex - 1)) * (charSpacing + charWidth);
                                // Each later row moves down by one cell plus the line spacing. For
                                // example, margin 40, cell 20, spacing 4 and baseline 7 put row 2
                                // at 40 + 10 + 7 + 48 = 105.
                                int charInitY = handleMargin + charWidth / 2 + baseline + lineIndex * (charWidth + lineSpacing);
                                canvas.drawText(texts.get(charIndex), charInitX, charInitY, outlinePaint);
                                canvas.drawText(texts.get(charIndex), charInitX, charInitY, textPaint);
                            }
                        } else {
                            for (int charIndex = lineBreaks.get(lineIndex - 1); charIndex < texts.size(); charIndex++) {
                                int baseWidth = (getWidth() - lineWidths.get(lineIndex) - (texts.size() - lineBreaks.get(lineIndex - 1) - 1) * charSpacing);

                                int charInitX = baseWidth / 2 + charWidth / 2 + (charIndex - lineBreaks.get(lineIndex - 1)) * (charSpacing + charWidth);
                                int charInitY = handleMargin + charWidth / 2 + baseline + lineIndex * (charWidth + lineSpacing);
                                canvas.drawText(texts.get(charIndex), charInitX, charInitY, outlinePaint);
                                canvas.drawText(texts.get(charIndex), charInitX, charInitY, textPaint);
                            }
                        }
                    }
                }
            }
            canvas.restore();
        }

        // The controls are drawn after the text so the frame and icons sit on top.
        if (editMode) {
            drawControls(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The method always returns true, so the view receives the whole gesture, including moves
        // and up.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                clickable = false;
                unmoved = true;
                moved = false;
                downX = (int) event.getX();
                downY = (int) event.getY();
                // The corner zone is the bottom-right square of side handleMargin, where the
                // operation icon is drawn. A touch in the margin strip outside both corners leaves
                // touchMode at 0, so its moves do nothing.
                cornerX = getWidth() - handleMargin;
                cornerY = getHeight() - handleMargin;
                if (event.getX() >= cornerX && event.getY() >= cornerY) {
                    touchMode = 2;
                    // The angle and distance are measured from the view center in view
                    // coordinates.
                    initialAngle = touchAngle(event);
                    initialDistance = touchDistance(event);

                } else if (event.getX() > handleMargin && event.getX() < (getWidth() - handleMargin) && event.getY() > handleMargin && event.getY() < (getHeight() - handleMargin)) {
                    touchMode = 1;
                    // Raw screen coordinates are used because the view itself moves during the
                    // drag, so local coordinates would shift under the finger.
                    lastRawX = event.getRawX();
                    lastRawY = event.getRawY();

                } else if (event.getX() <= handleMargin && event.getY() <= handleMargin) {
                    touchMode = 3;

                }

                break;

            case MotionEvent.ACTION_MOVE:
                if (touchMode == 2 && editMode) {
                    // The scale is multiplied by the ratio of the finger's current distance from
                    // the center to its distance at touch-down.
                    scale = scale * touchDistance(event) / initialDistance;
                    // The kept scale stays within 0.6 to 2; values outside that range are clamped.
                    if (scale >= 0.6f && scale <= 2) {
                        this.setScaleX(scale);
                        this.setScaleY(scale);
                    } else if (scale < 0.6f) {
                        scale = 0.6f;
                    } else {
                        scale = 2f;
                    }

                    // Adds the angle change since touch-down, wraps the result inside ±360, then
                    // snaps anything within 10 degrees of zero to 0. For example, 7 becomes 0.
                    rotation = rotation + touchAngle(event) - initialAngle;
                    if (rotation > 360) {
                        rotation -= 360;
                    }
                    if (rotation < -360) {
                        rotation += 360;
                    }
                    if (rotation < 10 && rotation > -10) {
                        rotation = 0;
                    }

                    this.setRotation(rotation);
                    this.setScaleX(scale);
                    this.setScaleY(scale);
                    this.invalidate();
                } else if (touchMode == 1 && editMode) {
                    // A move counts as moved only when both raw deltas are nonzero, so a purely
                    // horizontal or purely vertical step does not set it.
                    if ((event.getRawX() - lastRawX) != 0 && (event.getRawY() - lastRawY) != 0 && unmoved) {
                        unmoved = false;
                        moved = true;
                    }

                    translationX = translationX + event.getRawX() - lastRawX;
                    lastRawX = event.getRawX();
                    // Each axis is clamped to ±max from setSlideBounds; both limits start at 0, so
                    // dragging has no effect until that is called.
                    if (translationX < -maxTranslateX) {
                        translationX = -maxTranslateX;
                    } else if (translationX > maxTranslateX) {
                        translationX = maxTranslateX;
                    }
                    translationY = translationY + event.getRawY() - lastRawY;
                    lastRawY = event.getRawY();
                    if (translationY < -maxTranslateY) {
                        translationY = -maxTranslateY;
                    } else if (translationY > maxTranslateY) {
                        translationY = maxTranslateY;
                    }
                    this.setTranslationX(translationX);
                    this.setTranslationY(translationY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                clickable = true;
                int upx = (int) event.getX();
                int upy = (int) event.getY();
                // A tap is an up within 3 px of the down point on both axes. A tap on the body
                // that did not drag toggles edit mode and notifies the listener.
                if (downX >= (upx - 3) && downX <= (upx + 3)) {
                    if (downY >= (upy - 3) && downY <= (upy + 3)) {
                        if (touchMode == 1 && !moved) {
                            editMode = !editMode;
                            listener.onEditModeChanged(this, editMode);

                            this.invalidate();
                        }
                    }
                }
                if (downX >= (upx - 3) && downX <= (upx + 3)) {
                    if (downY >= (upy - 3) && downY <= (upy + 3)) {
                        // A tap on the top-left corner in edit mode rebuilds the text with a
                        // newline after each line. For example, entries a,b,c,d,e with breaks [2]
                        // give "ab\ncde".
                        if (touchMode == 3 && editMode) {
                            StringBuilder builder = new StringBuilder();
                            if (this.lineBreaks.size() == 0) {
                                for (String s : texts) {
                                    builder.append(s);
                                }
                            } else {
                                for (int i = 0; i < lineBreaks.size(); i++) {
                                    if (i == 0) {
                                        for (int j = 0; j < lineBreaks.get(i); j++) {
                                            if (j == (lineBreaks.get(i) - 1)) {
                                                builder.append(texts.get(j) + "\n");
                                            } else {
                                                builder.append(texts.get(j));
                                            }
                                        }

                                        // After the last break, the remaining entries are appended
                                        // without a trailing newline.
                                        if (i == (lineBreaks.size() - 1)) {
                                            for (int j = lineBreaks.get(i); j < texts.size(); j++) {
                                                builder.append(texts.get(j));
                                            }
                                        }
                                    } else {
                                        for (int j = lineBreaks.get(i - 1); j < lineBreaks.get(i); j++) {
                                            if (j == (lineBreaks.get(i) - 1)) {
                                                builder.append(texts.get(j) + "\n");
                                            } else {
                                                builder.append(texts.get(j));
                                            }
                                        }

                                        if (i == (lineBreaks.size() - 1)) {
                                            for (int j = lineBreaks.get(i); j < texts.size(); j++) {
                                                builder.append(texts.get(j));
                                            }
                                        }
                                    }
                                }
                            }
                            listener.onTextConfirmed(builder.toString());
                        }
                    }
                }
                // The mode resets so that moves after an unrecognized touch-down do nothing.
                touchMode = 0;
                break;
        }
        return true;
    }

    /**
     * Takes a percentage and maps it to 0–255 with truncation; for example, 50 gives 127. It
     * applies to both the fill and the outline.
     */
    public void setTextAlpha(int alpha) {
        textPaint.setAlpha((int) (alpha * 2.55f));
        outlinePaint.setAlpha((int) (alpha * 2.55f));
        this.invalidate();
    }

    /**
     * Takes a resource id and changes only the fill; the outline color is set separately.
     */
    public void setFillColor(int color) {
        textPaint.setColor(MyApplication.getInstance().getResources().getColor(color));
        this.invalidate();
    }

    /**
     * Copies the entries, then relayout resizes the view to fit them.
     */
    public void setTexts(ArrayList<String> texts) {
        this.texts.clear();
        this.texts.addAll(texts);
        relayout();
    }

    /**
     * The pixel size goes to both paints, and the converted value keeps the inherited TextView
     * size in step before relayout.
     */
    public void applyTextSize(int pixel) {
        textSizeSp = CommonUtils.pxToDpGlobal(pixel);
        textSizePx = pixel;
        textPaint.setTextSize(pixel);
        outlinePaint.setTextSize(textSizePx);
        this.setTextSize(textSizeSp);
        relayout();
    }

    /**
     * Rebuilds the per-line lists and resizes the view. Widths use the total character length of
     * each line's entries, while counts use the number of entries.
     */
    public void relayout() {
        int charWidth = measureTextWidth(textPaint, "\u534d");
        lineWidths.clear();
        lineCounts.clear();
        //texts to string.
        if (this.lineBreaks.size() == 0) {
            StringBuilder builder = new StringBuilder();
            for (String s : texts) {
                builder.append(s);
            }
            // With no breaks, all entries form a single line.
            lineCounts.add(texts.size());
            lineWidths.add(builder.toString().length() * charWidth);
        } else {
            for (int lineIndex = 0; lineIndex < lineBreaks.size(); lineIndex++) {
                StringBuilder builder = new StringBuilder();
                if (lineIndex == 0) {
                    for (int charIndex = 0; charIndex < lineBreaks.get(lineIndex); charIndex++) {
                        builder.append(texts.get(charIndex));
                    }
                    lineCounts.add(lineBreaks.get(lineIndex));
                    lineWidths.add(builder.toString().length() * charWidth);
                    // After the last break, the trailing entries are added as a final line. For
                    // example, five entries with breaks [2] give counts [2, 3] and widths [2c,
                    // 3c].
                    if (lineIndex == (lineBreaks.size() - 1)) {
                        StringBuilder builder1 = new StringBuilder();
                        for (int charIndex = lineBreaks.get(lineIndex); charIndex < texts.size(); charIndex++) {
                            builder1.append(texts.get(charIndex));
                        }
                        lineCounts.add(texts.size() - lineBreaks.get(lineIndex));
                        lineWidths.add(builder1.toString().length() * charWidth);
                    }
                } else {
                    for (int charIndex = lineBreaks.get(lineIndex - 1); charIndex < lineBreaks.get(lineIndex); charIndex++) {
                        builder.append(texts.get(charIndex));
                    }
                    lineCounts.add(lineBreaks.get(lineIndex) - lineBreaks.get(lineIndex - 1));
                    lineWidths.add(builder.toString().length() * charWidth);
                    if (lineIndex == (lineBreaks.size() - 1)) {
                        StringBuilder builder1 = new StringBuilder();
                        for (int charIndex = lineBreaks.get(lineIndex); charIndex < texts.size(); charIndex++) {
                            builder1.append(texts.get(charIndex));
                        }
                        lineCounts.add(texts.size() - lineBreaks.get(lineIndex));
                        lineWidths.add(builder1.toString().length() * charWidth);
                    }
                }
            }
        }

        //reset Width and Height
        int maxWidth = 0;
        for (int index = 0; index < lineWidths.size(); index++) {
            // Adds the gaps between cells and keeps the widest line. For example, counts [2, 3],
            // cell 20 and spacing 5 give 45 and 70, so the width is 70 plus two margins.
            int width = lineWidths.get(index) + (lineCounts.get(index) - 1) * charSpacing;
            if (maxWidth < width) {
                maxWidth = width;
            }
        }
        setWidth(maxWidth + handleMargin * 2);
        // Height is the rows times the cell, plus the gaps between rows, plus both margins. For
        // example, two rows, cell 20, spacing 4 and margin 40 give 40 + 4 + 80 = 124.
        int height = lineWidths.size() * charWidth + (lineWidths.size() - 1) * lineSpacing + handleMargin * 2;
        setHeight(height);

        invalidate();
    }

    private void drawControls(Canvas canvas) {
        // The inset and icon size are divided by scale so the view's own setScale brings them back
        // to a steady on-screen size. For example, margin 40 at scale 2 gives 20 px icons that
        // appear 40 px on screen.
        bounds.set(handleMargin * 1.0f / scale / 2, handleMargin * 1.0f / scale / 2, getWidth() - handleMargin * 1.0f / scale / 2, getHeight() - handleMargin * 1.0f / scale / 2);

        Bitmap operation = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_text_operation);
        operationIcon = BitmapUtils.resizeBitmap(operation, (int) (handleMargin * 1.0f / scale), (int) (handleMargin * 1.0f / scale));

        Bitmap edit = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_text_edit);
        editIcon = BitmapUtils.resizeBitmap(edit, (int) (handleMargin * 1.0f / scale), (int) (handleMargin * 1.0f / scale));

        canvas.save();
        canvas.drawRoundRect(bounds, 5, 5, borderPaint);
        canvas.restore();

        canvas.save();
        // The operation icon sits at the bottom-right, matching touch mode 2; the edit icon sits
        // at the top-left, matching touch mode 3.
        canvas.drawBitmap(this.operationIcon, getWidth() - handleMargin * 1.0f / scale, getHeight() - handleMargin * 1.0f / scale, borderPaint);
        canvas.restore();

        canvas.save();
        canvas.drawBitmap(this.editIcon, 0, 0, borderPaint);
        canvas.restore();
    }

    /**
     * Returns the first pointer's angle from the view center in degrees, in the range -180 to 180.
     * Y points down, so positive angles turn clockwise. On an exception it returns atan2(0, 0),
     * which is 0.
     */
    private float touchAngle(MotionEvent event) {
        try {
            float x = event.getX(0) - (getWidth() / 2f);
            float y = event.getY(0) - (getHeight() / 2f);
            double rad = Math.atan2(y, x);
            return (float) Math.toDegrees(rad);
        } catch (Exception e) {
            return (float) Math.toDegrees(Math.atan2(0, 0));
        }
    }

    /**
     * Distance of the first pointer from the view center; on an exception it returns 0.
     */
    private float touchDistance(MotionEvent event) {
        try {
            float x = event.getX(0) - (getWidth() / 2f);
            float y = event.getY(0) - (getHeight() / 2f);
            double length = Math.sqrt(x * x + y * y);
            return (float) length;
        } catch (Exception e) {
            return (float) Math.sqrt(0);
        }
    }

    private OnEditListener listener;

    /**
     * Sets the drag limits and moves the view straight to the given vertical offset; the
     * horizontal offset is left unchanged.
     */
    public void setSlideBounds(int maxHorizontalShift, int maxVerticalShift, int textListYShift) {
        this.maxTranslateX = maxHorizontalShift;
        this.maxTranslateY = maxVerticalShift;
        translationY = textListYShift;
        this.setTranslationY(translationY);
        invalidate();
    }

    /**
     * onTextConfirmed gets the joined text with a newline between lines; onEditModeChanged fires
     * after a tap on the body toggles edit mode.
     */
    public interface OnEditListener {
        void onTextConfirmed(String text);

        void onEditModeChanged(WrittenWordsView view, boolean editMode);
    }

    public WrittenWordsView(Context context) {
        this(context, null);
    }


    public WrittenWordsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Field initializers run after super, so the sizes and colors are set before the paints are
     * built here. Before layout getHeight() is 0, so the height requested is 66 dp, and the width
     * is 15 dp until relayout runs.
     */
    public WrittenWordsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setTextSize(textSizeSp);
        this.setHeight(this.getHeight() + CommonUtils.dpToPxGlobal(66.0F));

        outlinePaint = new Paint();
        outlinePaint.setStrokeWidth(strokeWidth);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setAntiAlias(true);
        outlinePaint.setDither(true);
        outlinePaint.setTextAlign(Paint.Align.CENTER);
        outlinePaint.setTextSize(textSizePx);
        // strokeWidth is still 0 at this point, so the outline starts out transparent.
        if (strokeWidth == 0) {
            outlinePaint.setColor(MyApplication.getInstance().getResources().getColor(R.color.transparent));
        } else {
            outlinePaint.setColor(strokeColor);
        }

        guidePaint = new Paint();
        guidePaint.setAntiAlias(true);
        guidePaint.setDither(true);
        guidePaint.setTextAlign(Paint.Align.CENTER);
        guidePaint.setTextSize(textSizePx);
        guidePaint.setColor(lineColor);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        // With center alignment, the x values passed in onDraw are glyph centers; the default fill
        // is white.
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(MyApplication.getInstance().getResources().getColor(R.color.white));
        textPaint.setTextSize(textSizePx);

        guidePaint.setTypeface(typeface);
        textPaint.setTypeface(typeface);
        outlinePaint.setTypeface(typeface);

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(MyApplication.getInstance().getResources().getColor(R.color.white));
        borderPaint.setStrokeWidth(2);
        this.setWidth(CommonUtils.dpToPxGlobal(15.0F));
    }
}
