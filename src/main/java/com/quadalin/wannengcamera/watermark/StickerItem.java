/*
 * Models one movable sticker on a canvas: a private copy of a bitmap drawn centred on position,
 * with a uniform scale, a clockwise rotation in degrees and optional flips. updateRadius caches
 * the half-diagonal and the diagonal angle of the scaled bitmap. The corner methods add rotation
 * to that angle to place the four corners, which feed the dashed outline, the control icons, the
 * polygon test in containsPoint and the icon test in pointOnCorner. Until translate, setScale or
 * onPositionChanged runs updateRadius, radius is 0 and every corner sits at position.
 */
package com.quadalin.wannengcamera.watermark;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;

import com.quadalin.wannengcamera.MyApplication;
import com.quadalin.wannengcamera.fileutil.CommonUtils;
import com.quadalin.wannengcamera.pingtuwang.entity.WatermarkTemplateEntity;

import java.util.ArrayList;
import java.util.List;

public class StickerItem {
	/**
	 * Centre of the sticker on the canvas; setPosition and setPoint replace it with the caller's
	 * own Point object, which translate then changes in place.
	 */
	public Point position = new Point();
	public float scale = 1F;
	/**
	 * Only stored and returned by their setters and getters; no geometry in this class reads them.
	 */
	public float midX, midY;
	private float radius; // 原图半径
	private float angle; // 角点x轴与原图x轴夹角，顺时针
	private float rotation; // 与x轴旋转夹角，顺时针
	private boolean selected; // 是否被选中
	private boolean flipVertical; // 垂直翻转
	private boolean flipHorizontal; // 水平翻转
	public WatermarkTemplateEntity watermarkTemplate;
	public boolean textObject = false;

	Bitmap srcBitmap; // 原图
	Bitmap deleteBitmap; // 删除图
	Bitmap rotateBitmap; // 旋转图标
	Bitmap copyBitmap; // 拷贝图标
	private Canvas srcCanvas;
	private Paint fillPaint;
	private Paint borderPaint;
	/**
	 * Hit radius, in pixels, used by pointOnCorner.
	 */
	private final int limit = 100;
	int state; // 操作的类型

	/**
	 * Leaves every bitmap null and does not call initPaints, so borderPaint keeps its default
	 * settings.
	 */
	public StickerItem() {
		this.fillPaint = new Paint();
		this.borderPaint = new Paint();
	}

