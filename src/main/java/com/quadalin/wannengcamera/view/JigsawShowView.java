package com.quadalin.wannengcamera.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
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
import com.quadalin.wannengcamera.pingtuwang.entity.JigsawShowEntity;
import com.quadalin.wannengcamera.watermark.GestureManager;
import com.quadalin.wannengcamera.watermark.StickerItem;
import com.quadalin.wannengcamera.utils.AndroidUtils;

import java.util.ArrayList;

/**
 * Per-cell state lives in parallel lists (entities, bitmaps, xOffsets, yOffsets, maxXOffsets,
 * maxYOffsets, scales, rotations, itemBitmaps, itemRects and the four handle lists) that all share
 * the entity index, so code that adds or removes a cell has to keep every one of them in step.
 */
public class JigsawShowView extends View {
    private static final String logTag = "JigsawShowView";


    public static final double DOUBLE_SCALE_STEP = 2.0;
    public static final double MIN_SCALE_DELTA = 0.01;

    /**
     * dispatchTouchEvent routes to the doodle gesture handler only for DOODLE_MODE, DOTTED_MODE
     * and MOSAIC_MODE, and only the first two of these make strokes or build a paint.
     */
    public enum EditMode {
        NONE,
        GRAPH_MODE,
        DOODLE_MODE,
        MOSAIC_MODE,
        DRAG,
        ZOOM,
        DRAG_START,
        DRAG_END,
        DOTTED_MODE
    }

    // 当前编辑模式
    public EditMode mode = EditMode.NONE;

    /**
     * Gates dispatchTouchEvent: while false, touches never reach the doodle gesture handler,
     * whatever the mode.
     */
    public boolean editable = false;

    /**
     * Set by the 500 ms long-press Runnable in onTouchEvent and cleared in handleLongPressEnd;
     * while true, drawLongPressPreview draws the lifted cell and ACTION_MOVE skips the 5 px
     * stillness check.
     */
    private boolean isLongPressing;

    /**
     * Null means only the solid backgroundPaint color shows; otherwise onDraw tiles this bitmap
     * across the view from the top-left corner.
     */
    public Bitmap backgroundBitmap;
    /**
     * Integer copy of the ACTION_DOWN point; detectTouchRegion hit-tests with it, and ACTION_UP
     * compares against it to tell a tap from a drag.
     */
    private int touchDownIntX;
    private int touchDownIntY;

    public static final float MIN_ZOOM_RATIO = 0.25f;
    public static final float MAX_ZOOM_RATIO = 3.0f;
    /**
     * 最后一点触控的X坐标
     */
    private float lastTouchX;
    /**
     * 最后一点触控的Y坐标
     */
    private float lastTouchY;
    private float slipStartPointX;
    /**
     * Recorded at scroll start together with scrollStartX and passed as the starting point of a
     * new DoodlePath.
     */
    private float scrollStartY;
    /**
     * 最后缩放距离
     */
    public float lastPinchDistance;
    /**
     * 拖动偏移量
     */
    private float dragOffsetX;
    /**
     * Together with dragOffsetX, this is the running translation of the long-press preview;
     * moveCanvas adds finger deltas to it and handleLongPressEnd sets it back to zero.
     */
    private float dragOffsetY;
    /**
     * 双指当前距离与角度
     */
    float pinchDistance;
    /**
     * Angle in degrees computed as atan2(dx, dy) of the current two-point vector; the sticker code
     * subtracts it from the angle taken at gesture start.
     */
    float pinchAngle;
    /**
     * Angle from getRotationAngle at the previous pinch event of a cell; handleItemDrag adds only
     * the change since then to the cell's rotation and then stores the new angle.
     */
    private float lastPinchAngle;

    /**
     * Position of the first point of a doodle scroll; it becomes the stored start point of the new
     * DoodlePath.
     */
    private float scrollStartX;
    // 按下时的坐标
    private float downX;
    // 按下时的y坐标
    private float downY;

    // 画笔
    private Paint doodlePaint;
    // 涂鸦颜色
    private int doodleColor = Color.WHITE;
    // 选中拖动的涂鸦路径
    public DoodlePath currentDoodle;

    // 涂鸦粗细大小
    private int strokeWidth;

    // 当前涂鸦路径
    public DoodlePath activeDoodle;
    /**
     * 涂鸦最后一点触控的X坐标
     */
    private float lastDoodleX;
    /**
     * 涂鸦最后一点触控的Y坐标
     */
    private float lastDoodleY;
    /**
     * view控件宽度
     */
    private int viewWidth;
    /**
     * view控件高度
     */
    private int viewHeight;

    // 拖拽与撤销状态的回调
    private OnJigsawCallback callback;

    /**
     * Told after every tap on ACTION_UP, with the new selectMode and selectedIndex; onTouchEvent
     * calls it without a null check, so it must be set before the view gets touches.
     */
    private OnOperationListener operationListener;

    /**
     * Inside this view, onScrollBegin fires at the start of every gesture scroll, onScrollEnd only
     * when a scroll ends in doodle or dotted mode, and onUndoStateChanged after undo removes a
     * path.
     */
    public interface OnJigsawCallback {

        void onReset();

        // 拖拽开始回调
        void onScrollBegin();

        // 撤销状态变化
        void onUndoStateChanged(boolean canUndo);

        // 拖拽结束回调
        void onScrollEnd();
    }

    /**
     * 画布宽度
     */
    private int canvasWidth;
    /**
     * 画布高度
     */
    private int canvasHeight;

    /**
     * layoutItems assigns the bitmap of the cell it is drawing here before it sizes and places it.
     */
    public Bitmap currentBitmap;

    private int pendingIndex = -1;
    /**
     * One ARGB_8888 bitmap of the full canvas size per entity, transparent outside its own cell;
     * rebuildBitmaps replaces them all, and onDraw draws each at the origin.
     */
    private ArrayList<Bitmap> itemBitmaps = new ArrayList<Bitmap>();
    /**
     * Canvas wrapping the bitmap of the same index in itemBitmaps; drawItem draws into these.
     */
    private ArrayList<Canvas> itemCanvases = new ArrayList<Canvas>();
    // 图片
    public ArrayList<Bitmap> bitmaps = new ArrayList<>();
    /**
     * Scratch rectangle that layoutItems refills for every cell and passes to drawItem; itemRects
     * gets a separate copy, because this one is overwritten by the next cell.
     */
    private RectF itemRect = new RectF();
    private RectF spareRect = new RectF();

    /**
     * Index of the cell under the last ACTION_DOWN, or -1; onTouchEvent resets it before
     * detectTouchRegion, so a press outside every cell leaves it at -1.
     */
    public int selectedIndex = -1;
    /**
     * The cell picked by the previous tap; tapping it again makes the indices equal, which clears
     * the selection in ACTION_UP.
     */
    public int lastSelectedIndex = -1;
    /**
     * True while a cell is selected by tap; detectTouchRegion gives edge or inside regions only
     * when it is set, and drawItem draws the selection border only then.
     */
    public boolean selectMode;
    /** Set by the jigsaw screen while one of the stickers is selected. */
    public boolean selectedWatermark;
    /**
     * 0 after ACTION_DOWN and 1 after a second finger lands; in the inside-cell branch of
     * handleItemDrag, 1 means pinch scale and rotate, 0 means pan.
     */
    public int scaleMode = 0;

    //保存素材横向拖拽的拖拽位置
    public ArrayList<Integer> xOffsets = new ArrayList<Integer>();
    /**
     * Largest pan distance in each direction per cell, half of the amount by which the scaled
     * photo overflows the cell; computeScales fills it, and setData resets every entry to 0, so
     * panning is pinned until computeScales runs on the first ACTION_UP.
     */
    private ArrayList<Integer> maxXOffsets = new ArrayList<Integer>();
    //保存素材纵向向拖拽的拖拽位置
    public ArrayList<Integer> yOffsets = new ArrayList<Integer>();
    /**
     * Vertical counterpart of maxXOffsets; yOffsets is clamped to plus or minus this value.
     */
    private ArrayList<Integer> maxYOffsets = new ArrayList<Integer>();

    //缩放倍数
    public ArrayList<Float> scales = new ArrayList<Float>();
    //旋转角度
    public ArrayList<Float> rotations = new ArrayList<Float>();

    /**
     * Layout descriptions, one per cell; their ratio, margin, indent and neighbor lists are read
     * and written in place by the layout and drag code.
     */
    public ArrayList<JigsawShowEntity> entities = new ArrayList<JigsawShowEntity>();
    /**
     * 涂鸦路径列表
     */
    public ArrayList<DoodlePath> doodles = new ArrayList<>();
    /**
     * onDraw fills the whole view with this paint's color before any tiling; setBackground changes
     * its color.
     */
    public Paint backgroundPaint;
    /**
     * Paint used to composite each cell bitmap onto the view.
     */
    private Paint bitmapPaint;
    /**
     * 8 px stroke in the theme color, used by drawBorder for the outline and edge pins of the
     * selected cell.
     */
    private Paint borderPaint;
    private Paint textPaint;
    /**
     * Alpha 128 draws the long-press preview at half opacity.
     */
    private Paint longPressPaint;
    /**
     * 1 after ACTION_DOWN and 2 once the long-press Runnable fires; ACTION_MOVE edits cells for 1
     * and moves the preview for 2.
     */
    private int touchType;
    /**
     * Set by detectTouchRegion: 1 to 4 mean the left, top, right or bottom handle, 5 means inside
     * the cell, and 0 means nothing is selected; handleItemDrag switches on it.
     */
    private int touchRegion;
    /**
     * 贴纸
     */
    public ArrayList<StickerItem> stickers = new ArrayList<StickerItem>();

    /**
     * The dp value becomes pixels here; it takes effect through applyDoodlePaint, which builds a
     * fresh paint on each dispatched event in doodle modes.
     */
    public void setDoodleSize(int doodleSize) {
        this.strokeWidth = AndroidUtils.dp2px(doodleSize);
    }

    /**
     * 设置涂鸦颜色
     */
    @SuppressLint("NewApi")
    public void setDoodleColor(int doodleColor) {
        // The argument is a color resource id, which context.getColor resolves; paths already
        // drawn keep the Paint they were created with, so only new strokes change color.
        this.doodleColor = context.getColor(doodleColor);
    }

    /**
     * Hit-test rectangles of the cells, inset by their margins and shifted by their indents;
     * layoutItems rebuilds them, and both detectTouchRegion and handleLongPressEnd test against
     * them.
     */
    private ArrayList<RectF> itemRects = new ArrayList<>();

    /**
     * How far a horizontal edge may move, filled by detectTouchRegion from neighbor widths; 0
     * means not yet set, which is why ACTION_DOWN zeroes all four before the region test.
     */
    private int rightSpaceMin = 0;
    private int rightSpaceMax = 0;
    private int topSpaceMin = 0;
    private int topSpaceMax = 0;
    /**
     * Indents of the selected cell at ACTION_DOWN; the drag clamps in handleItemDrag measure the
     * movement from these snapshots.
     */
    private int leftIndentStart = 0;
    private int rightIndentStart = 0;
    private int topIndentStart = 0;
    private int bottomIndentStart = 0;
    /**
     * Each handle covers the middle half of one cell edge and reaches 5 dp outside and 30 dp
     * inside it; layoutItems rebuilds them at every layout.
     */
    private ArrayList<RectF> leftHandles = new ArrayList<>();
    private ArrayList<RectF> topHandles = new ArrayList<>();
    private ArrayList<RectF> rightHandles = new ArrayList<>();
    private ArrayList<RectF> bottomHandles = new ArrayList<>();
    private Context context;

    /**
     * resetMode sets this back to NONE; setMode and a sticker hit call resetMode.
     */
    public EditMode defaultMode = EditMode.NONE;

    /**
     * Scale that addSticker gives to every new non-text sticker.
     */
    public float defaultScale = 1.0f;
    // 按下后是否移动过，用于判断长按
    private boolean hasMoved;
    /**
     * Built with no-argument Handler, so it posts to the looper of the thread that created the
     * view; it runs the delayed long-press check.
     */
    private final Handler longPressHandler = new Handler();
    private boolean isDraggingItem = false;
    /**
     * True after a press on corner 3 of the selected sticker; one-finger moves then scale or
     * rotate it around its position.
     */
    private boolean isRotatingItem = false;
    /**
     * Finger distance at gesture start; the current distance divided by it gives the scale factor,
     * e.g. 300 / 200 = 1.5.
     */
    private float initialPinchDistance = 0;
    private float initialScale = 0;
    /**
     * Holds the sticker's rotation at gesture start (it is assigned getRotation()); the new
     * rotation is this value plus the angle turned since then.
     */
    private float initialItemScale = 0;
    private float initialAngle = 0;
    /**
     * Last finger position while a sticker is dragged; each move translates by the change since
     * this point and then replaces it.
     */
    private Point dragPoint = new Point(0, 0);
    private long lastTapTime = 0;
    /**
     * Moves with the finger during a sticker drag; the active sticker's midX and midY advance by
     * the change since the previous event.
     */
    public int touchDownX;
    public int touchDownY;
    /**
     * Set on ACTION_DOWN when the press hits a sticker other than on its corner 1; while true,
     * onTouchEvent returns right after the sticker handling, so cells ignore the whole gesture.
     */
    public boolean touchConsumed;
    /**
     * View bounds, set in onSizeChanged; stickers are drawn clipped to it, and a sticker drag step
     * that would move the origin outside it is not applied.
     */
    public Rect clipRect;

