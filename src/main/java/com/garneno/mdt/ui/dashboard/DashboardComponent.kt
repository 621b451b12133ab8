/*
 * Guide-overlay component that places the dashboard hint layout below the highlighted view,
 * centred on it and shifted 10 units up.
 */
package com.garneno.mdt.ui.dashboard

import android.view.LayoutInflater
import android.view.View

import com.binioter.guideview.Component
import com.garneno.mdt.R

class DashboardComponent : Component {
    override fun getAnchor() = Component.ANCHOR_BOTTOM

    override fun getFitPosition() = Component.FIT_CENTER

    override fun getYOffset() = -10

    override fun getXOffset() = 0

    override fun getView(inflater: LayoutInflater?): View {
        // Inflated without a parent, so any layout params on the XML root are ignored.
        return inflater!!.inflate(R.layout.component_dashboard, null)
    }
}