	private void initPaints() {
		// 设置边框画笔
		Resources resources = MyApplication.getInstance().getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		// Dashes are 3 dp long with 1 dp gaps, while the stroke width of 3 below is in raw pixels.
		float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, metrics);
		float size2 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, metrics);
		borderPaint.setColor(Color.WHITE);
		borderPaint.setAntiAlias(true);
		borderPaint.setStrokeWidth(3);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeCap(Paint.Cap.ROUND);
		borderPaint.setPathEffect(new DashPathEffect(new float[] { size2, size }, 0));
	}

	/**
	 * 以position为中心、radius为半径，按给定角度取角点在画布上的坐标
	 */
	private PointF cornerAt(float rotationI) {
		PointF ptF = new PointF();
		// Degrees become radians; since canvas y grows downward, a positive angle turns clockwise
		// from the x axis around position.
		double r = (rotation + rotationI) * Math.PI / 180;
		ptF.x = position.x + (float) (radius * Math.cos(r));
		ptF.y = position.y + (float) (radius * Math.sin(r));
		return ptF;
	}

	/**
	 * 边界的偏移值,乘过了旋转的scale
	 */
	private PointF offsetAt(float rotationI) {
		PointF ptF = new PointF();
		double r = (rotation + rotationI) * Math.PI / 180;
		ptF.x = (float) (radius * Math.cos(r));
		ptF.y = (float) (radius * Math.sin(r));
		return ptF;
	}

	public boolean isSelected() {
		return selected;
	}

	public boolean isFlipHorizontal() {
		return flipHorizontal;
	}

	public boolean isFlipVertical() {
		return flipVertical;
	}

	public boolean isTextObject() {
		return textObject;
	}

	public void translate(int x, int y) {
		position.x += x;
		position.y += y;
		// The size does not change here, but this call fills in the cached radius and angle, which
		// a new sticker still lacks.
		updateRadius();
	}

	/**
	 * True when (x, y) lies within limit pixels of a reference point built from the chosen corner
	 * and the size of that icon; the matching bitmap must be non-null.
	 */
	public boolean pointOnCorner(float x, float y, int cornerType) {
		float delX = 0, delY = 0;
		if (FontConfig.TYPE_DELETE == cornerType) {
			PointF leftTopCorner = getLeftTopCorner();
			delX = x - (leftTopCorner.x - deleteBitmap.getWidth() / 2F);
			delY = y - (leftTopCorner.y - deleteBitmap.getHeight() / 2F);
		} else if (FontConfig.TYPE_ROTATE == cornerType) {
			PointF rightBottomCorner = getRightBottomCorner();
			delX = x - (rightBottomCorner.x + rotateBitmap.getWidth() / 2F);
			delY = y - (rightBottomCorner.y + rotateBitmap.getHeight() / 2F);
		} else if (FontConfig.TYPE_COPY == cornerType) {
			PointF leftBottomCorner = getLeftBottomCorner();
			delX = x - (leftBottomCorner.x - copyBitmap.getWidth() / 2F);
			// For the copy icon the reference point is also moved up by 20 dp, converted to
			// pixels.
			delY = y - (leftBottomCorner.y - CommonUtils.dpToPxGlobal(20F) + copyBitmap.getHeight() / 2F);
			Log.i("TAG", "pointOnCorner: LEFTBOTTOM-delX==" + delX);
			Log.i("TAG", "pointOnCorner: LEFTBOTTOM-delY==" + delY);
		}
		float distance = (float) Math.sqrt(delX * delX + delY * delY); // 触摸点到中心点的距离
		return Math.abs(distance) <= limit;
	}

	void updateRadius() {
		// 计算半径
		double w = getSrcWidth() * scale / 2F;// 边长的一半
		double h = getSrcHeight() * scale / 2F;
		radius = (float) Math.sqrt(w * w + h * h);
		angle = (float) Math.toDegrees(Math.atan(h / w));
	}

	public void setMidX(float midX) {
		this.midX = midX;
	}

	public void setMidY(float midY) {
		this.midY = midY;
	}

	public void onPositionChanged(Point mPoint) {
		// mPoint is ignored; only the cached radius and angle are recomputed.
		updateRadius();
	}

	public void setPosition(Point Position) {
		this.position = Position;
	}

	public void setRotation(float Rotation) {
		// No updateRadius is needed here, because the corner methods add rotation each time they
		// are called.
		this.rotation = Rotation;
	}

	/**
	 * 设置缩放值
	 */
	public void setScale(float s) {
		// A scale that would leave either scaled side under 50 px is ignored without notice: for a
		// 100x40 bitmap, s = 1.2 gives a side of 48 and is rejected. With no bitmap both sides are
		// 0, so every scale is rejected.
		if (getSrcWidth() * s >= 50f && getSrcHeight() * s >= 50f) {
			this.scale = s;
			updateRadius();
		}
	}

	public void setSelected(boolean Selected) {
		this.selected = Selected;
	}

	public void setDeleteBitmap(Bitmap mDeleteBmp) {
		this.deleteBitmap = mDeleteBmp;
	}

	public void setFlipHorizontal(boolean mFlipHorizontal) {
		this.flipHorizontal = mFlipHorizontal;
	}

	public void setFlipVertical(boolean mFlipVertical) {
		this.flipVertical = mFlipVertical;
	}

	public void setTextObject(boolean isTextObject) {
		this.textObject = isTextObject;
	}

	public void setPoint(Point mPoint) {
		this.position = mPoint;
	}

	public void setRotateBitmap(Bitmap mRotateBmp) {
		this.rotateBitmap = mRotateBmp;
	}

	public void setSrcBitmap(Bitmap mSrcBmp) {
		// Stores the bitmap as given, whereas the constructors draw theirs into a new bitmap;
		// radius is not recomputed.
		this.srcBitmap = mSrcBmp;
	}

	/**
	 * 触碰是否有选择
	 */
	public boolean containsPoint(float pointx, float pointy) {
		// Corners go in outline order, so consecutive points form the edges of the rotated
		// rectangle.
		List<PointF> polyPoints = new ArrayList<>();

		polyPoints.add(getLeftTopCorner());

		polyPoints.add(getRightTopCorner());

		polyPoints.add(getRightBottomCorner());

		polyPoints.add(getLeftBottomCorner());

		PolygonHitTester polygon = new PolygonHitTester(polyPoints);
		return polygon.contains(pointx, pointy);

	}

	public void drawSrc(Canvas canvas) {
		// The outer save is restored after the try, so the canvas returns to its earlier state
		// even when drawing throws.
		int sc = canvas.save();
		try {

			canvas.translate(position.x, position.y);
			// Scale is uniform, so its order against rotation does not matter. The flips act in
			// the sticker's rotated axes, and the half-size offset puts the bitmap's centre on
			// position.
			canvas.scale(scale, scale);
			int newSC = canvas.save();
			canvas.rotate(rotation);
			canvas.scale(flipHorizontal ? -1 : 1, flipVertical ? -1 : 1);
			canvas.drawBitmap(srcBitmap, -getSrcWidth() / 2F, -getSrcHeight() / 2F, fillPaint);
			canvas.restoreToCount(newSC);
		} catch (Exception e) {
			e.printStackTrace();
		}
		canvas.restoreToCount(sc);
	}

	/** The sticker, and its frame and icons while it is selected. */
	public void draw(Canvas canvas) {
		drawSrc(canvas);
		if (selected) {
			drawControls(canvas);
		}
	}

	/**
	 * copyBitmap may be null, as the three-bitmap constructor leaves it null; its icon is then skipped.
	 */
	public void drawControls(Canvas canvas) {
		// 左上，右上，右下，左下
		PointF leftTopCorner = getLeftTopCorner();
		PointF rightBottomCorner = getRightBottomCorner();
		PointF rightTopCorner = getRightTopCorner();
		PointF leftBottomCorner = getLeftBottomCorner();
		canvas.drawLine(leftTopCorner.x, leftTopCorner.y, rightTopCorner.x, rightTopCorner.y,
				borderPaint);
		canvas.drawLine(leftTopCorner.x, leftTopCorner.y, leftBottomCorner.x, leftBottomCorner.y,
				borderPaint);
		canvas.drawLine(rightTopCorner.x, rightTopCorner.y, rightBottomCorner.x,
				rightBottomCorner.y, borderPaint);
		canvas.drawLine(leftBottomCorner.x, leftBottomCorner.y, rightBottomCorner.x,
				rightBottomCorner.y, borderPaint);
		// Each icon is centred on its corner: delete on the top-left, rotate on the bottom-right
		// and copy on the bottom-left.
		canvas.drawBitmap(deleteBitmap, leftTopCorner.x - deleteBitmap.getWidth() / 2F,
				leftTopCorner.y - deleteBitmap.getHeight() / 2F, fillPaint);
		canvas.drawBitmap(rotateBitmap, rightBottomCorner.x - rotateBitmap.getWidth() / 2F,
				rightBottomCorner.y - rotateBitmap.getHeight() / 2F, fillPaint);
		if (copyBitmap != null) {
			canvas.drawBitmap(copyBitmap, leftBottomCorner.x - copyBitmap.getWidth() / 2F,
					leftBottomCorner.y - copyBitmap.getHeight() / 2F, fillPaint);
		}

	}

	public float[] getHalfSize() {
		return new float[] { getSrcWidth() * scale / 2F, getSrcHeight() * scale / 2F };
	}

	public int getSrcHeight() {
		return srcBitmap != null ? srcBitmap.getHeight() : 0;
	}

	public float getMidX() {
		return midX;
	}

	public float getMidY() {
		return midY;
	}

	public Point getPosition() {
		return position;
	}

	protected PointF getLeftBottomCorner() {
		// Corner angles relative to rotation: bottom-right at angle, top-right at -angle, top-left
		// at angle - 180 and bottom-left at 180 - angle.
		return cornerAt(-angle + 180);
	}

	protected PointF getLeftBottomOffset() {
		return offsetAt(-angle + 180);
	}

	protected PointF getLeftTopCorner() {
		return cornerAt(angle - 180);
	}

	protected PointF getLeftTopOffset() {
		return offsetAt(angle - 180);
	}

	protected PointF getRightBottomCorner() {
		return cornerAt(angle);
	}

	protected PointF getRightBottomOffset() {
		return offsetAt(angle);
	}

	protected PointF getRightTopCorner() {
		return cornerAt(-angle);
	}

	protected PointF getRightTopOffset() {
		return offsetAt(-angle);
	}

	public Point getOrigin() {
		return position;
	}
	protected PointF getCenterToCornerOffset() {
		PointF ptF = new PointF();
		// The local width holds the source height and height holds the source width, so angle1
		// equals atan(srcHeight / srcWidth), the same value as angle. The result matches
		// getRightBottomOffset but is computed from the current size and scale, not from the
		// cached radius.
		double width = getSrcHeight();
		double height = getSrcWidth();
		double radius1 = (float) Math
				.sqrt(height * height + width * width) / 2F * scale ;
		double angle1 = (float) Math.toDegrees(Math.atan(width / height));
		double r = (rotation + angle1) * Math.PI / 180;
		ptF.x = (float) (radius1 * Math.cos(r));
		ptF.y = (float) (radius1 * Math.sin(r));
		return ptF;
	}

	public float getRotation() {
		return rotation;
	}

	public float getScale() {
		return scale;
	}

	public int getSrcWidth() {
		return srcBitmap != null ? srcBitmap.getWidth() : 0;
	}

	public Bitmap getDeleteBitmap() {
		return deleteBitmap;
	}

	public Bitmap getRotateBitmap() {
		return rotateBitmap;
	}

	public Bitmap getSrcBitmap() {
		return srcBitmap;
	}

	public StickerItem(Bitmap srcBm, Bitmap rotateBm, Bitmap deleteBmp) {
		this.fillPaint = new Paint();
		this.borderPaint = new Paint();
		// The source is drawn into a new ARGB_8888 bitmap of the same size, so the sticker keeps
		// its own pixels; srcCanvas stays bound to that copy.
		this.srcBitmap = Bitmap.createBitmap(srcBm.getWidth(), srcBm.getHeight(),
				Bitmap.Config.ARGB_8888);
		srcCanvas = new Canvas(srcBitmap);
		srcCanvas.drawBitmap(srcBm, 0, 0, fillPaint);
		this.rotateBitmap = rotateBm;
		this.deleteBitmap = deleteBmp;
		fillPaint.setColor(Color.WHITE);
		fillPaint.setAntiAlias(true);
		fillPaint.setStrokeWidth(2);
		// radius and angle are not computed here and stay 0 until updateRadius runs.
		initPaints();
	}

	public StickerItem(Bitmap srcBm, int x, int y, Bitmap rotateBm, Bitmap deleteBmp, Bitmap copyBm) {
		this.fillPaint = new Paint();
		this.borderPaint = new Paint();
		this.srcBitmap = Bitmap.createBitmap(srcBm.getWidth(), srcBm.getHeight(),
				Bitmap.Config.ARGB_8888);
		srcCanvas = new Canvas(srcBitmap);
		srcCanvas.drawBitmap(srcBm, 0, 0, fillPaint);
		this.position.x = x;
		this.position.y = y;
		this.rotateBitmap = rotateBm;
		this.deleteBitmap = deleteBmp;
		this.copyBitmap = copyBm;
		fillPaint.setColor(Color.WHITE);
		fillPaint.setAntiAlias(true);
		fillPaint.setStrokeWidth(2);
		initPaints();
	}

}