    private GestureManager gestureHandler;

    /**
     * Two-finger sticker transform: ACTION_POINTER_DOWN (5) records the start distance, angle,
     * scale and rotation of the selected sticker, and each ACTION_MOVE (2) applies either a scale
     * or a rotation, never both. The choice compares twice the scale change with the rotation
     * change in degrees: with start scale 1, 200 px growing to 300 px gives newScale 1.5 and 0.5 ×
     * 2 = 1.0, so a turn of 3 degrees wins and only the rotation is applied.
     */
    private void handleMultiTouch(MotionEvent motionEvent) {
        // Masking with 0xff drops the pointer-index bits, which gives the same value as
        // getActionMasked.
        int action = (motionEvent.getAction() & 0xff);
        if (action == 2) {
            float x1 = motionEvent.getX(0);
            float x2 = motionEvent.getX(1);
            float y1 = motionEvent.getY(0);
            float y2 = motionEvent.getY(1);
            float dx = x2 - x1;
            float dy = y2 - y1;
            this.pinchDistance = (float) Math.sqrt((double) ((dx * dx) + (dy * dy)));
            float scaleDelta = this.pinchDistance / this.initialPinchDistance;
            float newScale = this.initialScale * scaleDelta;
            // Angle of the vector between the fingers, measured from atan2(dx, dy); the change
            // from initialAngle is the turn since the gesture began.
            this.pinchAngle = (float) Math.toDegrees(Math.atan2((double) dx, (double) dy));
            float newRotate = this.initialAngle - this.pinchAngle;
            for (StickerItem item : this.stickers) {
                if (item.isSelected()) {
                    // Outside the open range 0.1 to 10 neither scale nor rotation is applied for
                    // this event.
                    if (newScale < 10.0f && newScale > 0.1f) {
                        // Rounds the rotation to a whole degree; dividing by 1.0f leaves the value
                        // as it is.
                        float newRotateAligned = (float) Math.round((this.initialItemScale + newRotate) / 1.0f);
                        if (Math.abs(((double) (newScale - item.getScale())) * 2.0d) > ((double) Math.abs(newRotateAligned - item.getRotation()))) {
                            item.setScale(newScale);
                            return;
                        } else {
                            // The remainder keeps the stored angle between -360 and 360.
                            item.setRotation(newRotateAligned % 360.0f);
                            return;
                        }
                    }
                    // Only the first selected sticker is handled, even when its scale is out of
                    // range.
                    return;
                }
            }
        } else if (action == 5) {
            float x1 = motionEvent.getX(0);
            float x2 = motionEvent.getX(1);
            float y1 = motionEvent.getY(0);
            float y2 = motionEvent.getY(1);
            float dx = x2 - x1;
            float dy = y2 - y1;
            this.pinchDistance = (float) Math.sqrt((double) ((dx * dx) + (dy * dy)));
            // A new second finger restarts the baseline, so the next move measures from here and
            // does not jump.
            this.initialPinchDistance = this.pinchDistance;
            this.initialAngle = (float) Math.toDegrees(Math.atan2((double) dx, (double) dy));
            for (StickerItem item : this.stickers) {
                if (item.isSelected()) {
                    this.initialScale = item.getScale();
                    this.initialItemScale = item.getRotation();
                    return;
                }
            }
        }
    }

    /**
     * One-finger sticker handling. On ACTION_DOWN (0) it searches from the end of the list, which
     * is drawn last and so on top, for a sticker hit on its body or on corner 1 or 3, moves that
     * sticker to the end, selects it and deselects every other one; then corner 1 removes it,
     * corner 3 starts a scale or rotate, corner 4 calls the copy listener, and the body starts a
     * drag. ACTION_MOVE (2) applies the drag or the rotate, and ACTION_UP (1) clears both flags.
     */
    private void handleSingleTouch(MotionEvent event) {
        int action = event.getAction();
        if (action != 0) {
            if (action == 1) {
                this.invalidate();
                this.isDraggingItem = false;
                this.isRotatingItem = false;
            } else if (action == 2) {
                if (this.isDraggingItem) {
                    int cX = (int) event.getX();
                    int cY = (int) event.getY();
                    // The drag works in increments: each move uses only the distance since the
                    // previous event and then stores the new point.
                    int diffX = cX - this.dragPoint.x;
                    int diffY = cY - this.dragPoint.y;
                    this.dragPoint.x = cX;
                    this.dragPoint.y = cY;
                    StickerItem selectedItem = getActiveSticker();
                    Point p = selectedItem.getOrigin();
                    int origX = p.x;
                    int origY = p.y;
                    // When the moved origin would leave clipRect, the step is dropped, yet
                    // dragPoint has already advanced, so that part of the finger motion is lost
                    // and not saved for later.
                    if (origX + diffX < this.clipRect.left || origX + diffX > this.clipRect.right || origY + diffY < this.clipRect.top || origY + diffY > this.clipRect.bottom) {
                    } else {
                        selectedItem.translate(diffX, diffY);
                    }
                    // The midpoint tracks the full finger delta whether or not the clip test above
                    // accepted the translation.
                    int offsetMapX = cX - touchDownX;
                    int offsetMapY = cY - touchDownY;
                    touchDownX = (int) event.getX();
                    touchDownY = (int) event.getY();
                    for (int i = 0; i < stickers.size(); i++) {
                        StickerItem transformMap = stickers.get(i);

                        if (getActiveSticker() == transformMap) {
                            transformMap.setMidX(transformMap.midX + (float) offsetMapX);
                            transformMap.setMidY(transformMap.midY + (float) offsetMapY);
                            Log.i(logTag, "handleSingleTouchManipulateEvent: 水印中点X==" + (int) (transformMap.midX + offsetMapX));
                            Log.i(logTag, "handleSingleTouchManipulateEvent: 水印中点Y==" + (int) (transformMap.midY + offsetMapY));
                        }
                    }

                }
                if (this.isRotatingItem) {
                    StickerItem selectedItem = getActiveSticker();
                    float x2 = event.getX();
                    float y2 = event.getY();
                    // Distance and angle are measured from the sticker's position to the finger,
                    // so pulling corner 3 outward scales and swinging it around rotates, using the
                    // same either-or rule as two-finger input.
                    float dx = x2 - selectedItem.getPosition().x;
                    float dy = y2 - selectedItem.getPosition().y;
                    this.pinchDistance = (float) Math.sqrt((double) ((dx * dx) + (dy * dy)));
                    float scaleDelta = this.pinchDistance / this.initialPinchDistance;
                    float newScale = this.initialScale * scaleDelta;
                    this.pinchAngle = (float) Math.toDegrees(Math.atan2((double) dx, (double) dy));
                    float newRotate = this.initialAngle - this.pinchAngle;
                    if (newScale < 10.0f && newScale > 0.1f) {
                        float newRotateAligned = (float) Math.round((this.initialItemScale + newRotate) / 1.0f);
                        if (Math.abs(((double) (newScale - selectedItem.getScale())) * 2.0d) > ((double) Math.abs(newRotateAligned - selectedItem.getRotation()))) {
                            selectedItem.setScale(newScale);
                        } else {
                            selectedItem.setRotation(newRotateAligned % 360.0f);
                        }
                    }
                }
                this.invalidate();
            }
        } else {
            touchDownX = (int) event.getX();
            touchDownY = (int) event.getY();
            this.isDraggingItem = false;
            this.isRotatingItem = false;
            StickerItem selectedItem;
            int handled = -1;
            // Searching from the end lets the topmost sticker win when several overlap; moving it
            // to the end of the list keeps it on top in later draws.
            for (int i = stickers.size() - 1; i >= 0; i--) {
                selectedItem = stickers.get(i);
                if (selectedItem.containsPoint(event.getX(), event.getY()) || selectedItem.pointOnCorner(event.getX(), event.getY(), 3) || selectedItem.pointOnCorner(event.getX(), event.getY(), 1)) {
                    selectedItem.setSelected(true);
                    stickers.remove(i);
                    stickers.add(selectedItem);
                    handled = stickers.size() - 1;

                    this.lastTapTime = System.currentTimeMillis();

                    touchConsumed = true;
                    // A press on corner 1 leaves the touch unclaimed, so the cell code also sees
                    // it after the sticker is removed below.
                    if (selectedItem.pointOnCorner(event.getX(), event.getY(), 1)) {
                        touchConsumed = false;
                    }
                    resetMode();
                    Log.i(logTag, "handleSingleTouchManipulateEvent: " + touchConsumed);
                    break;
                }
                touchConsumed = false;
                Log.i(logTag, "handleSingleTouchManipulateEvent: " + touchConsumed);
            }
            if (handled < 0) {
                for (int i = stickers.size() - 1; i >= 0; i--) {
                    selectedItem = stickers.get(i);
                    if (selectedItem.containsPoint(event.getX(), event.getY()) || selectedItem.pointOnCorner(event.getX(), event.getY(), 3) || selectedItem.pointOnCorner(event.getX(), event.getY(), 1)) {
                        selectedItem.setSelected(true);
                        stickers.remove(i);
                        stickers.add(selectedItem);
                        handled = stickers.size() - 1;
                        break;
                    }
                }
            }
            // Deselects every sticker except the hit one; when nothing was hit, handled stays -1
            // and all of them end up deselected.
            for (int i = 0; i < stickers.size(); i++) {
                selectedItem = stickers.get(i);
                if (i != handled) {
                    selectedItem.setSelected(false);
                }
            }
            StickerItem selectedItem2 = getActiveSticker();
            if (selectedItem2 != null) {
                if (selectedItem2.pointOnCorner(event.getX(), event.getY(), 1)) {
                    // Corner 1 of the selected sticker deletes it.
                    stickers.remove(selectedItem2);
                } else if (selectedItem2.pointOnCorner(event.getX(), event.getY(), 3)) {
                    this.isRotatingItem = true;
                    float x = event.getX();
                    float y = event.getY();
                    float dx = x - selectedItem2.getPosition().x;
                    float dy = y - selectedItem2.getPosition().y;
                    this.pinchDistance = (float) Math.sqrt((double) ((dx * dx) + (dy * dy)));
                    // Baseline for corner rotation: distance and angle from the sticker position,
                    // plus the current scale and rotation.
                    this.initialPinchDistance = this.pinchDistance;
                    this.initialAngle = (float) Math.toDegrees(Math.atan2((double) dx, (double) dy));
                    this.initialScale = selectedItem2.getScale();
                    this.initialItemScale = selectedItem2.getRotation();
                } else {
                    if (selectedItem2.pointOnCorner(event.getX(), event.getY(), 4)) {
                        Log.i(logTag, "handleSingleTouchManipulateEvent: " + "左下复制");
                        // Corner 4 calls the copy listener without a null check, so
                        // setStickerCopyListener must be called before stickers take touches.
                        stickerCopyListener.onStickerCopy();
                    } else {
                        if (selectedItem2.containsPoint(event.getX(), event.getY())) {
                            // A drag starts only when the press is inside the sticker's body; a
                            // press on a corner alone does not start one.
                            this.isDraggingItem = true;
                            this.dragPoint.x = (int) event.getX();
                            this.dragPoint.y = (int) event.getY();
                        }
                    }
                }
            }
        }
        // View.cancelLongPress runs after every event, so the framework's own long-click never
        // fires here; the long press used by this view comes from longPressHandler.
        cancelLongPress();
    }

    private OnItemSwapListener itemSwapListener;


    private OnStickerCopyListener stickerCopyListener;

    /**
     * Raised when ACTION_DOWN lands on corner 4 of the selected sticker.
     */
    public interface OnStickerCopyListener{
        void onStickerCopy();
    }

    public void setStickerCopyListener(OnStickerCopyListener listener) {
        stickerCopyListener = listener;
    }

