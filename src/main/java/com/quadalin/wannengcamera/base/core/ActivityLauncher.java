/*
 * Declares one method that starts an activity of the given class with a bundle of extras.
 */
package com.quadalin.wannengcamera.base.core;

import android.os.Bundle;

/**
 * 界面跳转接口
 */
public interface ActivityLauncher {
    void startActivity2(Class<?> cls, Bundle bundle);
}
