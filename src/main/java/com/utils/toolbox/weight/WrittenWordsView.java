/*
 * Lays out a list of characters on lines split at given indices, draws each character centred in
 * its own square cell with an optional outline, and lets the user drag, scale and rotate the view
 * by touch. relayout turns characters, lineBreaks and spacing into lineWidths and lineCounts and
 * sizes the view, and onDraw reads those lists together with lineBreaks to place each glyph. So
 * relayout has to run after any change to text, breaks, font size, typeface or spacing.
 * onTouchEvent sorts each press by region into touchMode, which then drives moving, scaling and
 * rotating, toggling edit mode, and the OperationListener callbacks. In edit mode a frame and two
 * icons are painted inside the padding.
 */
package com.utils.toolbox.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.utils.toolbox.R;
import com.quadalin.wannengcamera.fileutil.BitmapUtils;

import java.util.ArrayList;

/**
 * Paints its characters itself in onDraw without calling super.onDraw, so the TextView text is not
 * drawn; the superclass setWidth and setHeight are used only to size the view.
 */
public class WrittenWordsView extends AppCompatTextView {
    /**
     * Must be set through setOperationListener before the user taps, because the touch handling
     * calls it directly.
     */
    private OperationListener mListener;
    public int charSize = 0;
    /*** 内部字体颜色 */
    private int innerColor = 0xffeeeeee;
    /*** 字体大小 */
    private int textSizePx = dipToPx(16);
    //实际设置大小的dp值
    private int textSizeDp = 16;
    /*** 字体类型 */
    private Typeface typeface = Typeface.create(Typeface.SERIF, Typeface.NORMAL);
    /*** 字体边框 */
    private int strokeWidth = 0;
    /*** 描边颜色 */
    private int strokeColor = 0xff5e48fa;
    /*** 描边画笔、内部画笔和文字画笔，文字默认为白色 */
    private Paint strokePaint, innerPaint, textPaint;
    /*** 边框的画笔 */
    private Paint borderPaint;
    /*** 返回的对应文字列表 */
    private ArrayList<String> characters = new ArrayList<>();
    /*** 返回的您需要换行的符号列表 */
    private ArrayList<Integer> lineBreaks = new ArrayList<>();
    /*** 返回对应行数的总宽度,列表 */
    private ArrayList<Integer> lineWidths = new ArrayList<>();
    /*** 返回对应行数的文字数量,列表 */
    private ArrayList<Integer> lineCounts = new ArrayList<>();
    /*** 四边衬垫的像素区域，操作柄也画在这里 */
    private int padding = dpToPx(20);
    /*** 行间距垂直方向衬垫 */
    private int verticalSpacing = 0;
    /*** 列间距平行方向衬垫 */
    private int horizontalSpacing = 0;
    /**
     * Reused on every edit-mode draw by drawOverlay instead of allocating a new rectangle each
     * frame.
     */
    private RectF frameRect = new RectF();
    /*** 按下时的坐标 */
    private int downX, downY;
    /*** 分别为操作柄的起始坐标 */
    private int cornerX, cornerY;
    /*** 0 无操作, 1 拖动, 2 缩放旋转, 3 点击编辑角 */
    private int touchMode = 0;
    /*** 最初的角度偏移 */
    private float baseRotation;
    /*** 本次旋转的角度和拖动的位移距离 */
    private float rotation, initialDistance, lastRawX, lastRawY, translationX, translationY;
    /*** 位移限制距离 */
    private int limitX, limitY;
    /*** 当前缩放比例 */
    private float scale = 1f;
    /*** 是否处于编辑模式 */
    public boolean editMode = false;
    /*** 判断当前状态为移动 */
    private boolean hasMoved = false;
    /*** 判断移动状态操作,只执行一次 */
    private boolean firstMove = true;
    /*** 释放 */
    public boolean released = true;
    /**
     * Decoded and resized again on every edit-mode draw, at a size that follows the current scale.
     */
    private Bitmap operationIcon, editIcon;
    /*** 返回此画板本来的坐标，方便复制，修改用 */
    private Rect boundsRect = new Rect();

