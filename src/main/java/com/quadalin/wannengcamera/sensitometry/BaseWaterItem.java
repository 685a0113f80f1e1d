/*
 * Abstract base for watermark items: it holds the item's position, title, view, context, edit
 * callback and dialog flag, leaves show and hide to subclasses, and gives onAttach, onData and
 * onDetach as empty hooks that subclasses may override.
 */
package com.quadalin.wannengcamera.sensitometry;

import android.content.Context;
import android.view.View;

import com.quadalin.wannengcamera.bridge.Callback;

public abstract class BaseWaterItem {
    protected int position;
    protected String title;
    /**
     * Has a getter but no setter here, so a subclass must assign it itself.
     */
    protected View view;
    protected Context context;
    protected Callback waterEdit;
    /**
     * A boxed Boolean, so getShowDialog returns null until setShowDialog is called.
     */
    protected Boolean showDialog;
    protected int type;

    public Boolean getShowDialog() {
        return this.showDialog;
    }

    public String getTitle() {
        return this.title;
    }

    public View getView() {
        return this.view;
    }

    public Callback getWaterEdit() {
        return this.waterEdit;
    }

    public abstract void hide();

    public void onAttach() {
    }

    public void onData(Object object) {
    }

    public void onDetach() {
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setPosition(int i) {
        this.position = i;
    }

    public void setShowDialog(Boolean bool) {
        this.showDialog = bool;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public void setWaterEdit(Callback callback) {
        this.waterEdit = callback;
    }

    public abstract void show();
}
