/*
 * Fixed integer codes read through companion properties; three differently named properties all
 * return 0, and the others return 1 through 5.
 */
package com.quadalin.wannengcamera.utils

/**
 * 状态码常量，通过伴生对象读取
 */
class StateCodes {

    /**
     * Each getter returns its private backing value, so callers can read the codes but never
     * change them.
     */
    companion object StateCodesAccessor {

        private val VALUE_ZERO_1 = 0
        private val VALUE_ZERO_2 = 0
        private val VALUE_ZERO_3 = 0
        private val VALUE_ONE = 1
        private val VALUE_TWO = 2
        private val VALUE_THREE = 3
        private val VALUE_FOUR = 4
        private val VALUE_FIVE = 5

        val valueOne: Int
            get() = VALUE_ONE

        val valueTwo: Int
            get() = VALUE_TWO

        val valueZero3: Int
            get() = VALUE_ZERO_3

        val valueZero2: Int
            get() = VALUE_ZERO_2

        val valueZero1: Int
            get() = VALUE_ZERO_1

        val valueThree: Int
            get() = VALUE_THREE

        val valueFive: Int
            get() = VALUE_FIVE

        val valueFour: Int
            get() = VALUE_FOUR

    }


}