    /**
     * Only redraws and does not relayout, because the outline width and colour do not change the
     * cell sizes.
     */
    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        invalidate();
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }

    public void setTextAlpha(int alpha) {
        // Maps a 0 to 100 percentage onto 0 to 255, e.g. 100 gives 255 and 50 gives 127. onDraw
        // recomputes the stroke alpha from textPaint's alpha, so textPaint's value is the one that
        // lasts.
        textPaint.setAlpha((int) (alpha * 2.55f));
        strokePaint.setAlpha((int) (alpha * 2.55f));
        invalidate();
    }

    public void setTextPaintColor(int innerColor) {
        textPaint.setColor(innerColor);
        invalidate();
    }

    /**
     * Copies the entries into this view's own list, so later edits to the caller's list have no
     * effect here. lineBreaks is kept, so its indices must still fit the new list size.
     */
    public void setCharacters(ArrayList<String> characters) {
        this.characters.clear();
        this.characters.addAll(characters);
        relayout();
    }

    /**
     * fontSize is in pixels. The dp value is rounded through pxToDp, e.g. 48 px at density 3 gives
     * 16. textPaint and strokePaint receive the pixel size used for drawing, and the superclass
     * text size receives the dp value.
     */
    public void setFontSize(int fontSize) {
        this.textSizeDp = pxToDp(fontSize);//将px转化为dp
        this.textSizePx = fontSize;
        textPaint.setTextSize(fontSize);
        this.strokePaint.setTextSize(textSizePx);
        this.setTextSize(textSizeDp);
        relayout();
    }


    /*** 复制余文字列表，画笔颜色和无偏移的矩形区域 */
    public void copyFrom(WrittenWordsView wordsView) {
        // lineBreaks is copied before setCharacters because setCharacters runs relayout, which
        // reads the breaks against the new characters.
        this.lineBreaks.clear();
        this.lineBreaks.addAll(wordsView.lineBreaks);
        setCharacters(wordsView.getCharacters());
        setTextPaintColor(wordsView.getTextPaintColor());
        // setFontSize runs relayout again, so the final layout uses the copied glyph width.
        setFontSize(wordsView.getTextSizePx());
        setStrokeColor(wordsView.getStrokeColor());
        setStrokeWidth(wordsView.getStrokeWidth());
        setBaseRotation(wordsView.getBaseRotation());
        // Takes the source view's layout edges, which do not include its translation, and stores
        // them as this view's boundsRect.
        Rect oldRect = new Rect();
        oldRect.left = wordsView.getLeft();
        oldRect.top = wordsView.getTop();
        oldRect.right = wordsView.getRight();
        oldRect.bottom = wordsView.getBottom();
        setBoundsRect(oldRect);
    }

    /*** 重新排布整体字 */
    public void relayout() {
        //单个字的宽度
        int characterLineHeight = measureTextWidth(textPaint, "\u534d");
        // Both lists are rebuilt from scratch. The width of one fixed reference glyph serves as
        // both the cell width and the line height, so every character gets the same square cell
        // whatever its own width is.
        lineWidths.clear();
        lineCounts.clear();
        // With no breaks, every character goes on a single line.
        if (lineBreaks.size() == 0) {
            StringBuilder stringBuilder = new StringBuilder();
            //No line breaks: all characters are on one line
            for (String str : characters) {
                stringBuilder.append(str);
            }
            lineCounts.add(characters.size());
            // The width uses the length of the joined string, so an entry holding two chars counts
            // as two cells, e.g. ["a","b","c"] with a 40 px cell gives 120.
            lineWidths.add(stringBuilder.toString().length() * characterLineHeight);
        } else {
            for (int line = 0; line < lineBreaks.size(); line++) {
                StringBuilder stringBuilder = new StringBuilder();
                //There are line breaks and there may be 1 or more lines.
                if (line == 0) {
                    for (int len = 0; len < lineBreaks.get(line); len++) {
                        stringBuilder.append(characters.get(len));
                    }
                    lineCounts.add(lineBreaks.get(line));
                    lineWidths.add(stringBuilder.toString().length() * characterLineHeight);
                    // After the last break the trailing line is always added. Its count is 0 when
                    // the last break equals the list size.
                    if (line == lineBreaks.size() - 1) {
                        StringBuilder stringBuilder1 = new StringBuilder();
                        for (int len = lineBreaks.get(line); len < characters.size(); len++) {
                            stringBuilder1.append(characters.get(len));
                        }
                        lineCounts.add(characters.size() - lineBreaks.get(line));
                        lineWidths.add(stringBuilder1.toString().length() * characterLineHeight);
                    }
                } else {
                    // A middle line runs from the previous break up to, but not including, this
                    // break.
                    for (int len = lineBreaks.get(line - 1); len < lineBreaks.get(line); len++) {
                        stringBuilder.append(characters.get(len));
                    }
                    lineCounts.add(lineBreaks.get(line) - lineBreaks.get(line - 1));
                    lineWidths.add(stringBuilder.toString().length() * characterLineHeight);
                    if (line == lineBreaks.size() - 1) {
                        StringBuilder stringBuilder1 = new StringBuilder();
                        for (int len = lineBreaks.get(line); len < characters.size(); len++) {
                            stringBuilder1.append(characters.get(len));
                        }
                        lineCounts.add(characters.size() - lineBreaks.get(line));
                        lineWidths.add(stringBuilder1.toString().length() * characterLineHeight);
                    }
                }
            }
        }
        int width = 0;
        for (int i = 0; i < lineWidths.size(); i++) {
            int widthNow = lineWidths.get(i) + (lineCounts.get(i) - 1) * horizontalSpacing;
            if (width < widthNow) {
                width = widthNow;
            }
        }

        // The padding on both sides leaves room for the handle icons.
        setWidth(width + padding * 2);
        // Height is lines times cell, plus the gaps, plus padding, e.g. 3 lines, a 40 px cell,
        // spacing 8 and padding 60 give 120+16+120 = 256.
        setHeight(lineWidths.size() * characterLineHeight + (lineWidths.size() - 1) * verticalSpacing + padding * 2);

        // Needed to redraw the canvas
        invalidate();
    }

    /*** 设置滑动限制范围 */
    public void setSlideBounds(int width, int height, int slide) {
        // The limits clamp translation in both directions during a drag. translationY is seeded
        // with slide so that later drags add to it; translationX is left as it is.
        this.limitX = width;
        this.limitY = height;
        this.translationY = slide;
        setTranslationY(slide);
        invalidate();
    }


    /*** 根据手机的分辨率 dp转为px */
    public int dpToPx(float dp) {
        // Rounds to the nearest pixel, e.g. 20 dp at density 2.75 gives 55+0.5, which is 55.
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }


    /*** 根据手机的分辨率 px(像素)转成dp */
    public int pxToDp(float pxValue) {
        // Rounds to the nearest dp, e.g. 48 px at density 3 gives 16.5, which becomes 16.
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public int dipToPx(int dip) {
        // Truncates instead of rounding, unlike dpToPx. It is called from a field initializer,
        // which runs after the superclass constructor, so resources are already available.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dip, getResources()
                        .getDisplayMetrics());
    }

    /*** 返回此画板本来的坐标，方便复制，修改用 */
    public Rect getBoundsRect() {
        // Returns the stored instance itself, so callers share it with this view.
        return boundsRect;
    }

    public float getBaseRotation() {
        return baseRotation;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public int getTextPaintColor() {
        return textPaint.getColor();
    }

    /**
     * Adds the width of each char rounded up, e.g. 10.2 and 9.5 give 11+10 = 21. Null or empty
     * input gives 0.
     */
    public int measureTextWidth(Paint paint, String str) {
        // 文本宽度
        int width = 0;
        if (str != null && str.length() > 0) {
            int len = str.length();
            float[] widths = new float[len];
            paint.getTextWidths(str, widths);
            for (int j = 0; j < len; j++) {
                width += (int) Math.ceil(widths[j]);
            }
        }
        return width;
    }


    /*** 拼接全部文字 */
    public String getPlainText() {
        // Joins the entries with no line-break characters, whatever lineBreaks holds.
        StringBuilder sb = new StringBuilder("");
        for (String str : characters) {
            sb.append(str);
        }
        return sb.toString();
    }

    public ArrayList<String> getCharacters() {
        return characters;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no outline the stroke paint gets a fixed colour. Otherwise its alpha is the stroke
        // colour's alpha scaled by the text alpha, e.g. 200*127/255 gives 99, so setTextAlpha
        // fades the outline as well.
        if (strokeWidth == 0) {
            strokePaint.setColor(16777215);
        } else {
            strokePaint.setColor(strokeColor);
            strokePaint.setAlpha(Color.alpha(strokeColor) * textPaint.getAlpha() / 255);
        }
        //Stroke width of the character, you can use this to control thickness
        strokePaint.setStrokeWidth(strokeWidth);
        // Same cell size as relayout, so the glyph positions match the size the view was given.
        int characterLineHeight = measureTextWidth(textPaint, "\u534d");
        Paint.FontMetricsInt fontMetrics1 = textPaint.getFontMetricsInt();
        // Turns a cell centre into a baseline. E.g. top -38 and bottom 10 give 24-10 = 14, and a
        // baseline 14 px below the centre centres the glyph box on it.
        int verticalOffSet = ((fontMetrics1.bottom - fontMetrics1.top) / 2 - fontMetrics1.bottom);
        if (lineWidths.size() > 0) {
            canvas.save();
            // A single line exists only when there are no breaks. It is centred vertically in the
            // view rather than placed below the top padding.
            if (lineWidths.size() == 1) {
                for (int i = 0; i < characters.size(); i++) {
                    int startX = (getWidth() - lineWidths.get(0) - (characters.size() - 1) * horizontalSpacing) / 2 + characterLineHeight / 2;
                    int x = (startX + (i * characterLineHeight) + horizontalSpacing * i);
                    //居中显示
                    int y = getHeight() / 2 + verticalOffSet;
                    // The outline is drawn first so that the fill paints over its inner half.
                    canvas.drawText(characters.get(i), x, y, strokePaint);
                    canvas.drawText(characters.get(i), x, y, textPaint);
                }
            } else {
                // Each line after the first moves down by one cell plus the vertical spacing from
                // the top padding.
                for (int line = 0; line < lineWidths.size(); line++) {
                    if (line == 0) {
                        for (int len = 0; len < lineBreaks.get(line); len++) {
                            // startX here leaves out the half cell, which is added to x instead.
                            int startX = (getWidth() - lineWidths.get(line) - (lineBreaks.get(line) - 1) * horizontalSpacing) / 2;
                            int x = startX + characterLineHeight / 2 + ((characterLineHeight + horizontalSpacing) * (len));
                            int y = padding + characterLineHeight / 2 + verticalOffSet;
                            canvas.drawText(characters.get(len), x, y, strokePaint);
                            canvas.drawText(characters.get(len), x, y, textPaint);
                        }
                    } else {
                        //Lines between two breaks, then the last line after the final break
                        if (line < lineBreaks.size()) {
                            // Middle lines use their own count between two breaks to centre
                            // themselves.
                            for (int len = lineBreaks.get(line - 1); len < lineBreaks.get(line); len++) {
                                int startX = (getWidth() - lineWidths.get(line) - (lineBreaks.get(line) - lineBreaks.get(line - 1) - 1) * horizontalSpacing) / 2;
                                int x = startX + characterLineHeight / 2 + ((characterLineHeight + horizontalSpacing) * (len - lineBreaks.get(line - 1)));
                                int y = padding + characterLineHeight / 2 + verticalOffSet + (characterLineHeight + verticalSpacing) * line;
                                canvas.drawText(characters.get(len), x, y, strokePaint);
                                canvas.drawText(characters.get(len), x, y, textPaint);
                            }
                        } else {
                            // The trailing line takes every character from the last break to the
                            // end of the list.
                            for (int len = lineBreaks.get(line - 1); len < characters.size(); len++) {
                                int startX = (getWidth() - lineWidths.get(line) - (characters.size() - lineBreaks.get(line - 1) - 1) * horizontalSpacing) / 2;
                                int x = startX + characterLineHeight / 2 + ((characterLineHeight + horizontalSpacing) * (len - lineBreaks.get(line - 1)));
                                int y = padding + characterLineHeight / 2 + verticalOffSet + (characterLineHeight + verticalSpacing) * line;
                                canvas.drawText(characters.get(len), x, y, strokePaint);
                                canvas.drawText(characters.get(len), x, y, textPaint);
                            }
                        }
                    }
                }
            }
            canvas.restore();
        }
        // The overlay is drawn last so it sits on top of the text.
        if (editMode) {
            drawOverlay(canvas);
        }
    }

    /*** 改变状态的中心主要操作 */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always returns true, so this view receives the whole gesture from down to up.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: // 按下
                released = false;
                firstMove = true;//判断运动的第一次移动，后面的会舍去
                hasMoved = false;//判断是否处于移动状态
                downX = (int) event.getX();//点击时初始坐标
                downY = (int) event.getY();
                // The handle is the bottom-right square of padding size. It is tested first, so a
                // press there never starts a move.
                cornerX = getWidth() - padding;//控制操作柄起始坐标
                cornerY = getHeight() - padding;
                if (event.getX() >= cornerX && event.getY() >= cornerY) {
                    // Stores the start angle and the start distance from the centre; MOVE measures
                    // against both.
                    touchMode = 2;
                    baseRotation = getTouchAngle(event);
                    initialDistance = getTouchDistance(event);
                } else if (event.getX() > padding && event.getX() < getWidth() - padding && event.getY() > padding && event.getY() < getHeight() - padding) {
                    // Raw screen coordinates are used because the view itself translates during a
                    // drag, which would shift its local coordinates.
                    touchMode = 1;
                    lastRawX = event.getRawX();
                    lastRawY = event.getRawY();
                } else if (event.getX() <= padding && event.getY() <= padding) {
                    // Top-left corner press. Presses on other edges leave touchMode at 0 and do
                    // nothing.
                    touchMode = 3;
                }
                break;
            case MotionEvent.ACTION_CANCEL: // 触摸结束
            case MotionEvent.ACTION_UP:
                // CANCEL shares this branch, so a cancelled press can still count as a tap.
                released = true;
                int cX = (int) event.getX();
                int cY = (int) event.getY();
                //抬起的坐标与按下的坐标相差不超过3像素才算点击,否则不改变模式
                if (downX >= cX - 3 && downX <= cX + 3 && downY >= cY - 3 && downY <= cY + 3 && touchMode == 1 && !hasMoved) {
                    // A tap in the inner area, meaning up within 3 px of down on both axes and no
                    // drag flagged, flips edit mode and notifies the listener. hasMoved is only
                    // set in edit mode.
                    editMode = !editMode;
                    mListener.onEditModeChanged(this, editMode);
                    invalidate();
                }
                // A tap on the top-left corner counts only while in edit mode.
                if (downX >= cX - 3 && downX <= cX + 3 && downY >= cY - 3 && downY <= cY + 3 && touchMode == 3 && editMode) {
                    // Rebuilds the text with a newline after the last character of each broken
                    // line; the trailing line gets none.
                    StringBuilder stringBuilder = new StringBuilder();
                    //There is no line feed in a simple string list
                    if (lineBreaks.size() == 0) {
                        for (String str : characters) {
                            stringBuilder.append(str);
                        }
                    } else {
                        for (int line = 0; line < lineBreaks.size(); line++) {
                            if (line == 0) {
                                for (int len = 0; len < lineBreaks.get(line); len++) {
                                    if (len == lineBreaks.get(line) - 1) {
                                        stringBuilder.append(characters.get(len) + "\n");
                                    } else {
                                        stringBuilder.append(characters.get(len));
                                    }
                                }
                                if (line == lineBreaks.size() - 1) {
                                    for (int len = lineBreaks.get(line); len < characters.size(); len++) {
                                        stringBuilder.append(characters.get(len));
                                    }
                                }
                            } else {
                                for (int len = lineBreaks.get(line - 1); len < lineBreaks.get(line); len++) {
                                    if (len == lineBreaks.get(line) - 1) {
                                        stringBuilder.append(characters.get(len) + "\n");
                                    } else {
                                        stringBuilder.append(characters.get(len));
                                    }
                                }
                                if (line == lineBreaks.size() - 1) {
                                    for (int len = lineBreaks.get(line); len < characters.size(); len++) {
                                        stringBuilder.append(characters.get(len));
                                    }
                                }
                            }
                        }
                    }
                    // Only the view is passed; the listener reads the text back through getters
                    // such as getCharacters.
                    mListener.onTextCommit(this);
                }
                // Resets after every gesture, so the next press picks its mode afresh.
                touchMode = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == 2 && editMode) {
                    float distance = getTouchDistance(event);
                    // Scales by the ratio of the current distance to the starting distance from
                    // the centre, e.g. 150 against 100 multiplies by 1.5, and the result is
                    // clamped to 0.6 to 2.
                    scale = scale * distance / initialDistance;
                    if (scale >= 0.6f && scale <= 2f) {
                        setScaleX(scale);
                        setScaleY(scale);
                    } else if (scale < 0.6f) {
                        scale = 0.6f;
                    } else {
                        scale = 2f;
                    }
                    // Adds the angle change since the press. Values past ±360 are wrapped back by
                    // one turn, and anything within ±10 degrees snaps to 0 so nearly level text
                    // becomes level.
                    rotation = rotation + getTouchAngle(event) - baseRotation;
                    if (rotation > 360) {
                        rotation -= 360;
                    }
                    if (rotation < -360) {
                        rotation += 360;
                    }
                    //取消不必要的角度以返回正常角度
                    if (rotation < 10 && rotation > -10) {
                        rotation = 0;
                    }
                    setRotation(rotation);
                    setScaleX(scale);
                    setScaleY(scale);
                    invalidate();
                } else if (touchMode == 1 && editMode) {
                    // The first move with a nonzero delta on both axes marks the gesture as a
                    // drag, which blocks the tap toggle on release.
                    if (event.getRawX() - lastRawX != 0 && event.getRawY() - lastRawY != 0 && firstMove) {
                        firstMove = false;
                        hasMoved = true;
                    }
                    // Raw deltas accumulate and are clamped to ±limit, e.g. limitX 300 with 280+40
                    // gives 300.
                    translationX = translationX + event.getRawX() - lastRawX;
                    lastRawX = event.getRawX();
                    if (translationX < -limitX) {
                        translationX = 0 - limitX;
                    } else if (translationX > limitX) {
                        translationX = limitX;
                    }
                    translationY = translationY + event.getRawY() - lastRawY;
                    lastRawY = event.getRawY();
                    if (translationY < -limitY) {
                        translationY = 0 - limitY;
                    } else if (translationY > limitY) {
                        translationY = limitY;
                    }
                    //操作范围，属性动画限制
                    setTranslationX(translationX);
                    setTranslationY(translationY);
                }
                break;
        }
        return true;
    }

    /*** 获取字体大小 */
    public int getTextSizePx() {
        return textSizePx;
    }

    public void setShadowColor(int shadowColor) {
        // shadowColor is a colour resource id resolved here. Only the fill paint gets the shadow.
        textPaint.setShadowLayer(2f, 2f, 2f, getResources().getColor(shadowColor));
        invalidate();
    }

    /*** 从文件加载字体，路径为空时使用默认字体 */
    public void setFontPath(String fontPath) {
        // A null or empty path falls back to the default serif face.
        if (!TextUtils.isEmpty(fontPath)) {
            typeface = Typeface.createFromFile(fontPath);
        } else {
            typeface = Typeface.create(Typeface.SERIF, Typeface.NORMAL);
        }
        textPaint.setTypeface(typeface);
        strokePaint.setTypeface(typeface);
        // A new typeface can change the reference glyph width, so the layout is rebuilt.
        relayout();
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        mListener = operationListener;
    }

    /**
     * Sets the flag and redraws without calling the listener, unlike the tap toggle.
     */
    void updateEditMode(boolean editMode) {
        this.editMode = editMode;
        invalidate();
    }

    /**
     * Same as updateEditMode, but public; the listener is not notified.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        invalidate();
    }

    /*** 左右列间距, 上下行间距 */
    public void setSpacing(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        // Spacing enters both the width and the height, so the layout is rebuilt.
        relayout();
    }

    // Positions in the character list at which a new line starts.
    public void setLineBreaks(ArrayList<Integer> lineBreaks) {
        // Null clears all breaks, which gives a single line.
        this.lineBreaks.clear();
        if (lineBreaks != null) {
            this.lineBreaks.addAll(lineBreaks);
        }
        relayout();
    }

    /*** 保存原始坐标，复制时用到 */
    public void setBoundsRect(Rect oldRect) {
        // Keeps the given object itself, not a copy.
        boundsRect = oldRect;
    }

    public void setBaseRotation(float baseRotation) {
        // Overwritten by the next press on the scale and rotate handle.
        this.baseRotation = baseRotation;
    }

    /**
     * onTextCommit fires on an edit-corner tap in edit mode; onEditModeChanged fires on an
     * inner-area tap.
     */
    public interface OperationListener {
        void onTextCommit(WrittenWordsView view);

        /*** 编辑模式切换时回调 */
        void onEditModeChanged(WrittenWordsView view, boolean editMode);
    }

    public WrittenWordsView(Context context) {
        this(context, null);
    }

    public WrittenWordsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WrittenWordsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // getHeight is still 0 before layout, so the starting height is 66 dp. relayout replaces
        // both it and the small starting width.
        setTextSize(textSizeDp);
        setHeight(getHeight() + dpToPx(66));

        strokePaint = new Paint();
        strokePaint.setStrokeWidth(strokeWidth);
        // The outline paint uses the STROKE style, so only glyph edges are painted.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        // Every text paint centres on x, because onDraw passes the centres of the cells.
        strokePaint.setTextAlign(Paint.Align.CENTER);
        strokePaint.setTextSize(textSizePx);
        if (strokeWidth == 0) {
            // Transparent while the width is 0, so nothing shows behind the fill.
            strokePaint.setColor(0x00000000);
        } else {
            strokePaint.setColor(strokeColor);
        }

        innerPaint = new Paint();
        innerPaint.setAntiAlias(true);
        innerPaint.setDither(true);
        innerPaint.setTextAlign(Paint.Align.CENTER);
        innerPaint.setTextSize(textSizePx);
        innerPaint.setColor(innerColor);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(textSizePx);

        innerPaint.setTypeface(typeface);
        textPaint.setTypeface(typeface);
        strokePaint.setTypeface(typeface);


        // Shared by the frame and the icon bitmaps.
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2f);

        setWidth(dpToPx(15));
    }

    /*** 获取触点相对中心的角度 */
    private float getTouchAngle(MotionEvent event) {
        try {
            // Angle in degrees of the first pointer around the view centre, from -180 to 180. With
            // y pointing down, clockwise turns are positive. On an exception it falls back to
            // atan2(0,0), which is 0.
            double rad = Math.atan2((event.getY(0) - (getHeight() / 2.0f)), (event.getX(0)) - (getWidth() / 2.0f));
            float angle = (float) Math.toDegrees(rad);
            return angle;
        } catch (Exception e) {
        }
        double rad = Math.atan2(0, 0);
        float angle = (float) Math.toDegrees(rad);
        return angle;
    }

    /*** 获取触点到中心的距离 */
    private float getTouchDistance(MotionEvent event) {
        try {
            // Distance of the first pointer from the centre in view coordinates. On an exception
            // it returns 0.
            float dX = event.getX(0) - (getWidth() / 2.0f);
            float dY = event.getY(0) - (getHeight() / 2.0f);
            return (float) Math.sqrt(dX * dX + dY * dY);
        } catch (Exception e) {
        }
        return (float) Math.sqrt(0);
    }

    private void drawOverlay(Canvas canvas) {
        // Insets are divided by scale because the view itself is scaled, which keeps the on-screen
        // inset at half the padding. E.g. padding 60 and scale 2 give 15 view units, which show as
        // 30 px.
        frameRect.set(padding * 1.0f / scale / 2, padding * 1.0f / scale / 2, getWidth() - (padding * 1.0f / scale / 2), getHeight() - (padding * 1.0f / scale / 2));
        // Icons are a padding-sized square on screen at any scale.
        operationIcon = BitmapUtils.resizeBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_text_operation), (int) (padding * 1.0f / scale), (int) (padding * 1.0f / scale));
        editIcon = BitmapUtils.resizeBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_text_edit), (int) (padding * 1.0f / scale), (int) (padding * 1.0f / scale));
        canvas.save();
        canvas.drawRoundRect(frameRect, 5, 5, borderPaint);
        canvas.restore();

        canvas.save();
        // The operation icon fills the bottom-right corner square, which matches the handle's hit
        // area at scale 1.
        canvas.drawBitmap(operationIcon, getWidth() - padding * 1.0f / scale, getHeight() - padding * 1.0f / scale, borderPaint);
        canvas.restore();

        canvas.save();
        // The edit icon sits in the top-left corner, which is the area of the edit-corner tap.
        canvas.drawBitmap(editIcon, 0, 0, borderPaint);
        canvas.restore();

    }
}
