/*
 * Stacks a vertical list of bitmaps into one offscreen bitmap, clipping each into a rounded slot,
 * and draws it over a solid or tiled background with freehand doodles, a selection frame and
 * sticker watermarks on top. Callers load items through setData, which fills the per-item lists
 * for heights, offsets and overflow. Each layout change then goes through redrawCanvas, which
 * rebuilds the offscreen bitmap and can report the total height to the HeightListener. Touches
 * reach dispatchTouchEvent first, which feeds the doodle modes to a GestureManager when editable;
 * otherwise onTouchEvent picks, drags, scales and rotates watermarks, or resizes and pans the
 * selected item by its edges and body. The lists bitmaps, itemHeights, originalHeights,
 * heightDeltas, offsetYs, offsetXs, offsetXRanges and halfOverflows are indexed by item position
 * and must stay the same length, and the selection and height listeners must be set before the
 * user touches the view.
 */
package com.quadalin.wannengcamera.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quadalin.wannengcamera.MyApplication;
import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.utils.AndroidUtils;
import com.quadalin.wannengcamera.watermark.GestureManager;
import com.quadalin.wannengcamera.watermark.StickerItem;

import java.util.ArrayList;
import java.util.List;

public class PosterFrameView extends View {
    private static final String LOG_TAG = "PosterFrameView";


    /**
     * Only DOODLE_MODE, DOTTED_MODE and MOSAIC_MODE change touch routing in dispatchTouchEvent,
     * and only the first two create or move paths in the gesture listener.
     */
    public enum Mode {
        NONE, GRAPH_MODE, DOODLE_MODE, MOSAIC_MODE, DRAG, ZOOM, DRAG_START, DRAG_END, DOTTED_MODE
    }

    /**
     * resetMode only ever puts lastMode back to NONE; currentMode changes only through setMode.
     */
    public Mode lastMode = Mode.NONE;
    public Mode currentMode = lastMode;


    /**
     * Index into itemHeights of the item with the frame, or -1 before any tap; within this class
     * only selectItemAt assigns it, so once set it stays non-negative.
     */
    public int selectedPos = -1;
    private int viewWidth;
    private int viewHeight;

    /**
     * Flipped on every tap in onTouchEvent; together with drawHandlesFlag it decides whether
     * onDraw paints the selection frame.
     */
    public boolean showFrame;
    /**
     * Assigned only in onSizeChanged once width and height are positive; onDraw clips watermarks
     * to it and watermark drags are bounded by it.
     */
    public Rect viewBounds;
    private Rect selectRect = new Rect();

    private int doodleColor = Color.WHITE;
    private int strokeWidth;
    public boolean editable = false;
    private GestureManager gestureHelper;
    private DoodlePath currentDoodle;
    public static final float MIN_SCALE_DIFF = 0.25f;
    public static final float MAX_SCALE = 3.0f;

    /**
     * Drawn in insertion order, so the newest stroke is on top, and undoDoodle removes from the
     * end.
     */
    public ArrayList<DoodlePath> doodles = new ArrayList<>();
    /**
     * Sum of itemHeights as last laid out by redrawCanvas or updateLists.
     */
    public int totalHeight = 0;
    private Paint textPaint;
    private Paint strokePaint;
    private Paint fillPaint;
    private Paint doodlePaint;
    public static final double MIN_SCALE_STEP = 0.01;
    public static final double MAX_SCALE_RATIO = 2;
    private boolean multiAdd;
    /**
     * One rect per bitmap, rebuilt from scratch on every redrawCanvas.
     */
    private List<Rect> itemRects = new ArrayList<>();
    /**
     * Margin is the outer gap on the left and right of every item, above the first and below the
     * last; padding is taken from both sides of each seam between neighbours.
     */
    public int cornerRadius;
    public int margin;
    public int padding;
    private int downY;
    private int downX;
    private Paint bitmapPaint;
    /**
     * Offscreen composite of all items, contentWidth wide and as tall as the sum of itemHeights;
     * recycled and recreated on each redrawCanvas.
     */
    private Bitmap canvasBitmap;
    public Bitmap bgBitmap;
    public Paint bgPaint;
    private Canvas drawCanvas;
    public int style = 0;
    private Rect itemRect;

    /**
     * List order is z-order: items are drawn first to last, so touching one moves it to the end to
     * bring it on top.
     */
    public ArrayList<StickerItem> watermarks = new ArrayList<>();
    private Context context;
    /**
     * Captured when a pinch or scale-corner touch begins, so each move event computes scale and
     * rotation against the gesture start and not against the previous event.
     */
    private float initialDistance;
    private float initialScale;
    private float initialAngle;
    private float initialRotation;
    private boolean scalingItem;
    private boolean draggingItem;
    /**
     * Previous integer touch position used to get per-event drag deltas for the selected
     * watermark.
     */
    private Point lastPoint = new Point(0, 0);
    private int downTouchX;
    private int downTouchY;
    private long lastClickTime;
    /**
     * Position of the selected watermark after it is moved to the end, or -1 when the down event
     * hit none.
     */
    private int selectedIndex;
    private StickerCopyListener stickerCopy;
    float dist, angle;
    private float picScale = 1.0f;
    private DoodlePath newDoodle;
    private float lastDoodleX;
    private float lastDoodleY;
    private boolean drawHandlesFlag = true;
    /**
     * Zone of the last down inside the selected item: 0 bottom edge band, 1 body, 2 top edge band,
     * 3 elsewhere, -1 after up or cancel.
     */
    private int touchArea = -1;
    /**
     * Vertical shift of each image inside its slot; drags clamp it to the range that keeps the
     * slot covered.
     */
    public ArrayList<Float> offsetYs = new ArrayList<>();
    /**
     * Slot height minus original bitmap height, so 0 or negative; e.g. a 1600 px bitmap in a 1000
     * px slot gives -600.
     */
    public ArrayList<Float> heightDeltas = new ArrayList<>();
    /**
     * Half the amount a bitmap is wider than contentWidth, the allowed pan either way; a 1200 px
     * bitmap in 1000 px gives 100.
     */
    public ArrayList<Float> offsetXRanges = new ArrayList<>();
    public ArrayList<Float> offsetXs = new ArrayList<>();
    /**
     * Half the amount a bitmap is taller than its slot at setData time; 1600 px in a 1000 px slot
     * gives 300, used to centre the image and bound upward pans.
     */
    public ArrayList<Integer> halfOverflows = new ArrayList<>();
    public ArrayList<Bitmap> bitmaps = new ArrayList<>();
    public ArrayList<Integer> itemHeights = new ArrayList<>();
    public boolean selectedWatermark;
    private CallBack callBack;
    private OnSelectedListener onSelectedListener;
    private float lastTouchY;
    private float lastTouchX;
    private HeightListener heightListener;
    private ArrayList<Integer> originalHeights = new ArrayList<>();
    /**
     * Same width redrawCanvas uses for canvasBitmap and drawSelectionFrame uses for the frame.
     */
    private int contentWidth = MyApplication.getScreenWidth() - AndroidUtils.dpToPx(20);

