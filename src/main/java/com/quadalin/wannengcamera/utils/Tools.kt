package com.quadalin.wannengcamera.utils

/** Who may keep a picked time format for the next shots (the time-format picker's checkbox row). */
object Tools {
    /** Members (VIP or premium) have it unlocked. */
    fun isTimeFormatUnlocked(): Boolean = WatermarkUtils.isVipOrPremium()

    /** The universal edition offers it to everyone. */
    fun isTimeFormatAllowed(): Boolean = WatermarkUtils.isUniversalEdition()
}
