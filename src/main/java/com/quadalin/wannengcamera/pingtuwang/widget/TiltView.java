/*
 * Renders a photo collage in which each template piece is clipped into its own template-sized
 * layer. The user can resize pieces by dragging shared edges, pan, zoom and rotate the photo
 * inside a piece, swap pieces by long-press drag, and lay stickers and freehand strokes on top.
 * setPieces stores the template size, bitmaps and entity list, and refreshBitmaps rebuilds the
 * layers through layoutPieces and drawPiece; onDraw then stacks them. dispatchTouchEvent gives
 * doodle-mode events to a GestureManager. onTouchEvent offers each event to the sticker handlers
 * first, then picks a piece and edge on press, applies moves in adjustPieceIndent and settles the
 * selection on release.
 */
package com.quadalin.wannengcamera.pingtuwang.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quadalin.wannengcamera.MyApplication;
import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.pingtuwang.entity.TiltShowEntity;
import com.quadalin.wannengcamera.fileutil.CommonUtils;
import com.quadalin.wannengcamera.watermark.GestureManager;
import com.quadalin.wannengcamera.watermark.StickerItem;

import java.util.ArrayList;

public class TiltView extends View {

    public static final double EPSILON = 0.01;
    /**
     * Handles are drawn from a quarter to three quarters of each edge, so they cover the middle
     * half of that side.
     */
    public static final float QUARTER = 0.25f;
    public static final float MAX_SCALE = 3.0f;
    private int viewWidth, viewHeight;

    /**
     * Notified when a press lands on corner 4 of a sticker that was hit; handleSingleTouch calls
     * it directly, so it must be set before stickers can be pressed there.
     */
    private StickerCopyListener stickerCopyListener;

    public void setStickerCopyListener(StickerCopyListener stickerCopy) {
        this.stickerCopyListener = stickerCopy;
    }

    public interface StickerCopyListener {
        void onCopySticker();
    }

    /**
     * Latest finger spread and angle from either sticker gesture; each move recomputes them from
     * the current pointers, while the matching base values stay fixed from the press.
     */
    float currentDistance;
    float currentAngle;

    public void setLongPressListener(LongPressListener longPressReplace) {
        this.longPressListener = longPressReplace;
    }

    /**
     * Receives (drop target index, dragged index) from onLongPressRelease, which calls it directly
     * whenever a long-press drag ends over another piece, so it must be set before a long press
     * can fire.
     */
    private LongPressListener longPressListener;

    public interface LongPressListener {
        void onItemSwap(int targetIndex, int selectedIndex);
    }

    /**
     * Double divisor used when halving overflow widths, so the half keeps its fraction until the
     * int cast.
     */
    public static final double TWO = 2.0;

    /**
     * resetMode writes only mode; the touch and gesture code reads editMode, which starts from
     * mode's NONE here and afterwards changes only through setEditMode.
     */
    public EditMode mode = EditMode.NONE;
    /**
     * Receives every event that dispatchTouchEvent passes on in doodle, dotted or mosaic mode
     * while editable; its callbacks below build or move strokes.
     */
    private GestureManager gestureHelper;
    private Context context;
    public EditMode editMode = mode;

    /**
     * Writes into dst the point a fraction ratio of the way along a segment. Type 0 walks x up
     * from the smaller x and y from start toward end; type 1 walks y down from the smaller y and x
     * from start toward end, so start should be the left point for type 0 and the top point for
     * type 1. Example: start (0,10), end (100,0), type 0, ratio 0.25 gives x = 25 and, since
     * start.y is the larger, y = 10 - 2.5 = 7.5.
     */
    static void lerpEdgePoint(final PointF dst, final PointF start, final PointF end, int type, float ratio) {
        float dy = Math.abs(start.y - end.y);
        float dx = Math.abs(start.x - end.x);
        float maxY = Math.max(start.y, end.y);
        float minY = Math.min(start.y, end.y);
        float maxX = Math.max(start.x, end.x);
        float minX = Math.min(start.x, end.x);
        if (type == 0) {
            dst.x = minX + dx * ratio;
            if (start.y < end.y) {
                dst.y = minY + ratio * dy;
            } else {
                dst.y = maxY - ratio * dy;
            }
        } else {
            // Type 1 example: start (10,0), end (0,100), ratio 0.25 gives y = 25 and x = 10 - 2.5
            // = 7.5, a quarter of the way down the edge from start.
            dst.y = minY + dy * ratio;
            if (start.x < end.x) {
                dst.x = minX + ratio * dx;
            } else {
                dst.x = maxX - ratio * dx;
            }
        }
    }

    private static final String DEBUG_TAG = "devtrace";

    /**
     * One transparent ARGB layer of template size per entity; each piece is painted at its own
     * place in its layer, and onDraw stacks all layers at the origin. Rebuilt on every
     * refreshBitmaps call.
     */
    private ArrayList<Bitmap> itemBitmaps = new ArrayList<>();
    /**
     * Canvas wrapping the layer at the same index; drawPiece and drawEdgeHandles paint through it.
     */
    public ArrayList<Canvas> itemCanvases = new ArrayList<Canvas>();
    /**
     * Source photos, matched by index to entities, zooms, rotations and offsets; layoutPieces
     * reads one per entity, so this list must be at least as long as the entity list.
     */
    public ArrayList<Bitmap> pieceBitmaps = new ArrayList<Bitmap>();
    private RectF tmpRect = new RectF();
    private RectF scratchRect = new RectF();
    /**
     * Index of the piece under the current press, or -1; cleared on each ACTION_DOWN and set again
     * by updateEdgeState.
     */
    public int selectedIndex = -1;
    /**
     * Piece picked by the previous tap; a tap that hits the same index again deselects it.
     */
    public int lastSelectedIndex = -1;
    /**
     * Per-piece photo pan in pixels, applied as a canvas translate in drawPiece; layoutPieces
     * clamps the value it draws to the current overflow without writing it back.
     */
    public ArrayList<Integer> xOffsets = new ArrayList<Integer>();
    /**
     * Half the overflow of the scaled photo past its cell, per piece, written by computeItemScale
     * on release and used to clamp pan moves.
     */
    private ArrayList<Integer> xLimits = new ArrayList<Integer>();
    public ArrayList<Integer> yOffsets = new ArrayList<Integer>();
    private ArrayList<Integer> yLimits = new ArrayList<Integer>();
    /**
     * 1 after a second finger goes down, 0 after a new press; chooses pinch over pan in the
     * default branch of adjustPieceIndent.
     */
    public int zoomMode = 0;
    /**
     * Per-piece zoom factor, starting at 1 and kept between 1 and 3 by the pinch code; it
     * multiplies the cell size before the cover fit.
     */
    public ArrayList<Float> zooms = new ArrayList<Float>();
    /**
     * Per-piece rotation in degrees, applied around the cell center in drawPiece; it accumulates
     * without wrapping.
     */
    public ArrayList<Float> rotations = new ArrayList<Float>();
    /**
     * Layout descriptions shared with the caller; edge drags change their indents in place.
     */
    public ArrayList<TiltShowEntity> entities = new ArrayList<TiltShowEntity>();
    /**
     * Strokes in drawing order; undoDoodle removes from the end.
     */
    public ArrayList<DoodlePath> doodles = new ArrayList<DoodlePath>();
    private float touchDownX;
    private float touchDownY;
    private float dragOffsetX;
    private float dragOffsetY;
    /**
     * True from the moment the 500 ms long-press runnable fires until release; it makes onDraw
     * draw the dragged ghost and lets onLongPressRelease report a swap.
     */
    private boolean longPressActive;
    /**
     * Whether the press has left its 5 px jitter window; the long-press runnable acts only while
     * this is false.
     */
    private boolean touchMoved;
    /**
     * Finger spread at the previous pinch step; the pinch code divides by it and then replaces it,
     * so each move applies only the change since the last one.
     */
    public float pinchBaseDistance;
    private float lastPinchAngle;
    private int prevIndex = -1;
    private static final String TAG = "JigsawShowView";
    private Paint labelPaint;
    private Paint ghostPaint;
    private Paint doodlePaint;
    /**
     * -1 as an ARGB int is opaque white, the stroke color until setDoodleColor is called.
     */
    private int doodleColor = -1;
    /**
     * Only when true does dispatchTouchEvent route doodle, dotted and mosaic modes to the gesture
     * helper.
     */
    public boolean editable = false;
    public Bitmap backgroundBitmap;
    public int downX;// 按下时x值
    public int downY;// 按下时y值
    /**
     * View bounds set in onSizeChanged; stickers are clipped to it when drawn, and a dragged
     * sticker moves only while its origin stays inside it.
     */
    public Rect clipRect;
    /**
     * Stickers in drawing order, last on top; a press moves the hit sticker to the end, and
     * handleSingleTouch and addItem both deselect the others.
     */
    public ArrayList<StickerItem> items = new ArrayList<>();
    private Paint textPaint;
    private Paint borderPaint;
    private Paint handlePaint;
    public Bitmap currentBitmap;
    /**
     * Scale given to non-text stickers by addItem.
     */
    public float defaultScale = 1.0f;
    public TiltView setDoodleCallback(DoodleCallback callback) {
        doodleCallback = callback;
        return this;
    }
    private DoodleCallback doodleCallback;
    /**
     * Which edge the press grabbed, one of the EDGE_ codes, chosen by updateEdgeState;
     * adjustPieceIndent switches on it for every move.
     */
    private int edgeState = 0;
    /**
     * Axis-aligned bounds of each piece's cell in template pixels, rebuilt by layoutPieces;
     * onLongPressRelease hit-tests the drop point against them.
     */
    private ArrayList<RectF> itemRects = new ArrayList<RectF>();
    /**
     * Allowed travel of the grabbed edge, worked out by updateEdgeState from the widths or heights
     * of the pieces on either side and zeroed on each press; adjustPieceIndent subtracts 50 dp and
     * the edge slant from them.
     */
    private int minHorizontalSpan = 0;
    private int maxRightSpan = 0;
    private int minVerticalSpan = 0;
    private int maxBottomSpan = 0;
    /**
     * Indents of the grabbed piece at press time; the clamping in adjustPieceIndent measures
     * travel from these.
     */
    private int startLeftIndent = 0;
    private int startRightIndent = 0;
    private int startTopIndent = 0;
    private int startBottomIndent = 0;
    /**
     * Last finger position used by edge drags, photo pan and the ghost drag; each handler moves it
     * forward on every move, so deltas are per event.
     */
    private float lastX, lastY;
    /**
     * Touch rectangles around each edge, from 5 dp outside to 30 dp inside over the middle half of
     * the side, rebuilt with each layout.
     */
    private ArrayList<RectF> leftHandles = new ArrayList<RectF>();
    private ArrayList<RectF> topHandles = new ArrayList<RectF>();
    private ArrayList<RectF> rightHandles = new ArrayList<RectF>();
    private ArrayList<RectF> bottomHandles = new ArrayList<RectF>();
    /**
     * Size of each layer bitmap and the base that all entity ratios are multiplied by.
     */
    private int templateWidth, templateHeight;
    /**
     * Whether the last tap left a piece selected; edge handles are drawn, and edge drags, pan and
     * zoom act, only while it is true.
     */
    public boolean selected;
    /**
     * Set by handleSingleTouch when a press hits a sticker's body or its rotate corner;
     * onTouchEvent then returns before the piece logic. The delete corner leaves it false, so the
     * piece logic still runs.
     */
    public boolean touchConsumed;
    public Paint backgroundPaint;
    /**
     * Which single-finger sticker action the current press started; both are cleared on each press
     * and on release.
     */
    private boolean draggingItem = false;
    private boolean rotatingItem = false;
    /**
     * Stroke being drawn by the current scroll; created at scroll start and dropped at scroll end.
     */
    public DoodlePath newDoodle;
    /**
     * Gesture start values shared by the two-finger path and the single-finger rotate corner;
     * whichever press came last sets them.
     */
    private float baseDistance = 0;
    private float baseScale = 0;
    private float baseRotation = 0;
    private float baseAngle = 0;
    private Point lastTouchPoint;
    private long lastTouchTime;
    /**
     * Stroke width in pixels, converted from dp by setDoodleSize; initPaint reads it on every
     * doodle event.
     */
    private int doodleSize;
    /**
     * When non-null, scrolls move this stroke's offset instead of drawing; a single tap clears it.
     */
    public DoodlePath selectedDoodle;
    /**
     * Previous stroke point, used as the control point of the next quadratic segment.
     */
    private float lastDoodleX;
    private float lastDoodleY;
    private float scrollStartX;
    private float scrollStartY;

    public TiltView(Context context) {
        this(context, null);
    }

    public TiltView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * context is stored before initGestureHelper runs, because the gesture helper is built with
     * it.
     */
    public TiltView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.lastTouchPoint = new Point(0, 0);
        this.context = context;
        // 初始化背景
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setDither(true);
        backgroundPaint.setColor(getResources().getColor(R.color.white));
        // 初始化文本
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setTextSize(20);
        textPaint.setColor(MyApplication.getInstance().getResources().getColor(R.color.gray_text));
        textPaint.setTextAlign(Paint.Align.RIGHT);

