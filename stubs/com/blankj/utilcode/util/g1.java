// Stands for utilcodex's SizeUtils under its obfuscated name: hands on to the served class.
package com.blankj.utilcode.util;

public final class g1 {
    public static int b(float dp) { return SizeUtils.dp2px(dp); }

    public static int i(float sp) { return SizeUtils.sp2px(sp); }
}
