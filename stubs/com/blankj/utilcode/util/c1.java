// Stands for utilcodex's ScreenUtils under its obfuscated name: hands on to the served class.
package com.blankj.utilcode.util;

public final class c1 {
    public static int i() { return ScreenUtils.getScreenWidth(); }

    public static int g() { return ScreenUtils.getScreenHeight(); }

    public static int c() { return ScreenUtils.getAppScreenHeight(); }
}
