// Stand-in for the NetEase one-tap login SDK's LoginUiHelper (com.netease.nis.quicklogin): only the
// listener of a custom view on the login page.
package com.netease.nis.quicklogin.utils;

import android.content.Context;
import android.view.View;

public class LoginUiHelper {
    public interface CustomViewListener {
        void onClick(Context context, View view);
    }
}