    /**
     * Doodle gestures: a scroll start opens a new DoodlePath, added to doodles at once so it draws
     * while it grows, and each scroll step extends it with a quadratic segment whose control point
     * is the last point and whose end is the midpoint to the new one. For example, last (100,100)
     * and new (120,110) give control (100,100) and end (110,105), which smooths the stroke. When
     * currentDoodle is set, scrolls move that path instead of drawing.
     */
    private void initGestureHandler() {
        this.gestureHandler = new GestureManager(this.context, new GestureManager.SimpleGestureListener() {
            RectF tempRect = new RectF();
            @Override
            public boolean onSingleTapUp(MotionEvent motionEvent) {
                Log.i("TAG", "onSingleTapUp: 单击选中");
                if (mode == EditMode.DOODLE_MODE || mode == EditMode.DOTTED_MODE) {
                    // A tap drops the dragged-path target, so the next scroll draws a new stroke.
                    currentDoodle = null;
                }
                invalidate();
                return true;
            }

            @Override
            public void onScrollStart(MotionEvent event) {
                Log.d("TAG", "onScrollBegin: 滑动开始");
                if (callback != null) {
                    callback.onScrollBegin();
                }
                scrollStartX = event.getX();
                scrollStartY = event.getY();
                if (mode == EditMode.DOODLE_MODE || mode == EditMode.DOTTED_MODE) {
                    if (currentDoodle == null) {
                        // doodlePaint was rebuilt by applyDoodlePaint in dispatchTouchEvent just
                        // before the event reached here, so the path gets the current color, width
                        // and dash.
                        activeDoodle = new DoodlePath(doodlePaint, doodleColor, scrollStartX, scrollStartY);
                        doodles.add(activeDoodle);
                        activeDoodle.path.moveTo(event.getX(), event.getY());
                        lastDoodleX = event.getX();
                        lastDoodleY = event.getY();
                    }
                }
                invalidate();
            }

            @Override
            public void onScrollEnd(MotionEvent event) {
                Log.d("TAG", "onScrollEnd: 滑动结束");
                if (mode == EditMode.DOODLE_MODE || mode == EditMode.DOTTED_MODE) {
                    if (callback != null) {
                        callback.onScrollEnd();
                    }
                    if (currentDoodle == null) {
                        // Closes the stroke with one last segment toward the end point and
                        // releases activeDoodle; the path stays in doodles.
                        activeDoodle.path.quadTo(lastDoodleX, lastDoodleY, (event.getX() + lastDoodleX) / 2, (event.getY() + lastDoodleY) / 2);
                        activeDoodle = null;
                    }
                }
                invalidate();
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                Log.d("TAG", "onScroll: 滑动中");
                if (mode == EditMode.DOODLE_MODE || mode == EditMode.DOTTED_MODE) {
                    if (currentDoodle == null) {
                        activeDoodle.path.quadTo(lastDoodleX, lastDoodleY, (e2.getX() + lastDoodleX) / 2, (e2.getY() + lastDoodleY) / 2);
                        lastDoodleX = e2.getX();
                        lastDoodleY = e2.getY();
                    } else {
                        // Subtracting the reported distances moves the selected path by the finger
                        // motion through its translation, which drawDoodles applies.
                        currentDoodle.translateX -= distanceX;
                        currentDoodle.translateY -= distanceY;
                    }
                }
                invalidate();
                return true;
            }

        });
    }


    public JigsawShowView(Context context) {
        this(context, null);
    }

    public JigsawShowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initGestureHandler has to run after this.context is stored, because the GestureManager is
     * built from that field.
     */
    public JigsawShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setDither(true);
        backgroundPaint.setColor(getResources().getColor(R.color.white));

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setDither(true);
        bitmapPaint.setTextSize(20);
        bitmapPaint.setColor(MyApplication.getInstance().getResources().getColor(R.color.gray_text));
        bitmapPaint.setTextAlign(Paint.Align.RIGHT);

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(MyApplication.getInstance().getResources().getColor(R.color.app_theme));
        borderPaint.setStrokeWidth(8);
        // Default doodle width is 6 dp converted to pixels; setDoodleSize overwrites it.
        strokeWidth = AndroidUtils.dp2px(6);
        //初始化画笔
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setTextAlign(Paint.Align.CENTER);

        longPressPaint = new Paint();
        longPressPaint.setAntiAlias(true);
        longPressPaint.setDither(true);
        // setAlpha after construction makes the preview bitmap draw at half opacity.
        longPressPaint.setAlpha(128);

        setMinimumWidth(AndroidUtils.dp2px(20));

