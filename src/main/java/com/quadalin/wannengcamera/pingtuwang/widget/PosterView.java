/*
 * Renders an editable poster from a background bitmap, a list of positioned text, image and
 * QR-code entities, freehand doodle strokes and stickers. loadPoster stores the config and entity
 * list and sizes the view. When maskType is "1" it also pre-renders each image entity into its own
 * full-poster layer bitmap through rebuildImageLayers, and onDraw composites those layers in
 * entity order; with "0" images are drawn directly on every frame. onTouchEvent first lets
 * handleSingleTouch or handleMultiTouch act on stickers and returns early if they consumed the
 * touch; otherwise it selects an entity and pans it, pinch-scales it, or long-press drags it to
 * swap images. When editing is enabled in a brush mode, dispatchTouchEvent hands events to a
 * GestureManager whose callbacks build DoodleStroke paths. Touch coordinates are mapped back
 * through viewScale, which onDraw applies about the top centre of the view.
 */
package com.quadalin.wannengcamera.pingtuwang.widget;

import android.content.Context;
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
import android.graphics.Typeface;
import android.os.Build;
import android.os.Vibrator;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.quadalin.wannengcamera.MyApplication;
import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.pingtuwang.entity.PosterAnalysisEntity;
import com.quadalin.wannengcamera.pingtuwang.entity.PosterConfigEntity;
import com.quadalin.wannengcamera.pingtuwang.entity.PosterViewEntity;
import com.quadalin.wannengcamera.watermark.GestureManager;
import com.quadalin.wannengcamera.watermark.StickerItem;
import com.quadalin.wannengcamera.fileutil.BitmapUtils;
import com.quadalin.wannengcamera.fileutil.CommonUtils;
import com.quadalin.wannengcamera.fileutil.TextSpacingUtils;
import com.quadalin.wannengcamera.utils.BitmapRotateUtils;
import com.zenrelor.pictureold.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 海报画布
 */

public class PosterView extends AppCompatTextView {

    private static final String LOG_TAG = "PosterView";
    private static final int DEFAULT_MIN_SIZE = 40;
    /**
     * Number of runs of tipBlinkRunnable before the hint overlays are set to alpha 0; each run is
     * 400 ms apart.
     */
    private static final int TIP_BLINK_LIMIT = 8;
    /**
     * Pixel slack added to entity bounds in every hit test, and the movement a single finger must
     * exceed before a press counts as a pan rather than a tap.
     */
    private static final int MIN_TOUCH_DISTANCE = 1;
    public static final double MAX_ZOOM_RATIO = 2.0;
    public static final double MIN_SCALE_STEP = 0.01;
    public static final float MIN_SCALE = 0.25F;
    public static final float DEFAULT_STROKE_WIDTH = 3.0F;
    /**
     * Last non-zero size from onSizeChanged; addSticker uses half of each to centre new stickers.
     */
    private int viewWidth;
    private int viewHeight;
    private PosterConfigEntity config;
    private Paint mDrawPaint;//绘制图片的paint
    private Paint mPaint;//绘制背景色的paint
    private TextPaint textPaint;

    private TextPaint mTextOutLineOutPaint;//绘制文字描边的paint

    private Paint oldCanvasPaint;

    private Paint brushPaint;//涂鸦画笔

    private Context context;

    /**
     * Entities in draw order: a later entry is painted over an earlier one, so hit tests treat the
     * highest index as topmost.
     */
    public List<PosterViewEntity> viewEntities;
    /**
     * These three lists run in parallel, with one entry per image entity, and are filled only when
     * maskType is "1". onDraw walks imageBitmaps with its own counter in viewEntities order, so
     * they must be rebuilt whenever entities are added, removed or reordered.
     */
    private List<PosterViewEntity> imageViews = new ArrayList<PosterViewEntity>();
    private ArrayList<Bitmap> imageBitmaps = new ArrayList<Bitmap>();
    private ArrayList<Canvas> imageCanvases = new ArrayList<Canvas>();


    /**
     * Working scale of the selected entity during a pinch; seeded from the entity on ACTION_DOWN
     * and multiplied by each step's finger-distance ratio.
     */
    private float scale = 1.0F;
    /**
     * Drawn in list order after all entities; undoStroke removes from the end.
     */
    public ArrayList<DoodleStroke> strokes = new ArrayList<>();  // 涂鸦路径
    private OnViewClickListener viewClickListener;
    /**
     * Index into viewEntities of the last entity hit by selectEntityAt; it keeps its old value
     * when a hit test misses.
     */
    public int selectedIndex;
    private PosterViewEntity selectedView;
    /**
     * Set by onTouchEvent: 1 after a single-finger down (pan or tap), 2 for a pinch that starts
     * with both fingers on the selected entity, 3 after a long press (drag to swap), 0 between
     * gestures.
     */
    private int touchMode;  //0，默认不做任何交互
    long downTime;
    long lastMoveTime;
    boolean hasMoved;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    /**
     * translateX and translateY accumulate pan deltas starting from the selected entity's stored
     * translation, then are written back to it.
     */
    private float translateX;
    private float translateY;
    private float rotationAngle;
    /**
     * Finger distance and angle from the previous pinch event, so each move applies only the
     * change since then.
     */
    private float lastPinchDistance;
    private float lastAngle;
    private boolean editTips;
    private Paint selectionPaint;
    public int imageCount;
    /**
     * Set to the full view bounds in onSizeChanged; stickers are clipped to it when drawn, and a
     * sticker drag is refused when it would move the sticker's origin outside it.
     */
    public Rect clipBounds;
    /**
     * Finger movement accumulated during a long-press drag, in whole pixels; drawImageLayer shifts
     * the dragged image by it, and ACTION_UP resets it to zero.
     */
    private int dragOffsetX;
    private int dragOffsetY;
    private int pendingMode = -1;
    /**
     * Previous finger position while drawing; it serves as the control point of the next quadratic
     * segment.
     */
    private float lastStrokeX;
    private float lastStrokeY;
    /**
     * pendingStroke is the stroke being drawn. When activeStroke is non-null, scrolls shift that
     * stroke's offset instead of extending a path.
     */
    private DoodleStroke pendingStroke;
    private DoodleStroke activeStroke;
    private EditCallback editCallback;
    /**
     * A resolved colour int, not a resource id; -1 is 0xFFFFFFFF, opaque white.
     */
    private int brushColor = -1;
    private int brushWidth;
    private OnProgressListener progressListener;
    /**
     * Display zoom applied in onDraw and undone in the hit tests; setViewScale caps it at 1.
     */
    private float viewScale = 1.0F;
    /**
     * Brush gestures reach gestureHelper only while this is true.
     */
    public boolean editable = false;

    private GestureManager gestureHelper;

    /**
     * moving is set when a sticker body is pressed, transforming when its scale/rotate corner is
     * pressed; both are cleared on ACTION_UP.
     */
    private boolean moving = false;

    /**
     * 记录是否正在缩放
     */
    private boolean transforming = false;

    /**
     * 缩放时指尖起始距离
     */
    private float startPinchDistance = 0;

    /**
     * 缩放前的缩放比例
     */
    private float startScale = 0;

    /**
     * 缩放前的旋转角度
     */
    private float startRotation = 0;

    /**
     * 起始角度
     */
    private float startAngle = 0;

    /**
     * Distance and angle from the sticker position, or between two fingers, for the current
     * sticker transform event.
     */
    float currentPinchDistance;
    float currentPinchAngle;

    /**
     * 触摸点X坐标
     */
    private float scrollStartX;
    /**
     * 触摸点Y坐标
     */
    private float scrollStartY;

    /**
     * 记录上一次拖动贴纸的触摸点
     */
    private Point dragPoint = new Point(0, 0);

    /**
     * Set by handleSingleTouch on ACTION_DOWN. While true, onTouchEvent returns before any entity
     * handling, so a touch on a sticker does not also move an entity underneath. handleMultiTouch
     * never changes it.
     */
    public boolean consumedTouch;

    /**
     * Stickers in draw order; a newly selected sticker is moved to the end so it is drawn on top
     * and found first when searching from the end.
     */
    public ArrayList<StickerItem> stickers = new ArrayList<>();

    /**
     * Last single-finger position; sticker dragging uses it to move midX and midY by each step's
     * delta.
     */
    public int dragX;
    public int dragY;

    //图片绘制方式，"1" 时按图层绘制
    public String maskType;


    /**
     * Scale given to non-text stickers in addSticker.
     */
    public float defaultScale = 1;

    /**
     * Set on ACTION_DOWN when an entity is hit and cleared on ACTION_UP; while it is set, or
     * forceSelection is, dispatchDraw outlines selectedView.
     */
    public boolean selectionVisible;

    public boolean forceSelection;


    public enum EditMode {
        //默认
        NONE,
        //横纵轴
        GRAPH_MODE,
        //涂鸦
        DOODLE_MODE,
        //马赛克
        MOSAIC_MODE,
        //拖动
        DRAG,
        //缩放
        ZOOM,
        DRAG_START,
        DRAG_END,
        //虚点
        DOTTED_MODE
    }

    /**
     * resetMode sets idleMode back to NONE, while setMode changes editMode, which decides whether
     * touches go to the brush gestures.
     */
    public EditMode idleMode = EditMode.NONE;
    public EditMode editMode = EditMode.NONE;


    public PosterView(Context context) {
        this(context, null);
    }

