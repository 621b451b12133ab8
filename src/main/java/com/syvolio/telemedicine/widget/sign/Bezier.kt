package com.syvolio.telemedicine.widget.sign

/**
 * Smooths a pen stroke into quadratic curves. Each curve runs from the midpoint of one pair of
 * touch points to the midpoint of the next pair, with the shared touch point as control point, so
 * the curves join without corners. The width is interpolated along the curve the same way.
 */
class Bezier {

    private val mSource = ControllerPoint(0f, 0f)
    private val mControl = ControllerPoint(0f, 0f)
    private val mDestination = ControllerPoint(0f, 0f)
    private val mNextControl = ControllerPoint(0f, 0f)

    /**
     * Starts a stroke from last towards cur.
     */
    fun init(last: ControllerPoint, cur: ControllerPoint) {
        mSource.set(last.x, last.y, last.width)
        mControl.set(last.x, last.y, last.width)
        mDestination.set((last.x + cur.x) / 2, (last.y + cur.y) / 2, (last.width + cur.width) / 2)
        mNextControl.set(cur.x, cur.y, cur.width)
    }

    /**
     * Moves on to the next curve, which ends halfway to the new point.
     */
    fun addNode(cur: ControllerPoint) {
        mSource.set(mDestination.x, mDestination.y, mDestination.width)
        mControl.set(mNextControl.x, mNextControl.y, mNextControl.width)
        mDestination.set(
            (mNextControl.x + cur.x) / 2,
            (mNextControl.y + cur.y) / 2,
            (mNextControl.width + cur.width) / 2
        )
        mNextControl.set(cur.x, cur.y, cur.width)
    }

    /**
     * Ends the stroke: the last curve runs on to the last touch point.
     */
    fun end() {
        mSource.set(mDestination.x, mDestination.y, mDestination.width)
        mControl.set(
            (mNextControl.x + mSource.x) / 2,
            (mNextControl.y + mSource.y) / 2,
            (mNextControl.width + mSource.width) / 2
        )
        mDestination.set(mNextControl.x, mNextControl.y, mNextControl.width)
    }

    /**
     * The point at t (0 to 1) along the current curve.
     */
    fun getPoint(t: Float): ControllerPoint {
        val point = ControllerPoint(getValue(mSource.x, mControl.x, mDestination.x, t), getValue(mSource.y, mControl.y, mDestination.y, t))
        point.width = getValue(mSource.width, mControl.width, mDestination.width, t)
        return point
    }

    private fun getValue(p0: Float, p1: Float, p2: Float, t: Float): Float {
        val u = 1 - t
        return u * u * p0 + 2 * t * u * p1 + t * t * p2
    }
}