        initGestureHandler();

    }

    /**
     * Removes the newest path and reports whether any remain; on an empty list it does nothing and
     * sends no callback. postInvalidate lets it be called off the UI thread.
     */
    public void undo() {
        int tempSize = doodles.size();
        if (tempSize > 0) {
            doodles.remove(tempSize - 1);
            if (callback != null) {
                callback.onUndoStateChanged(doodles.size() > 0);
            }
            this.postInvalidate();
        }
    }

    /**
     * A mapId other than -1 is a color resource that becomes the solid background and turns tiling
     * off; -1 loads mapImgUrl through Glide as a tiled bitmap, with white as placeholder and
     * error. Both branches rebuild the cell bitmaps and redraw, the image branch only once the
     * load is ready.
     */
    public void setBackground(int mapId, String mapImgUrl) {
        if (mapId != -1) {
            backgroundPaint.setColor(getResources().getColor(mapId));
            backgroundBitmap = null;
            rebuildBitmaps(entities);
            invalidate();
        } else {
            backgroundPaint.setColor(getResources().getColor(R.color.white));
            Glide.with(this)
                    .asBitmap()
                    .load(mapImgUrl)
                    .apply(new RequestOptions().placeholder(R.color.white)
                            .error(R.color.white))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            backgroundBitmap = resource;
                            rebuildBitmaps(entities);
                            invalidate();
                        }
                    });

        }
    }

    /**
     * Returns this so the call can be chained.
     */
    public JigsawShowView setCallback(final OnJigsawCallback callBack) {
        callback = callBack;
        return this;
    }

    /**
     * Paints one cell into its own canvas: it clips to the cell rect, fills a white rounded
     * rectangle, then draws the photo with SRC_IN so the photo shows only over that fill, which
     * rounds its corners. The canvas steps apply to the photo in reverse order: it is scaled by
     * zoomValue about the cell center, rotated by rotations.get(i), then shifted by the pan
     * offsets. bitmapEdge and bitmapLeft are the photo's x and y before those steps.
     */
    public void drawItem(RectF itemRectLocal, Bitmap bitmap, int bitmapEdge, int bitmapLeft, int radii, int i, JigsawShowEntity entity, float zoomValue, int slipStartPointX, int scrollStartY) {

        int wandh = 0;
        float w = itemRectLocal.right - itemRectLocal.left;
        float h = itemRectLocal.bottom - itemRectLocal.top;
        if (w > h) {
            wandh = (int) (h / 2);

        } else {
            wandh = (int) (w / 2);
        }
        Paint paint = new Paint();

        paint.setAntiAlias(true);//设置画笔的锯齿效果
        paint.setDither(true); // 设置防抖动
        paint.setColor(getResources().getColor(R.color.white));
        itemCanvases.get(i).save();
        // The clip stops the scaled, rotated or panned photo from spilling into other cells' areas
        // of the same canvas.
        itemCanvases.get(i).clipRect(itemRectLocal);
        itemCanvases.get(i).drawRoundRect(itemRectLocal, radii, radii, paint);
        // 只在圆角区域内绘制图片
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        itemCanvases.get(i).translate(slipStartPointX, scrollStartY);
        itemCanvases.get(i).rotate(rotations.get(i), itemRectLocal.right / 2 + itemRectLocal.left / 2, itemRectLocal.bottom / 2 + itemRectLocal.top / 2);

        itemCanvases.get(i).scale(zoomValue, zoomValue, itemRectLocal.right / 2 + itemRectLocal.left / 2, itemRectLocal.bottom / 2 + itemRectLocal.top / 2);

        itemCanvases.get(i).drawBitmap(bitmap, bitmapEdge, bitmapLeft, paint);

        // The border is drawn after restore, so it is neither clipped nor transformed and part of
        // the 8 px stroke falls outside the cell.
        itemCanvases.get(i).restore();
        if (selectMode && i == selectedIndex) {
            // The pins are the negated side flags, which are the sides where detectTouchRegion
            // accepts a handle drag.
            drawBorder(itemCanvases.get(i), itemRectLocal, !entity.leftMorP, !entity.topMorP, !entity.reghtMorP, !entity.bottomMorP, radii);
        }

    }


    /**
     * 重新计算每个单元格四边相邻的单元格
     */
    public void rebuildNeighbors() {
        // Neighbor lists are refreshed only while some cell is selected; otherwise the previous
        // lists stay as they were.
        if (selectedIndex == -1) {
            return;
        }
        for (int i = 0; i < entities.size(); i++) {
            entities.get(i).leftPosition.clear();
            entities.get(i).leftIsSame.clear();
            entities.get(i).topPosition.clear();
            entities.get(i).topIsSame.clear();
            entities.get(i).rightPosition.clear();
            entities.get(i).rightIsSame.clear();
            entities.get(i).bottomPosition.clear();
            entities.get(i).bottomIsSame.clear();
            // Flag 1 marks a neighbor whose edge lies on the same side as this one (its left edge
            // aligned with this left edge) and flag 0 one whose opposite edge meets this edge;
            // handleItemDrag moves the neighbor's same-side indent for 1 and its opposite-side
            // indent for 0.
            for (int j : findLeftNeighbors(i).get(0)) {
                entities.get(i).leftPosition.add(j);
                entities.get(i).leftIsSame.add(0);//0 右对左
            }
            for (int j : findLeftNeighbors(i).get(1)) {
                entities.get(i).leftPosition.add(j);
                entities.get(i).leftIsSame.add(1);//1 左对左
            }
            for (int j : findTopNeighbors(i).get(0)) {
                entities.get(i).topPosition.add(j);
                entities.get(i).topIsSame.add(0);
            }
            for (int j : findTopNeighbors(i).get(1)) {
                entities.get(i).topPosition.add(j);
                entities.get(i).topIsSame.add(1);
            }
            // findRightNeighbors puts the same-side matches in slot 0, unlike the left and top
            // finders, so the flags are swapped here to keep 1 meaning same side.
            for (int j : findRightNeighbors(i).get(0)) {
                entities.get(i).rightPosition.add(j);
                entities.get(i).rightIsSame.add(1);//1 右对右
            }
            for (int j : findRightNeighbors(i).get(1)) {
                entities.get(i).rightPosition.add(j);
                entities.get(i).rightIsSame.add(0);//0 右对左
            }
            for (int j : findBottomNeighbors(i).get(0)) {
                entities.get(i).bottomPosition.add(j);
                entities.get(i).bottomIsSame.add(1);
            }
            for (int j : findBottomNeighbors(i).get(1)) {
                entities.get(i).bottomPosition.add(j);
                entities.get(i).bottomIsSame.add(0);
            }
        }
    }

    public void setEditable(boolean b) {
        editable = b;
    }

    /**
     * 获取拼图数据
     *
     * @param btList   图片集合
     * @param width    画布宽度
     * @param height   画布高度
     * @param entities 拼接信息对象集合
     */
    public void setData(ArrayList<Bitmap> btList, int width, int height, ArrayList<JigsawShowEntity> entities) {
        // The lists passed in are kept by reference, not copied. Every per-cell offset, scale and
        // rotation list is rebuilt with one entry per bitmap, scale 1 and the rest 0, before
        // rebuildBitmaps reads them by index; rebuildNeighbors is skipped while no cell is
        // selected.
        this.canvasWidth = width;
        this.canvasHeight = height;
        this.bitmaps = btList;
        this.entities = entities;
        xOffsets.clear();
        yOffsets.clear();
        maxXOffsets.clear();
        maxYOffsets.clear();
        scales.clear();
        rotations.clear();
        for (int i = 0; i < btList.size(); i++) {
            xOffsets.add(0);
            yOffsets.add(0);
            maxXOffsets.add(0);
            maxYOffsets.add(0);
            // Each cell starts at scale 1.0 and rotation 0.0.
            scales.add(1.0f);
            rotations.add(0.0f);
        }
        rebuildBitmaps(entities);
        invalidate();
        rebuildNeighbors();
    }

    /**
     * Applies one ACTION_MOVE to the selected cell according to touchRegion. Regions 1 to 4 shift
     * one edge's indent and the matching indents of its neighbors by the finger delta, then clamp;
     * the inside region pans, or with two fingers scales and rotates, the photo. Each move ends
     * with a full rebuild of the cell bitmaps.
     */
    public void handleItemDrag(MotionEvent event) {

        if (selectedIndex != -1) {
            switch (touchRegion) {
                case 1:
                    // The finger delta is cut to an int on each event, so fractions of a pixel are
                    // dropped.
                    entities.get(selectedIndex).indentLeft += (int) (event.getX() - lastTouchX);
                    for (int i = 0; i < entities.get(selectedIndex).leftPosition.size(); i++) {
                        int temp = entities.get(selectedIndex).leftPosition.get(i);
                        if (entities.get(selectedIndex).leftIsSame.get(i) == 1) {
                            if (temp != -1) {
                                entities.get(temp).indentLeft += (int) (event.getX() - lastTouchX);
                            }
                        } else {
                            if (temp != -1) {
                                entities.get(temp).indentRight += (int) (event.getX() - lastTouchX);
                            }
                        }
                    }
                    lastTouchX = event.getX();
                    //限制取值
                    if (entities.get(selectedIndex).indentLeft - leftIndentStart < -(rightSpaceMin - AndroidUtils.dp2px(50))) {
                        entities.get(selectedIndex).indentLeft = leftIndentStart - (rightSpaceMin - AndroidUtils.dp2px(50));
                        int np = (int) ((entities.get(selectedIndex).startXRatio) * canvasWidth);
                        for (int i = 0; i < entities.get(selectedIndex).leftPosition.size(); i++) {
                            int temp = entities.get(selectedIndex).leftPosition.get(i);
                            int p = (int) ((entities.get(temp).startXRatio) * canvasWidth);
                            int p2 = (int) ((entities.get(temp).startXRatio) * canvasWidth + (entities.get(temp).widthRatio) * canvasWidth);
                            if (entities.get(selectedIndex).leftIsSame.get(i) == 1) {
                                if (temp != -1) {
                                    // On a clamp, neighbors are placed from absolute positions
                                    // instead of deltas: p + (clamped indent + np − p) equals np
                                    // plus the selected cell's clamped indentLeft, so every shared
                                    // edge lands on exactly the same line.
                                    entities.get(temp).indentLeft = leftIndentStart - rightSpaceMin + AndroidUtils.dp2px(50) + np - p;
                                }
                            } else {
                                if (temp != -1) {
                                    entities.get(temp).indentRight = leftIndentStart - rightSpaceMin + AndroidUtils.dp2px(50) + np - p2;
                                }
                            }
                        }
                    } else if (entities.get(selectedIndex).indentLeft - leftIndentStart > (rightSpaceMax - AndroidUtils.dp2px(50))) {
                        entities.get(selectedIndex).indentLeft = leftIndentStart + (rightSpaceMax - AndroidUtils.dp2px(50));
                        int np = (int) ((entities.get(selectedIndex).startXRatio) * canvasWidth);
                        for (int i = 0; i < entities.get(selectedIndex).leftPosition.size(); i++) {
                            int temp = entities.get(selectedIndex).leftPosition.get(i);
                            int p = (int) ((entities.get(temp).startXRatio) * canvasWidth);
                            int p2 = (int) ((entities.get(temp).startXRatio) * canvasWidth + (entities.get(temp).widthRatio) * canvasWidth);
                            if (entities.get(selectedIndex).leftIsSame.get(i) == 1) {
                                if (temp != -1) {
                                    entities.get(temp).indentLeft = leftIndentStart + rightSpaceMax - AndroidUtils.dp2px(50) + np - p;
                                }
                            } else {
                                if (temp != -1) {
                                    entities.get(temp).indentRight = leftIndentStart + rightSpaceMax - AndroidUtils.dp2px(50) + np - p2;
                                }
                            }
                        }
                    }
                    rebuildBitmaps(entities);
                    invalidate();

                    break;
                case 2:
                    // Same rules as the left edge, on the y axis, with topSpaceMin and topSpaceMax
                    // as bounds.
                    entities.get(selectedIndex).indentTop += (int) (event.getY() - lastTouchY);
                    for (int i = 0; i < entities.get(selectedIndex).topPosition.size(); i++) {
                        int temp = entities.get(selectedIndex).topPosition.get(i);
                        if (entities.get(selectedIndex).topIsSame.get(i) == 1) {
                            if (temp != -1) {
                                entities.get(temp).indentTop += (int) (event.getY() - lastTouchY);
                            }
                        } else {
                            if (temp != -1) {
                                entities.get(temp).indentBottom += (int) (event.getY() - lastTouchY);
                            }
                        }
                    }
                    lastTouchY = event.getY();
                    //限制取值
                    if (entities.get(selectedIndex).indentTop - topIndentStart < -(topSpaceMin - AndroidUtils.dp2px(50))) {
                        entities.get(selectedIndex).indentTop = topIndentStart - (topSpaceMin - AndroidUtils.dp2px(50));
                        int np = (int) ((entities.get(selectedIndex).startYRatio) * canvasHeight);
                        for (int i = 0; i < entities.get(selectedIndex).topPosition.size(); i++) {
                            int temp = entities.get(selectedIndex).topPosition.get(i);
                            int p = (int) ((entities.get(temp).startYRatio) * canvasHeight);
                            int p2 = (int) ((entities.get(temp).startYRatio) * canvasHeight + (entities.get(temp).heightRatio) * canvasHeight);
                            if (entities.get(selectedIndex).topIsSame.get(i) == 1) {
                                if (temp != -1) {
                                    entities.get(temp).indentTop = topIndentStart - topSpaceMin + AndroidUtils.dp2px(50) + np - p;
                                }
                            } else {
                                if (temp != -1) {
                                    entities.get(temp).indentBottom = topIndentStart - topSpaceMin + AndroidUtils.dp2px(50) + np - p2;
                                }
                            }
                        }
                    } else if (entities.get(selectedIndex).indentTop - topIndentStart > (topSpaceMax - AndroidUtils.dp2px(50))) {
                        entities.get(selectedIndex).indentTop = topIndentStart + (topSpaceMax - AndroidUtils.dp2px(50));
                        int np = (int) ((entities.get(selectedIndex).startYRatio) * canvasHeight);
                        for (int i = 0; i < entities.get(selectedIndex).topPosition.size(); i++) {
                            int temp = entities.get(selectedIndex).topPosition.get(i);
                            int p = (int) ((entities.get(temp).startYRatio) * canvasHeight);
                            int p2 = (int) ((entities.get(temp).startYRatio) * canvasHeight + (entities.get(temp).heightRatio) * canvasHeight);
                            if (entities.get(selectedIndex).topIsSame.get(i) == 1) {
                                if (temp != -1) {
                                    entities.get(temp).indentTop = topIndentStart + topSpaceMax - AndroidUtils.dp2px(50) + np - p;
                                }
                            } else {
                                if (temp != -1) {
                                    entities.get(temp).indentBottom = topIndentStart + topSpaceMax - AndroidUtils.dp2px(50) + np - p2;
                                }
                            }
                        }
                    }
                    rebuildBitmaps(entities);
                    invalidate();
                    break;
                case 3:
                    // Same as the left edge, except that np is the cell's unindented right edge,
                    // and same-side neighbors are aligned through their right edge p2.
                    entities.get(selectedIndex).indentRight += (int) (event.getX() - lastTouchX);
                    for (int i = 0; i < entities.get(selectedIndex).rightPosition.size(); i++) {
                        int temp = entities.get(selectedIndex).rightPosition.get(i);
                        if (entities.get(selectedIndex).rightIsSame.get(i) == 1) {
                            if (temp != -1) {
                                entities.get(temp).indentRight += (int) (event.getX() - lastTouchX);
                            }
                        } else {
                            if (temp != -1) {
                                entities.get(temp).indentLeft += (int) (event.getX() - lastTouchX);
                            }
                        }
                    }
                    lastTouchX = event.getX();
                    //限制取值
                    if (entities.get(selectedIndex).indentRight - rightIndentStart < -(rightSpaceMin - AndroidUtils.dp2px(50))) {
                        entities.get(selectedIndex).indentRight = rightIndentStart - (rightSpaceMin - AndroidUtils.dp2px(50));
                        int np = (int) (entities.get(selectedIndex).startXRatio * canvasWidth + entities.get(selectedIndex).widthRatio * canvasWidth);
                        for (int i = 0; i < entities.get(selectedIndex).rightPosition.size(); i++) {
                            int temp = entities.get(selectedIndex).rightPosition.get(i);
                            int p = (int) ((entities.get(temp).startXRatio) * canvasWidth);
                            int p2 = (int) ((entities.get(temp).startXRatio) * canvasWidth + (entities.get(temp).widthRatio) * canvasWidth);
                            if (entities.get(selectedIndex).rightIsSame.get(i) == 1) {
                                if (temp != -1) {
                                    entities.get(temp).indentRight = rightIndentStart - rightSpaceMin + AndroidUtils.dp2px(50) + np - p2;
                                }
                            } else {
                                if (temp != -1) {
                                    entities.get(temp).indentLeft = rightIndentStart - rightSpaceMin + AndroidUtils.dp2px(50) + np - p;
                                }
                            }
                        }
                    } else if (entities.get(selectedIndex).indentRight - rightIndentStart > (rightSpaceMax - AndroidUtils.dp2px(50))) {
                        entities.get(selectedIndex).indentRight = rightIndentStart + (rightSpaceMax - AndroidUtils.dp2px(50));
                        int np = (int) (entities.get(selectedIndex).startXRatio * canvasWidth + entities.get(selectedIndex).widthRatio * canvasWidth);
                        for (int i = 0; i < entities.get(selectedIndex).rightPosition.size(); i++) {
                            int temp = entities.get(selectedIndex).rightPosition.get(i);
                            int p = (int) ((entities.get(temp).startXRatio) * canvasWidth);
                            int p2 = (int) ((entities.get(temp).startXRatio) * canvasWidth + (entities.get(temp).widthRatio) * canvasWidth);
                            if (entities.get(selectedIndex).rightIsSame.get(i) == 1) {
                                if (temp != -1) {
                                    entities.get(temp).indentRight = rightIndentStart + rightSpaceMax - AndroidUtils.dp2px(50) + np - p2;
                                }
                            } else {
                                if (temp != -1) {
                                    entities.get(temp).indentLeft = rightIndentStart + rightSpaceMax - AndroidUtils.dp2px(50) + np - p;
                                }
                            }
                        }
                    }
                    rebuildBitmaps(entities);
                    invalidate();
                    break;
                case 4:
                    // Vertical counterpart of the right-edge case, with np at the cell's
                    // unindented bottom.
                    entities.get(selectedIndex).indentBottom += (int) (event.getY() - lastTouchY);
                    for (int i = 0; i < entities.get(selectedIndex).bottomPosition.size(); i++) {
                        int temp = entities.get(selectedIndex).bottomPosition.get(i);
                        if (entities.get(selectedIndex).bottomIsSame.get(i) == 1) {
                            if (temp != -1) {
                                entities.get(temp).indentBottom += (int) (event.getY() - lastTouchY);
                            }
                        } else {
                            if (temp != -1) {
                                entities.get(temp).indentTop += (int) (event.getY() - lastTouchY);
                            }
                        }
                    }
                    lastTouchY = event.getY();
                    //限制取值
                    if (entities.get(selectedIndex).indentBottom - bottomIndentStart < -(topSpaceMin - AndroidUtils.dp2px(50))) {
                        entities.get(selectedIndex).indentBottom = bottomIndentStart - (topSpaceMin - AndroidUtils.dp2px(50));
                        int np = (int) (entities.get(selectedIndex).startYRatio * canvasHeight + entities.get(selectedIndex).heightRatio * canvasHeight);
                        for (int i = 0; i < entities.get(selectedIndex).bottomPosition.size(); i++) {
                            int temp = entities.get(selectedIndex).bottomPosition.get(i);
                            int p = (int) ((entities.get(temp).startYRatio) * canvasHeight);
                            int p2 = (int) ((entities.get(temp).startYRatio) * canvasHeight + (entities.get(temp).heightRatio) * canvasHeight);
                            if (entities.get(selectedIndex).bottomIsSame.get(i) == 1) {
                                if (temp != -1) {
                                    entities.get(temp).indentBottom = bottomIndentStart - topSpaceMin + AndroidUtils.dp2px(50) + np - p2;
                                }
                            } else {
                                if (temp != -1) {
                                    entities.get(temp).indentTop = bottomIndentStart - topSpaceMin + AndroidUtils.dp2px(50) + np - p;
                                }
                            }
                        }
                    } else if (entities.get(selectedIndex).indentBottom - bottomIndentStart > (topSpaceMax - AndroidUtils.dp2px(50))) {
                        entities.get(selectedIndex).indentBottom = bottomIndentStart + (topSpaceMax - AndroidUtils.dp2px(50));
                        int np = (int) (entities.get(selectedIndex).startYRatio * canvasHeight + entities.get(selectedIndex).heightRatio * canvasHeight);
                        for (int i = 0; i < entities.get(selectedIndex).bottomPosition.size(); i++) {
                            int temp = entities.get(selectedIndex).bottomPosition.get(i);
                            int p = (int) ((entities.get(temp).startYRatio) * canvasHeight);
                            int p2 = (int) ((entities.get(temp).startYRatio) * canvasHeight + (entities.get(temp).heightRatio) * canvasHeight);
                            if (entities.get(selectedIndex).bottomIsSame.get(i) == 1) {
                                if (temp != -1) {
                                    entities.get(temp).indentBottom = bottomIndentStart + topSpaceMax - AndroidUtils.dp2px(50) + np - p2;
                                }
                            } else {
                                if (temp != -1) {
                                    entities.get(temp).indentTop = bottomIndentStart + topSpaceMax - AndroidUtils.dp2px(50) + np - p;
                                }
                            }
                        }
                    }
                    rebuildBitmaps(entities);
                    invalidate();
                    break;
                default:
                    if (selectedIndex < 0) {
                        return;
                    }
                    // Without selectMode, inside-cell drags do nothing, so a cell has to be tapped
                    // before its photo can be panned or pinched.
                    if (selectMode) {
                        if (scaleMode == 1) {
                            // Once a second finger has gone down, scaleMode stays 1 until the next
                            // ACTION_DOWN; a single-pointer move then fails in getX(1), and the
                            // catch drops that event.
                            try {

                                // Multiplies by the ratio of the current to the previous finger
                                // distance, e.g. 1.2 × 250 / 200 = 1.5, then clamps to 1.0 through
                                // 3.0, so a photo is never smaller than its cell.
                                scales.set(selectedIndex, scales.get(selectedIndex) * getPinchDistance(event) / lastPinchDistance);
                                lastPinchDistance = getPinchDistance(event);
                                if (scales.get(selectedIndex) > 3.0f) {
                                    scales.set(selectedIndex, 3.0f);
                                } else if (scales.get(selectedIndex) < 1.0f) {
                                    scales.set(selectedIndex, 1.0f);
                                }
                                // Rotation adds only the angle change since the previous event;
                                // the result is not wrapped, so it can grow past 360.
                                rotations.set(selectedIndex, (rotations.get(selectedIndex) + getRotationAngle(event) - lastPinchAngle));
                                lastPinchAngle = getRotationAngle(event);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Panning adds the finger delta and then clamps each axis to plus or
                            // minus the limits from computeScales.
                            xOffsets.set(selectedIndex, (int) (xOffsets.get(selectedIndex) + event.getX() - lastTouchX));
                            yOffsets.set(selectedIndex, (int) (yOffsets.get(selectedIndex) + event.getY() - lastTouchY));
                            lastTouchX = (event.getX());
                            lastTouchY = (event.getY());
                            if (xOffsets.get(selectedIndex) < -maxXOffsets.get(selectedIndex)) {
                                xOffsets.set(selectedIndex, -maxXOffsets.get(selectedIndex));
                            }
                            if (xOffsets.get(selectedIndex) > maxXOffsets.get(selectedIndex)) {
                                xOffsets.set(selectedIndex, maxXOffsets.get(selectedIndex));
                            }
                            if (yOffsets.get(selectedIndex) < -maxYOffsets.get(selectedIndex)) {
                                yOffsets.set(selectedIndex, -maxYOffsets.get(selectedIndex));
                            }
                            if (yOffsets.get(selectedIndex) > maxYOffsets.get(selectedIndex)) {
                                yOffsets.set(selectedIndex, maxYOffsets.get(selectedIndex));
                            }
                        }
                        rebuildBitmaps(entities);
                        invalidate();
                        break;
                    } else {
                        return;
                    }
            }
        }
    }

    /**
     * sourceIndex is the cell under the finger at release and targetIndex the cell that was
     * lifted.
     */
    public interface OnItemSwapListener {
        void onItemSwap(int sourceIndex, int targetIndex);
    }

    public void setItemSwapListener(OnItemSwapListener listener) {
        itemSwapListener = listener;
    }

    /**
     * resetMode clears defaultMode, not mode; the new mode takes effect on the next dispatched
     * event.
     */
    public void setMode(EditMode mode) {
        resetMode();
        this.mode = mode;
    }

    /**
     * Finds cells sharing this cell's bottom seam: ans2 gathers cells whose bottom aligns with
     * this bottom (slot 0) and ans those whose top sits on it (slot 1), matched with
     * AndroidUtils.isAligned. It then works out x limits bottom and j from cells whose edges line
     * up with this cell's sides and with each other, and drops candidates that start at or after j
     * or end at or before bottom. A limit of 0 means none, so every candidate on the line is kept.
     */
    private ArrayList<ArrayList<Integer>> findBottomNeighbors(int i) {
        ArrayList<Integer> ans2 = new ArrayList<Integer>();
        ArrayList<Integer> ans = new ArrayList
                <Integer>();
        int j = 0;
        int bottom = 0;
        for (int k = 0; k < entities.size(); k++) {
            if (k != i) {
                if (AndroidUtils.isAligned(getItemBottom(i), getItemBottom(k))) {
                    ans2.add(k);
                }
                if (AndroidUtils.isAligned(getItemBottom(i), getItemTop(k))) {
                    ans.add(k);
                }
            }
        }
        // When a cell below shares this cell's left or right edge, the seam is bounded at that
        // side of this cell.
        for (int temp : ans) {
            if (AndroidUtils.isAligned(getItemLeft(temp), getItemLeft(i))) {
                bottom = getItemLeft(i);
            }
            if (AndroidUtils.isAligned(getItemRight(temp), getItemRight(i))) {
                j = getItemRight(i);
            }
        }
        // Cells beside this one that also end on this bottom line can widen the span when their
        // far edge lines up with a cell below; bottom takes the largest such right edge to the
        // left, and j the smallest right edge of such a cell to the right.
        for (int temp : ans2) {
            if (getItemRight(temp) <= getItemLeft(i)) {
                for (int temp2 : ans) {
                    if (AndroidUtils.isAligned(getItemRight(temp), getItemRight(temp2))) {
                        if (getItemRight(temp) > bottom && getItemRight(temp) <= getItemLeft(i) && getItemRight(temp2) <= getItemLeft(i)) {
                            bottom = getItemRight(temp);
                        }
                    }
                }
            } else {
                for (int temp2 : ans) {
                    if (AndroidUtils.isAligned(getItemLeft(temp), getItemLeft(temp2))) {
                        if (getItemLeft(temp) >= getItemRight(i) && getItemLeft(temp2) >= getItemRight(i)) {
                            if (j == 0) {
                                j = getItemRight(temp);
                            } else {
                                if (getItemRight(temp) < j) {
                                    j = getItemRight(temp);
                                }
                            }
                        }
                    }

                }
            }

        }
        // The loop walks backwards so removing an element does not shift the ones still to be
        // visited.
        for (int temp2 = ans.size() - 1; temp2 >= 0; temp2--) {
            int l = getItemLeft(ans.get(temp2));
            int r = getItemRight(ans.get(temp2));
            if (j != 0) {
                if (l > j || AndroidUtils.isAligned(l, j)) {
                    ans.remove(temp2);
                }
            }
            if (bottom != 0) {
                if (r < bottom || AndroidUtils.isAligned(r, bottom)) {
                    ans.remove(temp2);
                }
            }
        }
        for (int temp2 = ans2.size() - 1; temp2 >= 0; temp2--) {
            int l = getItemLeft(ans2.get(temp2));
            int r = getItemRight(ans2.get(temp2));
            if (j != 0) {
                if (l >= j || AndroidUtils.isAligned(l, j)) {
                    ans2.remove(temp2);
                }
            }
            if (bottom != 0) {
                if (r <= bottom || AndroidUtils.isAligned(r, bottom)) {
                    ans2.remove(temp2);
                }
            }
        }
        ArrayList<ArrayList<Integer>> ret = new ArrayList<ArrayList<Integer>>();
        ret.add(ans2);
        ret.add(ans);
        return ret;
    }

    /**
     * Same search as findBottomNeighbors, turned to the left seam: ans2 gathers cells whose right
     * edge meets this left edge (slot 0) and ans cells sharing this left edge (slot 1), and bottom
     * and j become y limits built from tops and bottoms.
     */
    private ArrayList<ArrayList<Integer>> findLeftNeighbors(int i) {
        ArrayList<Integer> ans2 = new ArrayList<Integer>();
        ArrayList<Integer> ans = new ArrayList
                <Integer>();
        int j = 0;
        int bottom = 0;
        for (int k = 0; k < entities.size(); k++) {
            if (k != i) {
                if (AndroidUtils.isAligned(getItemLeft(i), getItemRight(k))) {
                    ans2.add(k);
                }
                if (AndroidUtils.isAligned(getItemLeft(i), getItemLeft(k))) {
                    ans.add(k);
                }
            }
        }
        for (int temp : ans2) {
            if (AndroidUtils.isAligned(getItemTop(temp), getItemTop(i))) {
                bottom = getItemTop(i);
            }
            if (AndroidUtils.isAligned(getItemBottom(temp), getItemBottom(i))) {
                j = getItemBottom(i);
            }
        }
        for (int temp : ans2) {
            if (getItemBottom(temp) <= getItemTop(i)) {
                for (int temp2 : ans) {
                    if (AndroidUtils.isAligned(getItemBottom(temp), getItemBottom(temp2))) {
                        if (getItemBottom(temp2) > bottom && getItemBottom(temp) <= getItemTop(i) && getItemBottom(temp2) <= getItemTop(i)) {
                            bottom = getItemBottom(temp2);
                        }
                    }
                }
            } else {
                for (int temp2 : ans) {
                    if (AndroidUtils.isAligned(getItemTop(temp), getItemTop(temp2))) {
                        if (getItemTop(temp) >= getItemBottom(i) && getItemTop(temp2) >= getItemBottom(i)) {
                            if (j == 0) {
                                j = getItemTop(temp);
                            } else {
                                if (getItemTop(temp) < j) {
                                    j = getItemTop(temp);
                                }
                            }
                        }
                    }

                }
            }

        }
        for (int temp2 = ans.size() - 1; temp2 >= 0; temp2--) {
            int t = getItemTop(ans.get(temp2));
            int b = getItemBottom(ans.get(temp2));
            if (j != 0) {
                if (t > j || AndroidUtils.isAligned(t, j)) {
                    ans.remove(temp2);
                }
            }
            if (bottom != 0) {
                if (b < bottom || AndroidUtils.isAligned(b, bottom)) {
                    ans.remove(temp2);
                }
            }
        }
        for (int temp2 = ans2.size() - 1; temp2 >= 0; temp2--) {
            int t = getItemTop(ans2.get(temp2));
            int b = getItemBottom(ans2.get(temp2));
            if (j != 0) {
                if (t >= j || AndroidUtils.isAligned(t, j)) {
                    ans2.remove(temp2);
                }
            }
            if (bottom != 0) {
                if (b <= bottom || AndroidUtils.isAligned(b, bottom)) {
                    ans2.remove(temp2);
                }
            }
        }
        ArrayList<ArrayList<Integer>> ret = new ArrayList<ArrayList<Integer>>();
        ret.add(ans2);
        ret.add(ans);
        return ret;
    }

    /**
     * Right-seam version: ans2 gathers cells sharing this right edge (slot 0) and ans cells whose
     * left edge meets it (slot 1), limited on the y axis as in findLeftNeighbors.
     */
    private ArrayList<ArrayList<Integer>> findRightNeighbors(int i) {
        ArrayList<Integer> ans2 = new ArrayList<Integer>();
        ArrayList<Integer> ans = new ArrayList
                <Integer>();
        int j = 0;
        int bottom = 0;
        for (int k = 0; k < entities.size(); k++) {
            if (k != i) {
                if (AndroidUtils.isAligned(getItemRight(i), getItemRight(k))) {
                    ans2.add(k);
                }
                if (AndroidUtils.isAligned(getItemRight(i), getItemLeft(k))) {
                    ans.add(k);
                }
            }
        }
        for (int temp : ans) {
            if (AndroidUtils.isAligned(getItemTop(temp), getItemTop(i))) {
                bottom = getItemTop(i);
            }
            if (AndroidUtils.isAligned(getItemBottom(temp), getItemBottom(i))) {
                j = getItemBottom(i);
            }
        }
        for (int temp : ans2) {
            if (getItemBottom(temp) <= getItemTop(i)) {
                for (int temp2 : ans) {
                    if (AndroidUtils.isAligned(getItemBottom(temp), getItemBottom(temp2))) {
                        if (getItemBottom(temp2) > bottom && getItemBottom(temp) <= getItemTop(i) && getItemBottom(temp2) <= getItemTop(i)) {
                            bottom = getItemBottom(temp2);
                        }
                    }
                }
            } else {
                for (int temp2 : ans) {
                    if (AndroidUtils.isAligned(getItemTop(temp), getItemTop(temp2))) {
                        if (getItemTop(temp) >= getItemBottom(i) && getItemTop(temp2) >= getItemBottom(i)) {
                            if (j == 0) {
                                j = getItemTop(temp);
                            } else {
                                if (getItemTop(temp) < j) {
                                    j = getItemTop(temp);
                                }
                            }
                        }
                    }

                }
            }

        }
        for (int temp2 = ans.size() - 1; temp2 >= 0; temp2--) {
            int t = getItemTop(ans.get(temp2));
            int b = getItemBottom(ans.get(temp2));
            if (j != 0) {
                if (t > j || AndroidUtils.isAligned(t, j)) {
                    ans.remove(temp2);
                }
            }
            if (bottom != 0) {
                if (b < bottom || AndroidUtils.isAligned(b, bottom)) {
                    ans.remove(temp2);
                }
            }
        }
        for (int temp2 = ans2.size() - 1; temp2 >= 0; temp2--) {
            int t = getItemTop(ans2.get(temp2));
            int b = getItemBottom(ans2.get(temp2));
            if (j != 0) {
                if (t >= j || AndroidUtils.isAligned(t, j)) {
                    ans2.remove(temp2);
                }
            }
            if (bottom != 0) {
                if (b <= bottom || AndroidUtils.isAligned(b, bottom)) {
                    ans2.remove(temp2);
                }
            }
        }
        ArrayList<ArrayList<Integer>> ret = new ArrayList<ArrayList<Integer>>();
        ret.add(ans2);
        ret.add(ans);
        return ret;
    }

    /**
     * Top-seam version: ans2 gathers cells whose bottom meets this top (slot 0) and ans cells
     * sharing this top (slot 1), limited on the x axis as in findBottomNeighbors.
     */
    private ArrayList<ArrayList<Integer>> findTopNeighbors(int i) {
        ArrayList<Integer> ans2 = new ArrayList<Integer>();
        ArrayList<Integer> ans = new ArrayList
                <Integer>();
        int j = 0;
        int bottom = 0;
        for (int k = 0; k < entities.size(); k++) {
            if (k != i) {
                if (AndroidUtils.isAligned(getItemTop(i), getItemBottom(k))) {
                    ans2.add(k);
                }
                if (AndroidUtils.isAligned(getItemTop(i), getItemTop(k))) {
                    ans.add(k);
                }
            }
        }
        for (int temp : ans2) {
            if (AndroidUtils.isAligned(getItemLeft(temp), getItemLeft(i))) {
                bottom = getItemLeft(i);
            }
            if (AndroidUtils.isAligned(getItemRight(temp), getItemRight(i))) {
                j = getItemRight(i);
            }
        }
        for (int temp : ans2) {
            if (getItemRight(temp) <= getItemLeft(i)) {
                for (int temp2 : ans) {
                    if (AndroidUtils.isAligned(getItemRight(temp), getItemRight(temp2))) {
                        if (getItemRight(temp) > bottom && getItemRight(temp) <= getItemLeft(i) && getItemRight(temp2) <= getItemLeft(i)) {
                            bottom = getItemRight(temp);
                        }
                    }
                }
            } else {
                for (int temp2 : ans) {
                    if (AndroidUtils.isAligned(getItemLeft(temp), getItemLeft(temp2))) {
                        if (getItemLeft(temp) >= getItemRight(i) && getItemLeft(temp2) >= getItemRight(i)) {
                            if (j == 0) {
                                j = getItemRight(temp);
                            } else {
                                if (getItemRight(temp) < j) {
                                    j = getItemRight(temp);
                                }
                            }
                        }
                    }

                }
            }

        }
        for (int temp2 = ans.size() - 1; temp2 >= 0; temp2--) {
            int l = getItemLeft(ans.get(temp2));
            int r = getItemRight(ans.get(temp2));
            if (j != 0) {
                if (l > j || AndroidUtils.isAligned(l, j)) {
                    ans.remove(temp2);
                }
            }
            if (bottom != 0) {
                if (r < bottom || AndroidUtils.isAligned(r, bottom)) {
                    ans.remove(temp2);
                }
            }
        }
        for (int temp2 = ans2.size() - 1; temp2 >= 0; temp2--) {
            int l = getItemLeft(ans2.get(temp2));
            int r = getItemRight(ans2.get(temp2));
            if (j != 0) {
                if (l >= j || AndroidUtils.isAligned(l, j)) {
                    ans2.remove(temp2);
                }
            }
            if (bottom != 0) {
                if (r <= bottom || AndroidUtils.isAligned(r, bottom)) {
                    ans2.remove(temp2);
                }
            }
        }
        ArrayList<ArrayList<Integer>> ret = new ArrayList<ArrayList<Integer>>();
        ret.add(ans2);
        ret.add(ans);
        return ret;
    }

    /**
     * Draws the selection outline and, on each side whose flag is true, a 6 px bar over the middle
     * half of that side. For a 400 px wide cell, w is 100, so the top pin runs from l + 100 to r −
     * 100.
     */
    private void drawBorder(Canvas canvas, RectF rectF, boolean pin1, boolean pin2, boolean pin3, boolean pin4, int fillet) {
        int l = (int) rectF.left;
        int t = (int) rectF.top;
        int r = (int) rectF.right;
        int b = (int) rectF.bottom;
        int w = (r - l) / 4;
        int h = (b - t) / 4;
        canvas.save();
        canvas.drawRoundRect(new RectF(l, t, r, b), fillet, fillet, borderPaint);
        if (pin1) {
            canvas.drawRoundRect(new RectF(l - 3, t + h, l + 3, b - h), fillet, fillet, borderPaint);
        }
        if (pin2) {
            canvas.drawRoundRect(new RectF(l + w, t - 3, r - w, t + 3), fillet, fillet, borderPaint);
        }
        if (pin3) {
            canvas.drawRoundRect(new RectF(r - 3, t + h, r + 3, b - h), fillet, fillet, borderPaint);
        }
        if (pin4) {
            canvas.drawRoundRect(new RectF(l + w, b - 3, r - w, b + 3), fillet, fillet, borderPaint);
        }
        canvas.restore();
    }

    /**
     * If a long press is still on at release and the finger sits over a different cell from the
     * lifted one, the swap listener is called with both indices. The preview offset and the
     * long-press flag are then reset whatever happened, so the next gesture starts clean.
     */
    private void handleLongPressEnd(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        // 找到目标 item
        for (int i = 0; i < itemRects.size(); i++) {
            if (itemRects.get(i).contains(x, y)) {
                if (isLongPressing) {
                    Log.i(logTag, "setLongPress: i==" + i);
                    if (i != selectedIndex && selectedIndex != -1) {
                        // Called without a null check, so setItemSwapListener must be called
                        // before a long-press drag can end over another cell.
                        itemSwapListener.onItemSwap(i, selectedIndex);
                    }
                }
            }
        }

        // 完全重置
        this.isLongPressing = false;
        this.dragOffsetX = 0;
        this.dragOffsetY = 0;
        invalidate();
    }

    public void setOperationListener(OnOperationListener listener) {
        operationListener = listener;
    }

    /**
     * Builds a new Paint on each call instead of changing the old one, so paths that already hold
     * the previous paint keep their look. MOSAIC_MODE leaves doodlePaint unchanged.
     */
    private void applyDoodlePaint(EditMode mode) {
        if (mode == EditMode.DOODLE_MODE) {
            doodlePaint = new Paint();
            doodlePaint.setColor(doodleColor);
            doodlePaint.setStyle(Paint.Style.STROKE);
            doodlePaint.setStrokeWidth(strokeWidth);
            doodlePaint.setAntiAlias(true);
            doodlePaint.setStrokeCap(Paint.Cap.ROUND);
        } else if (mode == EditMode.DOTTED_MODE) {
            int length = strokeWidth;
            int space = length - 1;
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // The dash and gap lengths are strokeWidth and strokeWidth − 1 passed through the dp
            // conversion; at density 3 with strokeWidth 18 this gives a 54 px dash and a 51 px
            // gap.
            float spaceValue = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, space, displayMetrics);
            float lengthValue = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, length, displayMetrics);
            doodlePaint = new Paint();
            doodlePaint.setColor(doodleColor);
            doodlePaint.setStyle(Paint.Style.STROKE);
            doodlePaint.setStrokeWidth(strokeWidth);
            doodlePaint.setAntiAlias(true);
            doodlePaint.setStrokeCap(Paint.Cap.ROUND);
            doodlePaint.setPathEffect(new DashPathEffect(new float[]{lengthValue, spaceValue}, 0));
        }
    }

    /**
     * Edge coordinates in canvas pixels from the entity ratios plus indents, without margins. For
     * example, startXRatio 0.5 on a 1080 px canvas with indentLeft 20 gives a left edge at 560.
     */
    private int getItemLeft(int index) {
        return (int) (entities.get(index).startXRatio * canvasWidth) + entities.get(index).indentLeft;
    }

    private int getItemTop(int index) {
        return (int) (entities.get(index).startYRatio * canvasHeight) + entities.get(index).indentTop;
    }

    /**
     * The start and width products are added before the int cast, so rounding happens once: ratios
     * 0.5 and 0.5 on 1080 with indentRight 0 give 1080.
     */
    private int getItemRight(int index) {
        return (int) ((entities.get(index).startXRatio * canvasWidth) + (entities.get(index).widthRatio) * canvasWidth) + entities.get(index).indentRight;
    }

    private int getItemBottom(int index) {
        return (int) ((entities.get(index).startYRatio * canvasHeight) + (entities.get(index).heightRatio) * canvasHeight) + entities.get(index).indentBottom;
    }

    /**
     * 获取旋转角度
     */
    private float getRotationAngle(MotionEvent event) {
        // Angle in degrees, from −180 to 180, of the line from pointer 1 to pointer 0; it needs at
        // least two pointers in the event.
        double deltaX = (event.getX(0) - event.getX(1));
        double deltaY = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(deltaY, deltaX);
        return (float) Math.toDegrees(radians);
    }


    /**
     * Distance in pixels between the first two pointers; it needs at least two pointers in the
     * event.
     */
    public float getPinchDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);


        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Scales the bitmap, keeping its aspect ratio, until it covers toW × toH, with integer
     * truncation. For 400 × 300 into 200 × 200, 400 × 200 > 300 × 200 picks the height-bound
     * branch and gives 266 × 200.
     */
    public static Bitmap fitBitmap(Bitmap in, int toW, int toH) {
        if (in.getWidth() * toH > in.getHeight() * toW) {
            in = AndroidUtils.scaleBitmap(in, in.getWidth() * toH / in.getHeight(), toH);
        } else {
            in = AndroidUtils.scaleBitmap(in, toW, in.getHeight() * toW / in.getWidth());
        }
        return in;
    }

    /**
     * 绘制涂鸦
     */
    private void drawDoodles(Canvas canvas) {
        // Paths are drawn in list order, so later strokes cover earlier ones; each path's
        // translation is applied only while it is drawn.
        for (DoodlePath path : doodles) {
            canvas.save();
            canvas.translate(path.translateX, path.translateY);
            canvas.drawPath(path.path, path.paint);
            canvas.restore();
        }
    }

    /**
     * 绘制贴纸
     */
    private void drawStickers(Canvas canvas) {
        // Null entries are skipped; list order is drawing order, so the last sticker appears on
        // top.
        for (StickerItem item : stickers) {
            if (item != null) {
                item.drawSrc(canvas);
            }
        }
    }

    /**
     * The lifted cell's bitmap is the full canvas size but transparent outside its cell, so
     * shifting the whole bitmap moves just that cell's image with the finger.
     */
    private void drawLongPressPreview(Canvas canvas) {
        if (!isLongPressing || selectedIndex < 0) return;
        Log.i(logTag, "drawLongPress: 绘制");
        Bitmap previewBitmap = itemBitmaps.get(selectedIndex);
        canvas.save();
        canvas.translate(dragOffsetX, dragOffsetY);
        canvas.drawBitmap(previewBitmap, 0, 0, longPressPaint);
        canvas.restore();
    }

    /**
     * Draws in this order: background color, background tiles, cell bitmaps, doodles, long-press
     * preview, stickers clipped to clipRect, then the selected sticker's controls, which are not
     * clipped.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.drawRect(0, 0, this.getWidth(), this.getHeight(), backgroundPaint);
        if (backgroundBitmap != null) {
            // Tiles per axis are view size divided by tile size plus one, so the last partial tile
            // is covered: 1080 / 500 + 1 = 3 tiles span 1500 px.
            int mnX = this.getWidth() / backgroundBitmap.getWidth() + 1;
            int mnY = this.getHeight() / backgroundBitmap.getHeight() + 1;
            for (int x = 0; x < mnX; x++) {
                for (int y = 0; y < mnY; y++) {
                    canvas.drawBitmap(backgroundBitmap, x * (backgroundBitmap.getWidth()), y * (backgroundBitmap.getHeight()), backgroundPaint);
                }
            }
        }
        canvas.restore();
        for (int i = 0; i < itemBitmaps.size(); i++) {
            canvas.save();
            // Cell bitmaps are drawn at the origin at their own canvasWidth × canvasHeight size,
            // with no scaling to the view.
            canvas.drawBitmap(itemBitmaps.get(i), 0, 0, bitmapPaint);
            canvas.restore();
        }
        drawDoodles(canvas);
        drawLongPressPreview(canvas);
        // 画贴纸（带裁剪）
        int save = canvas.save();
        canvas.clipRect(clipRect);
        drawStickers(canvas);
        canvas.restoreToCount(save);

        // 画控件（贴纸边框等）
        for (StickerItem item : stickers) {
            if (item != null && item.isSelected()) {
                item.drawControls(canvas);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldWidth, int oldHeight) {
        super.onSizeChanged(w, h, oldWidth, oldHeight);
        // A zero size is ignored, so clipRect keeps its previous bounds.
        if (w > 0 && h > 0) {
            this.viewWidth = w;
            this.viewHeight = h;
            this.clipRect = new Rect(0, 0, w, h);
        }
    }

    /**
     * New stickers appear at the view's center, end up the only selected one and, being appended,
     * draw on top; text stickers keep the scale they came with.
     */
    public void addSticker(StickerItem imgObj) {
        if (imgObj == null) {
            return;
        }
        imgObj.setSelected(true);
        imgObj.setMidX((float) (viewWidth / 2));
        imgObj.setMidY((float) (viewHeight / 2));
        Log.i(logTag, "addItem: mViewWidth / 2==" + viewWidth / 2);
        Log.i(logTag, "addItem: mViewHeight / 2==" + viewHeight / 2);
        if (!imgObj.textObject) {
            float initialScale = this.defaultScale;
            imgObj.setScale(initialScale);
        }

        for (int i = 0; i < stickers.size(); i++) {
            StickerItem item = stickers.get(i);
            item.setSelected(false);
        }
        stickers.add(imgObj);
        invalidate();
    }

    /**
     * Returns the first selected sticker in list order, or null if none is selected.
     */
    public StickerItem getActiveSticker() {
        for (StickerItem sticker : stickers) {
            if (sticker.isSelected())
                return sticker;
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // Stickers get the first look at each event; when one claimed the gesture at ACTION_DOWN,
        // the cell logic below is skipped until the next press.
        if (ev.getPointerCount() == 1) {
            handleSingleTouch(ev);
            if (touchConsumed) {
                return true;
            }
        } else {
            handleMultiTouch(ev);
            if (touchConsumed)
                return true;
        }

        invalidate();

        // Every path returns true, so the view keeps getting the rest of each gesture it was sent.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                hasMoved = false;  //开启定时器 
                // Long press: if nothing moved beyond 5px within 500ms, touchType becomes 2 and
                // later moves drag the preview instead of editing cells. ACTION_UP and
                // ACTION_CANCEL set hasMoved so a Runnable still pending does nothing, and a new
                // press cancels the Runnable of the one before.
                longPressHandler.removeCallbacksAndMessages(null);
                longPressHandler.postDelayed(new Runnable() {
                    // 500ms 后执行这里的代码，判断是否还在按住
                    @Override
                    public void run() {
                    if(!hasMoved){
                        touchType = 2;
                        isLongPressing = true;
                        Vibrator vibrator = (Vibrator) MyApplication.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
                        vibrator.vibrate(300);
                    }
                    }
                },500);

                touchType = 1;

                downX = ev.getX();
                downY = ev.getY();

                touchDownIntX = (int) ev.getX();
                touchDownIntY = (int) ev.getY();
                lastTouchX = ev.getX();
                lastTouchY = ev.getY();
                // Cleared first so that detectTouchRegion only sets it when the press is inside a
                // cell.
                selectedIndex = -1;

                // detectTouchRegion treats 0 as not set when taking minimums, so these must start
                // at 0 for each press.
                rightSpaceMin = 0;
                rightSpaceMax = 0;
                topSpaceMin = 0;
                topSpaceMax = 0;
                detectTouchRegion();
                // A new gesture starts in pan mode; ACTION_POINTER_DOWN switches to pinch.
                scaleMode = 0;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // Baseline for cell pinch: the first pinch move compares against these values.
                scaleMode = 1;
                lastPinchDistance = getPinchDistance(ev);
                lastPinchAngle = getRotationAngle(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                hasMoved = true;
                if (!this.isLongPressing) {
                    // Motion within 5 px of the down point counts as still, so a small jitter does
                    // not cancel the pending long press.
                    if (downX >= ev.getX() - 5 && downX <= ev.getX() + 5 && downY >= ev.getY() - 5 && downY <= ev.getY() + 5) {
                        hasMoved = false;
                    }
                }

                // touchType 1 edits the cell under the finger; after the long press fires, the
                // same moves drag the preview.
                if (touchType == 1) {
                    handleItemDrag(ev);
                } else if (touchType == 2) {
                    moveCanvas(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Setting hasMoved makes a long-press Runnable that has not run yet do nothing.
                hasMoved = true;
                int currentX = (int) ev.getX();
                int currentY = (int) ev.getY();
                // A tap means both axes moved by less than 10 px from the down point.
                if (touchDownIntX - currentX < 10 && touchDownIntY - currentY < 10 &&
                        touchDownIntX - currentX > -10 && touchDownIntY - currentY > -10) {
                    // Tapping the cell that was picked before deselects it; tapping another cell
                    // selects that one.
                    if (selectedIndex == lastSelectedIndex) {
                        selectMode = false;
                        selectedIndex = -1;
                        lastSelectedIndex = -1;
                    } else {
                        selectMode = true;
                        lastSelectedIndex = selectedIndex;
                    }
                    rebuildBitmaps(entities);
                    invalidate();
                    operationListener.onOperationChanged(selectMode, selectedIndex);
                }
                // 长按拖拽交换 item 位置
                handleLongPressEnd(ev);

                // Neighbor lists and pan limits are refreshed after every release, since the
                // gesture may have moved edges or changed the selection and scale.
                rebuildNeighbors();
                computeScales();
                invalidate();
                break;
        }
        return true;

    }

    /**
     * Shares lastTouchX and lastTouchY with handleItemDrag; the accumulated offsets move only the
     * preview, not any cell.
     */
    private void moveCanvas(MotionEvent motionEvent) {
        dragOffsetX += motionEvent.getX() - lastTouchX;
        dragOffsetY += motionEvent.getY() - lastTouchY;
        lastTouchX = motionEvent.getX();
        lastTouchY = motionEvent.getY();
        invalidate();
    }

    /**
     * 全拼图预览图集合
     *
     * @param entities 拼接信息
     */
    public void rebuildBitmaps(ArrayList<JigsawShowEntity> entities) {
        // Every call allocates a new canvasWidth × canvasHeight ARGB_8888 bitmap per cell (about
        // 4.7 MB each at 1080 × 1080) and then redraws them all. Bitmap.createBitmap rejects a
        // zero width or height, so setData has to set the canvas size first.
        itemBitmaps.clear();
        itemCanvases.clear();
        for (int i = 0; i < entities.size(); i++) {
            Bitmap item = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
            itemBitmaps.add(item);
            itemCanvases.add(new Canvas(item));
        }
        layoutItems(entities);
    }

    /**
     * Clears cell and sticker selection and touchConsumed, so the next press is hit-tested from
     * scratch.
     */
    public void reset() {
        selectMode = false;
        touchConsumed=false;
        selectedIndex = -1;
        lastSelectedIndex = -1;
        rebuildBitmaps(entities);

        for (StickerItem sticker : stickers) {
            sticker.setSelected(false);
        }
        invalidate();
    }

    /**
     * 计算每张图片可拖动的最大偏移
     */
    public void computeScales() {
        // For each cell, takes the area inside its margins (margin when the side flag is set,
        // podding otherwise), adjusted by indents and the cell's scale, and grows one side to the
        // photo's aspect ratio so the photo covers it. Half of the excess over the cell's ratio
        // size is the pan limit. For example, a 540 × 540 cell and a 1000 × 500 photo give w =
        // 1080, so maxX is (1080 − 540) / 2 = 270 and maxY is 0.
        int margin;
        for (int i = 0; i < entities.size(); i++) {
            if (entities.get(i).leftMorP) {
                margin = entities.get(i).margin;
            } else {
                margin = entities.get(i).podding;
            }
            int margin1;
            int margin2;
            int margin3;
            if (entities.get(i).reghtMorP) {
                margin1 = entities.get(i).margin;
            } else {
                margin1 = entities.get(i).podding;
            }
            if (entities.get(i).topMorP) {
                margin2 = entities.get(i).margin;
            } else {
                margin2 = entities.get(i).podding;
            }
            if (entities.get(i).bottomMorP) {
                margin3 = entities.get(i).margin;
            } else {
                margin3 = entities.get(i).podding;
            }
            int w = (int) ((entities.get(i).widthRatio * canvasWidth - (margin + margin1) - (entities.get(i).indentLeft) + (entities.get(i).indentRight)) * scales.get(i));
            int h = (int) ((entities.get(i).heightRatio * canvasHeight - (margin2 + margin3) - (entities.get(i).indentTop) + (entities.get(i).indentBottom)) * scales.get(i));
            // Comparing cross products avoids division: whichever side is relatively too short is
            // enlarged to keep the photo's aspect ratio.
            if (bitmaps.get(i).getHeight() * w > bitmaps.get(i).getWidth() * h) {
                h = bitmaps.get(i).getHeight() * w / bitmaps.get(i).getWidth();
            } else {
                w = bitmaps.get(i).getWidth() * h / bitmaps.get(i).getHeight();
            }
            maxXOffsets.set(i, (int) ((w - (entities.get(i).widthRatio * canvasWidth - (entities.get(i).indentLeft) + (entities.get(i).indentRight))) / 2.0));
            maxYOffsets.set(i, (int) (h - (entities.get(i).heightRatio * canvasHeight - (entities.get(i).indentTop) + (entities.get(i).indentBottom))) / 2);
        }

    }

    /**
     * 布局全拼图
     *
     * @param entities 拼接信息
     */

    public void layoutItems(final ArrayList<JigsawShowEntity> entities) {
        // Lays out and paints every cell: chooses insets per side, computes the cover scale for
        // the photo, records the hit and handle rectangles, clamps the pan offsets, and calls
        // drawItem. For an inner area of 500 × 400 and a 1000 × 1000 photo, 1000 × 500 > 1000 ×
        // 400 picks scale 0.5 with h = 500, which leaves 100 px to pan vertically, ±50.
        if (bitmaps.size() > 0) {
            leftHandles.clear();
            topHandles.clear();
            rightHandles.clear();
            bottomHandles.clear();
            itemRects.clear();
            int i = 0;
            int margin;
            int podding;
            float w;
            float h;
            for (JigsawShowEntity item : entities) {
                if (item.leftMorP) {
                    margin = item.margin;
                } else {
                    margin = item.podding;
                }
                int margin1;
                int margin2;
                int margin3;
                if (item.reghtMorP) {
                    margin1 = item.margin;
                } else {
                    margin1 = item.podding;
                }
                if (item.topMorP) {
                    margin2 = item.margin;
                } else {
                    margin2 = item.podding;
                }
                if (item.bottomMorP) {
                    margin3 = item.margin;
                } else {
                    margin3 = item.podding;
                }
                int podding1;
                int podding2;
                int podding3;
                if (item.leftMorP) {
                    // For each side, the podding-named value holds margin when that side's flag is
                    // set and 0 otherwise, and the matching margin4 to margin7 value holds podding
                    // when the flag is clear; their sum is the inset used for that side.
                    podding3 = item.margin;
                } else {
                    podding3 = 0;
                }
                if (item.reghtMorP) {
                    podding2 = item.margin;
                } else {
                    podding2 = 0;
                }
                if (item.topMorP) {
                    podding1 = item.margin;
                } else {
                    podding1 = 0;
                }
                if (item.bottomMorP) {
                    podding = item.margin;
                } else {
                    podding = 0;
                }
                int margin4;
                if (item.leftMorP) {
                    margin4 = 0;
                } else {
                    margin4 = item.podding;
                }
                int margin5;
                int margin6;
                int margin7;
                if (item.reghtMorP) {
                    margin5 = 0;
                } else {
                    margin5 = item.podding;
                }
                if (item.topMorP) {
                    margin6 = 0;
                } else {
                    margin6 = item.podding;
                }
                if (item.bottomMorP) {
                    margin7 = 0;
                } else {
                    margin7 = item.podding;
                }

                if (i < bitmaps.size()) {
                    currentBitmap = bitmaps.get(i);
                }
                // Inner width and height of the cell after the margins and indents, multiplied by
                // its user scale; the photo is then fitted to cover this area.
                w = (float) ((item.widthRatio * canvasWidth - (margin + margin1) - (item.indentLeft) + item.indentRight) * scales.get(i));
                h = (float) ((item.heightRatio * canvasHeight - (margin2 + margin3) - (item.indentTop) + (item.indentBottom)) * scales.get(i));
                float scale;
                if (currentBitmap.getHeight() * w > currentBitmap.getWidth() * h) {
                    scale = (w / currentBitmap.getWidth());
                    h = (currentBitmap.getHeight() * w / currentBitmap.getWidth());
                } else {
                    scale = (h / currentBitmap.getHeight());
                    w = (currentBitmap.getWidth() * h / currentBitmap.getHeight());
                }
                Log.e("JigsawDebug", "缩放" + scale);
                itemRect.set((int) (item.startXRatio * canvasWidth) + margin + (item.indentLeft),
                        (int) (item.startYRatio * canvasHeight) + margin2 + (item.indentTop),
                        (int) (item.startXRatio * canvasWidth + (item.widthRatio) * canvasWidth) - margin1 + item.indentRight,
                        (int) (item.startYRatio * canvasHeight + (item.heightRatio) * canvasHeight) - margin3 + item.indentBottom);
                itemRects.add(new RectF((int) (item.startXRatio * canvasWidth) + margin + (item.indentLeft),
                        (int) (item.startYRatio * canvasHeight) + margin2 + (item.indentTop),
                        (int) (item.startXRatio * canvasWidth + (item.widthRatio) * canvasWidth) - margin1 + item.indentRight,
                        (int) (item.startYRatio * canvasHeight + (item.heightRatio) * canvasHeight) - margin3 + item.indentBottom));
                leftHandles.add(new RectF(itemRect.left - AndroidUtils.dp2px(5), itemRect.top + (itemRect.bottom - itemRect.top) / 4, itemRect.left + AndroidUtils.dp2px(30), itemRect.bottom - (itemRect.bottom - itemRect.top) / 4));
                topHandles.add(new RectF(itemRect.left + (itemRect.right - itemRect.left) / 4, itemRect.top - AndroidUtils.dp2px(5), itemRect.right - (itemRect.right - itemRect.left) / 4, itemRect.top + AndroidUtils.dp2px(30)));
                rightHandles.add(new RectF(itemRect.right - AndroidUtils.dp2px(30), itemRect.top + (itemRect.bottom - itemRect.top) / 4, itemRect.right + AndroidUtils.dp2px(5), itemRect.bottom - (itemRect.bottom - itemRect.top) / 4));
                bottomHandles.add(new RectF(itemRect.left + (itemRect.right - itemRect.left) / 4, itemRect.bottom - AndroidUtils.dp2px(30), itemRect.right - (itemRect.right - itemRect.left) / 4, itemRect.bottom + AndroidUtils.dp2px(5)));

                int offsetY = yOffsets.get(i);
                int offsetX = xOffsets.get(i);
                // Clamps the stored offset only for drawing, to half of the overflow inside the
                // margins; the stored value is left as it is.
                if (offsetX > ((w - (item.widthRatio * canvasWidth - (margin + margin1) - (item.indentLeft) + (item.indentRight)))) / (double) 2) {
                    offsetX = (int) ((w - (item.widthRatio * canvasWidth - (margin + margin1) - (item.indentLeft) + (item.indentRight))) / (double) 2);
                } else if (offsetX < -((w - (item.widthRatio * canvasWidth - (margin + margin1) - (item.indentLeft) + (item.indentRight)))) / (double) 2) {
                    offsetX = (int) (-((w - (item.widthRatio * canvasWidth - (margin + margin1) - (item.indentLeft) + (item.indentRight))) / (double) 2));
                }
                if (offsetY > ((h - (item.heightRatio * canvasHeight - (margin2 + margin3) - (item.indentTop) + (item.indentBottom)))) / (double) 2) {
                    offsetY = (int) ((h - (item.heightRatio * canvasHeight - (margin2 + margin3) - (item.indentTop) + (item.indentBottom))) / (double) 2);
                } else if (offsetY < -((h - (item.heightRatio * canvasHeight - (margin2 + margin3) - (item.indentTop) + (item.indentBottom)))) / (double) 2) {
                    offsetY = (int) (-((h - (item.heightRatio * canvasHeight - (margin2 + margin3) - (item.indentTop) + (item.indentBottom))) / (double) 2));
                }
                // The x and y passed place the unscaled photo's center on the center of itemRect:
                // half of the cell's span plus half the left inset minus half the right inset.
                // drawItem's scale and rotation about that same center keep it centered.
                drawItem(itemRect, currentBitmap,
                        ((int) (item.widthRatio * canvasWidth) + item.indentLeft + item.indentRight - currentBitmap.getWidth()) / 2 + (int) (item.startXRatio * canvasWidth) + (podding3 - podding2) / 2 + (margin4 - margin5) / 2,
                        (margin6 - margin7) / 2 + ((int) (item.heightRatio * canvasHeight) + item.indentTop + item.indentBottom - currentBitmap.getHeight()) / 2 + (int) (item.startYRatio * canvasHeight) + (podding1 - podding) / 2,
                        item.fillet, i, item, scale, offsetX, offsetY);
                i++;
            }
        }
    }

    /**
     * Finds the cell containing the down point (when rects overlap, the last one wins), stores its
     * starting indents, and checks the handles in the order left, top, right, bottom, accepting a
     * handle only when that side's flag is false. For the left handle, rightSpaceMax becomes the
     * narrowest width of this cell and its same-side neighbors, and rightSpaceMin the narrowest
     * opposite neighbor; the right handle swaps those roles, and the top and bottom handles do the
     * same with heights.
     */
    public void detectTouchRegion() {
        for (int i = 0; i < itemRects.size(); i++) {
            if (itemRects.get(i).contains(touchDownIntX, touchDownIntY)) {
                selectedIndex = i;
                leftIndentStart = entities.get(i).indentLeft;
                rightIndentStart = entities.get(selectedIndex).indentRight;
                topIndentStart = entities.get(selectedIndex).indentTop;
                bottomIndentStart = entities.get(selectedIndex).indentBottom;
                if (leftHandles.get(selectedIndex).contains(touchDownIntX, touchDownIntY) && !entities.get(selectedIndex).leftMorP) {
                    // Width of a cell is its ratio width plus indentRight minus indentLeft,
                    // matching getItemRight minus getItemLeft.
                    rightSpaceMax = (int) (entities.get(selectedIndex).widthRatio * canvasWidth + entities.get(selectedIndex).indentRight - entities.get(selectedIndex).indentLeft);
                    for (int i2 = 0; i2 < entities.get(selectedIndex).leftPosition.size(); i2++) {
                        int temp = entities.get(selectedIndex).leftPosition.get(i2);
                        int t = (int) (entities.get(temp).widthRatio * canvasWidth + entities.get(temp).indentRight - entities.get(temp).indentLeft);
                        if (entities.get(selectedIndex).leftIsSame.get(i2) == 1) {
                            if (rightSpaceMax > t) {
                                rightSpaceMax = t;
                            }
                        } else {
                            if (rightSpaceMin == 0) {
                                rightSpaceMin = t;
                            } else if (rightSpaceMin > t) {
                                rightSpaceMin = t;
                            }
                        }
                    }
                    // A handle or the inside of a cell is active only in selectMode; without it,
                    // region 0 makes handleItemDrag ignore the drag.
                    if (selectMode) {
                        touchRegion = 1;
                    } else {
                        touchRegion = 0;
                    }
                } else if (topHandles.get(selectedIndex).contains(touchDownIntX, touchDownIntY) && !entities.get(selectedIndex).topMorP) {
                    topSpaceMax = (int) (entities.get(selectedIndex).heightRatio * canvasHeight + entities.get(selectedIndex).indentBottom - entities.get(selectedIndex).indentTop);
                    for (int i2 = 0; i2 < entities.get(selectedIndex).topPosition.size(); i2++) {
                        int temp = entities.get(selectedIndex).topPosition.get(i2);
                        int t = (int) (entities.get(temp).heightRatio * canvasHeight + entities.get(temp).indentBottom - entities.get(temp).indentTop);
                        if (entities.get(selectedIndex).topIsSame.get(i2) == 1) {
                            if (topSpaceMax > t) {
                                topSpaceMax = t;
                            }
                        } else {
                            if (topSpaceMin == 0) {
                                topSpaceMin = t;
                            } else if (topSpaceMin > t) {
                                topSpaceMin = t;
                            }
                        }
                    }
                    if (selectMode) {
                        touchRegion = 2;
                    } else {
                        touchRegion = 0;
                    }
                } else if (rightHandles.get(selectedIndex).contains(touchDownIntX, touchDownIntY) && !entities.get(selectedIndex).reghtMorP) {
                    rightSpaceMin = (int) (entities.get(selectedIndex).widthRatio * canvasWidth + entities.get(selectedIndex).indentRight - entities.get(selectedIndex).indentLeft);
                    for (int i2 = 0; i2 < entities.get(selectedIndex).rightPosition.size(); i2++) {
                        int temp = entities.get(selectedIndex).rightPosition.get(i2);
                        int t = (int) (entities.get(temp).widthRatio * canvasWidth + entities.get(temp).indentRight - entities.get(temp).indentLeft);
                        if (entities.get(selectedIndex).rightIsSame.get(i2) == 1) {
                            if (rightSpaceMin > t) {
                                rightSpaceMin = t;
                            }
                        } else {
                            if (rightSpaceMax == 0) {
                                rightSpaceMax = t;
                            } else if (rightSpaceMax > t) {
                                rightSpaceMax = t;
                            }
                        }
                    }
                    if (selectMode) {
                        touchRegion = 3;
                    } else {
                        touchRegion = 0;
                    }
                } else if (bottomHandles.get(selectedIndex).contains(touchDownIntX, touchDownIntY) && !entities.get(selectedIndex).bottomMorP) {
                    topSpaceMin = (int) (entities.get(selectedIndex).heightRatio * canvasHeight + entities.get(selectedIndex).indentBottom - entities.get(selectedIndex).indentTop);
                    for (int i2 = 0; i2 < entities.get(selectedIndex).bottomPosition.size(); i2++) {
                        int temp = entities.get(selectedIndex).bottomPosition.get(i2);
                        int t = (int) (entities.get(temp).heightRatio * canvasHeight + entities.get(temp).indentBottom - entities.get(temp).indentTop);
                        if (entities.get(selectedIndex).bottomIsSame.get(i2) == 1) {
                            if (topSpaceMin > t) {
                                topSpaceMin = t;
                            }
                        } else {
                            if (topSpaceMax == 0) {
                                topSpaceMax = t;
                            } else if (topSpaceMax > t) {
                                topSpaceMax = t;
                            }
                        }
                    }
                    if (selectMode) {
                        touchRegion = 4;
                    } else {
                        touchRegion = 0;
                    }
                } else {
                    if (selectMode) {
                        touchRegion = 5;
                    } else {
                        touchRegion = 0;
                    }
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = false;
        // Only when editable and in a doodle, dotted or mosaic mode does the gesture handler see
        // the event, with the paint rebuilt first; when it returns false, normal dispatch and
        // onTouchEvent follow.
        if (editable && (this.mode == EditMode.DOODLE_MODE || mode == EditMode.DOTTED_MODE || this.mode == EditMode.MOSAIC_MODE)) {
            applyDoodlePaint(mode);
            handled = this.gestureHandler.handleTouchEvent(ev);
        }
        return ((handled) ? handled : super.dispatchTouchEvent(ev));
    }

    /**
     * Drops every path at once; postInvalidate makes it callable off the UI thread.
     */
    public void clearDoodles() {
        this.doodles.clear();
        this.postInvalidate();
    }

    /**
     * Clears defaultMode only; mode keeps its value.
     */
    public void resetMode() {
        this.defaultMode = EditMode.NONE;
        this.postInvalidate();
    }

    // 定义回调接口
    public interface OnOperationListener {
        /**
         * selectedIndex is -1 when the tap cleared the selection.
         */
        void onOperationChanged(boolean selectMode, int selectedIndex);
    }

    /**
     * 涂鸦路径数据类
     */
    public static class DoodlePath {
        // 涂鸦路径
        public Path path = new Path();
        // 画笔
        public Paint paint;
        // 涂鸦颜色
        public int color;
        //当前滑动的最新的坐标X
        public float lastX;
        //当前滑动的最新的坐标Y
        public float lastY;
        // x轴平移距离
        public float translateX;
        // y轴平移距离
        public float translateY;

        /**
         * Keeps the given Paint by reference; applyDoodlePaint replaces the field with a new Paint
         * and does not change the old one, so the path keeps its look.
         */
        public DoodlePath(Paint paint, int color, float lastX, float lastY) {
            this.paint = paint;
            this.color = color;
            this.lastX = lastX;
            this.lastY = lastY;
        }
    }
}
