/*
 * Describes the guide bubble for the search button, anchored below it and centred, with offsets of
 * -120 on X and -10 on Y.
 */
package com.garneno.mdt.ui.order

import android.view.LayoutInflater
import android.view.View

import com.binioter.guideview.Component
import com.garneno.mdt.R

class OrderComponent2 : Component {
    override fun getView(inflater: LayoutInflater?): View {
        // Inflated without a parent, and the inflater must be non-null.
        return inflater!!.inflate(R.layout.component_order_2, null)
    }

    override fun getAnchor() = Component.ANCHOR_BOTTOM
    override fun getFitPosition() = Component.FIT_CENTER
    override fun getXOffset(): Int {
        return -120
    }

    override fun getYOffset(): Int {
        return -10
    }

}
