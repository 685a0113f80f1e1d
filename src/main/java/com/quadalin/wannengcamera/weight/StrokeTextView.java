/*
 * Produces outlined text by pairing the view with a hidden second TextView that draws the same
 * text with a stroke-style paint in an outline colour. onDraw draws that copy first and the view's
 * normal fill on top. Outline colour, stroke width and font come from the StrokeTextView styled
 * attributes. Measure, layout, layout params and width are forwarded to the copy so both render in
 * the same box, and its text is resynced during measure and draw.
 */
package com.quadalin.wannengcamera.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.utils.WatermarkUtils2;

/**
 * 描边
 */
public class StrokeTextView extends AppCompatTextView {

    /**
     * The outline copy, created in initView; it is not added to any parent here, so it is only
     * drawn through onDraw.
     */
    private TextView textView = null;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }
    public void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        textView = new TextView(context, attrs, 0);
        // Read by index: 0 is the outline colour (default color_0742CD), 1 the font (default -1,
        // meaning none), and 2 the stroke width (default 6).
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
        int strokeColor = array.getColor(0, getResources().getColor(R.color.color_0742CD));
        float strokeWidth = array.getFloat(2, 6);
        int font = array.getInteger(1, -1);
        array.recycle();
        TextPaint tp = textView.getPaint(); // 直接获取画笔
        tp.setStrokeWidth(strokeWidth); // 设置描边宽度
        tp.setStyle(Paint.Style.STROKE); // 设置画笔为描边模式
        textView.setTextColor(strokeColor);
        // Gravity is copied once at construction; later gravity changes on this view are not
        // forwarded.
        textView.setGravity(getGravity());
        if (font != -1){
            // applyFont gets both views, the outline copy and this one.
            WatermarkUtils2.helper.applyFont(font, textView,this);
        }

    }
    public void setInnerTextSize(float size){
        textView.setTextSize(size);
    }
    public void setFont(int type){
        WatermarkUtils2.helper.applyFont(type, textView, this);
        invalidate();
    }
    private boolean translate;
    public void setTranslate(boolean translate){
        this.translate = translate;
    }
    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence current = textView.getText();
        // The copy is given the text only when it differs, so an unchanged text is not set again
        // on every draw.
        if (current == null || !current.equals(getText())) {
            textView.setText(getText());
        }
        textView.draw(canvas); // 绘制描边
        if (translate){
            // The shift happens after the outline is drawn, so only the fill moves, by -0.5
            // horizontally and 2 vertically.
            canvas.translate(-0.5f,2);
        }
        super.onDraw(canvas); // 绘制填充字
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The copy gets the same bounds so that its width and gravity line up with the fill.
        textView.layout(left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence tt = textView.getText();
        // The outline copy gets new text while measuring, and again before drawing if it is
        // still out of date.
        if (tt == null || !tt.equals(getText())) {
            textView.setText(getText());
            // The outline text has changed, so a redraw is queued.
            postInvalidate();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The copy is measured with the same specs, so it reaches the same size.
        textView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        textView.setLayoutParams(params);
    }

    @Override
    public void setWidth(int pixels) {
        super.setWidth(pixels);
        // The width also goes to the copy so both wrap text the same way.
        textView.setWidth(pixels);
        postInvalidate();
    }
}
