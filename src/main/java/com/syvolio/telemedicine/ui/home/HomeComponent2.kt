/*
 * Guide-view hint component for the home screen: inflates component_home_2 with no parent and
 * anchors it above its target, centred, with a y offset of 10; a null inflater throws.
 */
package com.syvolio.telemedicine.ui.home

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component
import com.syvolio.telemedicine.R

/**
 *  首页导航动画提示框
 */
class HomeComponent2 : Component {

    override fun getView(inflater: LayoutInflater?): View {
        return inflater!!.inflate(R.layout.component_home_2, null)
    }

    override fun getAnchor(): Int = Component.ANCHOR_TOP

    override fun getFitPosition(): Int = Component.FIT_CENTER

    override fun getXOffset(): Int = 0

    override fun getYOffset(): Int = 10

}
