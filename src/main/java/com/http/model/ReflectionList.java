/*
 * Finds the status bar height in pixels by reading a dimension resource id from an internal
 * Android resource class through reflection. Any failure is printed and swallowed, in which case
 * the method returns 0.
 */
package com.http.model;

import android.content.Context;

import java.lang.reflect.Field;

public class ReflectionList {

    public static int getStatusBarHeight(Context context) {
        Class<?> c;
        Object obj;
        Field field;
        int x, statusBarHeight = 0;
        try {
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            // The field holds the resource id; it is turned back into an int through its string
            // form before being passed to getDimensionPixelSize.
            x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

}
