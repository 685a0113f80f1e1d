/*
 * Callback carrying a single integer result back to the caller.
 */
package com.fl.flpush.manager

interface IntCallback {
    fun onResult(result: Int)
}
