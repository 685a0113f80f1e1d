/*
 * Lets the user paint strokes over a bitmap, and along those strokes a pixelated, blurred or
 * custom version of the image shows through. setSourceBitmap must run before layout, because
 * onMeasure sizes the view to the bitmap and onDraw clips to it and draws it. onSizeChanged then
 * builds the pixelated and blurred layers at the view size. Touches go to a GestureManager: a drag
 * with nothing selected records a new MosaicStroke, a tap selects the stroke under it, and a drag
 * with a stroke selected moves that stroke. drawMosaic paints the strokes into an offscreen layer
 * and draws the chosen effect bitmap through them.
 */
package com.quadalin.wannengcamera.pingtuwang.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.quadalin.wannengcamera.fileutil.CommonUtils;
import com.quadalin.wannengcamera.fileutil.FastBlur;
import com.quadalin.wannengcamera.watermark.GestureManager;

import java.util.ArrayList;

public class MosaicView extends View {
    private static final String TAG = "OperateView";
    public Context context;
    private Rect clipRect;
    /**
     * Strokes are kept in drawing order: undo removes from the end, and the tap hit-test picks the
     * first match.
     */
    private ArrayList<MosaicStroke> strokes = new ArrayList<>();
    private Paint strokePaint, mosaicPaint;
    private int strokeWidth;
    private float lastX, lastY;

    /**
     * While this is non-null, drags move this stroke instead of starting a new one. A tap on empty
     * space or undo resets it.
     */
    private MosaicStroke selectedStroke;

    private GestureManager gestureDetector;
    private Paint bitmapPaint = new Paint();

    private Bitmap mosaicBitmap, frostingBitmap, customBitmap, sourceBitmap;

    private MosaicStroke currentStroke;
    private MosaicType mosaicType = MosaicType.DEFAULT_MOSAIC;

    private int viewHeight, viewWidth;

