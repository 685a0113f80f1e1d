/*
 * Forwards each click on a colour item to AppSettings.WatermarkOptions.onColorItemClick, together
 * with the six values captured at construction and the clicked view, so all click handling lives
 * in that method. The Kotlin Ref.ObjectRef is a mutable holder shared with the code that built the
 * listener, so whatever it holds at click time is what reaches the handler.
 */
package com.quadalin.wannengcamera.utils;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadalin.wannengcamera.weight.ColorPickView;

import kotlin.jvm.internal.Ref;

/**
 * 颜色选择点击监听器
 */
public final class ColorPickClickListener implements View.OnClickListener {
    public final Ref.ObjectRef pickerCallback;
    public final Context context;
    public final TextView labelView;
    public final TextView valueView;
    public final ColorPickView colorPickView;
    public final LinearLayout container;

    public ColorPickClickListener(Ref.ObjectRef pickerCallback, Context context, TextView labelView, TextView valueView, ColorPickView colorPickView, LinearLayout container) {
        this.pickerCallback = pickerCallback;
        this.context = context;
        this.labelView = labelView;
        this.valueView = valueView;
        this.colorPickView = colorPickView;
        this.container = container;
    }

    @Override
    public final void onClick(View view) {
        AppSettings.WatermarkOptions.onColorItemClick(this.pickerCallback, this.context, this.labelView, this.valueView, this.colorPickView, this.container, view);
    }
}
