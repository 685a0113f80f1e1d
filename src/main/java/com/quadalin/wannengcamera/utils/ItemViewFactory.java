/*
 * Builds the small views that watermark templates add to their layouts: text rows, digit images
 * and off-screen diagrams. Row builders inflate a layout without a parent, set the joined title
 * and value, then apply font, style and a size of a base value times temp through WatermarkUtils2;
 * those that take show pass it to AppSettings.OPTIONS.setHighlighted. Digit builders pick a mipmap
 * at runtime by a name built from the digit text. Diagram builders measure and lay out the view at
 * a fixed size themselves, so it can be drawn to a bitmap without being attached to a window.
 */
package com.quadalin.wannengcamera.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.view.DiagramView;
import com.utils.toolbox.DisplayUtils;

public class ItemViewFactory {
    /**
     * 创建标题-值布局项（用于 item_model_119）
     */
    @SuppressLint("SetTextI18n")
    public static View createTitleValueItem(Context mContext, String title, String value, float temp, String textColor, boolean show) {
        // Inflating with a null parent ignores the layout's root layout parameters; the container
        // that adds the view supplies them.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_model_119, null);
        TextView titleText = (TextView) view.findViewById(R.id.title);
        TextView valueText = (TextView) view.findViewById(R.id.value);
        LinearLayout brand_model = view.findViewById(R.id.linear_model);
        
        // An empty or null value shows the placeholder as a hint, which appears only while the
        // text is empty.
        if (TextUtils.isEmpty(value)) {
            valueText.setHint(DataUtils.getPlaceholderText());
        }
        
        // The colon follows the title even when the title is empty, giving ": " before the value.
        titleText.setText(title + ": ");
        valueText.setText(value);
        
        // 统一设置字体和样式
        WatermarkUtils2 fontProvider = WatermarkUtils2.INSTANCE;
        fontProvider.applyFont(1, titleText, valueText);
        fontProvider.applyTextStyle(titleText, valueText);
        // A base size of 15.5 times temp, so temp 1.2 gives 18.6, applied to both title and value.
        fontProvider.setSizeAndColor(temp * 15.5f, textColor, titleText, valueText);
        
        // This builder highlights the row container, while the other row builders highlight the
        // title view.
        AppSettings.OPTIONS.setHighlighted(brand_model, show);
        return view;
    }

