package com.zenrelor.pictureold.lib.config;

/** The kind of pick in progress, set by the screen before it opens the picker. */
public final class PickKind {
    public static int current;
}
