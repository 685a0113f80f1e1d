/*
 * Declares a callback that receives one integer result.
 */
package com.quadalin.wannengcamera.base.core;

public interface IntCallback {

    void onResult(int result);


}
