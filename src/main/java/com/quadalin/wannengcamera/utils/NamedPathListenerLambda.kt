/*
 * Routes a file path by a global flag: when MyApplication reports isCheckingUpdate the path goes
 * to the PathCallback, otherwise StoragePaths deletes the file and refreshes using the stored name
 * and isTakes.
 */
package com.quadalin.wannengcamera.utils

import com.quadalin.wannengcamera.MyApplication

/**
 * Implements (String) -> Unit, so an instance can be passed wherever a path-taking lambda is
 * expected.
 */
internal class NamedPathListenerLambda(
    private val listener: StoragePaths.PathCallback,
    private val name: String,
    private val isTakes: Boolean
) : (String) -> Unit {

    override fun invoke(it: String) {
        if (MyApplication.getInstance().isCheckingUpdate) {
            listener.onPathReady(it)
        } else {
            StoragePaths.deleteFileAndRefresh(it, name, isTakes)
        }
    }

}
