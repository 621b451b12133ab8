package com.syvolio.telemedicine.widget.sign

/**
 * The position of a touch event.
 */
class MotionElement(val x: Float, val y: Float)
