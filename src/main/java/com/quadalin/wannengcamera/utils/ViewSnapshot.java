package com.quadalin.wannengcamera.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.quadalin.wannengcamera.MyApplication;
import com.quadalin.wannengcamera.R;

/**
 * View 快照 —— 将 View 树渲染为 Bitmap
 *
 * Render an Android View hierarchy to a Bitmap.
 */
public class ViewSnapshot {

    /**
     * 将 View 渲染为 Bitmap
     * Render a View to Bitmap.
     *
     * @param view  要渲染的 View / the View to render
     * @param syId  样式布局 ID / style layout resource ID
     * @param t2    主题样式参数 / theme style parameter
     * @param widthPx  目标宽度（px），仅在 watermark_template_77 且 >0 时使用 / target width (px), used only for watermark_template_77 when > 0
     * @param heightPx 目标高度（px），<=0 时不限制 / target height (px), <=0 = unbounded
     * @return 渲染后的 Bitmap，view 不是 ViewGroup 时返回 null / rendered Bitmap, or null if the view is not a ViewGroup
     */
    public static Bitmap renderViewToBitmap(View view, int syId, int t2, int widthPx, int heightPx) {
        if (!(view instanceof ViewGroup)) return null;

        ViewGroup scv = (ViewGroup) view;
        // Computed up front, although the template 77 branch with a positive widthPx does not use
        // it.
        int baseWidth = WatermarkUtils2.INSTANCE.computeScaledSize(syId, view.getContext(), t2);

        // --- Step 1: 无约束测量 + 布局 / Unbounded measure + layout ---
        measureAndLayoutUnbounded(scv);

        // --- Step 2: 根据宽度测量 / Width-based measure ---
        int finalWidthPx;
        // widthPx is honoured only for watermark_template_77; every other layout gets its width
        // from applyParamWidthScale. The bitmap then takes its size from this last measure pass.
        if (syId == R.layout.watermark_template_77 && widthPx > 0) {
            finalWidthPx = widthPx;
            measureWithWidth(scv, finalWidthPx, heightPx);
        } else {
            int targetWidth = WatermarkUtils2.INSTANCE.applyParamWidthScale(baseWidth, syId);
            measureWithWidth(scv, targetWidth, heightPx);
        }

        // --- Step 3: 绘制到位图 / Draw to Bitmap ---
        Bitmap bitmap = Bitmap.createBitmap(scv.getMeasuredWidth(), scv.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        scv.draw(canvas);
        return bitmap;
    }

    // ===== Internal Helpers / 内部辅助方法 =====

    /** 无约束测量 + 布局 / Measure and layout with no constraints */
    private static void measureAndLayoutUnbounded(ViewGroup scv) {
        scv.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        scv.layout(0, 0, scv.getMeasuredWidth(), scv.getMeasuredHeight());
    }

    /** 根据宽度测量 / Measure with fixed width and optional fixed height */
    private static void measureWithWidth(ViewGroup scv, int targetWidthPx, int heightPx) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(targetWidthPx, View.MeasureSpec.EXACTLY);

        int heightSpec;
        // The fixed-height choice follows the template stored as selected, not syId, and also
        // needs a positive heightPx.
        String template = MyApplication.getInstance().getStorage().getSelectedTemplate();
        if (AppSettings.OPTIONS.usesFixedHeight(template) && heightPx > 0) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(heightPx, View.MeasureSpec.EXACTLY);
        } else {
            heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }

        scv.measure(widthSpec, heightSpec);
        scv.layout(0, 0, scv.getMeasuredWidth(), scv.getMeasuredHeight());
    }
}
