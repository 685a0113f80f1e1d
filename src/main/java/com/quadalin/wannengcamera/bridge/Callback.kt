/*
 * Defines a contract for one action that takes no arguments and returns nothing.
 */
package com.quadalin.wannengcamera.bridge

interface Callback {
    fun execute()
}
