/*
 * Runs two tab demos. The first TabLayout is paired with a ViewPager2 of six TabFragment pages
 * through TabLayoutMediator. The second holds two plain tabs whose selection sets a TextView. Both
 * show each tab through a TextView custom view that is bold while selected. A switch flips both
 * layouts between scrollable and fixed mode.
 */
package com.garneno.rzui.uidemo.tab

import android.graphics.Typeface
import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.garneno.rzui.R

class TabDemoActivity : AppCompatActivity() {

    var tableLayout: TabLayout? = null
    var viewPager: ViewPager2? = null
    var tableLayout2: TabLayout? = null
    var textView: TextView? = null
    var switchMaterial: SwitchMaterial? = null

    /**
     * Labels for the paged layout, indexed by pager position, so this list needs at least as many
     * entries as the adapter has fragments (six each here).
     */
    val titles by lazy {
        arrayListOf("选一", "选二", "选三", "选四", "选五", "选六")
    }

    /**
     * Labels for the second layout: one tab is created per entry, and a selected tab's position
     * indexes back into this list.
     */
    val titles2 by lazy {
        arrayListOf("选项一", "选项二")
    }

    /**
     * Template fragments whose arguments createFragment copies; built on first use in
     * setupSingleMode.
     */
    val mAdapter by lazy {
        TabPageAdapter2(
            this, arrayListOf(
                TabFragment.newInstance("页面一"),
                TabFragment.newInstance("页面二"),
                TabFragment.newInstance("页面三"),
                TabFragment.newInstance("页面四"),
                TabFragment.newInstance("页面五"),
                TabFragment.newInstance("页面六"),
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tab_demo)

        findViewById<ImageButton>(R.id.ib_back).setOnClickListener { finish() }


        tableLayout = findViewById(R.id.tab)
        viewPager = findViewById(R.id.vp)
        tableLayout2 = findViewById(R.id.tab2)
        textView = findViewById(R.id.tv)
        switchMaterial = findViewById(R.id.switch1)

        setupViewPageMode()

        setupSingleMode()

        // Checked makes both layouts scrollable and unchecked makes both fixed, so the two layouts
        // always switch together.
        switchMaterial?.setOnCheckedChangeListener { _, b ->
            if (b) {
                tableLayout?.tabMode = TabLayout.MODE_SCROLLABLE
                tableLayout2?.tabMode = TabLayout.MODE_SCROLLABLE
            } else {
                tableLayout?.tabMode = TabLayout.MODE_FIXED
                tableLayout2?.tabMode = TabLayout.MODE_FIXED
            }
        }
    }

    /**
     * Wires the first layout to the pager; the listener is registered before attach, so the tab
     * the mediator selects while populating also turns bold.
     */
    private fun setupSingleMode() {
        tableLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                (tab?.customView as TextView).typeface = Typeface.DEFAULT_BOLD
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                (tab?.customView as TextView).typeface = Typeface.DEFAULT
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        viewPager?.adapter = mAdapter
        // For each pager position i, the mediator inflates mdt_tab_item as the tab's custom view
        // and labels it titles[i]; the listeners' casts require that layout's root to be a
        // TextView.
        TabLayoutMediator(tableLayout!!, viewPager!!) { tab, i ->
            tab.setCustomView(R.layout.mdt_tab_item)
            (tab.customView as TextView).text = titles[i]
        }.attach()
    }

    private fun setupViewPageMode() {
        // For example, selecting tab 1 bolds it and sets textView to titles2[1], while the
        // previously selected tab reverts to the default typeface.
        tableLayout2?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                (tab?.customView as TextView).typeface = Typeface.DEFAULT_BOLD
                textView?.text = titles2[tab!!.position]
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                (tab?.customView as TextView).typeface = Typeface.DEFAULT
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        // The listener is already attached, so adding tab 0 selected fires onTabSelected, which
        // bolds it and fills textView; the custom view is set before addTab so that cast succeeds.
        for (i in 0 until titles2.size) {
            val tab = tableLayout2!!.newTab()
            tab.setCustomView(R.layout.mdt_tab_item)
            tableLayout2!!.addTab(tab, i == 0)
            (tab.customView as TextView).text = titles2[i]
        }
    }

    class TabPageAdapter2(activity: FragmentActivity, private val fragments: List<TabFragment>) :
        FragmentStateAdapter(activity) {

        override fun getItemCount(): Int = fragments.size

        override fun createFragment(position: Int): Fragment {
            // Builds a fresh instance from the matching entry's arguments, so item count always equals the list size.
            val template = fragments[position]
            // Copying the Bundle gives each created fragment its own arguments, leaving the
            // template's values untouched.
            return TabFragment().apply { arguments = template.arguments?.let { Bundle(it) } }
        }
    }

}
