// Stands for utilcodex's LogUtils under its obfuscated name: hands on to the served class.
package com.blankj.utilcode.util;

public final class k0 {
    public static void l(Object... contents) { LogUtils.e(contents); }

    public static void o(Object... contents) { LogUtils.e(contents); }

    public static void F(Object... contents) { LogUtils.i(contents); }

    public static void c0(Object... contents) { LogUtils.w(contents); }
}
