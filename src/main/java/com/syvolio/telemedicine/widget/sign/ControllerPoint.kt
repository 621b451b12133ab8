package com.syvolio.telemedicine.widget.sign

/**
 * A point of a pen stroke with the stroke width at that point.
 */
class ControllerPoint(var x: Float, var y: Float) {

    var width: Float = 0f

    fun set(x: Float, y: Float, width: Float) {
        this.x = x
        this.y = y
        this.width = width
    }
}
