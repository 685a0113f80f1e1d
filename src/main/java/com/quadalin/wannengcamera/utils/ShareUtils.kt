/*
 * Sends an image or video file to other apps: the file becomes a content URI through FileProvider,
 * goes out in a send intent, and the MIME type decides which apps the chooser offers.
 */
package com.quadalin.wannengcamera.utils

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/**
 * Hands a saved photo or video to the system share sheet, through the app's file provider.
 */
object ShareUtils {
    @JvmStatic
    fun shareImage(context: Context, file: File, title: String) = share(context, file, "image/*", title)

    @JvmStatic
    fun shareVideo(context: Context, file: File, title: String) = share(context, file, "video/*", title)

    private fun share(context: Context, file: File, type: String, title: String) {
        // The authority is the package name plus ".fileProvider", which has to match the app's
        // declared provider or getUriForFile throws.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileProvider", file)
        val intent = Intent(Intent.ACTION_SEND).setType(type)
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // FLAG_ACTIVITY_NEW_TASK lets the chooser start from a Context that is not an activity.
        context.startActivity(Intent.createChooser(intent, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