    /**
     * 创建标题 View（用于 item_model_11，有 padding）
     */
    public static View createTitleItemWithPadding(Context mContext, String title, String value, float temp, String textColor, boolean show) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_model_11, null);
        TextView titleText = (TextView) view.findViewById(R.id.title);
        LinearLayout brand_model = view.findViewById(R.id.linear_model);
        // Vertical padding of 3 dp times temp, converted to pixels: temp 2 gives 6 dp top and
        // bottom.
        int padding = SizeUtils.dp2px(3f * temp);
        brand_model.setPadding(0, padding, 0, padding);
        
        // With a value the text becomes "title:  value" with two spaces. With both parts empty,
        // the placeholder becomes the text itself in translucent grey. A title alone is shown
        // unchanged.
        if (!TextUtils.isEmpty(value)) {
            title = title + ":  " + value;
        } else if (TextUtils.isEmpty(title) && TextUtils.isEmpty(value)) {
            title = DataUtils.getPlaceholderText();
            textColor = "#66b7b7b7";
        }
        
        titleText.setText(title);
        
        // 统一设置字体和样式
        WatermarkUtils2 fontProvider = WatermarkUtils2.INSTANCE;
        fontProvider.applyFont(1, titleText);
        fontProvider.applyTextStyle(titleText);
        // The size is 15 times temp.
        fontProvider.setSizeAndColor(temp * 15.0f, textColor, titleText);
        
        AppSettings.OPTIONS.setHighlighted(titleText, show);
        return view;
    }

    /**
     * 创建标题-值布局项（用于 item_model，合并）
     */
    public static View createCombinedItem(Context mContext, String title, String value, float temp, String textColor, boolean show) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_model, null);
        TextView titleText = (TextView) view.findViewById(R.id.title);
        LinearLayout brand_model = view.findViewById(R.id.linear_model);
        
        // The full-width colon joins the parts only when both are non-empty; otherwise they are
        // concatenated, so an empty value leaves the title alone.
        String fullTitle = (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(value)) 
            ? title + "：" + value 
            : title + value;
        
        int padding = SizeUtils.dp2px(3f * temp);
        brand_model.setPadding(0, padding, 0, padding);
        
        titleText.setText(fullTitle);
        
        // 统一设置字体和样式
        WatermarkUtils2 fontProvider = WatermarkUtils2.INSTANCE;
        fontProvider.applyFont(1, titleText);
        fontProvider.applyTextStyle(titleText);
        // The size is 14 times temp.
        fontProvider.setSizeAndColor(temp * 14f, textColor, titleText);
        
        AppSettings.OPTIONS.setHighlighted(titleText, show);
        return view;
    }

    /**
     * 创建标题-值布局项（用于 item_model_16，带 padding 参数）
     */
    public static View createTextItemWithPixels(Context mContext, String title, String value, int type, float temp, String textColor, boolean show) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_model_16, null);
        TextView titleText = view.findViewById(R.id.title);
        int paddingVal = SizeUtils.dp2px(2 * temp);
        AppSettings.OPTIONS.applyPadding(titleText, temp, true, 0f, paddingVal, 0f, 0f);
        
        // An empty title drops the separator, so the value is shown alone.
        titleText.setText(title + (TextUtils.isEmpty(title) ? "" : ": ") + value);
        
        // 统一设置字体和样式
        WatermarkUtils2 fontProvider = WatermarkUtils2.INSTANCE;
        fontProvider.applyFont(1, titleText);
        fontProvider.applyTextStyle(titleText);
        
        // Type 0 sizes the text at 13 times temp and type 1 at 14 times temp; any other type skips
        // setSizeAndColor, so textColor is not applied either.
        switch (type) {
            case 0:
                fontProvider.setSizeAndColor(temp * 13f, textColor, titleText);
                break;
            case 1:
                fontProvider.setSizeAndColor(temp * 14f, textColor, titleText);
                break;
        }
        
        AppSettings.OPTIONS.setHighlighted(titleText, show);
        return view;
    }

    /**
     * 创建蓝色数字 View
     */
    public static View createBlueDigitView(Context mContext, String digit, float temp) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_model_26, null);
        ImageView imageView = view.findViewById(R.id.iv);
        
        // Width 4 dp and height 7.5 dp, both times temp; maxWidth is passed as the height.
        float width = 4f * temp;
        float maxWidth = 7.5f * temp;
        String drawableId = "blue_" + digit;
        
        // The point glyph uses its own mipmap and a width of 2 dp that is not multiplied by temp,
        // while its height stays scaled.
        if (digit.equals(".")) {
            width = 2f;
            drawableId = "blue_point";
        }
        
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(SizeUtils.dp2px(width), SizeUtils.dp2px(maxWidth));
        layoutParams.setMargins(SizeUtils.dp2px(1), 0, 0, 0);
        imageView.setLayoutParams(layoutParams);
        
        // The mipmap is looked up by name, so digit must match a resource such as blue_7 for "7";
        // getIdentifier returns 0 when none exists.
        int resourceId = imageView.getResources().getIdentifier(
                drawableId, "mipmap", mContext.getPackageName());
        imageView.setImageResource(resourceId);
        return view;
    }

    /**
     * 创建白色数字 View
     */
    public static View createWhiteDigitView(Context mContext, String digit, float temp) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_model_26, null);
        ImageView imageView = view.findViewById(R.id.iv);
        
        float width = 9f * temp;
        float maxWidth = 13f * temp;
        String drawableId = "white_" + digit;
        
        // A colon takes white_colon and a fixed 6 dp width. Other digits use 9 by 13 dp times
        // temp, and unlike the blue digits they get no left margin.
        if (digit.equals(":")) {
            width = 6f;
            drawableId = "white_colon";
        } else {
            drawableId = "white_" + digit;
        }
        
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(SizeUtils.dp2px(width), SizeUtils.dp2px(maxWidth));
        imageView.setLayoutParams(layoutParams);
        
        int resourceId = imageView.getResources().getIdentifier(
                drawableId, "mipmap", mContext.getPackageName());
        imageView.setImageResource(resourceId);
        return view;
    }

    /**
     * 创建仅标题 View（用于 item_model_41）
     */
    public static View createTitleOnlyItem(Context mContext, String title, float temp, String textColor) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_model_41, null);
        TextView formatTitle = view.findViewById(R.id.title);
        formatTitle.setText(title);
        
        // 统一设置字体和样式
        WatermarkUtils2 fontProvider = WatermarkUtils2.INSTANCE;
        // Unlike the variant below, there is no applyTextStyle call, and the font is 1 instead of
        // 4.
        fontProvider.applyFont(1, formatTitle);
        fontProvider.setSizeAndColor(temp * 13f, textColor, formatTitle);
        return view;
    }

    /**
     * 创建仅标题 View（用于 item_model_41）
     */
    public static View createTitleOnlyHighlightItem(Context mContext, String title, float temp, String textColor) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_model_41, null);
        TextView faultyWordView = view.findViewById(R.id.title);
        faultyWordView.setText(title);
        
        // 统一设置字体和样式
        WatermarkUtils2 fontProvider = WatermarkUtils2.INSTANCE;
        // Font 4 plus applyTextStyle, at the same 13 times temp size as the plain variant.
        fontProvider.applyFont(4, faultyWordView);
        fontProvider.applyTextStyle(faultyWordView);
        fontProvider.setSizeAndColor(temp * 13f, textColor, faultyWordView);
        return view;
    }

    /**
     * 创建 DiagramView（用于 diagram_layout59）
     */
    public static View createDiagramView(Context mContext,String tag) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.diagram_layout59, null);
        DiagramView diagramView = view.findViewById(R.id.diagram_view);
        diagramView.updateText(tag);
        
        final int diagramWidth = DisplayUtils.getScreenWidth(mContext);
        // Dividing by 0.5 doubles the width, so a 1080 px wide screen gives a 1080 by 2160 px
        // view.
        final int diagramHeight = (int) (DisplayUtils.getScreenWidth(mContext) / 0.5);
        
        // Measuring and laying out here gives the detached view a real size, which drawing it to a
        // canvas needs.
        view.measure(View.MeasureSpec.makeMeasureSpec(diagramWidth, View.MeasureSpec.EXACTLY), 
                     View.MeasureSpec.makeMeasureSpec(diagramHeight, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        
        return view;
    }

    /**
     * 创建带红色滤镜的蓝色数字 View
     */
    public static View createBlueDigitRedView(Context mContext, String digit) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_model_26, null);
        ImageView imageView = view.findViewById(R.id.iv);
        
        // A fixed 12 by 22.5 dp that ignores any scale factor; the point is narrowed to 6 dp.
        float width = 12f;
        float maxWidth = 22.5f;
        String drawableId = "blue_" + digit;
        
        if (digit.equals(".")) {
            drawableId = "blue_point";
            width = 6;
        }
        
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(SizeUtils.dp2px(width), SizeUtils.dp2px(maxWidth));
        layoutParams.setMargins(SizeUtils.dp2px(1), 0, 0, 0);
        imageView.setLayoutParams(layoutParams);
        
        int id = imageView.getResources().getIdentifier(
                drawableId, "mipmap", mContext.getPackageName());
        // setColorFilter with a plain colour uses SRC_ATOP, so the glyph's visible pixels are
        // painted red while transparent ones stay clear.
        imageView.setColorFilter(Color.RED);
        imageView.setImageResource(id);
        return view;
    }



    /**
     * 创建缩略条目 View（用于 diagram_layout）
     */
    public static View createWaterIdDiagramItem(Context mContext, String title, String id) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.diagram_layout, null);
        TextView titleText = view.findViewById(R.id.title);
        
        // Templates "41" and "41.1" get text size 15 sp and font 1; other ids keep the layout's
        // size and font.
        if (id.equals("41") || id.equals("41.1") ) {
            titleText.setTextSize(15);
            // 应用字体
            WatermarkUtils2.INSTANCE.applyFont(1, titleText);
        }
        
        // One "啦" is measured with the paint after any size change above, so the limit is about
        // ten such characters at the current size.
        final float originalWidth = titleText.getPaint().measureText("啦");
        final int maxWidth = (int) (originalWidth * 10);
        titleText.setMaxWidth(maxWidth);
        titleText.setText(title);
        
        // A square of the screen width divided by 2.5, truncated: 1080 px gives 432 by 432.
        final int diagramWidth = (int) (DisplayUtils.getScreenWidth(mContext) / 2.5);
        final int diagramHeight = (int) (DisplayUtils.getScreenWidth(mContext) / 2.5);
        
        view.measure(View.MeasureSpec.makeMeasureSpec(diagramWidth, View.MeasureSpec.EXACTLY), 
                     View.MeasureSpec.makeMeasureSpec(diagramHeight, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        
        return view;
    }

    /**
     * 创建 DiagramView33（用于 diagram_layout33）
     */
    public static View createDiagram33View(Context mContext, String earlyText, int layout, Boolean bottom33) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.diagram_layout33, null);
        TextView diagramView = (TextView) view.findViewById(R.id.diagram_33);
        diagramView.setText(earlyText);
        
        int imageWidth = ScreenUtils.getScreenWidth();
        int imageHeight = layout;
        
        // Portrait uses the screen width by layout; at 90 or 270 degrees the two swap, and any
        // other orientation value keeps the portrait pair.
        switch (CameraConfig.orientation) {
            case 0:
                break;
            case 90:
            case 270:
                // 横向时宽高互换
                imageWidth = layout;
                imageHeight = ScreenUtils.getScreenWidth();
                break;
        }
        
        // Unboxing a null bottom33 throws NullPointerException.
        if (bottom33) {
            diagramView.setPadding(0, 0, 0, SizeUtils.dp2px(30));
        }
        
        // 应用字体
        WatermarkUtils2 fontProvider = WatermarkUtils2.INSTANCE;
        fontProvider.applyFont(13, diagramView);
        fontProvider.applyDiagramStyle(diagramView);
        
        view.measure(View.MeasureSpec.makeMeasureSpec(imageWidth, View.MeasureSpec.EXACTLY), 
                     View.MeasureSpec.makeMeasureSpec(imageHeight, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        
        return view;
    }
}
