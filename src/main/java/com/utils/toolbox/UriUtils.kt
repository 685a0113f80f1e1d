package com.utils.toolbox

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/** The file path behind a file: or content: uri, null when the provider gives none. */
object UriUtils {
    @JvmStatic
    fun getPath(context: Context, uri: Uri): String? {
        if (uri.scheme == "file") return uri.path
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
            val column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
            if (column >= 0 && cursor.moveToFirst()) return cursor.getString(column)
        }
        return null
    }
}
