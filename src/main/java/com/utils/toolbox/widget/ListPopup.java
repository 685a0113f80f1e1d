package com.utils.toolbox.widget;

import android.content.Context;

import com.utils.toolbox.popup.MenuPopup;

import java.util.List;

/** The option list under the name its Java caller uses. */
public class ListPopup extends MenuPopup {
    public ListPopup(Context context, List<String> items) {
        super(context, items);
    }
}