    public MosaicView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MosaicView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initDefaults();
    }

    public MosaicView(Context context, Bitmap resizeBmp) {
        super(context);
        this.context = context;
        initDefaults();
        setSourceBitmap(resizeBmp);
    }

    /**
     * 创建模糊Bitmap
     */
    private void createFrostingBitmap() {
        frostingBitmap = FastBlur.applyBlur(sourceBitmap, 50, false);
    }

    /**
     * 绘制马赛克效果
     *
     * @param canvas 画布
     */
    private void drawMosaic(Canvas canvas) {
        if (mosaicBitmap == null && frostingBitmap == null) return;

        // The layer gives the SRC_IN draw its own destination. The strokes are painted into it
        // first, then the effect bitmap keeps only the pixels the strokes cover. When
        // restoreToCount composites the layer, the source image outside the strokes is left as it
        // was.
        int checkPoint = canvas.saveLayer(0, 0, viewWidth, viewHeight, null, Canvas.ALL_SAVE_FLAG);

        if (strokes.size() > 0) {
            for (MosaicStroke stroke : strokes) {
                canvas.save();
                canvas.translate(stroke.offsetX, stroke.offsetY);
                canvas.drawPath(stroke.path, stroke.paint);
                canvas.restore();
            }

            // 使用不同的马赛克效果
            if (mosaicType == MosaicType.DEFAULT_MOSAIC) {
                canvas.drawBitmap(mosaicBitmap, 0, 0, mosaicPaint);
            } else if (mosaicType == MosaicType.FROSTING_MOSAIC) {
                canvas.drawBitmap(frostingBitmap, 0, 0, mosaicPaint);
            } else if (mosaicType == MosaicType.CUSTOM_MOSAIC && customBitmap != null) {
                canvas.drawBitmap(customBitmap, 0, 0, mosaicPaint);
            }
        }

        canvas.restoreToCount(checkPoint);
    }

    /**
     * 初始化马赛克效果
     */
    private void setupMosaicLayers() {
        mosaicPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Filtering is off so the pixel blocks keep hard edges. SRC_IN limits the bitmap to where
        // the layer already holds stroke pixels.
        mosaicPaint.setFilterBitmap(false);
        mosaicPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        createDefaultMosaic();
        createFrostingBitmap();
    }

    /**
     * 初始化用于操作的手势识别
     */
    private void initGestures() {
        gestureDetector = new GestureManager(getContext(),
                new GestureManager.SimpleGestureListener() {
                    RectF hitBounds = new RectF();

                    @Override
                    public boolean onSingleTapUp(MotionEvent event) {
                        boolean hasSelectedSticker = false;
                        Log.i(TAG, "onSingleTapUp: 单击选中");
                        for (MosaicStroke stroke : strokes) {
                            // The bounds come from the untranslated path, so they are shifted by
                            // the stroke's offset to match where it is drawn.
                            stroke.path.computeBounds(hitBounds, true);
                            hitBounds.offset(stroke.offsetX, stroke.offsetY);

                            if (hitBounds.contains(event.getX(), event.getY())) {
                                hasSelectedSticker = true;
                                selectedStroke = stroke;
                                break;
                            }
                        }

                        // 如果不是选中已有贴图，清空选中贴图
                        if (!hasSelectedSticker) selectedStroke = null;

                        invalidate();
                        return true;
                    }

                    @Override
                    public void onScrollStart(MotionEvent event) {
                        Log.d(TAG, "onScrollBegin: 滑动开始");
                        // 没有选中贴图的手势：创建贴图工具
                        if (selectedStroke == null) {
                            // Each stroke keeps the Paint that is current when it starts.
                            // dispatchTouchEvent replaces strokePaint on every event, so later
                            // width changes do not alter earlier strokes.
                            currentStroke = new MosaicStroke(strokePaint);
                            strokes.add(currentStroke);

                            currentStroke.path.moveTo(event.getX(), event.getY());

                            lastX = event.getX();
                            lastY = event.getY();
                        }

                        invalidate();
                    }

                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent event, float distanceX, float distanceY) {
                        Log.d(TAG, "onScroll: 滑动中");
                        // 没有选中贴图的手势：使用贴图工具
                        if (selectedStroke == null) {
                            // The previous point is the control point and the midpoint to the new
                            // touch is the end point, which smooths the line. For example, from
                            // last (10, 10) to a touch at (20, 30), the curve ends at (15, 20).
                            currentStroke.path.quadTo(
                                    lastX,
                                    lastY,
                                    ((event.getX() + lastX) / 2.0f),
                                    (event.getY() + lastY) / 2.0f);

                            lastX = event.getX();
                            lastY = event.getY();
                        }

                        // 选中贴图的手势：进行操作
                        else {
                            // The offsets move by the negated scroll distances. Both drawMosaic
                            // and the tap hit-test apply them as a translation.
                            selectedStroke.offsetX = selectedStroke.offsetX - distanceX;
                            selectedStroke.offsetY = selectedStroke.offsetY - distanceY;
                        }

                        invalidate();

                        return true;
                    }

                    @Override
                    public void onScrollEnd(MotionEvent event) {
                        Log.d(TAG, "onScrollEnd: 滑动结束");
                        // 未选中贴图的手势：结束贴图工具使用
                        if (selectedStroke == null) {
                            currentStroke.path.quadTo(
                                    lastX,
                                    lastY,
                                    ((event.getX() + lastX) / 2.0f),
                                    (event.getY() + lastY) / 2.0f);

                            currentStroke = null;
                        }

                        invalidate();
                    }
                }
        );
    }

    /**
     * 初始化马赛克工具的默认配置
     */
    private void initDefaults() {
        // 设置默认线宽
        strokeWidth = CommonUtils.dpToPxGlobal(6.0f);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setTextAlign(Paint.Align.CENTER);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeWidth(strokeWidth * 2);

        initGestures();
    }

    /**
     * 创建默认马赛克效果（像素化）
     *
     * @return 返回马赛克处理后的bitmap
     */
    private Bitmap createDefaultMosaic() {
        // The mosaic is built once and then reused, so later size changes keep the first one. The
        // blur, by contrast, is rebuilt on every size change.
        if (mosaicBitmap != null) return mosaicBitmap;

        // 创建马赛克Bitmap
        // 利用缩放像素得到马赛克效果
        int scaleWidth = Math.round(viewWidth / 30f);
        int scaleHeight = Math.round(viewHeight / 30f);

        if (sourceBitmap != null) {
            mosaicBitmap = Bitmap.createScaledBitmap(sourceBitmap, scaleWidth, scaleHeight, false);
            mosaicBitmap = Bitmap.createScaledBitmap(mosaicBitmap, viewWidth, viewHeight, false);
        }

        return mosaicBitmap;
    }

    /**
     * 设置源bitmap
     *
     * @param bitmap 源bitmap
     */
    public void setSourceBitmap(Bitmap bitmap) {
        sourceBitmap = bitmap;
        // 初始化裁剪bitmap区域
        int width = sourceBitmap.getWidth();
        int height = sourceBitmap.getHeight();

        // The clip keeps drawing inside the bitmap's size, which onMeasure also uses as the view
        // size.
        clipRect = new Rect(0, 0, width, height);
    }

    /**
     * 重置画笔
     */
    private void resetStrokePaint() {
        // 设置默认线宽
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setTextAlign(Paint.Align.CENTER);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeWidth(strokeWidth * 2);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The paint is rebuilt at twice strokeWidth before the gesture code may start a new stroke
        // with it, so each stroke gets its own Paint object.
        resetStrokePaint();
        // Events the gesture manager reports as handled are consumed, and the rest follow normal
        // dispatch.
        if (gestureDetector.handleTouchEvent(event)) {
            return true;
        }

        return super.dispatchTouchEvent(event);
    }

    /**
     * 清除所有使用过画笔
     */
    public void clearStrokes() {
        strokes.clear();
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.save();
        // 进行裁剪
        canvas.clipRect(clipRect);
        // 绘制底层图层（原始图片）
        canvas.drawBitmap(sourceBitmap, 0, 0, bitmapPaint);

        // 绘制其他图层和画笔
        drawMosaic(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored and the view takes exactly the source bitmap's size.
        setMeasuredDimension(sourceBitmap.getWidth(), sourceBitmap.getHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Zero sizes are skipped so the layers are only built once a real size exists.
        if (w <= 0 || h <= 0) return;

        // 提前初始化图层
        viewWidth = w;
        viewHeight = h;
        setupMosaicLayers();
    }

    /**
     * 撤回
     *
     * @return 返回撤回笔画数
     */
    public int undo() {
        // The count is read before removal, so the result is the stroke count before the undo.
        // With 3 strokes, one is removed and 3 is returned; with none, nothing is removed and 0 is
        // returned.
        final int count = strokes.size();

        // The selection is dropped so that a later drag draws a new stroke instead of moving one
        // that may have been removed.
        selectedStroke = null;

        if (count > 0) {
            strokes.remove(count - 1);
        }

        postInvalidate();

        return count;
    }

    /**
     * 设置线宽（dp）
     *
     * @param size 线宽大小
     */
    public void setStrokeWidth(int size) {
        strokeWidth = CommonUtils.dpToPxGlobal(size);
        if (strokePaint != null) {
            // The current paint takes the new width directly, and resetStrokePaint rebuilds it at
            // twice strokeWidth on the next touch event.
            strokePaint.setStrokeWidth(strokeWidth);
            // 马赛克画笔在尺寸确定后才创建
            if (mosaicPaint != null) {
                mosaicPaint.setStrokeWidth(strokeWidth);
            }
            postInvalidate();
        }
    }

    /**
     * 设置马赛克格式
     *
     * @param type 马赛克格式
     */
    public void setMosaicType(MosaicType type) {
        mosaicType = type;
        postInvalidate();
    }

    public enum MosaicType {
        DEFAULT_MOSAIC,
        FROSTING_MOSAIC,
        CUSTOM_MOSAIC,
    }

    /**
     * 马赛克永久贴图
     */
    private static class MosaicStroke {
        /**
         * The path is recorded in view coordinates. offsetX and offsetY shift it both when it is
         * drawn and when it is hit-tested.
         */
        Path path = new Path();
        float offsetX, offsetY;
        public Paint paint;

        public MosaicStroke(Paint paint) {
            super();
            this.paint = paint;
        }
    }
}