    public PosterFrameView(Context context) {
        this(context, null);
    }

    public PosterFrameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The context is stored before initPaints because initPaints reads resources through it and
     * passes it to GestureManager.
     */
    public PosterFrameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaints();
    }

    public interface StickerCopyListener {
        void onCopy();
    }

    public interface CallBack {
        void onDoodleLimitReached();

        void onDoodleStart();

        void onUndoStateChanged(boolean canUndo);

        void onDoodleEnd();
    }

    public interface OnSelectedListener {
        void onFrameSelected(boolean selected, int position);

        void onWatermarkSelected(boolean selected);
    }

    public interface HeightListener {
        void onHeightChanged(int height);

        void onExpandable(boolean expandable);
    }

    /**
     * A stroke drawn translated by offsetX and offsetY; paint holds the doodlePaint object current
     * at stroke start, and since setupDoodlePaint always builds a new Paint, later colour or size
     * changes do not alter finished strokes.
     */
    public static class DoodlePath {
        public Path path = new Path();
        public Paint paint;
        public float offsetX;
        public float offsetY;
        public int color;
        public float lastX;
        public float lastY;

        public DoodlePath(Paint paint, int colorValues, float lastX, float lastY) {
            this.paint = paint;
            this.color = colorValues;
            this.lastX = lastX;
            this.lastY = lastY;
        }
    }

    /**
     * Builds strokes from scroll callbacks: start opens a path, each move appends a curve segment,
     * the end closes it; when currentDoodle is set, moves shift that path instead.
     */
    private void initGestureHelper() {
        gestureHelper = new GestureManager(context, new GestureManager.SimpleGestureListener() {

            RectF rect = new RectF();

            @Override
            public void onScrollStart(MotionEvent event) {
                Log.d("TAG", "onScrollBegin: 滑动开始");
                if (callBack != null) {
                    callBack.onDoodleStart();
                }
                // The start point becomes the stroke's lastX and lastY.
                startX = event.getX();
                startY = event.getY();
                // This if has no braces, so it governs only the inner if; the callback and
                // invalidate run in every mode.
                if (currentMode == Mode.DOODLE_MODE || currentMode == Mode.DOTTED_MODE)
                    if (currentDoodle == null) {
                        newDoodle = new DoodlePath(doodlePaint, doodleColor, startX, startY);

                        // The path joins the list before any segment is added, so onDraw shows it
                        // while it is being drawn.
                        doodles.add(newDoodle);
                        newDoodle.path.moveTo(event.getX(), event.getY());
                        lastDoodleX = event.getX();
                        lastDoodleY = event.getY();

                    }

                invalidate();
            }

            @Override
            public void onScrollEnd(MotionEvent event) {
                Log.d("TAG", "onScrollEnd: 滑动结束");
                if (currentMode == Mode.DOODLE_MODE || currentMode == Mode.DOTTED_MODE) {
                    if (callBack != null) {
                        callBack.onDoodleEnd();
                    }
                    if (currentDoodle == null) {
                        // The last segment uses the previous sample as control and ends halfway to
                        // the lift point: last (100,100) and end (110,120) end the curve at
                        // (105,110). This needs newDoodle from onScrollStart in a doodle mode.
                        newDoodle.path.quadTo(lastDoodleX, lastDoodleY, (event.getX() + lastDoodleX) / 2.0f, (event.getY() + lastDoodleY) / 2.0f);
                        newDoodle = null;

                    }
                }
                invalidate();
            }

            @Override
            public boolean onScroll(MotionEvent event1, MotionEvent event2,
                                    float distanceX, float distanceY) {
                Log.d("TAG", "onScroll: 滑动中");
                if (currentMode == Mode.DOODLE_MODE || currentMode == Mode.DOTTED_MODE) {

                    if (currentDoodle == null) {
                        // Each sample becomes a control point and the curve stops at the midpoint
                        // toward the new sample, so consecutive quadratic segments meet smoothly
                        // instead of forming corners.
                        newDoodle.path.quadTo(lastDoodleX, lastDoodleY, (event2.getX() + lastDoodleX) / 2.0f, (event2.getY() + lastDoodleY) / 2.0f);

                        lastDoodleX = event2.getX();
                        lastDoodleY = event2.getY();
                    } else {
                        currentDoodle.offsetX -= distanceX;
                        currentDoodle.offsetY -= distanceY;
                    }
                }
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                Log.i("TAG", "onSingleTapUp: 单击选中");

                if (currentMode == Mode.DOODLE_MODE || currentMode == Mode.DOTTED_MODE) {
                    // A tap releases any held stroke so the next scroll starts a new one.
                    currentDoodle = null;
                }
                invalidate();
                return true;
            }
        });
    }

    private void initPaints() {
        // Stroke width is kept in pixels, 6 dp by default.
        strokeWidth = AndroidUtils.dpToPx(6);
        // setMode runs before the paints exist; it only resets lastMode and stores the mode.
        setMode(currentMode);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setTextSize(20);
        textPaint.setColor(MyApplication.appResources2.getColor(R.color.gray_text));
        textPaint.setTextAlign(Paint.Align.RIGHT);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(context.getResources().getColor(R.color.app_theme));
        strokePaint.setStrokeWidth(8);

        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setDither(true);
        bgPaint.setColor(getResources().getColor(R.color.white));

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(context.getResources().getColor(R.color.app_theme));

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);

        bitmapPaint.setTextSize(40);
        bitmapPaint.setTextAlign(Paint.Align.CENTER);
        bitmapPaint.setStyle(Paint.Style.STROKE);
        bitmapPaint.setColor(Color.WHITE);

        setMinimumWidth(AndroidUtils.dpToPx(20));

        // The gesture helper is built last, after every paint its callbacks may use exists.
        initGestureHelper();
    }

    /**
     * Called on every touch dispatched in a doodle mode and creates a fresh Paint each time, so
     * colour and size changes reach the next stroke; other modes leave doodlePaint unchanged.
     */
    private void setupDoodlePaint(Mode mode) {
        if (mode == Mode.DOODLE_MODE) {
            doodlePaint = new Paint();
            doodlePaint.setColor(doodleColor);
            doodlePaint.setStyle(Paint.Style.STROKE);
            doodlePaint.setStrokeWidth(strokeWidth);
            doodlePaint.setAntiAlias(true);
            doodlePaint.setStrokeCap(Paint.Cap.ROUND);
        } else if (mode == Mode.DOTTED_MODE) {
            final Resources r = getResources();
            // Both dash lengths treat strokeWidth as dp and convert it again: with strokeWidth 18
            // px at density 3 the first interval is 54 and the second 51.
            float dashWidth1 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    strokeWidth - 1, r.getDisplayMetrics());
            float dashGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, strokeWidth,
                    r.getDisplayMetrics());
            doodlePaint = new Paint();
            doodlePaint.setColor(doodleColor);
            doodlePaint.setStyle(Paint.Style.STROKE);
            doodlePaint.setStrokeWidth(strokeWidth);
            doodlePaint.setAntiAlias(true);
            doodlePaint.setStrokeCap(Paint.Cap.ROUND);
            // DashPathEffect alternates on and off lengths starting with on, so dashGap here is
            // the drawn length and dashWidth1 the space between.
            DashPathEffect dashPathEffect = new DashPathEffect(new float[]{dashGap, dashWidth1},
                    0f);
            doodlePaint.setPathEffect(dashPathEffect);
        }
    }

    /**
     * Each path gets its own save, translate and restore so one stroke's offset never carries into
     * the next.
     */
    private void drawDoodles(Canvas canvas) {
        for (DoodlePath doodle : doodles) {
            canvas.save();
            canvas.translate(doodle.offsetX, doodle.offsetY);
            canvas.drawPath(doodle.path, doodle.paint);
            canvas.restore();
        }
    }

    /**
     * Finds the selected slot's top by summing the heights above it: heights 400, 300, 500 with
     * selectedPos 2 give a slot from 700 to 1200.
     */
    private void drawSelectionFrame(Canvas canvas) {
        int inset = 4;
        if (selectedPos >= 0) {
            if (selectedPos == 0) {
                selectRect.set(0, 0, contentWidth, itemHeights.get(selectedPos));
            } else {
                int y = 0;
                for (int i = 0; i < selectedPos; i++) {
                    y = y + itemHeights.get(i);
                }
                selectRect.set(0, y, contentWidth, y + itemHeights.get(selectedPos));
            }
            // Insets by 4 px plus margin on the sides and padding top and bottom, matching where
            // redrawCanvas placed the image.
            int left = selectRect.left + inset + margin;
            int top = selectRect.top + inset + padding;
            int right = selectRect.right - inset - margin;
            int bottom = selectRect.bottom - inset - padding;
            // The first item has margin rather than padding above it and the last has margin
            // below; with a single item only the top rule applies because of the else-if.
            if (selectedPos == 0) {
                top = top - padding + margin;
            } else if (selectedPos == itemHeights.size() - 1) {
                bottom = bottom + padding - margin;
            }
            float handleX = selectRect.right / 2f;
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_drag);
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            Bitmap bitmapTop = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_clip_t);
            int clipWidth = bitmapTop.getWidth();
            canvas.save();

            if (cornerRadius > 0) {
                RectF rectF = new RectF(left, top, right, bottom);
                canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, strokePaint);
            } else {

                canvas.drawRect(left, top, right, bottom, strokePaint);
            }
            // Filled bars 120 dp wide at the centre of the bottom and top edges mark the 25 dp
            // grab bands that onTouchEvent classifies as touchArea 0 and 2.
            RectF modifyBottom = new RectF(handleX - AndroidUtils.dpToPx(60), bottom - AndroidUtils.dpToPx(5f), handleX + AndroidUtils.dpToPx(60), bottom);
            canvas.drawRoundRect(modifyBottom, 10, 10, fillPaint);

            RectF modifyTop = new RectF(handleX - AndroidUtils.dpToPx(60), top + AndroidUtils.dpToPx(5f), handleX + AndroidUtils.dpToPx(60), top);
            canvas.drawRoundRect(modifyTop, 10, 10, fillPaint);

            canvas.restore();
        }
    }

    /**
     * Removes the newest stroke, tells the callback whether any stroke remains, and does nothing
     * when the list is empty.
     */
    public void undoDoodle() {
        int pos = doodles.size();
        if (pos > 0) {
            doodles.remove(pos - 1);
            if (callBack != null) {
                callBack.onUndoStateChanged(doodles.size() > 0 ? true : false);
            }
            postInvalidate();
        }
    }

    /**
     * A colour resource id fills the background; -1 instead loads imgUrl through Glide, with white
     * under the tiles, and the bitmap arrives later in onResourceReady, which triggers the
     * rebuild.
     */
    public void setBackground(int color, String imgUrl) {
        if (color != -1) {
            bgPaint.setColor(getResources().getColor(color));
            bgBitmap = null;
            redrawCanvas();
            invalidate();
        } else {
            bgPaint.setColor(getResources().getColor(R.color.white));
            Glide.with(this).asBitmap().load(imgUrl).apply(new RequestOptions().placeholder(R.color.white).error(R.color.white))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            bgBitmap = resource;
                            redrawCanvas();
                            invalidate();
                        }
                    });
        }
    }

    public PosterFrameView setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /**
     * Rebuilds the composite: recycles the old bitmap, sizes a new one to the summed heights, lays
     * out each item's rect and draws its image. With no items the height is zero and
     * Bitmap.createBitmap throws, so setData must come before setMargin, setPadding, setFillets or
     * setBackground.
     */
    public void redrawCanvas() {
        if (null != canvasBitmap) {
            canvasBitmap.recycle();
            canvasBitmap = null;
        }
        int totalHeight = 0;
        // 初始化canvasBitmap
        for (int i = 0; i < itemHeights.size(); i++) {
            totalHeight += itemHeights.get(i);
        }
        canvasBitmap = Bitmap.createBitmap(MyApplication.getScreenWidth() - AndroidUtils.dpToPx(20), totalHeight, Bitmap.Config.ARGB_8888);
        drawCanvas = new Canvas(canvasBitmap);

        itemRects.clear();
        int start_y = 0;
        // Example with heights 400, 300, 500, margin 20, padding 10: rects span 20 to 390, 410 to
        // 690 and 710 to 1180, leaving 20 px between neighbours.
        for (int i = 0; i < bitmaps.size(); i++) {
            // 首项上方留margin，末项下方留margin，其余相邻处留padding
            int padding_top, padding_bottom, margin_top, margin_bottom, margin_left, margin_right;
            if (i == 0) {
                padding_top = 0;
                padding_bottom = padding;
                margin_top = this.margin;
                margin_bottom = 0;
                margin_left = this.margin;
                margin_right = this.margin;
            } else if (i == bitmaps.size() - 1) {
                padding_top = padding;
                padding_bottom = 0;
                margin_top = 0;
                margin_bottom = this.margin;
                margin_left = this.margin;
                margin_right = this.margin;
            } else {
                padding_top = padding;
                padding_bottom = padding;
                margin_top = 0;
                margin_bottom = 0;
                margin_left = this.margin;
                margin_right = this.margin;
            }
            itemRect = new Rect();
            itemRect.set(margin_left, start_y + margin_top + padding_top, MyApplication.getScreenWidth() - AndroidUtils.dpToPx(20) - margin_right,
                    start_y + itemHeights.get(i) - margin_bottom - padding_bottom);
            itemRects.add(itemRect);

            // Before any selection the image is drawn at the slot top without centring; afterwards
            // X is offsetX minus offsetXRange, so offsetX 0 with range 100 draws at -100 and crops
            // 100 px from each side.
            if (selectedPos == -1) {
                drawItemBitmap(itemRect, bitmaps.get(i), (margin_left - margin_right) / 2 + 0, start_y + (margin_top - margin_bottom) / 2 + (padding_top - padding_bottom) / 2, offsetYs.get(i), 0f);
            } else {
                // Style 0 also lifts the image by halfOverflow to centre a bitmap taller than its
                // slot; other styles align it to the slot top.
                if (style == 0) {
                    drawItemBitmap(itemRect, bitmaps.get(i), (margin_left - margin_right) / 2 + 0
                            , start_y - halfOverflows.get(i) + (margin_top - margin_bottom) / 2 + (padding_top - padding_bottom) / 2,
                            offsetYs.get(i), offsetXs.get(i) - offsetXRanges.get(i));
                } else {
                    drawItemBitmap(itemRect, bitmaps.get(i), (margin_left - margin_right) / 2 + 0,
                            start_y + (margin_top - margin_bottom) / 2 + (padding_top - padding_bottom) / 2,
                            offsetYs.get(i), offsetXs.get(i) - offsetXRanges.get(i));
                }

            }

            start_y += itemHeights.get(i);
        }
        this.totalHeight = start_y;
        // The listener hears the height only when the stored "ratio" value is positive, and then
        // heightListener must be set.
        if (MyApplication.getFloat2("ratio", 0.0f) > 0) {
            if (selectedPos == itemHeights.size() - 1) {
                heightListener.onHeightChanged(this.totalHeight);
            } else {
                heightListener.onHeightChanged(this.totalHeight);
            }
        }

        Log.i("TAG", "setCanvas: viewHeight==" + this.totalHeight);

        invalidate();
    }

    /**
     * Clips to the slot, paints a white rounded rect, then draws the image with SRC_IN so it
     * survives only where that rect is opaque. The fresh canvasBitmap is transparent, so the
     * corners come out cut by cornerRadius.
     */
    public void drawItemBitmap(Rect itemRect, Bitmap imgBitmap, int OffsetX, int OffsetY, float offsetYs, float offsetXs) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(getResources().getColor(R.color.white));
        drawCanvas.save();
        drawCanvas.clipRect(itemRect);