    public PosterView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initPaints also builds the GestureManager, so brush gestures are ready as soon as the view
     * is constructed.
     */
    public PosterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaints();
    }
    /**
     * Stickers are drawn in list order, so the last one ends up on top; null slots are skipped.
     */
    private void drawStickers(Canvas canvas) {
        for (StickerItem item : stickers) {
            if (item != null) {
                item.draw(canvas);
            }
        }
    }
    //渲染二维码
    private void drawQrcode(Canvas canvas, PosterViewEntity mView) {
        // The background and the bitmap are drawn in separate save/restore blocks, each rotated
        // about the entity centre. The bitmap is drawn at the entity origin without scaling, so it
        // must already be sized to the frame.
        canvas.save();
        if (!TextUtils.isEmpty(mView.getBgcolor())) {
            applyBgColor(mView);
            //实现旋转
            canvas.rotate(mView.getRotation() % 360,
                    mView.getX() + mView.getWidth() / 2.0F,
                    mView.getY() + mView.getHeight() / 2.0F);
            canvas.drawRect(mView.getX(), mView.getY(), mView.getX() + mView.getWidth(), mView.getY() + mView.getHeight(), mPaint);
        }
        canvas.restore();

        //只支持画布内自由旋转
        canvas.save();
        // The modulo keeps the angle within (-360, 360); rotation is about the centre of the
        // entity frame, not its origin.
        canvas.rotate(mView.getRotation() % 360,
                mView.getX() + mView.getWidth() / 2.0F,
                mView.getY() + mView.getHeight() / 2.0F);
        if (mView.getImageBitmap() != null) {
            canvas.drawBitmap(mView.getImageBitmap(), mView.getX(), mView.getY(), mDrawPaint);
        }

        canvas.restore();
    }
    //绘制文字
    private void drawText(Canvas canvas, PosterViewEntity mView) {
        // The background rectangle is drawn only when bgcolor is non-empty, with the same centre
        // rotation that the text gets below.
        canvas.save();
        if (!TextUtils.isEmpty(mView.getBgcolor())) {
            applyBgColor(mView);
            //实现旋转
            canvas.rotate(mView.getRotation() % 360,
                    mView.getX() + mView.getWidth() / 2.0F,
                    mView.getY() + mView.getHeight() / 2.0F);
            canvas.drawRect(mView.getX(), mView.getY(), mView.getX() + mView.getWidth(), mView.getY() + mView.getHeight(), mPaint);
        }
        canvas.restore();

        //设置对齐方式
        Layout.Alignment alignment = null;
        // The entity alignment is matched against Paint.Align values; any other value, null
        // included, falls back to ALIGN_NORMAL.
        if (Paint.Align.LEFT.equals(mView.getAlign())) {
            alignment = Layout.Alignment.ALIGN_NORMAL;
        } else if (Paint.Align.CENTER.equals(mView.getAlign())) {
            alignment = Layout.Alignment.ALIGN_CENTER;
        } else if (Paint.Align.RIGHT.equals(mView.getAlign())) {
            alignment = Layout.Alignment.ALIGN_OPPOSITE;
        } else {
            alignment = Layout.Alignment.ALIGN_NORMAL;
        }

        //只支持画布内自由旋转
        canvas.save();
        //实现旋转
        canvas.rotate(mView.getRotation() % 360,
                mView.getX() + mView.getWidth() / 2.0F,
                mView.getY() + mView.getHeight() / 2.0F);
        // The paint is configured before the layouts are built because StaticLayout measures with
        // the paint it is given. On older platforms applyTextPaint may also rewrite the entity
        // content.
        applyTextPaint(mView);
        // After this translate the layouts draw from (0,0), which is the entity's top-left corner
        // inside the rotated frame.
        canvas.translate(mView.getX(), mView.getY());
        // The outline is drawn first so the filled text lands on top of it and covers the inner
        // half of the stroke.
        if (mView.isOutLine()) {
            //绘制文字描边
            applyOutlinePaint(mView);
            // Lines wrap to the entity width. getLineSpace is passed as the line-spacing
            // multiplier, with zero extra spacing and no font padding; text taller than the frame
            // is not clipped.
            StaticLayout staticLayoutOutLine = new StaticLayout(mView.getContent(), mTextOutLineOutPaint, mView.getWidth(), alignment, mView.getLineSpace(), 0f, false);
            staticLayoutOutLine.draw(canvas);
        }
        //绘制文字内容
        StaticLayout staticLayoutText = new StaticLayout(mView.getContent(), textPaint, mView.getWidth(), alignment, mView.getLineSpace(), 0f, false);
        staticLayoutText.draw(canvas);
        canvas.restore();
    }
    private void drawPlaceholder(Canvas canvas, PosterViewEntity mView) {
    }

    /**
     * Scales the bitmap so that it covers the entity frame with its aspect ratio kept. For a
     * 300x200 frame (ratio 1.5) and a 1000x500 image (ratio 2.0), the width grows to 200*2.0 =
     * 400, giving 400x200. A 500x1000 image gives 300x600 instead. Equal ratios keep the frame
     * size.
     */
    private Bitmap fitBitmapToView(Bitmap bitmap, PosterViewEntity posterViewEntity) {
        int viewWidth = posterViewEntity.getWidth();  // 从海报视图实体获取目标宽度
        int viewHeight = posterViewEntity.getHeight(); // 从海报视图实体获取目标高度

        // 获取原始图片的宽高
        int imgWidth = bitmap.getWidth();
        int imgHeight = bitmap.getHeight();

        float imgRatio = (float) imgWidth / imgHeight;      // 计算原始图片的宽高比
        float viewRatio = (float) viewWidth / viewHeight;   // 计算目标区域的宽高比

        // 根据宽高比关系调整目标宽高
        if (imgRatio > viewRatio) {
            // 原始图片更宽（相对于高度），按视图高度扩展宽度
            viewWidth = (int) (viewHeight * imgRatio);
        } else if (imgRatio < viewRatio) {
            // 原始图片更高（相对于宽度），按视图宽度扩展高度
            viewHeight = (int) (viewWidth / imgRatio);
        }

        // 缩放图片
        return BitmapUtils.scaleBitmap(bitmap, viewWidth, viewHeight);
    }



    /**
     * Fills enabled image entities with the given bitmaps, and records each media path as that
     * entity's content. selectList must be at least as long as the bitmap list, since it is read
     * at the same index.
     */
    public void replaceImages(List<Bitmap> replaceImgList, List<LocalMedia> selectList) {
        replaceBitmaps = replaceImgList;

        // imageCount is the number of enabled image slots, counted when an image was last tapped.
        // When the number of new bitmaps differs, filling starts at the selected entity. With
        // slots 0 to 3 and slot 2 selected, three bitmaps go to slots 2 and 3, and then wrap
        // around to slot 0.
        if (imageCount != replaceImgList.size()) {
            int replaceTimes = 0;
            int bitmapCount = replaceImgList.size();
            // 从选中的图片开始依次替换
            int i = viewEntities.indexOf(selectedView);
            while (i < viewEntities.size()) {
                if ("image".equals(viewEntities.get(i).getType()) && !viewEntities.get(i).isDisable()) {
                    Bitmap original = replaceImgList.get(replaceTimes);
                    PosterViewEntity view = viewEntities.get(i);
                    Bitmap resized = fitBitmapToView(original, view);
                    view.setImageBitmap(resized);
                    view.setContent(selectList.get(replaceTimes).getPath());
                    // Stops once the last bitmap has been placed, so replaceTimes never passes the
                    // end of the list.
                    if (replaceTimes == bitmapCount - 1) {
                        break;
                    }
                    replaceTimes++;
                }
                i++;
            }
            Log.i("TAG", "replaceMoreImage: indexOf==" + i);
            Log.i("TAG", "replaceMoreImage: indexOf-1==" + viewEntities.size());
            // i runs past the end only when the forward pass ran out of slots, so the remaining
            // bitmaps are placed from the first slot onward.
            if (i > viewEntities.size() - 1) {
                if (replaceTimes <= bitmapCount - 1) {
                    // 剩余的图片从头开始替换
                    for (int j = 0; j < viewEntities.size(); j++) {
                        if ("image".equals(viewEntities.get(j).getType()) && !viewEntities.get(j).isDisable()) {
                            Bitmap original = replaceImgList.get(replaceTimes);
                            PosterViewEntity view = viewEntities.get(j);
                            Bitmap resized = fitBitmapToView(original, view);
                            view.setImageBitmap(resized);
                            view.setContent(selectList.get(replaceTimes).getPath());
                            if (replaceTimes == bitmapCount - 1) {
                                break;
                            }
                            replaceTimes++;
                        }
                    }
                }
            }
        } else {
            // When the counts match, the bitmaps map in order onto every enabled image slot from
            // the top of the list, whichever entity is selected.
            int replaceTimes = 0;
            for (int i = 0; i < viewEntities.size(); i++) {
                if ("image".equals(viewEntities.get(i).getType()) && !viewEntities.get(i).isDisable()) {
                    Log.i("TAG", "replaceMoreImage: 替换" + i);
                    Bitmap original = replaceImgList.get(replaceTimes);
                    PosterViewEntity view = viewEntities.get(i);
                    Bitmap resized = fitBitmapToView(original, view);
                    view.setImageBitmap(resized);
                    view.setContent(selectList.get(replaceTimes).getPath());
                    replaceTimes++;
                }
            }
        }
        // Layered mode draws from the cached layer bitmaps, so they must be rebuilt, or the new
        // images would not appear.
        rebuildImageLayers();
        invalidate();
    }

    /**
     * Direct drawing, used by onDraw when maskType is "0". The image is clipped to its frame, then
     * scaled and rotated about its own centre shifted by its translation, so a panned image zooms
     * about where it now sits.
     */
    private void drawImage(Canvas canvas, PosterViewEntity mView) {
        if (!TextUtils.isEmpty(mView.getBgcolor())) {
            canvas.save();
            applyBgColor(mView);
            //实现旋转
            canvas.rotate(mView.getRotation() % 360,
                    mView.getX() + mView.getWidth() / 2.0F,
                    mView.getY() + mView.getHeight() / 2.0F);
            canvas.drawRect(mView.getX(), mView.getY(), mView.getX() + mView.getWidth(), mView.getY() + mView.getHeight(), mPaint);
            canvas.restore();
        }
        //旋转画布，画布裁剪，只支持画布内自由旋转
        canvas.save();
        if (maskType.equals("1")) {
            canvas.rotate(mView.getRotation());
        }
        canvas.clipRect(mView.getX(), mView.getY(),
                mView.getX() + mView.getWidth(),
                mView.getY() + mView.getHeight());

        //实现位移
        float centreX = mView.getX() + mView.getWidth() / 2.0F + mView.getTranslationX();
        float centreY = mView.getY() + mView.getHeight() / 2.0F + mView.getTranslationY();
        //实现缩放、旋转
        canvas.scale(mView.getScale(), mView.getScale(), centreX, centreY);
        canvas.rotate(mView.getRotation(), centreX, centreY);
        Bitmap sourceBitmap;
        // Entities that need rotation draw their pre-rotated bitmap instead of the plain one.
        if (mView.isNeedRotate()) {
            sourceBitmap = mView.getImageRotateBitmap();
        } else {
            sourceBitmap = mView.getImageBitmap();
        }
        if (sourceBitmap != null) {
            canvas.drawBitmap(sourceBitmap,
                    mView.getX() + mView.getTranslationX(),
                    mView.getY() + mView.getTranslationY(),
                    mDrawPaint);
        }
        canvas.restore();
    }

    /**
     * Renders one image entity into its own poster-sized layer. When a mask bitmap is present, it
     * is drawn stretched over the frame first, and the image is then drawn with SRC_IN so it shows
     * only where the mask is opaque. The layer starts transparent, which is why SRC_IN depends on
     * the mask alone.
     */
    private void drawImageLayer(Canvas canvas, PosterViewEntity mView, int i) {
        // 创建新的具有抗锯齿和抖动功能的画笔对象
        Paint iPaint = new Paint();
        iPaint.setAntiAlias(true);
        iPaint.setDither(true);
        // 如果视图有背景色，则先绘制背景色
        if (!TextUtils.isEmpty(mView.getBgcolor())) {
            canvas.save();
            applyBgColor(mView);  // 应用背景色到背景画笔
            // 围绕中心点旋转画布
            canvas.rotate(mView.getRotation() % 360,
                    mView.getX() + mView.getWidth() / 2.0F,
                    mView.getY() + mView.getHeight() / 2.0F);
            // 为背景绘制矩形
            canvas.drawRect(mView.getX(), mView.getY(), mView.getX() + mView.getWidth(), mView.getY() + mView.getHeight(), mPaint);
            canvas.restore();  // 恢复画布状态
        }
        canvas.save();  // 保存当前画布状态

        // 检查当前项目是否为选中项且处于拖动模式
        if (selectedIndex == i && touchMode == 3) {
            // 裁剪带有偏移量的画布区域（拖动效果）
            canvas.clipRect(mView.getX() + dragOffsetX,
                    mView.getY() + dragOffsetY,
                    mView.getX() + dragOffsetX + mView.getWidth(),
                    mView.getY() + dragOffsetY + mView.getHeight());
        } else {
            // The rotation here has no pivot, so it turns the clip rectangle about the canvas
            // origin. It is undone right after, leaving only the clip rotated.
            if (maskType.equals("1")) {
                canvas.rotate(mView.getRotation());
            }
            // 裁剪常规画布区域
            canvas.clipRect(
                    mView.getX(),
                    mView.getY(),
                    mView.getX() + mView.getWidth(),
                    mView.getY() + mView.getHeight()
            );
            if (maskType.equals("1")) {
                canvas.rotate(-mView.getRotation());
            }
        }

        // 计算视图的图像中心点
        float centerX = mView.getX() + mView.getWidth() / 2.0F;
        float centerY = mView.getY() + mView.getHeight() / 2.0F;
        if (maskType.equals("1")) {
            canvas.rotate(mView.getRotation(), centerX, centerY);
        }
        // 声明用于原始图像和遮罩图像的位图
        Bitmap image;
        Bitmap sImage = null;
        // 根据旋转需求检索正确的图像位图
        if (mView.isNeedRotate()) {
            image = mView.getImageRotateBitmap();  // 检索旋转后的位图
        } else {
            image = mView.getImageBitmap();  // 检索常规位图
            sImage = mView.getImgBitmap();   // 检索遮罩位图
        }
        // 计算位图尺寸与视图尺寸的差值（边界）
        int widthBorder = image.getWidth() - mView.getWidth();
        int heightBorder = image.getHeight() - mView.getHeight();

        // 根据缩放比例计算安全边界
        int safeWidth = (int) (mView.getWidth() * (mView.getScale() - 1) / 4);
        int safeHeight = (int) (mView.getHeight() * (mView.getScale() - 1) / 4);

        // 根据平移调整绘制位置
        float translationX = mView.getX() + mView.getTranslationX();
        float translationY = mView.getY() + mView.getTranslationY();

        // 应用安全边界以防止过度绘制
        if (translationX > mView.getX() + safeWidth) {
            translationX = mView.getX() + safeWidth;
        }
        if (translationX < mView.getX() - widthBorder - safeWidth) {
            translationX = mView.getX() - widthBorder - safeWidth;
        }
        if (translationY > mView.getY() + safeHeight) {
            translationY = mView.getY() + safeHeight;
        }
        if (translationY < mView.getY() - heightBorder - safeHeight) {
            translationY = mView.getY() - heightBorder - safeHeight;
        }

        // 用于透明度和非透明度状态的画笔
        Paint pTransparent = iPaint;
        Paint pAlphaPaint = iPaint;

        // 处理拖动接触情况
        if (selectedIndex == i && touchMode == 3) {
            // A half-transparent image marks the dragged copy. The mask is drawn without a paint
            // and before the scale, so it keeps the frame size while the image zooms.
            pTransparent.setAlpha(128);  // 设置透明度
            if (sImage != null) {
                // 使用 RectF 绘制遮罩区域
                canvas.drawBitmap(sImage, null,
                        new RectF(mView.getX() + dragOffsetX,
                                mView.getY() + dragOffsetY,
                                mView.getX() + dragOffsetX + mView.getWidth(),
                                mView.getY() + dragOffsetY + mView.getHeight()), null);
                pTransparent.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            }
            canvas.scale(mView.getScale(), mView.getScale(), centerX, centerY);
            if (maskType.equals("1")) {
                canvas.rotate(mView.getRotation(), centerX, centerY);
            }
            canvas.drawBitmap(image, translationX + dragOffsetX, translationY + dragOffsetY, pTransparent);
        } else {
            // 正常绘制
            pAlphaPaint.setAlpha(255);
            if (sImage != null) {
                canvas.drawBitmap(sImage, null,
                        new RectF(mView.getX(), mView.getY(), mView.getX() + mView.getWidth(), mView.getY() + mView.getHeight()), null);
                pAlphaPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            }
            canvas.scale(mView.getScale(), mView.getScale(), centerX, centerY);
            canvas.drawBitmap(image, translationX, translationY, pAlphaPaint);
        }
        canvas.restore();  // 恢复画布状态
    }

    public float getViewScale() {
        return viewScale;
    }

    /**
     * Returns the first selected sticker in list order, or null when none is selected.
     */
    public StickerItem getSelectedSticker() {
        for (StickerItem sticker : stickers) {
            if (sticker.isSelected()) return sticker;
        }
        return null;
    }

    /**
     * Each character width is rounded up before summing, so two characters of 10.2 px each give 22
     * rather than 21. A null or empty string gives 0.
     */
    public int measureTextWidth(Paint paint, String str) {
        int iRet = 0;
        if (str != null && str.length() > 0) {
            int len = str.length();
            float widths[] = new float[len];
            paint.getTextWidths(str, widths);
            for (int j = 0; j < len; j++) {
                iRet += (int) Math.ceil(widths[j]);
            }
        }
        return iRet;
    }

    /**
     * 加载数据
     */
    public void setPosterData(PosterAnalysisEntity mPosterData) {
        if (mPosterData == null) {
            return;
        }
        // Only the config and entity list are replaced. Unlike loadPoster, this leaves maskType,
        // the view size and the layer bitmaps as they were, so layered mode keeps showing the old
        // layers until rebuildImageLayers runs.
        config = mPosterData.getConfig();
        viewEntities = mPosterData.getViews();
        invalidate();
    }

    private List<Bitmap> replaceBitmaps = new ArrayList<>();

    /**
     * Removes the most recent stroke and reports whether any strokes remain. postInvalidate lets
     * this be called from a non-UI thread. An empty list is a no-op and sends no callback.
     */
    public void undoStroke() {
        int count = strokes.size();
        if (count > 0) {
            strokes.remove(count - 1);
            if (editCallback != null)
                editCallback.onUndoAvailable(strokes.size() > 0);
            postInvalidate();
        }
    }

    /**
     * Returns the view so that setup calls can be chained.
     */
    public PosterView setEditCallback(EditCallback editCallback) {
        this.editCallback = editCallback;
        return this;
    }




    /**
     * Puts the given entity at the slot of the last hit-tested entity. selectedView still points
     * to the old object, and layers are rebuilt from the list.
     */
    public void replaceSelectedView(PosterViewEntity mView) {
        if (viewEntities != null) {
            if (selectedIndex < viewEntities.size()) {
                viewEntities.set(selectedIndex, mView);
                rebuildImageLayers();
                invalidate();
            }
        }
    }

    public void loadPoster(PosterAnalysisEntity mPosterData, String maskType) {
        if (mPosterData == null) {
            return;
        }
        config = mPosterData.getConfig();
        viewEntities = mPosterData.getViews();
        // maskType must be set before rebuildImageLayers, which compares it with equals and reads
        // config for the layer size.
        this.maskType = maskType;
        // Sizes the view to the poster's pixel size, which is also the size of each layer bitmap
        // and of captureBitmap's output.
        setWidth(config.getWidth());
        setHeight(config.getHeight());
        if (viewEntities != null && viewEntities.size() > 0) {
            // post queues the runnable, so when this is called on the UI thread the counter reset
            // below is done before its first run.
            post(tipBlinkRunnable);
            tipBlinkCount = 0;
        }

        rebuildImageLayers();


    }

    public void setEditTips(boolean editTips) {
        this.editTips = editTips;
    }

    public void setEditable(boolean edit) {
        this.editable = edit;
    }

    /**
     * Each enabled image is decoded again from its content path and rotated by the given amount,
     * so repeated calls do not add up; every call starts from the file. The rotated bitmap
     * replaces the fitted one without being refitted to the frame.
     */
    public void rotateImages(int rotate) {
        Bitmap rotatedBitmap;
        for (int i = 0; i < viewEntities.size(); i++) {
            if ("image".equals(viewEntities.get(i).getType()) && !viewEntities.get(i).isDisable()) {
                Bitmap originalBitmap = BitmapFactory.decodeFile(viewEntities.get(i).getContent());
                rotatedBitmap = BitmapRotateUtils.rotateBitmap(rotate, originalBitmap);
                viewEntities.get(i).setImageBitmap(rotatedBitmap);
            }
        }

        rebuildImageLayers();
        invalidate();


    }

    /**
     * Rebuilds every layer from scratch. Each layer is a full-poster ARGB_8888 bitmap at 4 bytes
     * per pixel, so a 1080x1920 poster costs about 8.3 MB per image. It runs on every pan, pinch
     * and drag move event. With maskType "0" the lists are left empty.
     */
    public void rebuildImageLayers() {
        //更新画布
        imageViews.clear();
        imageBitmaps.clear();
        imageCanvases.clear();
        int j = 0;
        for (int i = 0; i < viewEntities.size(); i++) {
            Log.i("PosterView", "setImgViews: mViews.get(i).getType()==" + viewEntities.get(i).getType());
            if ("image".equals(viewEntities.get(i).getType()) && maskType.equals("1")) {
                imageViews.add(viewEntities.get(i));

                Bitmap bmp = Bitmap.createBitmap(config.getWidth(), config.getHeight(), Bitmap.Config.ARGB_8888);


                imageBitmaps.add(bmp);
                imageCanvases.add(new Canvas(imageBitmaps.get(j)));

                PosterViewEntity mView = viewEntities.get(i);
                // i is passed rather than j, because drawImageLayer compares it with selectedIndex
                // to draw the dragged copy.
                drawImageLayer(imageCanvases.get(j), mView, i);
                j++;
            }
        }

    }

    /**
     * resetMode only clears idleMode and schedules a redraw; editMode then takes the new value.
     */
    public void setMode(EditMode mode) {
        resetMode();
        editMode = mode;
    }

    public void setStickerCopyListener(StickerCopyListener copyListener)
    {
        this.stickerCopyListener=copyListener;
    }

    /**
     * Called when corner 4 of the selected sticker is pressed; the listener must be set before
     * that.
     */
    public interface StickerCopyListener{
        void onCopyRequested();


    }





    /**
     * 设置海报View事件监听
     */
    public void setOnViewClickListener(OnViewClickListener mListener) {
        this.viewClickListener = mListener;
    }

    /**
     * 图片、文字、二维码的View点击事件监听
     */
    public interface OnViewClickListener {
        //触摸结束
        void onTouchEnd();
        //长按拖动结束
        void onDragEnd();
        //选中了控件
        void onViewSelected(PosterViewEntity viewEntity, int index);
    }

    /**
     * Runs after onDraw, so dashed frames and the selection box sit over all content. With
     * editTips set, every enabled entity gets a dashed frame. The selected entity is outlined only
     * while a touch is in progress or forceSelection is set.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (viewEntities != null && viewEntities.size() > 0) {
            int len = viewEntities.size();
            for (int i = 0; i < len; i++) {
                PosterViewEntity mView = viewEntities.get(i);
                //边框虚线
                if (editTips) {
                    drawSelectionFrame(canvas, mView);
                }

            }
        }

        if (selectedView == null) {
            return;
        }
        float width = selectedView.getWidth();
        float height = selectedView.getHeight();
        float cx = selectedView.getX() + width / 2;
        float cy = selectedView.getY() + height / 2;
        canvas.save();
        if (selectionVisible || forceSelection) {
            // In layered mode the selection box is turned with the entity; otherwise it stays
            // axis-aligned.
            if (maskType.equals("1")) {
                canvas.rotate(selectedView.getRotation(), cx, cy);
            }
            //选中框
            canvas.drawRect(selectedView.getX(), selectedView.getY(), selectedView.getX() + selectedView.getWidth(), selectedView.getY() + selectedView.getHeight(), selectionPaint);

        }
        canvas.restore();
    }

    /**
     * In the three brush modes, and only when editable, gestureHelper sees each event first. If it
     * handles one, the event never reaches super, and so never reaches onTouchEvent and the entity
     * or sticker handling.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean usedByChild = false;
        if (editable) {
            if (editMode == EditMode.DOODLE_MODE) {
                //识别是画笔绘制
                setupBrush(editMode);
                usedByChild = gestureHelper.handleTouchEvent(event);
            } else if (editMode == EditMode.DOTTED_MODE) {
                //识别是画笔绘制
                setupBrush(editMode);
                usedByChild = gestureHelper.handleTouchEvent(event);
            } else if (editMode == EditMode.MOSAIC_MODE) {
                // setupBrush has no branch for mosaic, so brushPaint keeps whatever it was last
                // built as.
                setupBrush(editMode);
                usedByChild = gestureHelper.handleTouchEvent(event);
            }
        }
        if (!usedByChild) {
            return super.dispatchTouchEvent(event);
        }
        return true;
    }

    public void setBrushColor(int color) {
        // Takes a colour resource id and stores the resolved colour value.
        brushColor = context.getResources().getColor(color);
    }

    public void setBrushSize(int progress) {
        // The size is given in dp and stored in pixels.
        brushWidth = CommonUtils.dpToPxGlobal(progress);
    }

    public void setViewScale(float viewScale) {
        // Values above 1 are capped, so the poster can only be shown shrunk; there is no lower
        // bound.
        this.viewScale = viewScale;
        if (this.viewScale > 1) {
            this.viewScale = 1;
        }
        invalidate();
    }

    int tipBlinkCount = 0;
    /**
     * 渐显渐隐提示的方法
     */
    Runnable tipBlinkRunnable = new Runnable() {
        @Override
        public void run() {
            int len = viewEntities.size();
            //渐显渐隐
            for (int i = 0; i < len; i++) {
                if (viewEntities.get(i).getTipAlpha() == 80) {
                    viewEntities.get(i).setTipAlpha(160);
                } else {
                    viewEntities.get(i).setTipAlpha(80);
                }
            }
            tipBlinkCount++;
            if (tipBlinkCount < TIP_BLINK_LIMIT) {
                postDelayed(tipBlinkRunnable, 400);
                invalidate();
            } else {
                //消失
                for (int i = 0; i < len; i++) {
                    viewEntities.get(i).setTipAlpha(0);
                    invalidate();
                }
            }
        }
    };

    public void setProgressListener(OnProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void setSelectedScale(float progress) {
        // Requires a selected entity. The scale is applied as given, without the pinch limits.
        selectedView.setScale(progress);
        rebuildImageLayers();
        invalidate();
    }

    /**
     * 设置文字字体，路径为空时使用默认字体
     */
    public void applyFont(String fontPath) {
        if (TextUtils.isEmpty(fontPath)) {
            TextPaint p = new TextPaint();
            textPaint.setTypeface(p.getTypeface());
            mTextOutLineOutPaint.setTypeface(p.getTypeface());
        } else {
            //自定义字体
            textPaint.setTypeface(Typeface.createFromFile(fontPath));
            mTextOutLineOutPaint.setTypeface(Typeface.createFromFile(fontPath));
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Scales about the top centre without save, so every later drawing in this method,
        // including strokes and stickers, is shrunk too. The hit tests reverse this mapping.
        canvas.scale(viewScale, viewScale, getWidth() / 2.0F, 0);
        if (config != null) {
            canvas.save();
            if (config.getContentBitmap() != null) {
                canvas.drawBitmap(config.getContentBitmap(), 0, 0, mDrawPaint);
            }
            canvas.restore();

            if (viewEntities != null && viewEntities.size() > 0) {
                int len = viewEntities.size();
                // The layer index advances only on image entities, matching the order in which
                // rebuildImageLayers filled imageBitmaps.
                int maskIndex = 0;
                for (int i = 0; i < len; i++) {
                    PosterViewEntity mView = viewEntities.get(i);
                    if ("text".equals(mView.getType())) {
                        drawText(canvas, mView);
                    } else if ("image".equals(mView.getType())) {
                        if (maskType.equals("0")) {
                            drawImage(canvas, mView);
                        } else {
                            // Each layer already holds its image at poster position, so it is
                            // drawn whole at the origin.
                            canvas.drawBitmap(imageBitmaps.get(maskIndex), 0, 0, mDrawPaint);
                            maskIndex++;

                        }
                    } else if ("qrcode".equals(mView.getType())) {
                        drawQrcode(canvas, mView);
                    }
                    // Hints are drawn only over enabled entities, right after each entity, so a
                    // later entity covers an earlier entity's hint.
                    if (!mView.isDisable()) {
                        //这里实现闪烁提示效果
                        if (tipBlinkCount <= 8) {
                            drawTip(canvas, mView);
                        }

                    }

                }
            }
        }
        // Strokes are drawn above all entities but below the stickers.
        drawStrokes(canvas);

        //绘制贴纸
        int clipCount = canvas.save(); // 获取当前剪裁计数
        canvas.clipRect(clipBounds); // 设置剪裁矩形边界
        drawStickers(canvas); // 绘制贴纸
        canvas.restoreToCount(clipCount); // 恢复到之前保存的剪裁计数

        // Controls are drawn after the clip is restored, so handles of a sticker near the edge are
        // not cut off.
        for (StickerItem item : stickers) {
            if (item == null) { // 如果当前对象为空，继续循环
                continue;
            }
            if (item.isSelected()) { // 检查当前对象是否被选中
                item.drawControls(canvas); // 如果被选中，绘制选中效果
            }
        }
    }



    /**
     * Fills the frame with the entity's hint colour at its current blink alpha, rotated about the
     * frame centre like the content.
     */
    private void drawTip(Canvas canvas, PosterViewEntity mView) {
        canvas.save();// 保存当前 Canvas 的状态
        //实现旋转
        Paint bgPaint = new Paint();
        bgPaint.setColor(Color.parseColor(mView.getTipColor()));
        bgPaint.setAlpha(mView.getTipAlpha());
        canvas.rotate(mView.getRotation() % 360,
                mView.getX() + mView.getWidth() / 2.0F,
                mView.getY() + mView.getHeight() / 2.0F);
        //绘制背景
        canvas.drawRect(mView.getX(), mView.getY(), mView.getX() + mView.getWidth(), mView.getY() + mView.getHeight(), bgPaint);
        canvas.restore(); // 恢复到之前保存的 Canvas 状态
    }

    /**
     * Dashed outline of one enabled entity, always rotated about its centre, unlike the selection
     * box in dispatchDraw, which rotates only in layered mode.
     */
    private void drawSelectionFrame(Canvas canvas, PosterViewEntity mView) {
        canvas.save();
        if (!mView.isDisable()) {
            float centerX = mView.getX() + mView.getWidth() / 2.0F;
            float centerY = mView.getY() + mView.getHeight() / 2.0F;
            canvas.rotate(mView.getRotation(), centerX, centerY);
            canvas.drawRect(mView.getX(), mView.getY(), mView.getX() + mView.getWidth(), mView.getY() + mView.getHeight(), selectionPaint);
        }
        canvas.restore();
    }



    /**
     * The offset is applied as a translation, so a stroke can be moved without rebuilding its
     * path.
     */
    private void drawStrokes(Canvas canvas) {
        for (DoodleStroke stroke : strokes) {
            canvas.save();
            canvas.translate(stroke.offsetX, stroke.offsetY);
            canvas.drawPath(stroke.path, stroke.paint);
            canvas.restore();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero size keeps the previous values and clip bounds.
        if (w <= 0 || h <= 0) {
            return;
        }

        viewWidth = w;
        viewHeight = h;

        clipBounds = new Rect(0, 0, w, h);
    }

    /**
     * 处理海报元素的选中、平移、缩放与长按拖动交换
     *
     * @param event 手势
     * @return 始终返回true
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Stickers get the touch first. When a sticker claimed it, the entity logic below is
        // skipped entirely and no redraw is requested here.
        if (event.getPointerCount() == 1) {
            handleSingleTouch(event);
            if (consumedTouch)
                return true;
        } else {
            handleMultiTouch(event);
            if (consumedTouch)
                return true;
        }

        invalidate();

        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            // A press records its time and place for long-press detection and selects the topmost
            // enabled entity under the finger. Text and QR entities report their selection at
            // once; images report only on release, and only if the press did not turn into a pan.
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                hasMoved = false;
                downX = event.getX();
                downY = event.getY();
                touchMode = 1; //默认
                lastX = event.getX();
                lastY = event.getY();

                // The working pan, scale and rotation values start from the hit entity's own, so
                // the gesture continues from its current state.
                if (selectEntityAt(downX, downY) && selectedView != null) {
                    translateX = selectedView.getTranslationX();
                    translateY = selectedView.getTranslationY();
                    scale = selectedView.getScale();
                    rotationAngle = selectedView.getRotation();
                    selectionVisible = true;

                    if ("text".equals(selectedView.getType())) {
                        if (viewClickListener != null) {
                            // Text selection also passes the raw screen Y, which the listener
                            // receives through the entity.
                            selectedView.setRawY(event.getRawY());
                            viewClickListener.onViewSelected(selectedView, selectedIndex);
                        }
                    } else if ("qrcode".equals(selectedView.getType())) {
                        if (viewClickListener != null) {
                            viewClickListener.onViewSelected(selectedView, selectedIndex);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger cancels panning. Pinch mode starts only when the first finger
                // hits an entity and the second falls inside that same entity.
                touchMode = 0;
                if (event.getPointerCount() == 2) {
                    if (selectEntityAt(event.getX(0), event.getY(0)) && selectedView != null) {
                        if (isInsideSelected(event.getX(1), event.getY(1))) {
                            touchMode = 2;
                            lastPinchDistance = distanceBetweenFingers(event);
                            lastAngle = angleBetweenFingers(event);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Long press is checked only when a move event arrives: the finger must stay
                // within 5 px of the down point and more than 500 ms must have passed. It then
                // enters drag mode and vibrates for 300 ms.
                if (touchMode != 3) {
                    if (downX >= (event.getX() - 5) && downX <= (event.getX() + 5) && downY >= (event.getY() - 5) && downY <= (event.getY() + 5)) {
                        lastMoveTime = System.currentTimeMillis();
                        if (lastMoveTime - downTime > 500) {   //按下时间超过500毫秒即当长按处理
                            touchMode = 3;
                            Vibrator vibrator = (Vibrator) MyApplication.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
                            vibrator.vibrate(300);
                        }

                    }
                }

                if (touchMode == 1) { //平移或点击
                    // Pan deltas build up from the previous event, but the entity moves only after
                    // the finger has left the down point by more than MIN_TOUCH_DISTANCE.
                    translateX += event.getX() - lastX;
                    translateY += event.getY() - lastY;
                    if (Math.abs(downX - event.getX()) > MIN_TOUCH_DISTANCE || Math.abs(downY - event.getY()) > MIN_TOUCH_DISTANCE) {
                        // The entity is hit-tested again at the down point on every move, which
                        // also reselects it.
                        if (selectEntityAt(downX, downY) && selectedView != null) {
                            if ("image".equals(selectedView.getType()) && !selectedView.isDisable()) {
                                //移动图片
                                Bitmap bitmap = selectedView.getImageBitmap();
                                int widthBorder = bitmap.getWidth() - selectedView.getWidth();
                                int heightBorder = bitmap.getHeight() - selectedView.getHeight();

                                //关于图片移动不能直接移到最上或者最下那里，通过计算限制它的移动范围
                                //限制移动范围图片缩放时最大范围是当前view的最大范围
                                if (maskType.equals("1")) {
                                    float translationX = selectedView.getX() + selectedView.getTranslationX();
                                    float translationY = selectedView.getY() + selectedView.getTranslationY();
                                    int safeWidth = (int) (selectedView.getWidth() * (selectedView.getScale() - 1) / 4);
                                    int safeHeight = (int) (selectedView.getHeight() * (selectedView.getScale() - 1) / 4);
                                    if (translationX > selectedView.getX() + safeWidth) {
                                        translateX = safeWidth;
                                        Log.i("TAG", "drawImage: 超出右边界限");
                                    }
                                    if (translationX < selectedView.getX() - widthBorder - safeWidth) {
                                        translateX = (-widthBorder - safeWidth);
                                        Log.i("TAG", "drawImage: 超出左边界限");
                                    }
                                    if (translationY > selectedView.getY() + safeHeight) {
                                        translateY = safeHeight;
                                        Log.i("TAG", "drawImage: 超出下边界限");
                                    }
                                    if (translationY < selectedView.getY() - heightBorder - safeHeight) {
                                        translateY = (-heightBorder - safeHeight);
                                        Log.i("TAG", "drawImage: 超出上边界限");
                                    }
                                } else {
                                    // Direct mode lets the image move up to half its bitmap size
                                    // either way, using integer division: a 400 px wide bitmap
                                    // gives ±200.
                                    float translationX = selectedView.getX() + selectedView.getTranslationX();
                                    float translationY = selectedView.getY() + selectedView.getTranslationY();
                                    if (translationX > selectedView.getX() + selectedView.getImageBitmap().getWidth() / 2) {
                                        translateX = selectedView.getImageBitmap().getWidth() / 2;

                                    }
                                    if (translationX < selectedView.getX() - selectedView.getImageBitmap().getWidth() / 2) {
                                        translateX = -selectedView.getImageBitmap().getWidth() / 2;

                                    }
                                    if (translationY > selectedView.getY() + selectedView.getImageBitmap().getHeight() / 2) {
                                        translateY = selectedView.getImageBitmap().getHeight() / 2;

                                    }
                                    if (translationY < selectedView.getY() - selectedView.getImageBitmap().getHeight() / 2) {
                                        translateY = -selectedView.getImageBitmap().getHeight() / 2;

                                    }

                                }
                                selectedView.setTranslationX(translateX);
                                selectedView.setTranslationY(translateY);
                                //只支持图片位移，文字不支持位移
                                Log.i("TAG", "onTouchEvent:移动 translationX==" + translateX);
                                Log.i("TAG", "onTouchEvent:移动 translationY==" + translateY);
                                if (selectedIndex < viewEntities.size()) {
                                    // The selected object is written back into its own slot; the
                                    // entity was already changed in place.
                                    viewEntities.set(selectedIndex, selectedView);
                                }
                                rebuildImageLayers();
                                invalidate();
                            }
                        }
                    }
                    invalidate();
                    lastX = event.getX();
                    lastY = event.getY();
                } else if (touchMode == 2) {  //缩放
                    // Each step multiplies by the ratio of the new to the old finger distance:
                    // from scale 1 with distances 200 then 260, scale becomes 1.3.
                    scale = scale * distanceBetweenFingers(event) / lastPinchDistance;
                    Log.i("PosterView", "onTouchEvent:缩放 scale===" + scale);
                    lastPinchDistance = distanceBetweenFingers(event);
                    if (scale <= 0.05f) {
                        scale = 0.05f;
                    }
                    // Layered mode keeps scale in [1, 2], since width*scale < width means scale <
                    // 1, so the image never shrinks below its frame. Direct mode keeps it in [0.5,
                    // 2].
                    if (maskType.equals("1")) {
                        if (selectedView.getWidth() * scale < selectedView.getWidth()) {
                            scale = 1.0f;
                        }
                        //限制图片最大放大2倍
                        if ((selectedView.getWidth() * scale / selectedView.getWidth()) > 2.0f) {
                            scale = 2.0f;
                        }
                    } else {
                        if (scale >= 2.0f) {
                            scale = 2.0f;
                        }
                        if (scale <= 0.5f) {
                            scale = 0.5f;
                        }
                    }

                    // The angle adds each step's change and is wrapped back once past ±360. It is
                    // applied only in direct mode, since layered rotation comes from the entity
                    // data.
                    rotationAngle += angleBetweenFingers(event) - lastAngle;
                    lastAngle = angleBetweenFingers(event);
                    if (rotationAngle > 360) {
                        rotationAngle -= 360;
                    }
                    if (rotationAngle < -360) {
                        rotationAngle += 360;
                    }
                    // Called with no null check, so a progress listener must be set before any
                    // pinch reaches this point.
                    progressListener.onProgress(scale);
                    if (selectEntityAt(downX, downY) && selectedView != null) {
                        if ("image".equals(selectedView.getType()) && !selectedView.isDisable()) {
                            selectedView.setScale(scale);
                            if (maskType.equals("0")) {
                                selectedView.setRotation(rotationAngle);
                            }

                            if (selectedIndex < viewEntities.size()) {
                                viewEntities.set(selectedIndex, selectedView);
                            }
                            rebuildImageLayers();
                            invalidate();
                        }
                    }
                } else if (touchMode == 3) {
                    dragOffsetX = (int) (dragOffsetX + (event.getX() - lastX));
                    dragOffsetY = (int) (dragOffsetY + (event.getY() - lastY));
                    lastX = event.getX();
                    lastY = event.getY();
                    rebuildImageLayers();
                    invalidate();
                }
                break;

            // Lifting either finger of a pinch falls through to the release handling and ends the
            // whole gesture.
            case MotionEvent.ACTION_POINTER_UP:

            case MotionEvent.ACTION_UP:
                // Called with no null check, so a click listener must be set before touches reach
                // here.
                viewClickListener.onTouchEnd();			//触摸结束
                if (touchMode == 1) {
                    if (selectEntityAt(downX, downY) && selectedView != null) {
                        if ("image".equals(selectedView.getType()) && viewClickListener != null) {
                            // Counts enabled image slots before reporting the tap; replaceImages
                            // compares this count with the number of new images.
                            imageCount = 0;
                            for (int i = 0; i < viewEntities.size(); i++) {
                                if ("image".equals(viewEntities.get(i).getType()) && !viewEntities.get(i).isDisable()) {
                                    imageCount++;
                                }
                            }
                            viewClickListener.onViewSelected(selectedView, selectedIndex);//选中图片
                        }
                    }
                } else if (touchMode == 3) {
                    //长按拖动结束，与落点处的图片交换
                    int overIndex = indexAt(event.getX(), event.getY());
                    if ((overIndex != -1) && (selectedIndex != -1)) {
                        Bitmap outBmp = viewEntities.get(overIndex).getImageBitmap();
                        if (outBmp != null) {
                            if (!viewEntities.get(selectedIndex).isDisable() && !viewEntities.get(overIndex).isDisable() && viewEntities.get(selectedIndex).getImageBitmap() != null) {
                                Bitmap input = viewEntities.get(selectedIndex).getImageBitmap();
                                Bitmap selInBmp = null;
                                Bitmap overInBmp = null;
                                // A cross-multiplied aspect test avoids float division. For a
                                // 400x200 bitmap and a 300x300 target, 400*300 > 300*200, so the
                                // width becomes 300*400/200 = 600, giving 600x300.
                                if (input.getWidth() * viewEntities.get(overIndex).getHeight() > viewEntities.get(overIndex).getWidth() * input.getHeight()) {
                                    int w = viewEntities.get(overIndex).getHeight() * input.getWidth() / input.getHeight();
                                    selInBmp = BitmapUtils.scaleBitmap(BitmapUtils.loadBitmapFromPath(viewEntities.get(selectedIndex).getContent()), w, viewEntities.get(overIndex).getHeight());
                                } else {
                                    int h = viewEntities.get(overIndex).getWidth() * input.getHeight() / input.getWidth();
                                    selInBmp = BitmapUtils.scaleBitmap(BitmapUtils.loadBitmapFromPath(viewEntities.get(selectedIndex).getContent()), viewEntities.get(overIndex).getWidth(), h);
                                }
                                if (outBmp.getWidth() * viewEntities.get(selectedIndex).getHeight() > viewEntities.get(selectedIndex).getWidth() * outBmp.getHeight()) {
                                    int w = viewEntities.get(selectedIndex).getHeight() * outBmp.getWidth() / outBmp.getHeight();
                                    overInBmp = BitmapUtils.scaleBitmap(BitmapUtils.loadBitmapFromPath(viewEntities.get(overIndex).getContent()), w, viewEntities.get(selectedIndex).getHeight());
                                } else {
                                    int h = viewEntities.get(selectedIndex).getWidth() * outBmp.getHeight() / outBmp.getWidth();
                                    overInBmp = BitmapUtils.scaleBitmap(BitmapUtils.loadBitmapFromPath(viewEntities.get(overIndex).getContent()), viewEntities.get(selectedIndex).getWidth(), h);
                                }
                                // Content paths are swapped together with the bitmaps, so later
                                // reloads such as rotateImages read the right files.
                                String selected = viewEntities.get(selectedIndex).getContent();
                                viewEntities.get(selectedIndex).setContent(viewEntities.get(overIndex).getContent());
                                viewEntities.get(overIndex).setContent(selected);
                                viewEntities.get(selectedIndex).setImageBitmap(overInBmp);
                                viewEntities.get(overIndex).setImageBitmap(selInBmp);
                            }
                        }
                    }
                    viewClickListener.onDragEnd();
                }
                // Every release clears the gesture state and drag offsets, then rebuilds the
                // layers so the dragged copy disappears.
                selectionVisible = false;
                touchMode = 0;
                dragOffsetX = 0;
                dragOffsetY = 0;
                rebuildImageLayers();
                invalidate();
                break;
        }
        return true;
    }

    /**
     * One doodle line. The paint is the brushPaint current when the line started, and setupBrush
     * creates a new Paint each time, so later brush changes do not restyle earlier lines. The
     * offset moves the whole path when drawn.
     */
    public static class DoodleStroke {
        public Paint paint;
        public Path path = new Path();
        public int color;
        public float startX, startY;
        public float offsetX, offsetY;

        public DoodleStroke(Paint _paint, int _color, float _startX, float _startY) {
            paint = _paint;
            color = _color;
            startX = _startX;
            startY = _startY;
        }
    }


    public interface EditCallback {

        void onEditBegin();

        void onEditEnd();

        void onReset();

        void onUndoAvailable(boolean hasStroke);

    }

    /**
     * Uses postInvalidate so it can be called from a non-UI thread.
     */
    public void clearStrokes() {
        strokes.clear();
        postInvalidate();
    }

    /**
     * Builds a new paint for the doodle or dotted brush. The dotted dash lengths treat brushWidth,
     * already in pixels, as dp: at density 2 with brushWidth 12 the dashes are 24 px on and 22 px
     * off.
     */
    private void setupBrush(EditMode editMode) {
        if (editMode == EditMode.DOODLE_MODE) {
            brushPaint = new Paint();
            brushPaint.setColor(brushColor);
            brushPaint.setStyle(Paint.Style.STROKE);
            brushPaint.setStrokeWidth(brushWidth);
            brushPaint.setAntiAlias(true);
            brushPaint.setStrokeCap(Paint.Cap.ROUND);
        } else if (editMode == EditMode.DOTTED_MODE) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            float bottomLen = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, brushWidth - 1, metrics);
            float topLen = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, brushWidth, metrics);
            brushPaint = new Paint();
            brushPaint.setColor(brushColor);
            brushPaint.setStyle(Paint.Style.STROKE);
            brushPaint.setStrokeWidth(brushWidth);
            brushPaint.setAntiAlias(true);
            brushPaint.setStrokeCap(Paint.Cap.ROUND);
            brushPaint.setPathEffect(new DashPathEffect(new float[]{topLen, bottomLen}, 0));
        }
    }

    /**
     * Uses only pointers 0 and 1; any further fingers are ignored.
     */
    private float distanceBetweenFingers(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Returns the direction from the second finger to the first in degrees, in (-180, 180].
     */
    private float angleBetweenFingers(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    /**
     * Searches from the top of the draw order and returns the topmost enabled entity containing
     * the point, or −1. The y bounds are multiplied by viewScale; x is mapped back about the centre.
     */
    private int indexAt(float x, float y) {
        // Undoes the display zoom about the centre: with width 1000 and viewScale 0.5, a touch at
        // x = 400 maps to 500 + (400 - 500) / 0.5 = 300.
        x = getWidth() / 2.0F + (x - getWidth() / 2.0F) / viewScale;
        for (int i = viewEntities.size() - 1; i >= 0; i--) {
            PosterViewEntity tv = viewEntities.get(i);
            if (x >= tv.getX() - MIN_TOUCH_DISTANCE && x <= tv.getX() + tv.getWidth() + MIN_TOUCH_DISTANCE) {
                if (y >= (tv.getY() + MIN_TOUCH_DISTANCE) * viewScale && y <= (tv.getY() + tv.getHeight() + MIN_TOUCH_DISTANCE) * viewScale) {

                    if (!tv.isDisable()) {
                        return i;
                    }
                }
            }
        }

        return -1;
    }

    /**
     * Scans every entity and keeps the last enabled one that contains the point, which is the
     * topmost, as in indexAt. On a miss it returns false and leaves selectedView and selectedIndex
     * at their previous values.
     */
    private boolean selectEntityAt(float x, float y) {
        x = getWidth() / 2.0F + (x - getWidth() / 2.0F) / viewScale;
        boolean flag = false;
        int len = viewEntities.size();
        for (int i = 0; i < len; i++) {
            PosterViewEntity tv = viewEntities.get(i);
            if (x >= tv.getX() - MIN_TOUCH_DISTANCE && x <= tv.getX() + tv.getWidth() + MIN_TOUCH_DISTANCE) {
                if (y >= (tv.getY() + MIN_TOUCH_DISTANCE) * viewScale && y <= (tv.getY() + tv.getHeight() + MIN_TOUCH_DISTANCE) * viewScale) {

                    if (!tv.isDisable()) {
                        selectedView = tv;
                        selectedIndex = i;
                        flag = true;
                    }
                }
            }

        }
        return flag;
    }

    /**
     * Same mapping and bounds test as selectEntityAt, but only against the current selection,
     * which must be non-null.
     */
    private boolean isInsideSelected(float x, float y) {

        x = getWidth() / 2.0F + (x - getWidth() / 2.0F) / viewScale;
        if (x >= selectedView.getX() - MIN_TOUCH_DISTANCE && x <= selectedView.getX() + selectedView.getWidth() + MIN_TOUCH_DISTANCE) {
            if (y >= (selectedView.getY() + MIN_TOUCH_DISTANCE) * viewScale && y <= (selectedView.getY() + selectedView.getHeight() + MIN_TOUCH_DISTANCE) * viewScale) {
                return true;
            }
        }
        return false;
    }

    private void initPaints() {
        // The default brush width is 6 dp converted to pixels; setBrushSize replaces it.
        brushWidth = CommonUtils.dpToPxGlobal(6);
        setMode(editMode);
        // A placeholder size until loadPoster sets the poster dimensions.
        setWidth(10);
        setHeight(10);

        //绘制图片的paint
        mDrawPaint = new Paint();
        mDrawPaint.setAntiAlias(true);
        mDrawPaint.setDither(true);
        textPaint = new TextPaint();
        //给所绘图像画抗锯齿圆滑效应
        textPaint.setAntiAlias(true);
        //给所绘图像画防抖动效应，如透明度渐变效应等
        textPaint.setDither(true);
        textPaint.setTextAlign(Paint.Align.LEFT);
        //文字描边的paint
        mTextOutLineOutPaint = new TextPaint();
        mTextOutLineOutPaint.setAntiAlias(true);
        mTextOutLineOutPaint.setDither(true);
        mTextOutLineOutPaint.setTextAlign(Paint.Align.LEFT);
        mTextOutLineOutPaint.setStyle(Paint.Style.STROKE);

        //背景色的paint
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setTextAlign(Paint.Align.LEFT);


        // The selection frame is a dash pattern of 3 dp drawn and 2 dp gap, with a fixed 3 px
        // stroke width.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float gapWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0F, metrics);
        float solidWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0F, metrics);
        selectionPaint = new Paint();
        selectionPaint.setColor(getResources().getColor(R.color.app_theme));
        selectionPaint.setStyle(Paint.Style.STROKE);
        selectionPaint.setStrokeWidth(DEFAULT_STROKE_WIDTH);
        selectionPaint.setAntiAlias(true);
        selectionPaint.setStrokeCap(Paint.Cap.ROUND);
        selectionPaint.setPathEffect(new DashPathEffect(new float[]{solidWidth, gapWidth}, 0));

        // The gesture helper is created last so the callbacks it holds can use the fields set up
        // above.
        initGesture();
    }

    private void applyTextPaint(PosterViewEntity mView) {

        // Alpha is set after the colour because setColor also replaces the alpha with the colour's
        // own.
        textPaint.setColor(Color.parseColor(mView.getColor()));
        textPaint.setAlpha(mView.getOpacity());
        textPaint.setTextSize(mView.getSize());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            textPaint.setLetterSpacing(mView.getWordSpace());
        } else {
            // Older platforms have no letter spacing on Paint, so spacing is written into the
            // entity content itself.
            mView.setContent(TextSpacingUtils.addWordSpacing(mView.getContent(), mView.getWordSpace()));
        }
        applyFont(mView.getFontPath());

    }

    private void applyOutlinePaint(PosterViewEntity mView) {
        // With no custom outline colour the default one is used at its own alpha; the outline
        // opacity applies only to a custom colour.
        if (TextUtils.isEmpty(mView.getOutLineColor())) {
            mTextOutLineOutPaint.setColor(Color.parseColor(mView.getDefaultOutLineColor()));
        } else {

            mTextOutLineOutPaint.setColor(Color.parseColor(mView.getOutLineColor()));
            mTextOutLineOutPaint.setAlpha(mView.getOutLineDiap());
        }
        mTextOutLineOutPaint.setTextSize(mView.getSize());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mTextOutLineOutPaint.setLetterSpacing(mView.getWordSpace());
        } else {
            mView.setContent(TextSpacingUtils.addWordSpacing(mView.getContent(), mView.getWordSpace()));
        }

        // The outline paint uses STROKE style, so this width draws centred on the glyph edges.
        mTextOutLineOutPaint.setStrokeWidth(mView.getOutLineSize());
        applyFont(mView.getFontPath());
    }

    /**
     * A null value or the literal text "null" means no background, and the paint then keeps its
     * previous colour.
     */
    private void applyBgColor(PosterViewEntity mView) {

        String bgColor = mView.getBgcolor();
        if (bgColor == null || bgColor.equals("null"))
            return;
        mPaint.setColor(Color.parseColor(bgColor));
    }

    /**
     * Renders the poster at full size by setting viewScale to 1 for a synchronous draw into a
     * poster-sized bitmap, then restoring it. Returns null before any poster config is loaded.
     */
    public Bitmap captureBitmap() {
        if (config == null) {
            return null;
        }
        float cachedScale = viewScale;
        viewScale = 1.0f;
        invalidate();

        Bitmap whole = Bitmap.createBitmap(config.getWidth(), config.getHeight(), Bitmap.Config.ARGB_8888);
        if (whole != null) {
            Canvas canvas = new Canvas(whole);
            draw(canvas);
            canvas.setBitmap(null);
        }

        viewScale = cachedScale;
        invalidate();
        return whole;
    }

    public void addSticker(StickerItem item) {
        if (item == null) {
            return;
        }

        // The new sticker is selected, centred in the view and appended last, so it is drawn on
        // top. Every older sticker is deselected so only one stays selected.
        item.setSelected(true);
        item.setMidX(viewWidth / 2);
        item.setMidY(viewHeight / 2);

        Log.i("TAG", "addItem: mViewWidth / 2==" + viewWidth / 2);
        Log.i("TAG", "addItem: mViewHeight / 2==" + viewHeight / 2);

        // Text stickers keep their own scale; the others take defaultScale.
        if (!item.textObject) {
            item.setScale(defaultScale);
        }

        for (int i = 0; i < stickers.size(); i++) {
            stickers.get(i).setSelected(false);
        }
        stickers.add(item);
        invalidate();
    }

    private void initGesture() {

        // Brush gesture callbacks, in order: onScrollStart starts and records a new stroke,
        // onScroll extends it, and onScrollEnd closes it. Each segment is a quadratic curve to the
        // midpoint between the last and the new point, which smooths the line. From (10,10) to
        // (20,30), the curve ends at (15,20) with (10,10) as its control point.
        gestureHelper = new GestureManager(context, new GestureManager.SimpleGestureListener() {
            RectF updateRect = new RectF();

            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                Log.i("TAG", "onSingleTapUp: 单击选中");
                invalidate();
                return true;
            }

            @Override
            public void onScrollEnd(MotionEvent e) {
                Log.d("TAG", "onScrollEnd: 滑动结束");
                if (editMode == EditMode.DOODLE_MODE || editMode == EditMode.DOTTED_MODE) {
                    if (editCallback != null) {
                         editCallback.onEditEnd();
                    }

                    // The last segment ends at the lift point; pendingStroke is then cleared so
                    // the next scroll start begins a new stroke.
                    if (activeStroke == null) {         //结束当前线条
                        pendingStroke.path.quadTo(
                                lastStrokeX, lastStrokeY,
                                (e.getX() + lastStrokeX) / 2,
                                (e.getY() + lastStrokeY) / 2);
                        pendingStroke = null;
                    }
                }
                invalidate();
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                Log.d("TAG", "onScroll: 滑动中");
                if (editMode == EditMode.DOODLE_MODE||editMode == EditMode.DOTTED_MODE) {
                    if (activeStroke == null) {     //在绘制
                        pendingStroke.path.quadTo(
                                lastStrokeX, lastStrokeY,
                                (e2.getX() + lastStrokeX) / 2,
                                (e2.getY() + lastStrokeY) / 2);

                        lastStrokeX = e2.getX();
                        lastStrokeY = e2.getY();

                    } else {            //在移动涂鸦
                        // The scroll distances are subtracted because they measure the previous
                        // position minus the new one, so the stroke follows the finger.
                        activeStroke.offsetX -= distanceX;
                        activeStroke.offsetY -= distanceY;
                    }
                }
                invalidate();
                return true;
            }

            @Override
            public void onScrollStart(MotionEvent event) {
                Log.d("TAG", "onScrollBegin: 滑动开始");
                if (editCallback != null) {
                     editCallback.onEditBegin();
                }

                scrollStartX = event.getX();
                scrollStartY = event.getY();

                // The stroke joins the list at once, so it is drawn while it grows.
                if (editMode == EditMode.DOODLE_MODE||editMode == EditMode.DOTTED_MODE ) {    //开始新的笔触
                    if (activeStroke == null) {
                        pendingStroke = new DoodleStroke(brushPaint, brushColor, scrollStartX, scrollStartY);
                        strokes.add(pendingStroke);

                        pendingStroke.path.moveTo(event.getX(), event.getY());

                        lastStrokeX = event.getX();
                        lastStrokeY = event.getY();
                    }
                }
                invalidate();
            }
        });
    }

    private StickerCopyListener stickerCopyListener;



    //贴纸单指触控事件，角区域编号：1 删除，3 缩放旋转，4 复制
    private void handleSingleTouch(MotionEvent motionEvent) {
        // On press, stickers are searched from the top; the first one hit under its body, corner 3
        // or corner 1 is selected and moved to the end of the list. Hitting a sticker consumes the
        // touch, except on the delete corner, where the entity logic still runs.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                //Set the new point just entered touch.
                dragX = (int) motionEvent.getX();
                dragY = (int) motionEvent.getY();
                moving = false;
                transforming = false;

                //Check if we tapped in( or on the controls) of one of the stickers
                int stickerIndex = -1;
                int index = stickers.size() - 1;
                for (; index >= 0; index--) {
                    StickerItem item = stickers.get(index);
                    item.setSelected(false);
                    if (item.containsPoint(motionEvent.getX(), motionEvent.getY())
                            /*如果当前点落在选中框内，则选择该item*/
                            || item.pointOnCorner(motionEvent.getX(), motionEvent.getY(), 3)
                            || item.pointOnCorner(motionEvent.getX(), motionEvent.getY(), 1)
                            /*如果当前点落在缩放或删除角，则也选择该item*/
                    ) {
                        item.setSelected(true);
                        //If we just selected it might have been under another sticker
                        //so after selecting we remove it and re-add it on the top.
                        stickers.remove(index);
                        stickers.add(item);
                        stickerIndex = stickers.size() - 1;
                        long now = System.currentTimeMillis();

                        //消费该事件，会导致接下来onTouchEvent中的逻辑不会执行
                        consumedTouch = true;
                        if (item.pointOnCorner(motionEvent.getX(), motionEvent.getY(), 1)){
                            consumedTouch=false;
                        }
                        resetMode();
                        Log.i(LOG_TAG, "handleSingleTouchManipulateEvent: " + consumedTouch);

                        break;
                    }
                    consumedTouch = false;
                    Log.i(LOG_TAG, "handleSingleTouchManipulateEvent: " + consumedTouch);
                }

                //Nothing selected here.
                if (stickerIndex < 0) {
                    for (int i = stickers.size() - 1; i >= 0; i--) {
                        StickerItem item = stickers.get(i);
                        item.setSelected(false);
                        if (item.containsPoint(motionEvent.getX(), motionEvent.getY())
                                || item.pointOnCorner(motionEvent.getX(), motionEvent.getY(), 3)
                                || item.pointOnCorner(motionEvent.getX(), motionEvent.getY(), 1)
                        ) {
                            item.setSelected(true);
                            stickers.remove(i);
                            stickers.add(item);
                            stickers.size();
                            break;

                        }
                    }
                }

                //Which sticker is selected now? Find it and act on it.
                StickerItem selected = getSelectedSticker();
                // The pressed spot then picks one action: corner 1 deletes the sticker, corner 3
                // starts a scale and rotate from the current distance and angle to the sticker
                // position, corner 4 asks for a copy, and the body starts a move.
                if (selected != null) {
                    //Check if EDIT/REMOVE pressed or RESIZE / ROTATE PRESSED.
                    if (selected.pointOnCorner(motionEvent.getX(), motionEvent.getY(), 1))
                    {
                        stickers.remove(selected);
                    }
                    else if (selected.pointOnCorner(motionEvent.getX(), motionEvent.getY(), 3))
                    {

                        transforming = true;
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        float diffX = x - selected.getPosition().x;
                        float diffY = y - selected.getPosition().y;

                        startPinchDistance = currentPinchDistance = (float) Math.sqrt(diffX * diffX + diffY * diffY);
                        // atan2 gets x first, so the angle is measured from the +y axis; the
                        // rotation is the difference from this start angle.
                        startAngle = (float) Math.toDegrees(Math.atan2(diffX, diffY));

                        //缩放开始前记录缩放系数和角度
                        startScale = selected.getScale();
                        startRotation = selected.getRotation();
                    }
                    else if (selected.pointOnCorner(motionEvent.getX(), motionEvent.getY(), 4))
                    {
                        Log.i(LOG_TAG, "pointOnCorner: LEFTBOTTOM_handleSingleTouchManipulateEvent: 左下复制");
                        stickerCopyListener.onCopyRequested();
                    }
                    //Moving the selected sticker
                    else if (selected.containsPoint(motionEvent.getX(), motionEvent.getY())) {
                        moving = true;
                        dragPoint.x = (int) motionEvent.getX();
                        dragPoint.y = (int) motionEvent.getY();
                    }
                }

                break;
            }
            case MotionEvent.ACTION_MOVE:
                // The origin moves only if it stays inside clipBounds. midX and midY follow the
                // finger delta even when the move was refused.
                if (moving) {
                    //Calculate diff of X and Y between the last drag point and new point just moved to.
                    int newX = (int) motionEvent.getX();
                    int newY = (int) motionEvent.getY();
                    int diffX = newX - dragPoint.x;
                    int diffY = newY - dragPoint.y;
                    dragPoint.x = newX;
                    dragPoint.y = newY;
                    //移动后的位置没有越界时才进行移动
                    StickerItem selected = getSelectedSticker();
                    Point point = selected.getOrigin();
                    int currentX = point.x;
                    int currentY = point.y;
                    if (currentX + diffX >= clipBounds.left && currentX + diffX <= clipBounds.right
                            && currentY + diffY >= clipBounds.top && currentY + diffY <= clipBounds.bottom) {
                        selected.translate(diffX, diffY);
                    }

                    int diff_x = 0;
                    int diff_y = 0;

                    diff_x = newX - dragX;
                    diff_y = newY - dragY;
                    dragX = (int) motionEvent.getX();
                    dragY = (int) motionEvent.getY();

                    for (int i = 0; i < stickers.size(); i++) {
                        StickerItem item = stickers.get(i);
                        if (getSelectedSticker() == item) {
                            item.setMidX(item.midX + diff_x);
                            item.setMidY(item.midY + diff_y);

                            Log.i("PosterView", "handleSingleTouchManipulateEvent: 水印中点X==" + (int) (item.midX + diff_x));
                            Log.i("PosterView", "handleSingleTouchManipulateEvent: 水印中点Y==" + (int) (item.midY + diff_y));
                        }
                    }
                }

                //Checks for the resize and rotate control
                if (transforming) {
                    //获取选中的
                    StickerItem item = getSelectedSticker();
                    float x = motionEvent.getX();
                    float y = motionEvent.getY();

                    float diffX = x - item.getPosition().x;
                    float diffY = y - item.getPosition().y;

                    currentPinchDistance = (float) Math.sqrt(diffX * diffX + diffY * diffY);
                    float scale = currentPinchDistance / startPinchDistance;
                    float newScale = startScale * scale;
                    currentPinchAngle = (float) Math.toDegrees(Math.atan2(diffX, diffY));

                    float newAngle = startAngle - currentPinchAngle;

                    //限制缩放范围在0.1-10之间
                    if (newScale < 10 && newScale > 0.1F) {
                        //旋转角度取整
                        float newRotate = Math.round((startRotation + newAngle) / 1.0F);
                        // Only one of the two changes is applied per event: scale when twice its
                        // change is larger than the change in whole degrees. A scale change of 0.5
                        // (weight 1.0) against 3 degrees of rotation applies the rotation.
                        if (Math.abs((newScale - item.getScale()) * 2.0) > Math.abs(newRotate - item.getRotation())) {
                            item.setScale(newScale);
                        } else {
                            item.setRotation(newRotate % 360);
                        }
                    }
                }
                invalidate();
                break;

            case MotionEvent.ACTION_UP:
                invalidate();
                moving = false;
                transforming = false;
                break;
            default:
                break;

        }
        // Stops the view's built-in long-press detection on every event; the entity long press is
        // timed separately in onTouchEvent.
        cancelLongPress();
    }



    /**
     * Two-finger sticker transform. The second finger's arrival records the start distance and
     * angle and the first selected sticker's scale and rotation. Moves then apply the same
     * single-change rule as the corner handle. consumedTouch keeps the value from the last
     * single-finger press.
     */
    private void handleMultiTouch(MotionEvent event) {
        int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_POINTER_DOWN: {
                //多点触控时候的初始指尖距离
                float x = event.getX(1) - event.getX(0);
                float y = event.getY(1) - event.getY(0);
                startPinchDistance = currentPinchDistance = (float) Math.sqrt(x * x + y * y);
                startAngle = (float) Math.toDegrees(Math.atan2(x, y));

                for (StickerItem sticker : stickers) {
                    if (sticker.isSelected()) {
                        startScale = sticker.getScale();
                        startRotation = sticker.getRotation();
                        break;
                    }
                }
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                float x = event.getX(1) - event.getX(0);
                float y = event.getY(1) - event.getY(0);
                currentPinchDistance = (float) Math.sqrt(x * x + y * y);

                // The scale is relative to the start of the gesture rather than the previous
                // event, so rounding errors do not build up.
                float s = currentPinchDistance / startPinchDistance;
                float newScale = startScale * s;

                currentPinchAngle = (float) Math.toDegrees(Math.atan2(x, y));
                float newAngle = startAngle - currentPinchAngle;


                for (StickerItem sticker : stickers) {
                    //限制缩放范围在0.1-10之间
                    if (sticker.isSelected() && newScale < 10 && newScale > 0.1F) {
                        //旋转角度取整
                        float newRotate = Math.round((startRotation + newAngle) / 1.0F);
                        //对缩放和旋转控制点进行2倍关联控制
                        if (Math.abs((newScale - sticker.getScale()) * 2.0) > Math.abs(newRotate - sticker.getRotation())) {
                            sticker.setScale(newScale);
                        } else {
                            sticker.setRotation(newRotate % 360);
                        }
                        break;
                    }
                }
                break;
            }
        }
    }


    /**
     * Clears idleMode only and leaves editMode as it is; it runs on every sticker hit and before
     * each setMode.
     */
    public void resetMode() {
        idleMode = EditMode.NONE;
        postInvalidate();
    }

    /**
     * 回调接口
     */
    public interface OnProgressListener {
        /**
         * Receives the pinch scale of the selected entity after each pinch step is clamped.
         */
        void onProgress(float progress);
    }
}
