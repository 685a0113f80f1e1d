package com.zenrelor.pictureold.lib.dialog.dialogstyle

/** Where DialogBuilder places its window: DEFAULT leaves the window's own gravity. */
enum class DialogPosition {
    DEFAULT, TOP, CENTER, BOTTOM
}
