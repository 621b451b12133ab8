/*
 * Builds four demo tab bars. Each tab is a custom view inflated from tab_item, and the image in
 * its iv_tab is picked by the tab's index. The loops are nested, so each inner loop runs only on
 * the last pass of the loop around it. This leaves tl_1 through tl_4 with 2, 3, 4 and 3 tabs. The
 * innermost return ends onCreate after tl_4's last tab, so any code placed after the loops would
 * never run.
 */
package com.garneno.rzui.uidemo.tabbar

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.tabs.TabLayout
import com.garneno.rzui.R

class TabBarTestActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tab_bar)
        findViewById<ImageButton>(R.id.ib_back).setOnClickListener { finish() }
        val tabLayout1 = findViewById<TabLayout>(R.id.tl_1)
        val tabLayout2 = findViewById<TabLayout>(R.id.tl_2)
        val tabLayout3 = findViewById<TabLayout>(R.id.tl_3)
        val tabLayout4 = findViewById<TabLayout>(R.id.tl_4)
        // Each following tab bar is filled once the previous one has received its last tab.
        for (i in 0 until 2) {
            val tab1 = tabLayout1.newTab()
            // Inflating with a null parent gives a detached view, which the tab takes on once it
            // is set as its customView.
            val tab1View = View.inflate(this, R.layout.tab_item, null)
            val ivTab1 = tab1View.findViewById<ImageView>(R.id.iv_tab)
            // This when has no else, and neither do the inner ones, so an index outside the listed
            // cases adds a tab without setting an image.
            when (i) {
                0 -> ivTab1.setImageResource(R.drawable.tab_ui_dashboard_drawable)
                1 -> ivTab1.setImageResource(R.drawable.tab_ui_mine_drawable)
            }
            tab1.customView = tab1View
            tabLayout1.addTab(tab1)

            // This is true only on the last pass (i = 1), after tl_1 already holds both tabs.
            if (i > 0) {
                for (j in 0 until 3) {
                    val tab2 = tabLayout2.newTab()
                    val tab2View = View.inflate(this, R.layout.tab_item, null)
                    val ivTab2 = tab2View.findViewById<ImageView>(R.id.iv_tab)
                    when (j) {
                        0 -> ivTab2.setImageResource(R.drawable.tab_ui_dashboard_drawable)
                        1 -> ivTab2.setImageResource(R.drawable.tab_ui_ycyl_drawable)
                        2 -> ivTab2.setImageResource(R.drawable.tab_ui_mine_drawable)
                    }
                    tab2.customView = tab2View
                    tabLayout2.addTab(tab2)

                    // j > 1 means j = 2, the third and last tl_2 tab.
                    if (j > 1) {
                        for (k in 0 until 4) {
                            val tab3 = tabLayout3.newTab()
                            val tab3View = View.inflate(this, R.layout.tab_item, null)
                            val ivTab3 = tab3View.findViewById<ImageView>(R.id.iv_tab)
                            when (k) {
                                0 -> ivTab3.setImageResource(R.drawable.tab_ui_dashboard_drawable)
                                1 -> ivTab3.setImageResource(R.drawable.tab_ui_ycyl_drawable)
                                2 -> ivTab3.setImageResource(R.drawable.tab_ui_sjfx_drawable)
                                3 -> ivTab3.setImageResource(R.drawable.tab_ui_mine_drawable)
                            }
                            tab3.customView = tab3View
                            tabLayout3.addTab(tab3)

                            // This holds only for k = 3, so tl_3 has all four tabs before tl_4 is
                            // filled.
                            if (k > 2) {
                                for (l in 0 until 3) {
                                    val tab4 = tabLayout4.newTab()
                                    val tab4View = View.inflate(this, R.layout.tab_item, null)
                                    val ivTab4 = tab4View.findViewById<ImageView>(R.id.iv_tab)
                                    when (l) {
                                        0 -> ivTab4.setImageResource(R.drawable.tab_ui_dashboard_drawable)
                                        1 -> ivTab4.setImageResource(R.drawable.tab_ui_finance_drawable)
                                        2 -> ivTab4.setImageResource(R.drawable.tab_ui_mine_drawable)
                                    }
                                    tab4.customView = tab4View
                                    tabLayout4.addTab(tab4)

                                    // At l = 2 every loop is on its final pass, so this return
                                    // ends onCreate at the point the loops would end anyway. If
                                    // the l bound is raised without moving this check, tl_4 still
                                    // stops at three tabs.
                                    if (l > 1) {
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