//            底板绘制
        drawCanvas.drawRoundRect(new RectF(itemRect.left, itemRect.top, itemRect.right, itemRect.bottom),
                cornerRadius, cornerRadius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        drawCanvas.drawBitmap(imgBitmap, OffsetX + offsetXs, OffsetY + offsetYs, paint);
        drawCanvas.restore();
    }

    /**
     * Replaces only the bitmaps; the other per-item lists keep their sizes, so the count must
     * match the last setData.
     */
    public void setBitmaps(ArrayList<Bitmap> bitmaps) {
        this.bitmaps.clear();
        this.bitmaps.addAll(bitmaps);
        redrawCanvas();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setFillets(int fillets) {
        this.cornerRadius = fillets;
        redrawCanvas();
    }

    public void setMargin(int margin) {
        this.margin = margin;
        redrawCanvas();
    }

    /**
     * resetMode clears only lastMode; the new mode applies from the next touch.
     */
    public void setMode(Mode mode) {
        resetMode();
        this.currentMode = mode;
    }

    public void setMultiAdd(boolean isMultiAdd) {
        this.multiAdd = isMultiAdd;
    }

    public void setOnSelectedListener(OnSelectedListener onSetSelected) {
        this.onSelectedListener = onSetSelected;
    }

    public void setStickerCopyListener(StickerCopyListener stickerCopy) {
        this.stickerCopy = stickerCopy;
    }

    public void setHeightListener(HeightListener setViewHeight) {
        this.heightListener = setViewHeight;
    }

    public void setPadding(int padding) {
        this.padding = padding;
        redrawCanvas();
    }

    /**
     * Takes a colour resource id, resolved with Context.getColor, which needs API 23; it reaches
     * the next paint built in setupDoodlePaint.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setDoodleColor(int doodleColor) {
        this.doodleColor = context.getColor(doodleColor);
    }

    /**
     * Converts dp to pixels; like the colour it affects strokes started after the next paint
     * rebuild.
     */
    public void setDoodleSize(int strokeWidth) {
        this.strokeWidth = AndroidUtils.dpToPx(strokeWidth);
    }

    /**
     * Applied by addItem to image stickers only, not text ones.
     */
    public void setPicScale(float picScale) {
        this.picScale = picScale;
    }

    /**
     * Clears and refills every per-item list, so itemHeights must have at least as many entries as
     * bitmaps. A 1200x1600 bitmap in a 1000 px slot with contentWidth 1000 gets offsetXRange 100,
     * halfOverflow 300 and heightDelta -600.
     */
    public void setData(ArrayList<Bitmap> bitmaps, ArrayList<Integer> itemHeights) {
        this.bitmaps.clear();
        this.itemHeights.clear();
        this.originalHeights.clear();
        this.heightDeltas.clear();
        this.offsetYs.clear();
        this.offsetXRanges.clear();
        this.offsetXs.clear();
        this.halfOverflows.clear();

        this.bitmaps.addAll(bitmaps);
        for (int i = 0; i < bitmaps.size(); i++) {
            originalHeights.add(bitmaps.get(i).getHeight());
            heightDeltas.add((float) -(bitmaps.get(i).getHeight() - itemHeights.get(i)));
            offsetYs.add(0f);
            offsetXs.add(0f);
            this.itemHeights.add(itemHeights.get(i));
            offsetXRanges.add((bitmaps.get(i).getWidth() - contentWidth) / 2f);
            halfOverflows.add((bitmaps.get(i).getHeight() - itemHeights.get(i)) / 2);
        }
        redrawCanvas();
    }

    /**
     * Only invalidates; redrawCanvas reads style, so the new value shows at the next rebuild.
     */
    public void setStyle(int style) {
        this.style = style;
        invalidate();
    }

    private float startX;
    private float startY;

    /**
     * Overwrites height and vertical offset for the first displayHeights.size() items, negating
     * translateY. A display height of 800 for a 1000 px bitmap with translateY 50 gives offsetY
     * -50 and heightDelta -200; originalHeights and halfOverflows stay as setData set them.
     */
    public void updateLists(ArrayList<Integer> displayHeights, ArrayList<Integer> translateY) {
        int heightTotal = 0;
        for (int i = 0; i < displayHeights.size(); i++) {
            heightTotal += displayHeights.get(i);
            itemHeights.set(i, displayHeights.get(i));
            float translateYs = -Float.valueOf(translateY.get(i));
            offsetYs.set(i, translateYs);
            heightDeltas.set(i, Float.valueOf(displayHeights.get(i)) - bitmaps.get(i).getHeight());
        }
        this.totalHeight = heightTotal;
        heightListener.onHeightChanged(heightTotal);
        redrawCanvas();
    }

    /**
     * When editable in a doodle or mosaic mode, the paint is rebuilt and the event goes to the
     * gesture helper; if it consumes it, onTouchEvent never runs, otherwise normal dispatch
     * reaches onTouchEvent.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean eventHandled = false;
        if (editable) {
            if (currentMode == Mode.DOODLE_MODE || currentMode == Mode.DOTTED_MODE ||
                    currentMode == Mode.MOSAIC_MODE) {
                setupDoodlePaint(currentMode);
                eventHandled = gestureHelper.handleTouchEvent(event);
            }
        }
        return eventHandled ? true : super.dispatchTouchEvent(event);
    }

    /**
     * Paints background, composite, doodles and frame only once canvasBitmap exists; watermarks
     * are clipped to the view, and selected items' controls are drawn afterwards without the clip.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        Log.i(LOG_TAG, "onDraw: 绘制");
        if (canvasBitmap != null) {
            canvas.save();
            canvas.drawRect(0F, 0F, getWidth(), getHeight(), bgPaint);
            if (bgBitmap != null) {
                // 平铺背景图
                int countX = getWidth() / bgBitmap.getWidth() + 1;
                int countY = getHeight() / bgBitmap.getHeight() + 1;
                for (int i = 0; i < countX; i++) {
                    for (int j = 0; j < countY; j++) {
                        canvas.drawBitmap(bgBitmap, bgBitmap.getWidth() * i, bgBitmap.getHeight() * j, bgPaint);
                    }
                }
            }
            canvas.restore();
            canvas.drawBitmap(canvasBitmap, 0F, 0F, textPaint);
            drawDoodles(canvas);
            if (showFrame && drawHandlesFlag) {
                drawSelectionFrame(canvas);
            }
        }

        int count = canvas.save();
        canvas.clipRect(viewBounds);
        drawWatermarks(canvas);
        canvas.restoreToCount(count);
        for (StickerItem item : watermarks) {
            if (item != null) {
                if (item.isSelected()) {
                    item.drawControls(canvas);
                }
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if ((w > 0) && (h > 0)) {
            viewWidth = w;
            viewHeight = h;
            viewBounds = new Rect(0, 0, w, h);
        }
    }

    /**
     * Watermarks get the event first; if one is held the frame logic is skipped. Otherwise down
     * classifies the touch zone, move resizes or pans the selected item, and up or cancel handles
     * taps and reports height.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.i(LOG_TAG, "onTouchEvent: isSelectWatermark==" + selectedWatermark);
        if (event.getPointerCount() == 1) {
            handleSingleTouch(event);
            if (selectedWatermark) {
                return true;
            }
        } else {
            handleMultiTouch(event);
            if (selectedWatermark) {
                return true;
            }
        }

        invalidate();

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                downX = (int) event.getX();
                downY = (int) event.getY();
                lastTouchY = event.getY();
                lastTouchX = event.getX();
//                计算当前点击时item触顶的距离
                int downYFixed = 0;
                for (int i = 0; i < selectedPos; i++) {
                    downYFixed += itemHeights.get(i);
                }
                if (selectedPos >= 0) {
                    // 0: 底边拖动 1: 图片内移动 2: 顶边拖动 3: 其他
                    if (downY > downYFixed + itemHeights.get(selectedPos) - AndroidUtils.dpToPx(25) && downY < downYFixed + itemHeights.get(selectedPos)) {
                        touchArea = 0;
                    } else if (downY > downYFixed && downY < downYFixed + AndroidUtils.dpToPx(25)) {
                        touchArea = 2;
                    } else if (downY >= downYFixed && downY < downYFixed + itemHeights.get(selectedPos) - AndroidUtils.dpToPx(25)) {
                        touchArea = 1;
                    } else {
                        touchArea = 3;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {

                if (selectedPos >= 0 && showFrame) {
                    if (touchArea == 0) {
                        // Adds the finger's vertical movement to the delta, then clamps the height
                        // between 20 dp and the original height: original 1000 with delta -300
                        // gives 700; a delta above 0 resets to full height.
                        heightDeltas.set(selectedPos, heightDeltas.get(selectedPos) + event.getY() - lastTouchY);
                        lastTouchY = event.getY();
                        if ((originalHeights.get(selectedPos) + heightDeltas.get(selectedPos)) <= originalHeights.get(selectedPos)
                                && originalHeights.get(selectedPos) + heightDeltas.get(selectedPos) >= AndroidUtils.dpToPx(20)) {
                            itemHeights.set(selectedPos, (int) (originalHeights.get(selectedPos) + heightDeltas.get(selectedPos)));
                        } else if (originalHeights.get(selectedPos) + heightDeltas.get(selectedPos) > originalHeights.get(selectedPos)) {
                            heightDeltas.set(selectedPos, 0f);
                            itemHeights.set(selectedPos, originalHeights.get(selectedPos));
                        } else {
                            heightDeltas.set(selectedPos, (float) (AndroidUtils.dpToPx(20) - originalHeights.get(selectedPos)));
                            itemHeights.set(selectedPos, AndroidUtils.dpToPx(20));
                        }

//                        控制图片上移区域
                        float dstOffsetY = -(originalHeights.get(selectedPos) - halfOverflows.get(selectedPos) - itemHeights.get(selectedPos));
                        if (dstOffsetY > offsetYs.get(selectedPos)) {
                            offsetYs.set(selectedPos, dstOffsetY);
                        }
                        Rect itemRect = itemRects.get(selectedPos);
                        int left = itemRect.left;
                        int top = itemRect.top;
                        int right = itemRect.right;
                        int bottom = (int) (itemRect.bottom + heightDeltas.get(selectedPos));
                        Rect itemRectCopy = new Rect(left, top, right, bottom);
                        itemRects.set(selectedPos, itemRectCopy);
                        redrawCanvas();
                    } else if (touchArea == 1) {
                        // Moves the image with the finger, then clamps offsetY to [dstOffsetY,
                        // halfOverflow] so the slot stays covered vertically and offsetX to plus
                        // or minus offsetXRange.
                        offsetYs.set(selectedPos, offsetYs.get(selectedPos) + event.getY() - lastTouchY);
                        offsetXs.set(selectedPos, offsetXs.get(selectedPos) + event.getX() - lastTouchX);
                        lastTouchY = event.getY();
                        lastTouchX = event.getX();
                        float dstOffsetY = -(originalHeights.get(selectedPos) - halfOverflows.get(selectedPos) - itemHeights.get(selectedPos));
                        if (dstOffsetY <= offsetYs.get(selectedPos) && offsetYs.get(selectedPos) <= halfOverflows.get(selectedPos)) {
                        } else if (offsetYs.get(selectedPos) > halfOverflows.get(selectedPos)) {
                            offsetYs.set(selectedPos, halfOverflows.get(selectedPos).floatValue());
                        } else {
                            offsetYs.set(selectedPos, dstOffsetY);
                        }
                        if (offsetXs.get(selectedPos) <= offsetXRanges.get(selectedPos)
                                && offsetXs.get(selectedPos) >= -offsetXRanges.get(selectedPos)) {
                        } else if (offsetXs.get(selectedPos) > offsetXRanges.get(selectedPos)) {
                            offsetXs.set(selectedPos, offsetXRanges.get(selectedPos));
                        } else {
                            offsetXs.set(selectedPos, -offsetXRanges.get(selectedPos));
                        }
                        redrawCanvas();

                    } else if (touchArea == 2) {
                        // Dragging the top down shrinks the slot by the finger's movement and
                        // moves the image up by the same amount, so the trim comes off the image's
                        // top while the slot's start stays put.
                        heightDeltas.set(selectedPos, heightDeltas.get(selectedPos) - (event.getY() - lastTouchY));
                        offsetYs.set(selectedPos, offsetYs.get(selectedPos) - (event.getY() - lastTouchY));
                        lastTouchY = event.getY();
                        if ((originalHeights.get(selectedPos) + heightDeltas.get(selectedPos)) <= originalHeights.get(selectedPos)
                                && originalHeights.get(selectedPos) + heightDeltas.get(selectedPos) >= AndroidUtils.dpToPx(20)) {
                            itemHeights.set(selectedPos, (int) (originalHeights.get(selectedPos) + heightDeltas.get(selectedPos)));
                        } else if (originalHeights.get(selectedPos) + heightDeltas.get(selectedPos) > originalHeights.get(selectedPos)) {
                            heightDeltas.set(selectedPos, 0f);
                            itemHeights.set(selectedPos, originalHeights.get(selectedPos));
                        } else {
                            heightDeltas.set(selectedPos, (float) (AndroidUtils.dpToPx(20) - originalHeights.get(selectedPos)));
                            itemHeights.set(selectedPos, AndroidUtils.dpToPx(20));
                        }

                        float dstOffsetY = -(originalHeights.get(selectedPos) - halfOverflows.get(selectedPos) - itemHeights.get(selectedPos));
                        if (dstOffsetY > offsetYs.get(selectedPos)) {
                            offsetYs.set(selectedPos, dstOffsetY);
                        }
                        //更新点击区域
                        Rect itemRect = itemRects.get(selectedPos);
                        int left = itemRect.left;
                        int top = itemRect.top;
                        int right = itemRect.right;
                        int bottom = (int) (itemRect.bottom + heightDeltas.get(selectedPos));
                        Rect itemRectCopy = new Rect(left, top, right, bottom);
                        itemRects.set(selectedPos, itemRectCopy);

                        // After the height clamp the offset is clamped again to both bounds, since
                        // the shift above can push it past halfOverflow.
                        float dstOffsetY2 = -(originalHeights.get(selectedPos) - halfOverflows.get(selectedPos) - itemHeights.get(selectedPos));
                        if (dstOffsetY2 <= offsetYs.get(selectedPos) && offsetYs.get(selectedPos) <= halfOverflows.get(selectedPos)) {
                        } else if (offsetYs.get(selectedPos) > halfOverflows.get(selectedPos)) {
                            offsetYs.set(selectedPos, halfOverflows.get(selectedPos).floatValue());
                        } else {
                            offsetYs.set(selectedPos, dstOffsetY2);
                        }
                        redrawCanvas();
                    }
                }


                // Handles are hidden during any move with the frame shown and restored on up.
                if (showFrame) {
                    /*隐藏操作框*/
                    drawHandlesFlag = false;
                    invalidate();
                }
                // Returning true keeps the move stream coming.
                return true;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float xup = event.getX();
                float yup = event.getY();
                // Less than 10 px of movement on both axes counts as a tap, also on cancel: it
                // toggles the frame, selects the item under the finger and tells
                // onSelectedListener, which must be set.
                if (downX - xup < 10f && downY - yup < 10f && downX - xup > -10 && downY - yup > -10) {
                    //单击
                    showFrame = !showFrame;
                    selectItemAt(event);
                    onSelectedListener.onFrameSelected(showFrame, selectedPos);
                    invalidate();
                }
                // The summed height goes to heightListener on every up or cancel, so it must be
                // set.
                int height = 0;
                for (int i = 0; i < itemHeights.size(); i++) {
                    height += itemHeights.get(i);
                }
                heightListener.onHeightChanged((int) (height));
                // After a bottom-edge drag on the last item, expandable is false once that item is
                // taller than the screen height minus 150 dp.
                if (selectedPos == itemHeights.size() - 1 && showFrame && touchArea == 0) {
                    if (itemHeights.get(itemHeights.size() - 1) > MyApplication.getScreenHeight() - AndroidUtils.dpToPx(150)) {
                        heightListener.onExpandable(false);
                    } else {
                        heightListener.onExpandable(true);
                    }
                }

                if (showFrame) {
                    drawHandlesFlag = true;
                    invalidate();
                }

                this.touchArea = -1;
                return true;
        }
        return true;
    }

    /**
     * Walks cumulative ranges with inclusive ends, so a y exactly on a seam selects the upper
     * item; a y below all items leaves selectedPos unchanged.
     */
    private void selectItemAt(MotionEvent event) {
        float x = event.getX();
        int y = (int) event.getY();
        int fromY = 0;
        int itemToY = 0;
        for (int i = 0; i < itemHeights.size(); i++) {
            itemToY += itemHeights.get(i);
            if (y >= fromY && y <= itemToY) {
                selectedPos = i;
                break;
            }
            fromY += itemHeights.get(i);
        }
    }

    /**
     * Two-finger pinch and twist for the selected watermark. Pointer-down records distance, angle
     * and the item's scale and rotation; each move derives new values relative to those.
     */
    private void handleMultiTouch(MotionEvent event) {
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_POINTER_DOWN:
                float x01 = event.getX(0);
                float x02 = event.getX(1);
                float y01 = event.getY(0);
                float y02 = event.getY(1);
                float cXX = x02 - x01;
                float cYY = y02 - y01;
                initialDistance = dist = (float) Math.sqrt(cXX * cXX + cYY * cYY);
                // atan2 takes (dx, dy), so the angle is measured from the Y axis; rotation is the
                // start angle minus the current one.
                initialRotation = (float) Math.toDegrees(Math.atan2(cXX, cYY));
                for (int i = 0; i < watermarks.size(); i++) {
                    StickerItem item = watermarks.get(i);
                    if (item.isSelected()) {
                        initialScale = item.getScale();
                        initialAngle = item.getRotation();
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float x1 = event.getX(0);
                float x2 = event.getX(1);
                float y1 = event.getY(0);
                float y2 = event.getY(1);
                float cX = x2 - x1;
                float cY = y2 - y1;
                dist = (float) Math.sqrt(cX * cX + cY * cY);
                // If both fingers started on one point, initialDistance is 0 and the scale is
                // infinite or NaN, which the range test below rejects.
                float scale = (dist / initialDistance);


                float newScale = initialScale * scale;
                angle = (float) Math.toDegrees(Math.atan2(cX, cY));
                float newRot = (initialRotation - angle);
                for (int i = 0; i < watermarks.size(); i++) {
                    StickerItem item = watermarks.get(i);
                    if (item.isSelected()) {
                        if (newScale < 10 && newScale > 0.1f) {
                            // Dividing by 1 and rounding snaps the rotation to whole degrees.
                            float newRot1 = Math.round((initialAngle + newRot) / 1);

                            // Applies either scale or rotation per event, whichever changed more,
                            // with scale weighted by 2 against degrees: a scale change from 1.0 to
                            // 1.3 gives 0.6, so a 1 degree turn wins and only rotation is applied.
                            double deltaR = Math.abs(2.0 * (newScale - item.getScale()));
                            double deltaA = Math.abs(newRot1 - item.getRotation());
                            // 缩放变化大于旋转变化时只缩放，否则只旋转
                            if (deltaR > deltaA) {
                                item.setScale(newScale);
                            } else {
                                item.setRotation(newRot1 % 360);
                            }

                        }
                        break;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 用于处理画布上的点击事件
     */
    private void handleSingleTouch(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downTouchX = (int) event.getX();
                downTouchY = (int) event.getY();
                this.draggingItem = false;
                this.scalingItem = false;
                selectedIndex = -1;

                // Tests from the top-most item down, hitting the body or corners 3 and 1; each
                // miss before a hit sends a not-selected callback, so the listener may hear
                // several falses before a true.
                for (int i = watermarks.size() - 1; i >= 0; i--) {
                    StickerItem item = watermarks.get(i);
                    if (item.containsPoint(event.getX(), event.getY()) || item.pointOnCorner(event.getX(), event.getY(), 3) || item.pointOnCorner(event.getX(), event.getY(), 1)) {
                        // 移动自己到队尾
                        item.setSelected(true);
                        // Moving the hit item to the end draws it on top and makes selectedIndex
                        // the last position.
                        watermarks.remove(i);
                        watermarks.add(item);
                        selectedIndex = watermarks.size() - 1;
                        lastClickTime = System.currentTimeMillis();
                        selectedWatermark = true;
                        onSelectedListener.onWatermarkSelected(true);
                        // Corner 1 removes the item below, so the touch is not kept as a watermark
                        // hold and the frame logic still runs.
                        if (item.pointOnCorner(event.getX(), event.getY(), 1)) {
                            selectedWatermark = false;
                            onSelectedListener.onWatermarkSelected(false);
                        }
                        resetMode();
                        Log.i(LOG_TAG, "handleSingleTouchManipulateEvent: " + selectedWatermark);
                        break;

                    } else {
                        //点击没有选择的状态
                        selectedWatermark = false;
                        onSelectedListener.onWatermarkSelected(false);
                        Log.i(LOG_TAG, "handleSingleTouchManipulateEvent: " + selectedWatermark);
                    }
                }

                if (selectedIndex < 0) {
                    for (int i = watermarks.size() - 1; i >= 0; i--) {
                        StickerItem item = watermarks.get(i);
                        if (item.containsPoint(event.getX(), event.getY()) || item.pointOnCorner(event.getX(), event.getY(), 3) || item.pointOnCorner(event.getX(), event.getY(), 1)) {
                            item.setSelected(true);
                            watermarks.remove(i);
                            watermarks.add(item);
                            selectedIndex = watermarks.size() - 1;
                            break;
                        }
                    }
                }
                // Deselects all but the hit item; with selectedIndex -1 every watermark ends up
                // deselected.
                for (int i = 0; i < watermarks.size(); i++) {
                    StickerItem item = watermarks.get(i);
                    if (i != selectedIndex) {
                        item.setSelected(false);
                    }
                }
                StickerItem istItem = getSelectedItem();
                if (istItem != null) {
                    // Corner 1 deletes the layer, corner 3 starts a one-finger scale and rotate
                    // about the item's position, corner 4 calls the copy listener, which must be
                    // set, and the body starts a drag.
                    if (istItem.pointOnCorner(event.getX(), event.getY(), 1)) {
                        // 触摸删除按钮，移除此图层
                        watermarks.remove(istItem);
                    } else if (istItem.pointOnCorner(event.getX(), event.getY(), 3)) {
                        this.scalingItem = true;
                        float x = event.getX();
                        float y = event.getY();
                        float cX = x - istItem.getPosition().x;
                        float cY = y - istItem.getPosition().y;
                        initialDistance = dist = (float) Math.sqrt(cX * cX + cY * cY);
                        initialRotation = (float) Math.toDegrees(Math.atan2(cX, cY));
                        initialScale = istItem.getScale();
                        initialAngle = istItem.getRotation();
                    } else if (istItem.pointOnCorner(event.getX(), event.getY(), 4)) {
                        Log.i(LOG_TAG, "handleSingleTouchManipulateEvent: 左下复制");
                        stickerCopy.onCopy();
                    } else if (istItem.containsPoint(event.getX(), event.getY())) {
                        this.draggingItem = true;
                        lastPoint.x = (int) event.getX();
                        lastPoint.y = (int) event.getY();
                    }
                }


                break;
            case MotionEvent.ACTION_MOVE:
                if (this.draggingItem) {
                    // 拖拽操作
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    // Deltas come from the previous move event, so steps never accumulate rounding
                    // from the down point.
                    int dx = x - lastPoint.x;
                    int dy = y - lastPoint.y;
                    lastPoint.x = x;
                    lastPoint.y = y;
                    StickerItem selectedItem = getSelectedItem();
                    Point point = selectedItem.getPosition();
                    //边界检查
                    if (point.x + dx >= viewBounds.left && point.x + dx <= viewBounds.right && point.y + dy >= viewBounds.top && point.y + dy <= viewBounds.bottom) {
                        selectedItem.translate(dx, dy);
                    }
                    // downTouchX and downTouchY are reset on each move, so this is the same
                    // per-event delta, added to the selected item's midX and midY.
                    int x1 = x - downTouchX;
                    int y1 = y - downTouchY;

                    downTouchX = (int) event.getX();
                    downTouchY = (int) event.getY();

                    for (int i = 0; i < watermarks.size(); i++) {
                        StickerItem item = watermarks.get(i);
                        if (getSelectedItem() == item) {
                            item.setMidX(item.midX + x1);
                            item.setMidY(item.midY + y1);
                            Log.i(LOG_TAG, "handleSingleTouchManipulateEvent: 水印中点X==" + (int) (item.midX + x1));
                            Log.i(LOG_TAG, "handleSingleTouchManipulateEvent: 水印中点Y==" + (int) (item.midY + y1));
                        }
                    }
                }
                // Same scale-or-rotate choice as the pinch, but distance and angle are measured
                // from the item's position to the single finger.
                if (this.scalingItem) {
                    StickerItem selectedItem = getSelectedItem();
                    float x = event.getX();
                    float y = event.getY();
                    float cX = x - selectedItem.getPosition().x;
                    float cY = y - selectedItem.getPosition().y;
                    dist = (float) Math.sqrt(cX * cX + cY * cY);
                    float scale = (dist / initialDistance);
                    float newScale = initialScale * scale;
                    angle = (float) Math.toDegrees(Math.atan2(cX, cY));
                    float newRot = (initialRotation - angle);
                    if (newScale < 10 && newScale > 0.1f) {
                        float newRot1 = Math.round((initialAngle + newRot) / 1);

                        double deltaR = Math.abs(2 * (newScale - selectedItem.getScale()));
                        double deltaA = Math.abs(newRot1 - selectedItem.getRotation());

                        if (deltaR > deltaA) {
                            selectedItem.setScale(newScale);
                        } else {
                            selectedItem.setRotation(newRot1 % 360);
                        }
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                invalidate();
                this.draggingItem = false;
                this.scalingItem = false;
                break;
        }
        // Stops any pending long-press so a held drag never turns into a long click.
        cancelLongPress();
    }

    private void drawWatermarks(Canvas canvas) {
        for (StickerItem item : watermarks) {
            if (item != null) {
                item.draw(canvas);
            }
        }
    }

    /**
     * Centres the sticker in the view, scales image stickers by picScale, deselects all others and
     * adds it on top selected; before the first layout viewWidth and viewHeight are 0, so it lands
     * at the origin.
     */
    public void addItem(StickerItem imgObj) {
        if (imgObj == null) {
            return;
        }
        imgObj.setSelected(true);
        float cX = viewWidth / 2.0f;
        float cY = viewHeight / 2.0f;
        imgObj.setMidX(cX);
        imgObj.setMidY(cY);
        Log.i(LOG_TAG, "addItem: mViewWidth / 2==" + viewWidth / 2);
        Log.i(LOG_TAG, "addItem: mViewHeight / 2==" + viewHeight / 2);

        if (!imgObj.textObject) {
            imgObj.setScale(picScale);
        }
        // 让原来选择的都不被勾选
        for (int i = 0; i < watermarks.size(); i++) {
            watermarks.get(i).setSelected(false);

        }
        watermarks.add(imgObj);
        invalidate();
    }

    /**
     * 清除当前选择项
     */
    public void clearSelection() {
        // Only the selected flags change; selectedWatermark and the listener are left as they are.
        if (watermarks.size() <= 0) {
            return;
        }
        for (int i = 0; i < watermarks.size(); i++) {
            watermarks.get(i).setSelected(false);
        }
        invalidate();
    }

    /**
     * 清除画板，不会移除图层
     */
    public void clearDoodles() {
        // The undo callback is not notified here.
        doodles.clear();
        postInvalidate();
    }

    public void resetMode() {
        lastMode = Mode.NONE;
        postInvalidate();
    }

    //获取选择的stickview
    public StickerItem getSelectedItem() {
        for (StickerItem item : watermarks) {
            if (item.isSelected()) {
                return item;
            }
        }
        return null;
    }

}
