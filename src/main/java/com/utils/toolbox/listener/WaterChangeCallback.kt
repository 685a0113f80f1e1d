package com.utils.toolbox.listener

/** A screen that wants to hear about watermark changes; it registers with EventRegistry. */
interface WaterChangeCallback
