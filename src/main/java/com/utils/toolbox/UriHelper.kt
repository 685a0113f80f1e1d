package com.utils.toolbox

import android.net.Uri
import java.io.File

/** A file: uri for a path. */
object UriHelper {
    @JvmStatic
    fun getUriFromPath(path: String): Uri = Uri.fromFile(File(path))
}
