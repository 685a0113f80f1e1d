/*
 * Tests whether a point lies inside a polygon given by its ordered vertices, by counting ray
 * crossings with the even-odd rule; StickerItem builds one per call from its four rotated corners.
 */
package com.quadalin.wannengcamera.watermark;

import android.graphics.PointF;
import android.util.Log;

import java.util.List;

public class PolygonHitTester {
	private float[] xs;
	private float[] ys; 
	private int count; 
	 
	public PolygonHitTester(List<PointF> pointFs) { 
	count = pointFs.size();
	xs = new float[count];
	ys = new float[count];
	for (int i = 0; i < count; i++) {
		xs[i] = pointFs.get(i).x;
		ys[i] = pointFs.get(i).y;
	}
	Log.d("lasso", "lasso size:"+count);
	}
	/**
	 * 射线法判断点是否在多边形内
	 */
	public boolean contains(float x, float y) 
	{ 
		boolean result = false; 
		int j = count-1; 
		 
		// j trails i and starts at the last vertex, so the closing edge is tested too; with no
		// vertices the loop is skipped and the result is false.
		for(int i=0;i<count;j=i++) 
		{ 
			// The half-open test counts a vertex on the ray only once, and it means ys[j] and
			// ys[i] differ before the division.
			if ((ys[i]<y && ys[j]>=y) || (ys[j]<y && ys[i]>=y)) 
		{ 
		if ( (xs[i]+(y-ys[i])/(ys[j]-ys[i])*(xs[j]-xs[i])) < x ) 
		{ 
				result = !result; 
		} 
		} 
		} 
		 
		return result; 
	} 
	 
}
