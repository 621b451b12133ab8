/*
 * Describes the guide bubble shown below the in-progress tab row, centred under it with a Y offset
 * of -10.
 */
package com.garneno.mdt.ui.order

import android.view.LayoutInflater
import android.view.View

import com.binioter.guideview.Component
import com.garneno.mdt.R

class OrderComponent1 : Component {
    override fun getView(inflater: LayoutInflater?): View {
        // Inflated without a parent, and the inflater must be non-null.
        return inflater!!.inflate(R.layout.component_order_1, null)
    }

    override fun getAnchor() = Component.ANCHOR_BOTTOM
    override fun getFitPosition() = Component.FIT_CENTER
    override fun getXOffset(): Int {
        return 0
    }

    override fun getYOffset(): Int {
        return -10
    }

}
