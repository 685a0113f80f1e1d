package com.zenrelor.pictureold.lib.dialog

/** PermissionHintDialog under its short name. */
typealias h_2 = PermissionHintDialog
