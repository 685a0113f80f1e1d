/*
 * Holds one process-wide mutable string, starting at "1", which Java callers read and set as a
 * static member.
 */
package com.http.httputils

class SharedState {

    companion object {
        @JvmField
        val accessor = this
        @JvmStatic
        var currentValue = "1"
    }
}
