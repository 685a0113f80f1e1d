/*
 * Two nested single-method callback interfaces: one delivers a String result and one delivers a
 * selected UserEntity.
 */
package com.quadalin.wannengcamera.callback2;

import com.quadalin.wannengcamera.pingtuwang.entity.UserEntity;

/**
 * 闭包函数
 */
public interface Callbacks {
    /**
     * 需要产生一个字符串的情况
     */
    interface StringCallback {
        void onResult(String result);
    }

    /**
     * 需要产生用户
     */
    interface UserCallback {
        void onUserSelected(UserEntity user);
    }
}