        // 画图片的选框
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(MyApplication.getInstance().getResources().getColor(R.color.app_theme));
        borderPaint.setStrokeWidth(6);

        // 画边缘拖动手柄
        handlePaint = new Paint();
        handlePaint.setAntiAlias(true);
        handlePaint.setStyle(Paint.Style.STROKE);
        handlePaint.setColor(MyApplication.getInstance().getResources().getColor(R.color.app_theme));
        handlePaint.setStrokeWidth(13);

        // Stroke width defaults to 6 dp until setDoodleSize changes it.
        doodleSize = CommonUtils.dpToPxGlobal(6);
        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setDither(true);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        ghostPaint = new Paint();
        ghostPaint.setAntiAlias(true);
        ghostPaint.setDither(true);
        // Alpha 128 of 255 draws the long-press ghost at about half opacity.
        ghostPaint.setAlpha(128);
        setMinimumWidth(CommonUtils.dpToPxGlobal(20));

        initGestureHelper();
    }

    /**
     * Builds the gesture helper whose callbacks turn doodle-mode scrolls into strokes. A scroll
     * start creates and registers a new DoodlePath unless a stroke is selected, each scroll step
     * extends it, and scroll end closes it and drops the reference; every callback ends with
     * invalidate.
     */
    private void initGestureHelper() {
        gestureHelper = new GestureManager(context, new GestureManager.SimpleGestureListener() {
            RectF rect = new RectF();

            @Override
            public void onScrollEnd(MotionEvent e2) {
                Log.d("TAG", "onScrollEnd: 滑动结束");
                // onScrollEnd reaches the host before the stroke is finished; the stroke work runs
                // only in doodle and dotted modes.
                if (editMode == EditMode.DOODLE_MODE||editMode == EditMode.DOTTED_MODE) {
                    if (doodleCallback != null) {
                        doodleCallback.onScrollEnd();
                    }
                    // 滑动结束后，更新路径
                    if (selectedDoodle == null) {
                        // Adds the last segment, ending midway between the previous point and the
                        // lift point, then forgets the stroke so the next scroll starts a new one.
                        newDoodle.path.quadTo(lastDoodleX, lastDoodleY, (e2.getX() + lastDoodleX) / 2, (e2.getY() + lastDoodleY) / 2);
                        newDoodle = null;
                    }
                }
                invalidate();
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distX, float distY) {
                Log.d("TAG", "onScroll: 滑动中");
                if (editMode == EditMode.DOODLE_MODE||editMode == EditMode.DOTTED_MODE) {
                    // Each step curves to the midpoint of the previous and new points, with the
                    // previous point as control. Example: previous (100,100) and finger at
                    // (120,110) give control (100,100) and end (110,105). With a stroke selected,
                    // the step shifts that stroke's draw offset by the scroll distance instead.
                    if (selectedDoodle == null) {
                        newDoodle.path.quadTo(lastDoodleX, lastDoodleY, (e2.getX() + lastDoodleX) / 2, (e2.getY() + lastDoodleY) / 2);
                        lastDoodleX = e2.getX();
                        lastDoodleY = e2.getY();
                    } else {
                        // 更新移动后的位置
                        selectedDoodle.offsetX -= distX;
                        selectedDoodle.offsetY -= distY;
                    }
                }
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Log.i("TAG", "onSingleTapUp: 单击选中");
                if (editMode == EditMode.DOODLE_MODE||editMode == EditMode.DOTTED_MODE) {
                    // A tap in doodle modes ends any stroke selection, so the next scroll draws a
                    // new stroke.
                    selectedDoodle = null;
                }
                invalidate();
                return true;
            }

            @Override
            public void onScrollStart(MotionEvent e) {
                Log.d("TAG", "onScrollBegin: 滑动开始");
                if (doodleCallback != null) {
                    doodleCallback.onScrollBegin();
                }
                scrollStartX = e.getX();
                scrollStartY = e.getY();
                if (editMode == EditMode.DOODLE_MODE||editMode == EditMode.DOTTED_MODE) {
                    // The new stroke keeps the doodlePaint object that is current at scroll start;
                    // since initPaint builds a new Paint for every event, later color or size
                    // changes do not alter earlier strokes.
                    if (selectedDoodle == null) {
                        // 创建新的涂鸦路径
                        newDoodle = new DoodlePath(doodlePaint, doodleColor, scrollStartX, scrollStartY);
                        doodles.add(newDoodle);
                        // 开始新的路径
                        newDoodle.path.moveTo(e.getX(), e.getY());
                        lastDoodleX = e.getX();
                        lastDoodleY = e.getY();
                    }
                }
                invalidate();
            }
        });
    }

    /**
     * Two-finger scale and rotate of the selected sticker. Pointer-down records the spread, the
     * angle and the sticker's current scale and rotation; each move compares the new spread and
     * angle with those bases and applies either the scale or the rotation, never both.
     */
    private void handleMultiTouch(MotionEvent event) {
        // 多点触摸事件
        int action = event.getAction() & MotionEvent.ACTION_MASK;

        if (action == MotionEvent.ACTION_POINTER_DOWN) {
            float deltaX = event.getX(1) - event.getX(0);
            float deltaY = event.getY(1) - event.getY(0);
            // Spread example: pointers at (0,0) and (30,40) give 50.
            baseDistance = currentDistance = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
            // atan2 with x first measures the angle from the +y axis, and a clockwise turn on
            // screen lowers it, so base minus new below is positive for a clockwise turn: from
            // pointing straight down (0) to straight left (-90) gives +90.
            baseAngle = (float) Math.toDegrees(Math.atan2(deltaX, deltaY));

            // Only the first selected sticker supplies the base values; without one they keep
            // their previous values.
            for (StickerItem item : items) {
                if (item.isSelected()) {
                    baseScale = item.getScale();
                    baseRotation = item.getRotation();
                    break;
                }
            }
        }


        if (action == MotionEvent.ACTION_MOVE) {
            float deltaX = event.getX(1) - event.getX(0);
            float deltaY = event.getY(1) - event.getY(0);
            // 计算两点之间的距离
            currentDistance = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
            // Scale follows the spread ratio: base 1.0 with a spread growing from 100 to 150 gives
            // 1.5.
            float newScale = baseScale * (currentDistance / baseDistance);
            float newAgnle = (float) Math.toDegrees(Math.atan2(deltaX, deltaY));
            currentAngle = newAgnle;
            float deltaAngle = baseAngle - newAgnle;
            // 处理图片的缩放和旋转
            for (StickerItem item : items) {
                if (item.isSelected()) {
                    // Moves that would take the scale to 0.1 or below, or to 10 or above, change
                    // nothing, the rotation included.
                    if (newScale < 10 && newScale > 0.1) {
                        float newRotation = baseRotation + deltaAngle;
                        int angleSnap = 1; // 设置吸附的角度值（可以根据需求调整）
                        // With angleSnap 1 this rounds to whole degrees.
                        float snapRotation = Math.round(newRotation / angleSnap);
                        // Applies whichever change is larger, comparing twice the scale change
                        // with the rotation change in degrees. Example: scale 1.0 to 1.2 gives 0.4
                        // and rotation 30 to 33 gives 3, so only the rotation moves; the scale
                        // wins only when the rounded rotation has barely changed.
                        if (Math.abs((newScale - item.getScale()) * 2.0) > Math.abs(snapRotation - item.getRotation())) {
                            item.setScale(newScale);
                        } else {
                            // The % result keeps the sign, so the stored rotation stays strictly
                            // between -360 and 360.
                            item.setRotation(snapRotation % 360);
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Single-finger sticker handling. On press it finds the topmost sticker under the finger
     * (body, corner 3 or corner 1), raises it to the end of the list, deselects the rest and
     * starts a delete, rotate, copy or drag action; moves then apply the drag or rotation, and
     * release ends both.
     */
    private void handleSingleTouch(MotionEvent event) {
        // 单指触摸事件
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();

                // 判断选中的图片（角标 1：删除，3：旋转，4：复制）
                int selectedIndex = -1;
                draggingItem = false;
                rotatingItem = false;
                // Walks from the end so the topmost sticker wins; the first hit stops the loop.
                for (int i = items.size() - 1; i >= 0; i--) {
                    StickerItem item = items.get(i);
                    if (item.containsPoint(event.getX(), event.getY()) || item.pointOnCorner(event.getX(), event
                            .getY(), 3) || item.pointOnCorner(event.getX(), event.getY(), 1)) {
                        // Moving the item to the end keeps z-order and index in step:
                        // selectedIndex becomes size - 1 and the item now draws last.
                        item.setSelected(true);
                        items.remove(i);
                        items.add(item);
                        selectedIndex = items.size() - 1;
                        lastTouchTime = System.currentTimeMillis();
                        // A press on the delete corner leaves touchConsumed false, so onTouchEvent
                        // goes on to the piece logic for this event.
                        if (item.pointOnCorner(event.getX(), event.getY(), 1)) {
                            touchConsumed = false;
                        } else {
                            touchConsumed = true;
                        }
                        resetMode();
                        Log.i(TAG, "handleSingleTouchManipulateEvent: " + touchConsumed);
                        break;
                    } else {
                        touchConsumed = false;
                        Log.i(TAG, "handleSingleTouchManipulateEvent: " + touchConsumed);
                    }
                }
                if (selectedIndex < 0) {
                    for (int i = items.size() - 1; i >= 0; i--) {
                        StickerItem item = items.get(i);
                        if (item.containsPoint(event.getX(), event.getY()) || item.pointOnCorner(event.getX(), event
                                .getY(), 3) || item.pointOnCorner(event.getX(), event.getY(), 1)) {
                            item.setSelected(true);
                            items.remove(i);
                            items.add(item);
                            selectedIndex = items.size() - 1;
                            break;
                        }
                    }
                }
                // Deselects every sticker but the one just raised; with no hit, selectedIndex is
                // -1 and all are deselected.
                for (int i = 0; i < items.size(); i++) {
                    StickerItem item = items.get(i);
                    if (i != selectedIndex) {
                        item.setSelected(false);
                    }
                }
                // getSelectedItem returns the raised sticker here, because the loop above left
                // only it selected.
                StickerItem item = getSelectedItem();
                if (item != null) {
                    // Corners are tested in the order delete, rotate, copy, so a point on two
                    // corners takes the first. Copy on corner 4 happens only when the point is
                    // also inside the sticker body, since the search above looks only at the body
                    // and corners 3 and 1.
                    if (item.pointOnCorner(event.getX(), event.getY(), 1)) {
                        // 删除图片
                        items.remove(item);
                    } else if (item.pointOnCorner(event.getX(), event.getY(), 3)) {
                        // 旋转图片
                        rotatingItem = true;
                        // Rotate corner: the base spread and angle are measured from the sticker's
                        // position to the finger, so one finger scales and rotates about that
                        // point under the same rules as the two-finger path.
                        float deltaX = event.getX() - item.getPosition().x;
                        float deltaY = event.getY() - item.getPosition().y;
                        baseDistance = currentDistance = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
                        baseAngle = (float) Math.toDegrees(Math.atan2(deltaX, deltaY));
                        baseScale = item.getScale();
                        baseRotation = item.getRotation();
                    } else if (item.pointOnCorner(event.getX(), event.getY(), 4)) {
                        // 复制
                        Log.i(TAG, "handleSingleTouchManipulateEvent: 左下复制");
                        // Fires the copy callback; this press neither drags nor rotates the
                        // sticker.
                        stickerCopyListener.onCopySticker();
                    } else if (item.containsPoint(event.getX(), event.getY())) {
                        // 移动图片
                        draggingItem = true;
                        // Drag start remembers the integer touch point; moves measure from it.
                        lastTouchPoint.x = (int) event.getX();
                        lastTouchPoint.y = (int) event.getY();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (draggingItem) {
                    // Deltas are whole pixels, since the touch point is truncated to int on each
                    // event.
                    int newX = (int) event.getX();
                    int newY = (int) event.getY();
                    // 计算移动的距离
                    int deltaX = newX - lastTouchPoint.x;
                    int deltaY = newY - lastTouchPoint.y;
                    lastTouchPoint.x = newX;
                    lastTouchPoint.y = newY;
                    // 确保图片在可见范围内移动
                    StickerItem currentItem = getSelectedItem();
                    // The move is applied only when the sticker's origin after the move stays
                    // inside clipRect, edges included.
                    Point currentPos = currentItem.getOrigin();
                    if (currentPos.x + deltaX >= clipRect.left && currentPos.x + deltaX <= clipRect.right && currentPos.y + deltaY >= clipRect.top && currentPos.y + deltaY <= clipRect.bottom) {
                        // 更新图片的位置
                        currentItem.translate(deltaX, deltaY);
                    }
                    // downX and downY are reset on every move, so moveX and moveY equal this
                    // event's delta.
                    int moveX = newX - downX;
                    int moveY = newY - downY;
                    // 更新按下的坐标为当前坐标，以便下一次移动事件的计算
                    downX = (int) event.getX();
                    downY = (int) event.getY();
                    for (int i = 0; i < items.size(); i++) {
                        StickerItem item1 = items.get(i);
                        if (getSelectedItem() == item1) {
                            item1.setMidX(item1.midX + moveX);
                            item1.setMidY(item1.midY + moveY);
                            Log.i(TAG, "handleSingleTouchManipulateEvent: 水印中点X==" + (int) (item1.midX + moveX));
                            Log.i(TAG, "handleSingleTouchManipulateEvent: 水印中点Y==" + (int) (item1.midY + moveY));
                        }
                    }
                }
                // Rotate-corner moves use the same scale window, whole-degree snap and
                // larger-change rule as the two-finger path, but measured from the sticker
                // position.
                if (rotatingItem) {
                    StickerItem currentItem2 = getSelectedItem();
                    float deltaX = event.getX() - currentItem2.getPosition().x;
                    float deltaY = event.getY() - currentItem2.getPosition().y;
                    // 计算两点之间的距离
                    currentDistance = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
                    float newScale = baseScale * (currentDistance / baseDistance);
                    float newAgnle = (float) Math.toDegrees(Math.atan2(deltaX, deltaY));
                    currentAngle = newAgnle;
                    float deltaAngle = baseAngle - newAgnle;
                    // 处理图片的缩放和旋转
                    if (newScale < 10 && newScale > 0.1) {
                        float newRotation = baseRotation + deltaAngle;
                        int angleSnap = 1; // 设置吸附的角度值（可以根据需求调整）
                        float snapRotation = Math.round(newRotation / angleSnap);
                        if (Math.abs((newScale - currentItem2.getScale()) * 2.0) > Math.abs(snapRotation - currentItem2
                                .getRotation())) {
                            currentItem2.setScale(newScale);
                        } else {
                            currentItem2.setRotation(snapRotation % 360);
                        }
                    }
                }
                invalidate();

                break;
            // Release ends drag and rotate; the sticker stays selected.
            case MotionEvent.ACTION_UP:
                invalidate();
                draggingItem = false;
                rotatingItem = false;
                break;
        }
        // Cancels the View's own pending long-click check after every single-finger event; the
        // long-press runnable in onTouchEvent is separate from it.
        cancelLongPress();
    }

    /**
     * Moves the long-press ghost with the finger, adding each event's delta to the accumulated
     * offset that drawLongPressPreview translates by.
     */
    private void handleDrag(MotionEvent motionEvent) {
        dragOffsetX += motionEvent.getX() - lastX;
        dragOffsetY += motionEvent.getY() - lastY;
        lastX = motionEvent.getX();
        lastY = motionEvent.getY();
        invalidate();
    }

    /**
     * Ends a long-press drag. While a long press is active, every cell rectangle that contains the
     * lift point, other than the dragged piece's, triggers onItemSwap(cell, dragged); rectangles
     * of slanted pieces can overlap, so one release can report more than one target. The ghost
     * state is then cleared whether or not a swap was reported.
     */
    private void onLongPressRelease(MotionEvent motionEvent) {
        float eventX = motionEvent.getX();
        float eventY = motionEvent.getY();
        for (int i = 0; i < itemRects.size(); i++) {
            if (itemRects.get(i).contains(eventX, eventY) && longPressActive) {
                Log.i("JigsawShowView", "setLongPress: i==" + i);
                int selectedIndex = this.selectedIndex;
                if (i != selectedIndex && selectedIndex != -1) {
                    this.longPressListener.onItemSwap(i, selectedIndex);
                }
            }
        }
        // Clearing these hides the ghost on the next draw.
        longPressActive = false;
        dragOffsetX = 0;
        dragOffsetY = 0;
        invalidate();
    }

    /**
     * Builds a new stroke paint for the current mode from doodleColor and doodleSize; other modes
     * leave doodlePaint as it is.
     */
    private void initPaint(EditMode mode) {
        if (mode == EditMode.DOODLE_MODE) {
            doodlePaint = new Paint();
            doodlePaint.setColor(doodleColor);
            doodlePaint.setStyle(Paint.Style.STROKE);
            doodlePaint.setStrokeWidth(doodleSize);
            // 创建抗锯齿画笔
            doodlePaint.setAntiAlias(true);
            // 设置画笔的笔触为圆形，使边缘更平滑
            doodlePaint.setStrokeCap(Paint.Cap.ROUND);
        } else if (mode == EditMode.DOTTED_MODE) {
            // applyDimension treats the pixel value doodleSize as dp: at density 3 a 6 dp size
            // gives an 18 px stroke, 54 px dashes and 51 px gaps.
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int gap = doodleSize -1;
            float gapInPixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, gap, metrics);
            float dashInPixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, doodleSize, metrics);

            doodlePaint = new Paint();
            doodlePaint.setColor(doodleColor);
            doodlePaint.setStyle(Paint.Style.STROKE);
            doodlePaint.setStrokeWidth(doodleSize);
            doodlePaint.setAntiAlias(true);
            doodlePaint.setStrokeCap(Paint.Cap.ROUND);
            //设置虚线的间隔和点的长度
            DashPathEffect effects = new DashPathEffect(new float[]{dashInPixels, gapInPixels}, 0);
            // The dash pattern gives on and off lengths starting at phase 0; with round caps each
            // dash gets rounded ends.
            doodlePaint.setPathEffect(effects);
        }
    }

    /**
     * Scales the bitmap so it covers w by h, keeping its aspect ratio. If the bitmap is relatively
     * wider than the target, height becomes h and width overflows; otherwise width becomes w.
     * Example: 400x200 into 100x100 gives 200x100. Integer division truncates, and both bitmap
     * dimensions must be nonzero because they are divisors.
     */
    public static Bitmap scaleToFill(Bitmap bitmap, int w, int h) {
        if (bitmap.getWidth() * h > bitmap.getHeight() * w) {
            int orientWidth = bitmap.getWidth() * h / bitmap.getHeight();
            Bitmap bitmapScaled = CommonUtils.resizeBitmap(bitmap, orientWidth, h);
            return bitmapScaled;
        } else {
            int orientHeight = bitmap.getHeight() * w / bitmap.getWidth();
            Bitmap bitmapScaled = CommonUtils.resizeBitmap(bitmap, w, orientHeight);
            return bitmapScaled;
        }

    }

    /**
     * A colorId other than -1 sets a solid color resource and drops the tile; -1 switches the base
     * color to white and loads url as a tile bitmap. Both paths rebuild the layers and redraw.
     */
    public void setBackground(final int colorId, String url) {

        if (colorId != -1) {
            backgroundPaint.setColor(getResources().getColor(colorId));
            backgroundBitmap = null;
            refreshBitmaps(entities);
            invalidate();
        } else {
            backgroundPaint.setColor(getResources().getColor(R.color.white));
            // Glide delivers the bitmap later, and until then any previous tile is still drawn.
            // The placeholder and error resources never reach backgroundBitmap, because only
            // onResourceReady stores a bitmap.
            Glide.with(this)
                    .asBitmap()
                    .load(url)
                    .apply(new RequestOptions()
                            .placeholder(R.color.white)
                            .error(R.color.white))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap>
                                transition) {
                            backgroundBitmap = resource;
                            refreshBitmaps(entities);
                            invalidate();
                        }
                    });
        }
    }

    /**
     * Euclidean length between the points; layoutPieces divides the fillet by it to turn a pixel
     * length into a fraction of an edge.
     */
    static float distance(PointF pointF1, PointF pointF2) {
        return (float) (Math.sqrt(Math.pow((double) (pointF2.x - pointF1.x), 2.0d) + Math.pow((double) (pointF2.y - pointF1.y), 2.0d)));
    }

    /**
     * Each stroke is drawn shifted by its own offset, with save and restore so offsets don't add
     * up between strokes.
     */
    private void drawDoodles(Canvas canvas) {
        for (DoodlePath doodlePath : doodles) {
            canvas.save();
            canvas.translate(doodlePath.offsetX, doodlePath.offsetY);
            canvas.drawPath(doodlePath.path, doodlePath.paint);
            canvas.restore();
        }
    }

    /**
     * Draws the selected piece's outline and, for each side flagged as movable, a thick bar from
     * 25% to 75% of that edge with a small dot at each end. The corner order passed to
     * lerpEdgePoint puts the left or top point first, as that helper needs. It draws into the
     * piece's layer after drawPiece has restored that canvas, so no clip or transfer mode applies.
     */
    private void drawEdgeHandles(Canvas canvas, Path path, RectF rectF, boolean isLeft, boolean isTop, boolean isRight, boolean isBottom, PointF leftTop, PointF leftBottom, PointF rightTop, PointF rightBottom) {
        PointF[] topPoints = new PointF[2];
        topPoints[0] = new PointF();
        topPoints[1] = new PointF();
        lerpEdgePoint(topPoints[0], leftTop, rightTop, 0, QUARTER);
        lerpEdgePoint(topPoints[1], leftTop, rightTop, 0, QUARTER * 3);
        PointF[] leftPoints = new PointF[2];
        leftPoints[0] = new PointF();
        leftPoints[1] = new PointF();
        lerpEdgePoint(leftPoints[0], leftTop, leftBottom, 1, QUARTER);
        lerpEdgePoint(leftPoints[1], leftTop, leftBottom, 1, QUARTER * 3);
        PointF[] rightPoints = new PointF[2];
        rightPoints[0] = new PointF();
        rightPoints[1] = new PointF();
        lerpEdgePoint(rightPoints[0], rightTop, rightBottom, 1, QUARTER);
        lerpEdgePoint(rightPoints[1], rightTop, rightBottom, 1, QUARTER * 3);
        PointF[] bottomPoints = new PointF[2];
        bottomPoints[0] = new PointF();
        bottomPoints[1] = new PointF();
        lerpEdgePoint(bottomPoints[0], leftBottom, rightBottom, 0, QUARTER);
        lerpEdgePoint(bottomPoints[1], leftBottom, rightBottom, 0, QUARTER * 3);
        canvas.save();
        // Outline first, so the bars and dots sit on top of it.
        canvas.drawPath(path, borderPaint);
        if (isTop) {
            canvas.drawLine(topPoints[0].x, topPoints[0].y, topPoints[1].x, topPoints[1].y, handlePaint);
            canvas.drawCircle(topPoints[0].x, topPoints[0].y, 3.0f, borderPaint);
            canvas.drawCircle(topPoints[1].x, topPoints[1].y, 3.0f, borderPaint);
        }
        if (isLeft) {
            canvas.drawLine(leftPoints[0].x, leftPoints[0].y, leftPoints[1].x, leftPoints[1].y, handlePaint);
            canvas.drawCircle(leftPoints[0].x, leftPoints[0].y, 3.0f, borderPaint);
            canvas.drawCircle(leftPoints[1].x, leftPoints[1].y, 3.0f, borderPaint);
        }
        if (isRight) {
            canvas.drawLine(rightPoints[0].x, rightPoints[0].y, rightPoints[1].x, rightPoints[1].y, handlePaint);
            canvas.drawCircle(rightPoints[0].x, rightPoints[0].y, 3.0f, borderPaint);
            canvas.drawCircle(rightPoints[1].x, rightPoints[1].y, 3.0f, borderPaint);
        }
        if (isBottom) {
            canvas.drawLine(bottomPoints[0].x, bottomPoints[0].y, bottomPoints[1].x, bottomPoints[1].y, handlePaint);
            canvas.drawCircle(bottomPoints[0].x, bottomPoints[0].y, 3.0f, borderPaint);
            canvas.drawCircle(bottomPoints[1].x, bottomPoints[1].y, 3.0f, borderPaint);
        }
        canvas.restore();
    }

    /**
     * Stickers draw in list order, so the last one, the one most recently pressed or added, is on
     * top.
     */
    private void drawItems(Canvas canvas) {
        for (StickerItem item : items) {
            if (item != null) {
                item.drawSrc(canvas);
            }
        }

    }

    /**
     * Draws the dragged piece's layer at half opacity, shifted by the drag offset. The whole layer
     * moves, and because the piece sits at its own place in it, the copy starts over the original
     * and follows the finger.
     */
    private void drawLongPressPreview(Canvas canvas) {
        if (!longPressActive || selectedIndex < 0) {
            return;
        }
        Log.i("JigsawShowView", "drawLongPress: 绘制");
        Bitmap bitmap = itemBitmaps.get(selectedIndex);
        canvas.save();
        canvas.translate(dragOffsetX, dragOffsetY);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, ghostPaint);
        canvas.restore();
    }

    /**
     * Angle of the line from pointer 1 to pointer 0 in degrees, from atan2(dy, dx); needs two
     * pointers.
     */
    private float pointerAngle(MotionEvent motionEvent) {
        double deltaX = motionEvent.getX(0) - motionEvent.getX(1);
        return (float) Math.toDegrees(Math.atan2(motionEvent.getY(0) - motionEvent.getY(1), deltaX));
    }

    /**
     * Rounded rectangle over the whole view with only the chosen corners rounded;
     * Path.addRoundRect reads radii as x,y pairs for top-left, top-right, bottom-right and
     * bottom-left, so unset pairs stay 0 and square.
     */
    private Path createRoundedPath(float radius, boolean topLeft, boolean topRight, boolean bottomRight, boolean bottomLeft) {
        Path path = new Path();
        float[] radii = new float[8];
        if (topLeft) {
            radii[0] = radius;
            radii[1] = radius;
        }
        if (topRight) {
            radii[2] = radius;
            radii[3] = radius;
        }
        if (bottomRight) {
            radii[4] = radius;
            radii[5] = radius;
        }
        if (bottomLeft) {
            radii[6] = radius;
            radii[7] = radius;
        }
        path.addRoundRect(new RectF(0.0f, 0.0f, (float) getWidth(), (float) getHeight()), radii, Path.Direction.CW);
        return path;
    }

    /**
     * First sticker flagged selected, or null.
     */
    public StickerItem getSelectedItem() {
        for (StickerItem item : items) {
            if (item.isSelected()) {
                return item;
            }
        }
        return null;
    }

    /**
     * Spread between the first two pointers; needs two pointers.
     */
    public float pointerDistance(MotionEvent motionEvent) {
        float x = motionEvent.getX(0) - motionEvent.getX(1);
        float y = motionEvent.getY(0) - motionEvent.getY(1);
        return (float) Math.sqrt((x * x) + (y * y));
    }

    /**
     * Removes the newest stroke and reports whether any remain; with no strokes it does nothing,
     * not even the callback. postInvalidate lets this be called off the UI thread.
     */
    public void undoDoodle() {
        int size = this.doodles.size();
        if (size > 0) {
            this.doodles.remove(size - 1);
            DoodleCallback doodleCallback = this.doodleCallback;
            if (doodleCallback != null) {
                doodleCallback.onUndoAvailable(this.doodles.size() > 0);
            }
            postInvalidate();
        }
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * resetMode clears the separate mode field and requests a redraw; editMode, which the touch
     * code reads, takes the new value and applies from the next dispatched event.
     */
    public void setEditMode(EditMode mode) {
        resetMode();
        editMode = mode;
    }

    /**
     * Takes a color resource id, not a color; resolved once here and used by the next paint
     * initPaint builds.
     */
    public void setDoodleColor(int color) {
        doodleColor = context.getResources().getColor(color);
    }

    /**
     * Takes dp; stored as pixels for the stroke width.
     */
    public void setDoodleSize(int size) {
        doodleSize = CommonUtils.dpToPxGlobal(size);
    }

    /**
     * Removes all strokes without calling onUndoAvailable.
     */
    public void clearDoodles() {
        doodles.clear();
        postInvalidate();
    }

    /**
     * In doodle, dotted and mosaic modes of an editable view, the gesture helper sees the event
     * first, with a fresh stroke paint built for it; only if it reports the event unhandled does
     * normal dispatch, and so onTouchEvent, receive it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean handled = false;
        if (editable) {
            // 拦截涂鸦事件
            if (editMode == EditMode.DOODLE_MODE || editMode == EditMode.DOTTED_MODE
                    || editMode == EditMode.MOSAIC_MODE) {
                initPaint(editMode);
                handled = gestureHelper.handleTouchEvent(event);
            }
        }
        // 如果事件未被 gestureHelper 处理，则交给默认分发
        if (!handled) {
            return super.dispatchTouchEvent(event);
        }

        return true;
    }

    /**
     * Paints in order: base color, tiled bitmap, piece layers, strokes, the long-press ghost,
     * stickers clipped to the view, and finally the controls of the selected sticker without the
     * clip.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.drawRect(0,0,getWidth(),getHeight(),backgroundPaint);
        // Tiles from the top-left, with one extra row and column to cover the remainder. Example:
        // width 1080 with a 500 px tile gives 1080/500 + 1 = 3 columns.
        if (backgroundBitmap != null) {
            // 背景图平铺
            int columns = (getWidth() / backgroundBitmap.getWidth()) + 1;
            int rows = (getHeight() / backgroundBitmap.getHeight()) + 1;
            for (int col = 0; col < columns; col++) {
                for (int row = 0; row < rows; row++) {
                    canvas.drawBitmap(backgroundBitmap, backgroundBitmap.getWidth() * col, backgroundBitmap
                            .getHeight() * row, backgroundPaint);
                }
            }
        }
        canvas.restore();
        for (int i = 0; i < itemBitmaps.size(); i++) {
            canvas.save();
            // textPaint only supplies its anti-alias and dither flags here; each layer is full
            // template size and placed at 0,0.
            canvas.drawBitmap(itemBitmaps.get(i), 0.0f, 0.0f, textPaint);
            canvas.restore();
        }
        drawDoodles(canvas);
        drawLongPressPreview(canvas);
        // Stickers are clipped to clipRect; the controls below are drawn after restoreToCount
        // removes the clip, so it does not cut them.
        int saveCount = canvas.save();
        canvas.clipRect(clipRect);
        drawItems(canvas);
        canvas.restoreToCount(saveCount);
        // 绘制操作控件
        for (StickerItem item : items) {
            if (item != null && item.isSelected()) {
                item.drawControls(canvas);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only positive sizes update the stored size and clipRect; addItem centers new stickers on
        // the stored size.
        super.onSizeChanged(w, h, oldw, oldh);

        if (w > 0 && h > 0) {
            viewWidth = w;
            viewHeight = h;
            clipRect = new Rect(0, 0, viewWidth, viewHeight);
        }
    }

    /**
     * Sticker handling gets every event first and ends it here when it consumed the press;
     * otherwise the piece logic runs, and the event is always reported handled. A press picks the
     * piece and edge and arms the long press, moves resize an edge, pan, zoom or drag the ghost,
     * and release settles selection, limits and swaps.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {

        // Events with more than one pointer go to the two-finger sticker code; touchConsumed then
        // still holds the value from the last single-finger press.
        if (motionEvent.getPointerCount() == 1) {
            // 单指触摸
            handleSingleTouch(motionEvent);
            if (touchConsumed) {
                return true;
            }
        } else {
            //多指触摸
            handleMultiTouch(motionEvent);
            if (touchConsumed) {
                return true;
            }
        }

        invalidate();
        switch (motionEvent.getActionMasked()) {
            // A second finger switches the default move branch to pinch and records the spread and
            // angle it compares against.
            case MotionEvent.ACTION_POINTER_DOWN:
                zoomMode = 1;
                pinchBaseDistance = pointerDistance(motionEvent);
                lastPinchAngle = pointerAngle(motionEvent);
                break;
            case MotionEvent.ACTION_DOWN:
                // touchDownIntX and touchDownIntY are set before updateEdgeState because its hit
                // tests read them.
                touchDownIntX = (int) motionEvent.getX();
                touchDownIntY = (int) motionEvent.getY();
                lastX = motionEvent.getX();
                lastY = motionEvent.getY();
                // Clearing the piece index and spans first means a press outside every piece
                // leaves selectedIndex at -1, which makes adjustPieceIndent return at once.
                selectedIndex = -1;
                minHorizontalSpan = 0;
                maxRightSpan = 0;
                minVerticalSpan = 0;
                maxBottomSpan = 0;
                updateEdgeState();
                zoomMode = 0;
                touchMoved = false;
                // Moves start in edge mode; only the long-press runnable switches to the ghost
                // drag.
                touchState = TOUCH_STATE_MOVE_EDGE;
                // 创建Handler
                Handler handler = longPressHandler;
                handler.removeCallbacksAndMessages(null);
                // 定义延迟时间（以毫秒为单位）
                long delayMillis = 500;
                // After 500 ms without movement, the press switches to dragging a translucent copy
                // of the piece and vibrates for 300 ms, which needs the VIBRATE permission. The
                // runnable is not removed on release; setting touchMoved on ACTION_UP is what
                // keeps it from acting after the finger lifts. A new press drops any runnable
                // still pending from an earlier one. The Handler binds to the looper of the
                // thread that created the view.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!touchMoved) {
                            touchState = TOUCH_STATE_DRAG;
                            longPressActive = true;
                            // 执行震动效果
                            Vibrator vibrator = (Vibrator) MyApplication.getInstance()
                                    .getSystemService(Context.VIBRATOR_SERVICE);
                            vibrator.vibrate(300);
                        }
                    }
                }, delayMillis);

                // Float press position for the 5 px jitter test, kept apart from the int copy used
                // for hit tests and the tap test.
                touchDownX = motionEvent.getX();
                touchDownY = motionEvent.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A move counts as movement unless the long press has not yet fired and the finger
                // is within 5 px of the press on both axes, boundary included; a press at x 100
                // moved to 104 keeps touchMoved false, so the long press can still fire.
                touchMoved = true;
                // 赦免抖动
                if (longPressActive) {
                    touchMoved = true;
                } else {
                    if (!(touchDownX < motionEvent.getX() - 5 || touchDownX > motionEvent.getX() + 5
                            || touchDownY < motionEvent.getY() - 5 || touchDownY > motionEvent.getY() + 5)) {
                        touchMoved = false;
                    }
                }
                // Edge mode sends the move to adjustPieceIndent, which also pans or pinches when
                // no edge was grabbed; drag mode moves the ghost.
                if (touchState == TOUCH_STATE_MOVE_EDGE) {
                    adjustPieceIndent(motionEvent);
                    break;
                } else if (touchState == TOUCH_STATE_DRAG) {
                    handleDrag(motionEvent);
                    break;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchMoved = true;
                int intX = (int) motionEvent.getX();
                int intY = (int) motionEvent.getY();
                // A tap is a release within 9 px of the press on both axes. Tapping the piece that
                // is already selected deselects it; any other tap records the new index, and
                // counts as a selection only when a piece was hit.
                if (touchDownIntX - intX < 10 && touchDownIntY - intY < 10 && touchDownIntX - intX > -10
                        && touchDownIntY - intY > -10) {
                    //抖动容错处理
                    if (selectedIndex == lastSelectedIndex) {
                        selected = false;
                        selectedIndex = -1;
                        lastSelectedIndex = -1;
                    } else {
                        selected = selectedIndex != -1;
                        lastSelectedIndex = selectedIndex;
                    }
                    refreshBitmaps(entities);
                    invalidate();
                }
                // Called on every release and cancel, tap or not, so the listener must be set
                // before the view is touched.
                operationListener.onSelectionChanged(selected, selectedIndex);
                // Limits are recomputed so the next pan uses the cell sizes and zoom this gesture
                // left behind; the swap check runs last and clears the ghost.
                computeItemScale();
                onLongPressRelease(motionEvent);
                break;
        }

        return true;
    }

    /**
     * Strict same-side test with cross products: true only when the point lies strictly inside and
     * the vertices run clockwise on screen, with y pointing down; points on an edge and
     * counterclockwise triangles give false. Example: (1,1) in (0,0),(10,0),(0,10) gives 10 > 0,
     * -10 > -90 and 0 > -10, so true. updateEdgeState lists corners in that clockwise order.
     */
    public boolean isPointInTriangle(float x, float y, float x1, float y1, float x2, float y2, float x3, float y3) {
        // 检查点在第一条边的哪一侧
        boolean crossProduct1 = (x2 - x1) * (y - y1) > (y2 - y1) * (x - x1);

        // 检查点在第二条边的哪一侧
        boolean crossProduct2 = (x3 - x2) * (y - y2) > (y3 - y2) * (x - x2);

        // 检查点在第三条边的哪一侧
        boolean crossProduct3 = (x1 - x3) * (y - y3) > (y1 - y3) * (x - x3);

        // 如果点在三条边的同侧，则点在三角形内部
        return crossProduct1 && crossProduct2 && crossProduct3;
    }


    /**
     * Integer press position, used by the piece hit tests and by the tap test on release.
     */
    private int touchDownIntX;
    private int touchDownIntY;
    private final Handler longPressHandler = new Handler();
    /**
     * Edge codes for edgeState: NONE and SELECT send moves to the pan and pinch branch, the four
     * sides to an edge drag.
     */
    private static final int EDGE_NONE = 0;
    private static final int EDGE_LEFT = 1;
    private static final int EDGE_TOP = 2;
    private static final int EDGE_RIGHT = 3;
    private static final int EDGE_BOTTOM = 4;
    private static final int EDGE_SELECT = 5;
    /**
     * touchState values: edge-or-pan handling until the long press fires, then the ghost drag.
     */
    private static final int TOUCH_STATE_MOVE_EDGE = 1;
    private static final int TOUCH_STATE_DRAG = 2;
    private int touchState;

    /**
     * Recreates one empty layer and canvas per entity, then repaints every piece. The fresh
     * bitmaps matter because drawPiece's SRC_IN step needs each layer to start transparent. It
     * runs on every edge, pan and pinch move, so each move allocates all layers again;
     * templateWidth and templateHeight must be positive, since Bitmap.createBitmap rejects zero
     * sizes.
     */
    public void refreshBitmaps(ArrayList<TiltShowEntity> entityList) {
        itemBitmaps.clear();
        itemCanvases.clear();
        for (int i = 0; i < entityList.size(); i++) {
            itemBitmaps.add(Bitmap.createBitmap(templateWidth, templateHeight, Bitmap.Config.ARGB_8888));
            itemCanvases.add(new Canvas(itemBitmaps.get(i)));
        }
        layoutPieces(entityList);
    }

    /**
     * Clears mode, not editMode, and asks for a redraw that can be requested from any thread.
     */
    public void resetMode() {
        mode = EditMode.NONE;
        postInvalidate();
    }

    /**
     * Clears piece and sticker selection and repaints the layers so the edge handles disappear.
     */
    public void resetSelection() {
        selected = false;
        touchConsumed = false;
        selectedIndex = -1;
        lastSelectedIndex = -1;
        refreshBitmaps(entities);
        for (StickerItem item : items) {

            item.setSelected(false);

        }
        invalidate();
    }

    public interface OperationListener {
        void onSelectionChanged(boolean selected, int selectedIndex);
    }

    private OperationListener operationListener;

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }


    /**
     * Adds a sticker centered on the view, selected and on top; null is ignored.
     */
    public void addItem(StickerItem stickerItem) {
        if (stickerItem == null) {
            return;
        }

        // 初始化缩放和位置信息
        stickerItem.setSelected(true);
        // Centers on the stored view size, so a sticker added before the first size change is
        // centered at 0,0.
        stickerItem.setMidX(viewWidth / 2);
        stickerItem.setMidY(viewHeight / 2);
        Log.i(TAG, "addItem: mViewWidth / 2=="+viewWidth / 2);
        Log.i(TAG, "addItem: mViewHeight / 2=="+viewHeight / 2);
        // Text stickers keep their own scale; others get defaultScale.
        if (!stickerItem.textObject) {
            stickerItem.setScale(defaultScale);
        }

        // 取消选中其他图片
        for (int i = 0; i < items.size(); i++) {
            // The new sticker is not yet in the list, so this loop leaves it as the only selected
            // one.
            items.get(i).setSelected(false);
        }
        items.add(stickerItem);
        invalidate();
    }

    /**
     * Keeps the caller's lists themselves, so edge drags later write indents straight into these
     * TiltShowEntity objects. zooms and rotations are cleared and refilled, so every call starts
     * each piece at zoom 1 and rotation 0.
     */
    public void setPieces(ArrayList<Bitmap> bitmaps, int width, int height, ArrayList<TiltShowEntity> entityList) {
        // The template size sets the layer size and the pixel base for every ratio in the
        // entities.
        templateWidth = width;
        templateHeight = height;
        this.pieceBitmaps = bitmaps;
        this.entities = entityList;
        xOffsets.clear();
        yOffsets.clear();
        xLimits.clear();
        yLimits.clear();
        zooms.clear();
        rotations.clear();
        // One entry per bitmap, so the offset, limit, zoom and rotation lists line up with
        // pieceBitmaps by index.
        for (int i = 0; i < bitmaps.size(); i++) {
            xOffsets.add(0);
            yOffsets.add(0);
            xLimits.add(0);
            yLimits.add(0);
            zooms.add(1.0f);
            rotations.add(0.0f);
        }
        refreshBitmaps(entityList);
        invalidate();
    }

    /**
     * Recomputes each piece's pan limits: the cell size after padding and indents is multiplied by
     * the zoom and grown to the photo's aspect ratio, and half of what overflows the unzoomed cell
     * becomes the limit. Example: 200x100 cell, zoom 1, 100x100 photo: the photo is relatively
     * taller, so height grows to 200, giving xLimit (200 - 200)/2 = 0 and yLimit (200 - 100)/2 =
     * 50.
     */
    public void computeItemScale() {
        for (int i = 0; i < entities.size(); i++) {
            TiltShowEntity jigsawItemEntity = entities.get(i);
            // A side marked margin (MorP true) uses the outer margin, other sides the inner
            // spacing.
            int leftPadding = jigsawItemEntity.leftMorP ? jigsawItemEntity.margin : jigsawItemEntity.podding;
            int rightPadding = jigsawItemEntity.reghtMorP ? jigsawItemEntity.margin : jigsawItemEntity.podding;
            int topPadding = jigsawItemEntity.topMorP ? jigsawItemEntity.margin : jigsawItemEntity.podding;
            int bottomPadding = jigsawItemEntity.bottomMorP ? jigsawItemEntity.margin : jigsawItemEntity.podding;
            int width = (int) (((jigsawItemEntity.widthRatio * templateWidth - (leftPadding + rightPadding) -
                    jigsawItemEntity.indentLeft + jigsawItemEntity.indentRight) * zooms
                    .get(i)));
            int height = (int) (((jigsawItemEntity.heightRatio * templateHeight - (topPadding + bottomPadding) -
                    jigsawItemEntity.indentTop + jigsawItemEntity.indentBottom) * zooms
                    .get(i)));
            // Cross-multiplying compares aspect ratios without division; when the photo is
            // relatively taller than the cell, the width stays and the height grows.
            if (pieceBitmaps.get(i).getHeight() * width > pieceBitmaps.get(i).getWidth() * height) {
                height = pieceBitmaps.get(i).getHeight() * width / pieceBitmaps.get(i).getWidth();

            } else {
                width = pieceBitmaps.get(i).getWidth() * height / pieceBitmaps.get(i).getHeight();
            }
            // Both limits end as ints: xLimit halves with TWO before the cast, yLimit after it
            // with integer division; an overflow of 101 gives 50 either way.
            xLimits.set(i, (int) ((width - (jigsawItemEntity.widthRatio * templateWidth - (leftPadding + rightPadding) - jigsawItemEntity
                    .indentLeft + jigsawItemEntity.indentRight))
                    / TWO));
            yLimits.set(i, (int) (height - (jigsawItemEntity.heightRatio * templateHeight - (topPadding + bottomPadding) - jigsawItemEntity
                    .indentTop + jigsawItemEntity.indentBottom)) / 2);
        }

    }

    /**
     * Paints one piece into its own layer: first the white cell shape, then the photo through
     * SRC_IN so that only pixels inside the shape survive, shifted by the pan offset and rotated
     * and scaled about the cell center. A selected piece then gets its outline and handles on
     * internal sides. zoom here is the cover scale from layoutPieces, which already includes the
     * piece's zoom.
     */
    public void drawPiece(RectF rect, Path path, Bitmap bitmap, int left, int top, int fillets, int position,
                          TiltShowEntity entity, float zoom, int slipX, int slipY, PointF leftTop, PointF leftBottom,
                          PointF rightTop, PointF rightBottom) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(getResources().getColor(R.color.white));
        itemCanvases.get(position).save();
        // With no path, the rectangle becomes both the clip and a rounded shape; layoutPieces
        // passes a path on both of its branches.
        if (path != null) {
            itemCanvases.get(position).drawPath(path, paint);
        } else {
            itemCanvases.get(position).clipRect(rect);
            itemCanvases.get(position).drawRoundRect(rect, fillets, fillets, paint);
        }
        // SRC_IN keeps the source only where the destination already has alpha, so it must come
        // after the shape is painted, and the rest of the layer must be transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The canvas maps the photo in reverse order of these calls: scale about the cell center,
        // then rotation about the same center, then the pan shift.
        itemCanvases.get(position).translate((float) slipX, (float) slipY);
        itemCanvases.get(position).rotate(rotations.get(position), (rect.right / 2.0f) + (rect.left / 2.0f), (rect
                .bottom / 2.0f) + (rect.top / 2.0f));
        itemCanvases.get(position).scale(zoom, zoom, (rect.right / 2.0f) + (rect.left / 2.0f), (rect
                .bottom / 2.0f) + (rect.top / 2.0f));
        // left and top place the unscaled photo centered on the cell, so scaling about the cell
        // center keeps it centered.
        itemCanvases.get(position).drawBitmap(bitmap, left, top, paint);
        itemCanvases.get(position).restore();
        // Internal sides (MorP false) get handles; outer sides do not.
        if (selected && position == selectedIndex) {
            drawEdgeHandles(itemCanvases.get(position), path, rect, !entity.leftMorP, !entity.topMorP,
                    !entity.reghtMorP, !entity.bottomMorP, leftTop, leftBottom, rightTop, rightBottom);
        }
    }

    /**
     * Lays out every entity: resolves the padding per side, computes the cell, hit and handle
     * rectangles, clamps the pan offset, builds the cell outline with optional rounded corners and
     * hands it to drawPiece. Nothing happens while pieceBitmaps is empty, and entities are matched
     * to bitmaps and the per-piece lists by position.
     */
    public void layoutPieces(ArrayList<TiltShowEntity> entityList) {
        int leftPadding, rightPadding, topPadding, bottomPadding;
        int leftMargin, rightMargin, topMargin, bottomMargin;
        int leftPodding, rightPodding, topPodding, bottomPodding;
        if (pieceBitmaps.size() > 0) {
            leftHandles.clear();
            topHandles.clear();
            rightHandles.clear();
            bottomHandles.clear();
            itemRects.clear();
            int index = 0;
            for (TiltShowEntity entity : entityList) {
                // Each side's padding is the margin when that side is marked outer and the inner
                // spacing otherwise; the padding is then split into a margin part and a spacing
                // part, one of them 0 per side, for the centering math in the drawPiece call.
                if (entity.leftMorP) {
                    leftPadding = entity.margin;
                } else {
                    leftPadding = entity.podding;
                }
                if (entity.reghtMorP) {
                    rightPadding = entity.margin;
                } else {
                    rightPadding = entity.podding;
                }
                if (entity.topMorP) {
                    topPadding = entity.margin;
                } else {
                    topPadding = entity.podding;
                }
                if (entity.bottomMorP) {
                    bottomPadding = entity.margin;
                } else {
                    bottomPadding = entity.podding;
                }
                if (entity.leftMorP) {
                    leftMargin = entity.margin;
                } else {
                    leftMargin = 0;
                }
                if (entity.reghtMorP) {
                    rightMargin = entity.margin;
                } else {
                    rightMargin = 0;
                }
                if (entity.topMorP) {
                    topMargin = entity.margin;
                } else {
                    topMargin = 0;
                }
                if (entity.bottomMorP) {
                    bottomMargin = entity.margin;
                } else {
                    bottomMargin = 0;
                }
                if (entity.leftMorP) {
                    leftPodding = 0;
                } else {
                    leftPodding = entity.podding;
                }
                if (entity.reghtMorP) {
                    rightPodding = 0;
                } else {
                    rightPodding = entity.podding;
                }
                if (entity.topMorP) {
                    topPodding = 0;
                } else {
                    topPodding = entity.podding;
                }
                if (entity.bottomMorP) {
                    bottomPodding = 0;
                } else {
                    bottomPodding = entity.podding;
                }
                currentBitmap = pieceBitmaps.get(index);
                double horizontalPadding = leftPadding + rightPadding;
                // Cell width: the piece's share of the template minus both paddings, widened by
                // the right indent and narrowed by the left, times the zoom; indents shift edges,
                // so a positive indentLeft moves the left edge right.
                float widthWithMargins = (float) ((entity.widthRatio * templateWidth - horizontalPadding - entity.indentLeft + entity.indentRight) * zooms.get(index));
                double verticalPadding = topPadding + bottomPadding;
                float heightWithMargins = (float) ((entity.heightRatio * templateHeight - verticalPadding - entity.indentTop + entity.indentBottom) * zooms.get(index));
                float scale;
                // Cover fit: the scale makes the photo fill the zoomed cell in both directions.
                // Example: a 200x100 cell with a 100x100 photo gives scale 2 and a 200x200 photo;
                // the side that overflows becomes pan room.
                if (currentBitmap.getHeight() * widthWithMargins > currentBitmap.getWidth() * heightWithMargins) {
                    scale = widthWithMargins / currentBitmap.getWidth();
                    heightWithMargins = currentBitmap.getHeight() * widthWithMargins / currentBitmap.getWidth();
                } else {
                    scale = heightWithMargins / currentBitmap.getHeight();
                    widthWithMargins = currentBitmap.getWidth() * heightWithMargins / currentBitmap.getHeight();
                }
                // The cell's bounding rectangle in template pixels: ratio start plus padding and
                // indent on each side. It fixes the rotation and scale center and the handle
                // positions.
                tmpRect.set((int) (templateWidth * entity.startXRatio) + leftPadding + entity.indentLeft,
                        (int) (templateHeight * entity.startYRatio) + topPadding + entity.indentTop,
                        (int) (entity.startXRatio * templateWidth + entity.widthRatio * templateWidth) - rightPadding + entity.indentRight,
                        (int) (entity.startYRatio * templateHeight + entity.heightRatio * templateHeight) - bottomPadding + entity.indentBottom);

                // The same bounds kept per piece for the long-press drop test.
                itemRects.add(new RectF((int) (templateWidth * entity.startXRatio) + leftPadding + entity.indentLeft,
                        (int) (templateHeight * entity.startYRatio) + topPadding + entity.indentTop,
                        (int) (entity.startXRatio * templateWidth + entity.widthRatio * templateWidth) - rightPadding + entity.indentRight,
                        (int) (entity.startYRatio * templateHeight + entity.heightRatio * templateHeight) - bottomPadding + entity.indentBottom));

                // Each handle spans the middle half of its side, reaching 5 dp outside and 30 dp
                // inside the cell.
                leftHandles.add(new RectF(tmpRect.left - CommonUtils.dpToPxGlobal(5.0f),
                        tmpRect.top + ((tmpRect.bottom - tmpRect.top) / 4.0f),
                        tmpRect.left + CommonUtils.dpToPxGlobal(30.0f),
                        tmpRect.bottom - ((tmpRect.bottom - tmpRect.top) / 4.0f)));

                topHandles.add(new RectF(tmpRect.left + ((tmpRect.right - tmpRect.left) / 4.0f),
                        tmpRect.top - CommonUtils.dpToPxGlobal(5.0f),
                        tmpRect.right - ((tmpRect.right - tmpRect.left) / 4.0f),
                        tmpRect.top + CommonUtils.dpToPxGlobal(30.0f)));

                rightHandles.add(new RectF(tmpRect.right - CommonUtils.dpToPxGlobal(30.0f),
                        tmpRect.top + ((tmpRect.bottom - tmpRect.top) / 4.0f),
                        tmpRect.right + CommonUtils.dpToPxGlobal(5.0f),
                        tmpRect.bottom - ((tmpRect.bottom - tmpRect.top) / 4.0f)));

                bottomHandles.add(new RectF(tmpRect.left + ((tmpRect.right - tmpRect.left) / 4.0f),
                        tmpRect.bottom - CommonUtils.dpToPxGlobal(30.0f),
                        tmpRect.right - ((tmpRect.right - tmpRect.left) / 4.0f),
                        tmpRect.bottom + CommonUtils.dpToPxGlobal(5.0f)));

                // 限制图片偏移不超出可移动范围
                int offsetY = yOffsets.get(index).intValue();
                int offsetX = xOffsets.get(index).intValue();
                // Pan room is half of how far the scaled photo exceeds the unzoomed cell: a 240 px
                // photo over a 200 px cell allows ±20. The clamped value goes only to drawPiece;
                // the stored offset is left as it is.
                double maxOffsetX = (widthWithMargins - (entity.widthRatio * templateWidth - horizontalPadding - entity.indentLeft + entity.indentRight)) / TWO;
                if (offsetX > maxOffsetX) {
                    offsetX = (int) maxOffsetX;
                } else if (offsetX < -maxOffsetX) {
                    offsetX = (int) -maxOffsetX;
                }
                double maxOffsetY = (heightWithMargins - (entity.heightRatio * templateHeight - verticalPadding - entity.indentTop + entity.indentBottom)) / TWO;
                if (offsetY > maxOffsetY) {
                    offsetY = (int) maxOffsetY;
                    Log.e(DEBUG_TAG, "垂直1：" + offsetY + ":" + (entity.heightRatio * templateHeight - verticalPadding - entity.indentTop + entity.indentBottom) + ":" + heightWithMargins);
                } else if (offsetY < -maxOffsetY) {
                    offsetY = (int) -maxOffsetY;
                    Log.e(DEBUG_TAG, "垂直2：" + offsetY + ":" + (entity.heightRatio * templateHeight - verticalPadding - entity.indentTop + entity.indentBottom) + ":" + heightWithMargins);
                }
                Path path = new Path();
                PointF corner = new PointF();
                // The four corners come from the entity's corner ratios, moved inward by the
                // paddings and shifted by the indents, so slanted cells keep their slant as edges
                // move.
                PointF leftTop = new PointF((float) (templateWidth * entity.leftTX0) + leftPadding + entity.indentLeft,
                        (float) (templateHeight * entity.leftTY0) + topPadding + entity.indentTop);
                PointF leftBottom = new PointF((float) (templateWidth * entity.leftBX0 + leftPadding + entity.indentLeft),
                        (float) (templateHeight * entity.leftBY0) - bottomPadding + entity.indentBottom);
                PointF rightTop = new PointF((float) (templateWidth * entity.rightTX0 - rightPadding + entity.indentRight),
                        (float) (templateHeight * entity.rightTY0) + topPadding + entity.indentTop);
                PointF rightBottom = new PointF((float) (templateWidth * entity.rightBX0 - rightPadding + entity.indentRight),
                        (float) (templateHeight * entity.rightBY0) - bottomPadding + entity.indentBottom);
                // Rounded outline: each corner is cut back by fillet pixels along both adjoining
                // edges and joined by a quadratic curve whose control point is the corner.
                // Example: a 200 px top edge with fillet 20 gives ratio 0.1, so the top straight
                // runs from 10% to 90%. The path starts fillet pixels below the top-left corner
                // and runs clockwise back there.
                if (entity.fillet > 0) {
                    // 圆角：每个角用二次贝塞尔曲线连接
                    lerpEdgePoint(corner, leftTop, leftBottom, 1, entity.fillet / distance(leftTop, leftBottom));
                    path.moveTo(corner.x, corner.y);
                    float topRatio = entity.fillet / distance(leftTop, rightTop);
                    lerpEdgePoint(corner, leftTop, rightTop, 0, topRatio);
                    path.quadTo(leftTop.x, leftTop.y, corner.x, corner.y);
                    lerpEdgePoint(corner, leftTop, rightTop, 0, 1.0f - topRatio);
                    path.lineTo(corner.x, corner.y);
                    float rightRatio = entity.fillet / distance(rightTop, rightBottom);
                    lerpEdgePoint(corner, rightTop, rightBottom, 1, rightRatio);
                    path.quadTo(rightTop.x, rightTop.y, corner.x, corner.y);
                    lerpEdgePoint(corner, rightTop, rightBottom, 1, 1.0f - rightRatio);
                    path.lineTo(corner.x, corner.y);
                    // Bottom and left edges are walked from their left or top end, so the ratio is
                    // taken from the far end: 1 - fillet/length lands fillet pixels before the
                    // corner being rounded.
                    float bottomRatio = 1.0f - entity.fillet / distance(leftBottom, rightBottom);
                    lerpEdgePoint(corner, leftBottom, rightBottom, 0, bottomRatio);
                    path.quadTo(rightBottom.x, rightBottom.y, corner.x, corner.y);
                    lerpEdgePoint(corner, leftBottom, rightBottom, 0, 1.0f - bottomRatio);
                    path.lineTo(corner.x, corner.y);
                    float leftRatio = 1.0f - entity.fillet / distance(leftTop, leftBottom);
                    lerpEdgePoint(corner, leftTop, leftBottom, 1, leftRatio);
                    path.quadTo(leftBottom.x, leftBottom.y, corner.x, corner.y);
                    lerpEdgePoint(corner, leftTop, leftBottom, 1, 1.0f - leftRatio);
                    path.lineTo(corner.x, corner.y);
                    path.close();
                } else {
                    // Without a fillet the quad is traced with straight lines back to the start.
                    path.moveTo(leftTop.x, leftTop.y);
                    path.lineTo(rightTop.x, rightTop.y);
                    path.lineTo(rightBottom.x, rightBottom.y);
                    path.lineTo(leftBottom.x, leftBottom.y);
                    path.lineTo(leftTop.x, leftTop.y);
                }

                // The left argument is the cell's center x minus half the photo width, startX·W +
                // (widthRatio·W + indentLeft + indentRight)/2 + (leftPadding - rightPadding)/2 -
                // photoWidth/2, with the padding difference split into margin and spacing parts;
                // top is built the same way. Integer division can shift it by a pixel.
                drawPiece(tmpRect, path, currentBitmap,
                        ((int) (entity.widthRatio * templateWidth) + entity.indentLeft + entity.indentRight - currentBitmap.getWidth()) / 2
                                + (int) (entity.startXRatio * templateWidth + (leftMargin - rightMargin) / 2 + (leftPodding - rightPodding) / 2),
                        ((int) (entity.heightRatio * templateHeight) + entity.indentTop + entity.indentBottom - currentBitmap.getHeight()) / 2
                                + (int) (entity.startYRatio * templateHeight + (topMargin - bottomMargin) / 2 + (topPodding - bottomPodding) / 2),
                        entity.fillet, index, entity, scale, offsetX, offsetY, leftTop, leftBottom, rightTop, rightBottom);
                index++;
            }
        }
    }

    /**
     * Applies one move. With an edge grabbed, the matching indent of the selected piece moves by
     * the finger delta, neighbors listed for that side follow, and travel since the press is
     * clamped so each affected piece keeps at least 50 dp plus the edge slant. With no edge
     * grabbed, a selected piece is pinch-zoomed and rotated, or panned. Each case rebuilds the
     * layers; nothing happens while no piece is under the press.
     */
    public void adjustPieceIndent(MotionEvent motionEvent) {
        if (selectedIndex == -1) {
            return;
        }
        switch (edgeState) {
            case EDGE_LEFT:

                entities.get(selectedIndex).indentLeft += (int) (motionEvent.getX() - lastX);

                // Neighbors flagged IsSame 1 share this edge line on the same side and get the
                // delta on their left indent; the others face it and get it on their right indent.
                // Entries of -1 are skipped.
                for (int i = 0; i < entities.get(selectedIndex).leftPosition.size(); i++) {
                    int neighbor = entities.get(selectedIndex).leftPosition.get(i).intValue();
                    if (entities.get(selectedIndex).leftIsSame.get(i).intValue() == 1) {
                        if (neighbor != -1) {
                            entities.get(neighbor).indentLeft += (int) (motionEvent.getX() - lastX);
                        }
                    } else {
                        if (neighbor != -1) {
                            entities.get(neighbor).indentRight += (int) (motionEvent.getX() - lastX);
                        }
                    }
                }
                // lastX moves on even when the clamp below undoes part of the move, so overshoot
                // is dropped rather than stored.
                lastX = motionEvent.getX();


                // Horizontal slant of the left edge: how far its top and bottom x differ.
                int distanceLeftV = (int) Math.abs(entities.get(selectedIndex).leftTX0 * templateWidth - entities.get(selectedIndex).leftBX0 * templateWidth);
                // Travel since the press is kept within [-(minHorizontalSpan - slant - 50 dp),
                // maxRightSpan - 50 dp - slant]. Example with 50 dp = 150 px, no slant, this piece
                // 300 px wide and the facing neighbor 200 px: the left edge may move 50 px left or
                // 150 px right.
                if (entities.get(selectedIndex).indentLeft - startLeftIndent < -(minHorizontalSpan - distanceLeftV - CommonUtils.dpToPxGlobal(50))) {

                    entities.get(selectedIndex).indentLeft = startLeftIndent - (minHorizontalSpan - distanceLeftV - CommonUtils.dpToPxGlobal(50));

                    double xleft = entities.get(selectedIndex).startXRatio;
                    for (int i = 0; i < entities.get(selectedIndex).leftPosition.size(); i++) {

                        int neighbor = entities.get(selectedIndex).leftPosition.get(i).intValue();

                        if (neighbor == -1) {
                            continue;
                        }
                        double xleft2 = entities.get(neighbor).startXRatio;
                        double xleft3 = entities.get(neighbor).startXRatio;
                        double width2 = entities.get(neighbor).widthRatio;
                        // Clamped neighbors get the same absolute indent value as the selected
                        // piece, on the side their IsSame flag names.
                        if (entities.get(selectedIndex).leftIsSame.get(i).intValue() == 1) {
                            if (neighbor != -1) {
                                entities.get(neighbor).indentLeft = startLeftIndent - minHorizontalSpan + distanceLeftV + CommonUtils.dpToPxGlobal(50);
                            }
                        } else {
                            if (neighbor != -1) {
                                entities.get(neighbor).indentRight = startLeftIndent - minHorizontalSpan + distanceLeftV + CommonUtils.dpToPxGlobal(50);
                            }
                        }
                    }
                } else if (entities.get(selectedIndex).indentLeft - startLeftIndent > maxRightSpan - CommonUtils.dpToPxGlobal(50) - distanceLeftV) {

                    entities.get(selectedIndex).indentLeft = startLeftIndent + (maxRightSpan - distanceLeftV - CommonUtils.dpToPxGlobal(50));

                    double xleft4 = entities.get(selectedIndex).startXRatio;
                    for (int i = 0; i < entities.get(selectedIndex).leftPosition.size(); i++) {
                        int neighbor = entities.get(selectedIndex).leftPosition.get(i).intValue();
                        if (neighbor == -1) {
                            continue;
                        }
                        double xleft5 = entities.get(neighbor).startXRatio;
                        double xleft6 = entities.get(neighbor).startXRatio;
                        double width4 = entities.get(neighbor).widthRatio;
                        if (entities.get(selectedIndex).leftIsSame.get(i).intValue() == 1) {
                            if (neighbor != -1) {
                                entities.get(neighbor).indentLeft = startLeftIndent + maxRightSpan - distanceLeftV - CommonUtils.dpToPxGlobal(50);
                            }
                        } else {
                            if (neighbor != -1) {
                                entities.get(neighbor).indentRight = startLeftIndent + maxRightSpan - distanceLeftV - CommonUtils.dpToPxGlobal(50);
                            }
                        }
                    }
                }
                // Every move rebuilds all layers so the new indents show at once.
                refreshBitmaps(entities);
                invalidate();
                break;
            // Top edge: the same scheme on the vertical axis, with topPosition, topIsSame and the
            // top edge's vertical slant.
            case EDGE_TOP:

                entities.get(selectedIndex).indentTop += (int) (motionEvent.getY() - lastY);
                for (int i = 0; i < entities.get(selectedIndex).topPosition.size(); i++) {
                    int neighbor = entities.get(selectedIndex).topPosition.get(i).intValue();
                    if (entities.get(selectedIndex).topIsSame.get(i).intValue() == 1) {
                        if (neighbor != -1) {
                            entities.get(neighbor).indentTop += (int) (motionEvent.getY() - lastY);
                        }
                    } else {
                        if (neighbor != -1) {
                            entities.get(neighbor).indentBottom += (int) (motionEvent.getY() - lastY);
                        }
                    }
                }
                lastY = motionEvent.getY();
                int heightTopH = (int) Math.abs(entities.get(selectedIndex).leftTY0 * templateHeight - entities.get(selectedIndex).rightTY0 * templateHeight);


                Math.abs(entities.get(selectedIndex).leftTY0 * templateHeight - entities.get(selectedIndex).rightTY0 * templateHeight);
                Log.e(DEBUG_TAG, "斜边高度" + heightTopH);
                // Allowed travel is [heightTopH + 50 dp - minVerticalSpan, maxBottomSpan - 50 dp -
                // heightTopH]; with 50 dp = 150 px, no slant, a 400 px piece and a 250 px facing
                // neighbor above, the top edge may rise 100 px or drop 250 px.
                if (entities.get(selectedIndex).indentTop - startTopIndent < heightTopH - (minVerticalSpan - CommonUtils.dpToPxGlobal(50))) {

                    entities.get(selectedIndex).indentTop = startTopIndent + heightTopH - (minVerticalSpan - CommonUtils.dpToPxGlobal(50));

                    double ytop2 = entities.get(selectedIndex).startYRatio;
                    for (int i = 0; i < entities.get(selectedIndex).topPosition.size(); i++) {

                        int neighbor = entities.get(selectedIndex).topPosition.get(i).intValue();
                        if (neighbor == -1) {
                            continue;
                        }
                        double ytop3 = entities.get(neighbor).startYRatio;
                        double ytop4 = entities.get(neighbor).startYRatio;
                        double height1 = entities.get(neighbor).heightRatio;
                        if (entities.get(selectedIndex).topIsSame.get(i).intValue() == 1) {
                            if (neighbor != -1) {
                                entities.get(neighbor).indentTop = startTopIndent + heightTopH - minVerticalSpan + CommonUtils.dpToPxGlobal(50);
                            }
                        } else {
                            if (neighbor != -1) {
                                entities.get(neighbor).indentBottom = startTopIndent + heightTopH - minVerticalSpan + CommonUtils.dpToPxGlobal(50);
                            }
                        }
                    }
                } else if (entities.get(selectedIndex).indentTop - startTopIndent > maxBottomSpan - CommonUtils.dpToPxGlobal(50) - heightTopH) {

                    entities.get(selectedIndex).indentTop = startTopIndent + (maxBottomSpan - heightTopH - CommonUtils.dpToPxGlobal(50));

                    double ytop6 = entities.get(selectedIndex).startYRatio;
                    for (int i = 0; i < entities.get(selectedIndex).topPosition.size(); i++) {
                        int neighbor = entities.get(selectedIndex).topPosition.get(i).intValue();
                        if (neighbor == -1) {
                            continue;
                        }
                        double ytop7 = entities.get(neighbor).startYRatio;
                        double ytop8 = entities.get(neighbor).startYRatio;
                        double height2 = entities.get(neighbor).heightRatio;
                        if (entities.get(selectedIndex).topIsSame.get(i).intValue() == 1) {
                            if (neighbor != -1) {
                                entities.get(neighbor).indentTop = startTopIndent + maxBottomSpan - heightTopH - CommonUtils.dpToPxGlobal(50);
                            }
                        } else {
                            if (neighbor != -1) {
                                entities.get(neighbor).indentBottom = startTopIndent + maxBottomSpan - heightTopH - CommonUtils.dpToPxGlobal(50);
                            }
                        }
                    }
                }
                refreshBitmaps(entities);
                this.invalidate();
                break;
            // The right edge mirrors the left: IsSame neighbors move their right indent, facing
            // ones their left.
            case EDGE_RIGHT:

                entities.get(selectedIndex).indentRight += (int) (motionEvent.getX() - lastX);
                for (int i = 0; i < entities.get(selectedIndex).rightPosition.size(); i++) {
                    int neighbor = entities.get(selectedIndex).rightPosition.get(i).intValue();
                    if (entities.get(selectedIndex).rightIsSame.get(i).intValue() == 1) {
                        if (neighbor != -1) {
                            entities.get(neighbor).indentRight += (int) (motionEvent.getX() - lastX);
                        }
                    } else {
                        if (neighbor != -1) {
                            entities.get(neighbor).indentLeft += (int) (motionEvent.getX() - lastX);
                        }
                    }
                }
                lastX = motionEvent.getX();
                int distanceRightV = (int) Math.abs(entities.get(selectedIndex).rightTX0 * templateWidth - entities.get(selectedIndex).rightBX0 * templateWidth);
                // Travel stays within [-(minHorizontalSpan - slant - 50 dp), maxRightSpan - 50 dp
                // - slant]; for this edge minHorizontalSpan comes from this piece and its
                // same-side neighbors, maxRightSpan from the facing ones.
                if (entities.get(selectedIndex).indentRight - startRightIndent < -(minHorizontalSpan - distanceRightV - CommonUtils.dpToPxGlobal(50))) {

                    entities.get(selectedIndex).indentRight = startRightIndent - (minHorizontalSpan - distanceRightV - CommonUtils.dpToPxGlobal(50));

                    double xright = entities.get(selectedIndex).startXRatio;
                    double width5 = entities.get(selectedIndex).widthRatio;
                    for (int i = 0; i < entities.get(selectedIndex).rightPosition.size(); i++) {
                        int neighbor = entities.get(selectedIndex).rightPosition.get(i).intValue();
                        if (neighbor == -1) {
                            continue;
                        }
                        double xright2 = entities.get(neighbor).startXRatio;
                        double xright3 = entities.get(neighbor).startXRatio;
                        double width6 = entities.get(neighbor).widthRatio;
                        if (entities.get(selectedIndex).rightIsSame.get(i).intValue() == 1) {
                            if (neighbor != -1) {
                                entities.get(neighbor).indentRight = startRightIndent - minHorizontalSpan + distanceRightV + CommonUtils.dpToPxGlobal(50);
                            }
                        } else {
                            if (neighbor != -1) {
                                entities.get(neighbor).indentLeft = startRightIndent - minHorizontalSpan + distanceRightV + CommonUtils.dpToPxGlobal(50);
                            }
                        }
                    }
                } else if (entities.get(selectedIndex).indentRight - startRightIndent > maxRightSpan - CommonUtils.dpToPxGlobal(50) - distanceRightV) {

                    entities.get(selectedIndex).indentRight = startRightIndent + (maxRightSpan - distanceRightV - CommonUtils.dpToPxGlobal(50));
                    double xright4 = entities.get(selectedIndex).startXRatio;
                    double width7 = entities.get(selectedIndex).widthRatio;
                    for (int i = 0; i < entities.get(selectedIndex).rightPosition.size(); i++) {
                        int neighbor = entities.get(selectedIndex).rightPosition.get(i).intValue();
                        if (neighbor == -1) {
                            continue;
                        }
                        double xright5 = entities.get(neighbor).startXRatio;
                        double xright6 = entities.get(neighbor).startXRatio;
                        double width8 = entities.get(neighbor).widthRatio;
                        if (entities.get(selectedIndex).rightIsSame.get(i).intValue() == 1) {
                            if (neighbor != -1) {
                                entities.get(neighbor).indentRight = startRightIndent + maxRightSpan - distanceRightV - CommonUtils.dpToPxGlobal(50);
                            }
                        } else {
                            if (neighbor != -1) {
                                entities.get(neighbor).indentLeft = startRightIndent + maxRightSpan - distanceRightV - CommonUtils.dpToPxGlobal(50);
                            }
                        }

                    }
                }
                refreshBitmaps(entities);
                invalidate();
                break;
            // The bottom edge mirrors the top, using the bottom edge's vertical slant.
            case EDGE_BOTTOM:

                entities.get(selectedIndex).indentBottom += (int) (motionEvent.getY() - lastY);
                Log.e(DEBUG_TAG, "长度" + entities.get(selectedIndex).bottomPosition.size());
                for (int i = 0; i < entities.get(selectedIndex).bottomPosition.size(); i++) {
                    int neighbor = entities.get(selectedIndex).bottomPosition.get(i).intValue();
                    if (entities.get(selectedIndex).bottomIsSame.get(i).intValue() == 1) {
                        if (neighbor != -1) {
                            entities.get(neighbor).indentBottom += (int) (motionEvent.getY() - lastY);
                        }
                    } else {
                        if (neighbor != -1) {
                            entities.get(neighbor).indentTop += (int) (motionEvent.getY() - lastY);
                        }
                    }
                }
                lastY = motionEvent.getY();
                int distanceBottomH = (int) Math.abs(entities.get(selectedIndex).rightBY0 * templateHeight - entities.get(selectedIndex).leftBY0 * templateHeight);
                // Same form: travel within [-(minVerticalSpan - slant - 50 dp), maxBottomSpan - 50
                // dp - slant]; shrinking this piece is limited by minVerticalSpan, growing it by
                // the facing neighbors in maxBottomSpan.
                if (entities.get(selectedIndex).indentBottom - startBottomIndent < -(minVerticalSpan - distanceBottomH - CommonUtils.dpToPxGlobal(50))) {
                    Log.i(TAG, "setIndent: 小于slideHasB==" + startBottomIndent);
                    entities.get(selectedIndex).indentBottom = startBottomIndent - (minVerticalSpan - distanceBottomH - CommonUtils.dpToPxGlobal(50));

                    double ytop10 = entities.get(selectedIndex).startYRatio;
                    double height3 = entities.get(selectedIndex).heightRatio;
                    for (int i = 0; i < entities.get(selectedIndex).bottomPosition.size(); i++) {
                        int neighbor = entities.get(selectedIndex).bottomPosition.get(i).intValue();
                        if (neighbor == -1) {
                            continue;
                        }
                        double ytop12 = entities.get(neighbor).startYRatio;
                        double ytop13 = entities.get(neighbor).startYRatio;
                        double height4 = entities.get(neighbor).heightRatio;
                        if (entities.get(selectedIndex).bottomIsSame.get(i).intValue() == 1) {
                            if (neighbor != -1) {
                                entities.get(neighbor).indentBottom = startBottomIndent - minVerticalSpan + distanceBottomH + CommonUtils.dpToPxGlobal(50);
                            }
                        } else {
                            if (neighbor != -1) {
                                entities.get(neighbor).indentTop = startBottomIndent - minVerticalSpan + distanceBottomH + CommonUtils.dpToPxGlobal(50);
                            }
                        }
                    }
                } else if (entities.get(selectedIndex).indentBottom - startBottomIndent > maxBottomSpan - CommonUtils.dpToPxGlobal(50) - distanceBottomH) {
                    Log.i(TAG, "setIndent: 大于slideHasB==" + startBottomIndent);
                    entities.get(selectedIndex).indentBottom = startBottomIndent + (maxBottomSpan - CommonUtils.dpToPxGlobal(50) - distanceBottomH);

                    double ytop15 = entities.get(selectedIndex).startYRatio;
                    double height5 = entities.get(selectedIndex).heightRatio;
                    for (int i = 0; i < entities.get(selectedIndex).bottomPosition.size(); i++) {
                        int neighbor = entities.get(selectedIndex).bottomPosition.get(i).intValue();
                        if (neighbor == -1) {
                            continue;
                        }
                        double ytop17 = entities.get(neighbor).startYRatio;
                        double ytop18 = entities.get(neighbor).startYRatio;
                        double height6 = entities.get(neighbor).heightRatio;
                        if (entities.get(selectedIndex).bottomIsSame.get(i).intValue() == 1) {
                            if (neighbor != -1) {
                                entities.get(neighbor).indentBottom = startBottomIndent + maxBottomSpan - distanceBottomH - CommonUtils.dpToPxGlobal(50);
                            }
                        } else {
                            if (neighbor != -1) {
                                entities.get(neighbor).indentTop = startBottomIndent + maxBottomSpan - distanceBottomH - CommonUtils.dpToPxGlobal(50);
                            }
                        }
                    }
                }
                refreshBitmaps(entities);
                this.invalidate();
                break;
            default:
                // With no edge grabbed (EDGE_NONE or EDGE_SELECT), only a selected piece under the
                // press is changed.
                if (selectedIndex >= 0 && selected) {
                    if (zoomMode == 1) {
                        try {
                            // Zoom grows by the spread ratio since the last step: zoom 1.5 with
                            // the spread going from 200 to 220 becomes 1.65. The base is then
                            // replaced so that steps compound instead of counting twice. The try
                            // block wraps these reads of the second pointer.
                            zooms.set(selectedIndex, zooms.get(selectedIndex) * pointerDistance(motionEvent) /
                                    pinchBaseDistance);
                            pinchBaseDistance = pointerDistance(motionEvent);
                            // Zoom stays between 1 and 3.
                            if (zooms.get(selectedIndex) > 3.0f) {
                                zooms.set(selectedIndex, 3.0f);
                            } else if (zooms.get(selectedIndex) < 1.0f) {
                                zooms.set(selectedIndex, 1.0f);
                            }
                            // Rotation adds the change in pointer angle since the last step.
                            rotations.set(selectedIndex, rotations.get(selectedIndex) + pointerAngle(motionEvent) - lastPinchAngle);
                            lastPinchAngle = pointerAngle(motionEvent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Pan adds the finger delta, truncated to int, and then clamps to plus or
                        // minus the limits computeItemScale stored at the last release.
                        xOffsets.set(selectedIndex, (int) (xOffsets.get(selectedIndex) + motionEvent.getX() - lastX));
                        yOffsets.set(selectedIndex, (int) (yOffsets.get(selectedIndex) + motionEvent.getY() - lastY));
                        lastX = motionEvent.getX();
                        lastY = motionEvent.getY();

                        if (xOffsets.get(selectedIndex) < -xLimits.get(selectedIndex))
                            xOffsets.set(selectedIndex, -xLimits.get(selectedIndex));
                        if (xOffsets.get(selectedIndex) > xLimits.get(selectedIndex))
                            xOffsets.set(selectedIndex, xLimits.get(selectedIndex));
                        if (yOffsets.get(selectedIndex) < -yLimits.get(selectedIndex))
                            yOffsets.set(selectedIndex, -yLimits.get(selectedIndex));
                        if (yOffsets.get(selectedIndex) > yLimits.get(selectedIndex))
                            yOffsets.set(selectedIndex, yLimits.get(selectedIndex));
                    }

                    refreshBitmaps(entities);
                    invalidate();
                    break;
                }
        }
    }

    /**
     * Finds the piece under the press and which of its sides, if any, the press is near. A piece
     * matches when the press falls in either triangle of its quad; then bands 30 dp deep along
     * each side decide the edge, tested left, top, right, bottom, and the travel spans for that
     * edge are gathered from the neighbor lists. edgeState names a side only if that side is
     * internal and a piece is selected.
     */
    public void updateEdgeState() {
        for (int i = 0; i < itemRects.size(); i++) {
            TiltShowEntity entity = entities.get(i);
            int handleSize = CommonUtils.dpToPxGlobal(30);
            // Corners here are the ratio positions plus the indents; unlike in layoutPieces, no
            // padding is added.
            float leftTopX = (float) (entity.leftTX0 * templateWidth) + entity.indentLeft;
            float leftTopY = (float) (entity.leftTY0 * templateHeight) + entity.indentTop;
            float rightTopX = (float) (entity.rightTX0 * templateWidth) + entity.indentRight;
            float rightTopY = (float) (entity.rightTY0 * templateHeight) + entity.indentTop;
            float leftBottomX = (float) (entity.leftBX0 * templateWidth) + entity.indentLeft;
            float leftBottomY = (float) (entity.leftBY0 * templateHeight) + entity.indentBottom;
            float rightBottomX = (float) (entity.rightBX0 * templateWidth) + entity.indentRight;
            float rightBottomY = (float) (entity.rightBY0 * templateHeight) + entity.indentBottom;

            // 四边形拆成两个三角形判断按下点是否在拼图块内
            boolean inside = isPointInTriangle(touchDownIntX, touchDownIntY,
                    leftTopX, leftTopY, rightTopX, rightTopY, leftBottomX, leftBottomY);
            // The quad is split along its top-right to bottom-left diagonal into two triangles.
            if (!inside) {
                inside = isPointInTriangle(touchDownIntX, touchDownIntY,
                        rightTopX, rightTopY, rightBottomX, rightBottomY, leftBottomX, leftBottomY);
            }
            // The loop does not stop at a match, so where cells overlap the highest index wins.
            if (inside) {
                selectedIndex = i;
                // Start indents are captured at the press; adjustPieceIndent measures clamped
                // travel from them.
                startLeftIndent = entities.get(i).indentLeft;
                startRightIndent = entities.get(selectedIndex).indentRight;
                startTopIndent = entities.get(selectedIndex).indentTop;
                startBottomIndent = entities.get(selectedIndex).indentBottom;

                // 左边缘区域
                boolean onLeft = isPointInTriangle(touchDownIntX, touchDownIntY,
                        leftTopX, leftTopY,
                        (float) (entity.leftTX0 * templateWidth) + handleSize + entity.indentLeft, leftTopY,
                        leftBottomX, leftBottomY);
                // Left band: the strip between the left edge and a copy of it shifted 30 dp right,
                // split into two triangles.
                if (!onLeft) {
                    onLeft = isPointInTriangle(touchDownIntX, touchDownIntY,
                            handleSize + leftTopX, leftTopY,
                            handleSize + leftBottomX, leftBottomY,
                            leftBottomX, leftBottomY);
                }
                // 右边缘区域
                boolean onRight = isPointInTriangle(touchDownIntX, touchDownIntY,
                        rightTopX - handleSize, rightTopY,
                        rightTopX, rightTopY,
                        rightBottomX - handleSize, rightBottomY);
                // Right band: the strip between the right edge and a copy of it shifted 30 dp
                // left.
                if (!onRight) {
                    onRight = isPointInTriangle(touchDownIntX, touchDownIntY,
                            rightTopX, rightTopY,
                            rightBottomX, rightBottomY,
                            rightBottomX - handleSize, rightBottomY);
                }
                // 上边缘区域
                boolean onTop = isPointInTriangle(touchDownIntX, touchDownIntY,
                        leftTopX, leftTopY,
                        rightTopX, rightTopY,
                        leftTopX, handleSize + leftTopY);
                // Top band: the strip between the top edge and a copy of it shifted 30 dp down.
                if (!onTop) {
                    onTop = isPointInTriangle(touchDownIntX, touchDownIntY,
                            rightTopX, rightTopY,
                            rightTopX, handleSize + rightTopY,
                            leftTopX, handleSize + leftTopY);
                }
                // 下边缘区域
                boolean onBottom = isPointInTriangle(touchDownIntX, touchDownIntY,
                        leftBottomX, leftBottomY - handleSize,
                        rightBottomX, rightBottomY - handleSize,
                        leftBottomX, leftBottomY);
                // Bottom band: the strip between the bottom edge and a copy of it shifted 30 dp
                // up.
                if (!onBottom) {
                    onBottom = isPointInTriangle(touchDownIntX, touchDownIntY,
                            rightBottomX, rightBottomY - handleSize,
                            rightBottomX, rightBottomY,
                            leftBottomX, leftBottomY);
                }

                // Only the first matching side in the order left, top, right, bottom is used, and
                // only if it is internal (MorP false), so a press near a corner grabs the left or
                // top side first.
                if (onLeft && !entities.get(selectedIndex).leftMorP) {
                    // For the left edge, maxRightSpan starts at this piece's width and drops to
                    // the narrowest same-side neighbor; minHorizontalSpan becomes the narrowest
                    // facing neighbor, taking the first value directly because the press reset it
                    // to 0.
                    maxRightSpan = (int) (entities.get(selectedIndex).widthRatio * templateWidth + entities.get(selectedIndex).indentRight - entities.get(selectedIndex).indentLeft);

                    for (int k = 0; k < entities.get(selectedIndex).leftPosition.size(); k++) {
                        int j = entities.get(selectedIndex).leftPosition.get(k).intValue();
                        if (j == -1) {
                            continue;
                        }
                        int widthJ = (int) (entities.get(j).widthRatio * templateWidth + entities.get(j).indentRight - entities.get(j).indentLeft);
                        if (entities.get(selectedIndex).leftIsSame.get(k).intValue() == 1) {
                            if (maxRightSpan > widthJ) {
                                maxRightSpan = widthJ;
                            }
                        } else {
                            if (minHorizontalSpan == 0) {
                                minHorizontalSpan = widthJ;
                            } else {
                                if (minHorizontalSpan > widthJ) {
                                    minHorizontalSpan = widthJ;
                                }
                            }
                        }
                    }
                    // selected comes from the previous tap, so the first tap only selects a piece
                    // and later presses can drag its edges.
                    if (selected) {
                        edgeState = EDGE_LEFT;
                    } else {
                        edgeState = EDGE_NONE;
                    }
                } else if (onTop && !entities.get(selectedIndex).topMorP) {
                    maxBottomSpan = (int) (entities.get(selectedIndex).heightRatio * templateHeight + entities.get(selectedIndex).indentBottom - entities.get(selectedIndex).indentTop);
                    for (int k = 0; k < entities.get(selectedIndex).topPosition.size(); k++) {
                        int j = entities.get(selectedIndex).topPosition.get(k).intValue();
                        if (j == -1) {
                            continue;
                        }
                        int heightJ = (int) (entities.get(j).heightRatio * templateHeight + entities.get(j).indentBottom - entities.get(j).indentTop);
                        if (entities.get(selectedIndex).topIsSame.get(k).intValue() == 1) {
                            if (maxBottomSpan > heightJ) {
                                maxBottomSpan = heightJ;
                            }
                        } else {
                            if (minVerticalSpan == 0) {
                                minVerticalSpan = heightJ;
                            } else {
                                if (minVerticalSpan > heightJ) {
                                    minVerticalSpan = heightJ;
                                }
                            }
                        }
                    }
                    if (selected) {
                        edgeState = EDGE_TOP;
                    } else {
                        edgeState = EDGE_NONE;
                    }
                } else if (onRight && !entities.get(selectedIndex).reghtMorP) {
                    // Right edge: minHorizontalSpan starts at this piece's width and drops to the
                    // narrowest same-side neighbor; maxRightSpan becomes the narrowest facing
                    // neighbor.
                    minHorizontalSpan = (int) (entities.get(selectedIndex).widthRatio * templateWidth + entities.get(selectedIndex).indentRight - entities.get(selectedIndex).indentLeft);

                    for (int k = 0; k < entities.get(selectedIndex).rightPosition.size(); k++) {
                        int j = entities.get(selectedIndex).rightPosition.get(k).intValue();
                        if (j == -1) {
                            continue;
                        }
                        int widthK = (int) (entities.get(j).widthRatio * templateWidth + entities.get(j).indentRight - entities.get(j).indentLeft);
                        if (entities.get(selectedIndex).rightIsSame.get(k).intValue() == 1) {
                            if (minHorizontalSpan > widthK) {
                                minHorizontalSpan = widthK;
                            }
                        } else {
                            if (maxRightSpan == 0) {
                                maxRightSpan = widthK;
                            } else {
                                if (maxRightSpan > widthK) {
                                    maxRightSpan = widthK;
                                }
                            }
                        }
                    }
                    if (selected) {
                        edgeState = EDGE_RIGHT;
                    } else {
                        edgeState = EDGE_NONE;
                    }
                } else if (onBottom && !entities.get(selectedIndex).bottomMorP) {
                    int bottomV;
                    // Bottom edge: minVerticalSpan comes from this piece and its same-side
                    // neighbors, maxBottomSpan from the shortest facing one.
                    minVerticalSpan = (int) (entities.get(selectedIndex).heightRatio * templateHeight + entities.get(selectedIndex).indentBottom - entities.get(selectedIndex).indentTop);
                    for (int k = 0; k < entities.get(selectedIndex).bottomPosition.size(); k++) {
                        int j = entities.get(selectedIndex).bottomPosition.get(k).intValue();
                        if (j == -1) {
                            continue;
                        }
                        bottomV = (int) (entities.get(j).heightRatio * templateHeight + entities.get(j).indentBottom - entities.get(j).indentTop);
                        if (entities.get(selectedIndex).bottomIsSame.get(k).intValue() == 1) {
                            if (minVerticalSpan > bottomV) {
                                minVerticalSpan = bottomV;
                            }
                        } else {
                            if (maxBottomSpan == 0) {
                                maxBottomSpan = bottomV;
                            } else {
                                if (maxBottomSpan > bottomV) {
                                    maxBottomSpan = bottomV;
                                }
                            }
                        }
                    }
                    if (selected) {
                        edgeState = EDGE_BOTTOM;
                    } else {
                        edgeState = EDGE_NONE;
                    }
                } else {
                    // Inside the piece but on no internal edge band: EDGE_SELECT sends moves to
                    // pan or pinch.
                    if (selected) {
                        edgeState = EDGE_SELECT;
                    } else {
                        edgeState = EDGE_NONE;
                    }
                }
            }
        }
    }

    /**
     * Host hooks for doodling: onScrollBegin fires at every scroll start the helper reports,
     * onScrollEnd only in doodle and dotted modes, and onUndoAvailable reports after an undo
     * whether strokes remain.
     */
    public interface DoodleCallback {
        void onEditStart();
        void onScrollBegin();
        void onUndoAvailable(boolean available);
        void onScrollEnd();
    }


    /**
     * One stroke: its path in view coordinates, the paint it was started with, and an offset that
     * drawDoodles translates by when the stroke is moved.
     */
    public static class DoodlePath {
        public Path path;
        public Paint paint;
        public int color;
        public float lastX;
        public float lastY;
        public float offsetX;
        public float offsetY;
        public DoodlePath(Paint paint, int color, float startX, float startY) {
            this.path = new Path();
            this.paint = paint;
            this.color = color;
            this.lastX = startX;
            this.lastY = startY;
        }
    }

    /**
     * The touch code acts on DOODLE_MODE, DOTTED_MODE and MOSAIC_MODE; NONE is the value resetMode
     * restores.
     */
    public enum EditMode {
        NONE,
        GRAPH_MODE,
        DOODLE_MODE,
        MOSAIC_MODE,
        DRAG,
        ZOOM,
        DRAG_START,
        DRAG_END, DOTTED_MODE
    }
}
