/*
 * Demo screen for DividedDropDownMenu: it builds five lists of DropDownMenuTestModel items, wraps
 * them in a five-tab adapter and installs that adapter on the menu in onCreate. When a filter is
 * chosen, onFilterDone on this activity closes the menu, reads the selected tab and title from the
 * FilterUrl singleton, rewrites that tab's indicator text and toasts the callback arguments. The
 * view lookups are lazy, so their first access must follow setContentView.
 */
package com.garneno.rzui.uidemo.dropdownmenu

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.garneno.rzui.R
import com.garneno.rzui.filter.DividedDropDownMenu
import com.garneno.rzui.filter.interfaces.OnFilterDoneListener
import com.garneno.rzui.filter.util.FilterUrl

/**
 * 测试筛选插件
 */
class DropDownMenuTestActivity : AppCompatActivity(),OnFilterDoneListener{

    /**
     * Lazy, so the lookup runs on first access and is cached; that access must come after
     * setContentView in onCreate, or the cached value would be the lookup made before the layout
     * exists.
     */
    val dropDownMenu by lazy { findViewById<DividedDropDownMenu>(R.id.dropDownMenu) }

    val filtersList by lazy { findViewById<FrameLayout>(R.id.filters_list) }

    val titleList2: Array<String> by lazy { arrayOf("选项1啊啊啊啊啊", "选项2") }
    /**
     * Tab titles for the five-tab adapter; onFilterDone also indexes this array 0 to 4 and
     * compares each entry's text with the title FilterUrl holds.
     */
    val titleList5: Array<String> by lazy { arrayOf("选项1", "选项2选项2选项2选项2选项2选项2", "选项3选项3选项3", "选项4", "选项5") }

    /**
     * Single title for the grid-style adapter built in onCreate, paired with tabsGrid below, which
     * is created eagerly at construction unlike the lazy arrays.
     */
    val titleGrid: Array<String> by lazy { arrayOf("问诊渠道") }

    // 网格多选
    val tabsGrid: List<DropDownMenuTestModel1> = arrayListOf<DropDownMenuTestModel1>().apply {
        add(DropDownMenuTestModel1(1,"全部渠道","4"))
        add(DropDownMenuTestModel1(2,"渠道甲","5"))
        add(DropDownMenuTestModel1(3,"渠道乙","6"))
    }
    
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ui_drop_down_menu)

        findViewById<ImageButton>(R.id.ib_back).setOnClickListener {
            finish()
        }

        // 初始化扩展List数据
        val firstItems = arrayListOf<DropDownMenuTestModel>().apply {
            // Nineteen items with ids 1 to 19, item 6 carrying long text; this list is passed as
            // the first list to both the two-tab and the five-tab adapter.
            add(DropDownMenuTestModel("1","选项1"))
            add(DropDownMenuTestModel("2","选项二"))
            add(DropDownMenuTestModel("3","选项三"))
            add(DropDownMenuTestModel("4","选项四"))
            add(DropDownMenuTestModel("5","选项五"))
            add(DropDownMenuTestModel("6","这是选项字符字符字符字符字符字符字符字换行的样式"))
            add(DropDownMenuTestModel("7","选项七"))
            add(DropDownMenuTestModel("8","选项八"))
            add(DropDownMenuTestModel("9","选项九"))
            add(DropDownMenuTestModel("10","选项十"))
            add(DropDownMenuTestModel("11","选项十一"))
            add(DropDownMenuTestModel("12","选项十二"))
            add(DropDownMenuTestModel("13","选项十三"))
            add(DropDownMenuTestModel("14","选项十四"))
            add(DropDownMenuTestModel("15","选项十五"))
            add(DropDownMenuTestModel("16","选项十六"))
            add(DropDownMenuTestModel("17","选项十七"))
            add(DropDownMenuTestModel("18","选项十八"))
            add(DropDownMenuTestModel("19","选项十九"))
        }

        val secondItems = arrayListOf<DropDownMenuTestModel>().apply {
            add(DropDownMenuTestModel("4","选项2选项2选项2"))
            add(DropDownMenuTestModel("5","选项二"))
            add(DropDownMenuTestModel("6","选项三"))
        }

        val thirdItems = arrayListOf<DropDownMenuTestModel>().apply {
            add(DropDownMenuTestModel("7","选项3选项3选项3"))
            add(DropDownMenuTestModel("8","测试8"))
            add(DropDownMenuTestModel("9","测试9"))
        }

        val fourthItems = arrayListOf<DropDownMenuTestModel>().apply {
            add(DropDownMenuTestModel("10","选项4"))
            add(DropDownMenuTestModel("11","测试11"))
            add(DropDownMenuTestModel("12","测试12"))
        }

        val fifthItems = arrayListOf<DropDownMenuTestModel>().apply {
            add(DropDownMenuTestModel("13","选项5"))
            add(DropDownMenuTestModel("14","测试14"))
            add(DropDownMenuTestModel("15","测试15"))
            add(DropDownMenuTestModel("16","测试16"))
            add(DropDownMenuTestModel("17","测试17"))
            add(DropDownMenuTestModel("18","测试18"))
            add(DropDownMenuTestModel("19","测试19"))
            add(DropDownMenuTestModel("20","测试20"))
            add(DropDownMenuTestModel("21","测试21"))
        }
        //2种筛选样式
        DropDownMenuTestAdapter(this,titleList2,this,firstItems,secondItems)

        //5种筛选样式
        val adapter1 = DropDownMenuTestAdapter5(this,titleList5,this,
            firstItems, secondItems, thirdItems, fourthItems, fifthItems
        )

        InquiryDropDownMenuAdapter(this, titleGrid,this, tabsGrid, arrayListOf(), arrayListOf())


        // The menu is initialised, given filtersList as its container, and then handed adapter1,
        // the five-tab adapter, so five tabs are shown.
        dropDownMenu.initView()
        dropDownMenu.setFrameLayoutContainer(filtersList)
        dropDownMenu.setMenuAdapter(adapter1)
    }

    /**
     * Called with the tab position, key and value of the chosen filter; the indicator update below
     * ignores these arguments and reads position and title from the FilterUrl singleton, while the
     * toast uses only the arguments.
     */
    override fun onFilterDone(position: Int, key: String?, value: String?) {
        dropDownMenu.close()
        // Each branch compares the stored title with the matching titleList5 entry: if equal the
        // tab shows that entry, otherwise the stored title. Example: tab 0 with positionTitle
        // "选项三" shows "选项三"; with "选项1" it shows titleList5[0], the same text. Positions outside 0
        // to 4 leave the indicator unchanged.
        when(FilterUrl.instance().position){
            
            0 -> {if ("选项1" == FilterUrl.instance().positionTitle) {
                // The same position is passed as both the first and the third argument of
                // setPositionIndicatorText.
                dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, titleList5[0], FilterUrl.instance().position)
            } else {
                dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, FilterUrl.instance().positionTitle, FilterUrl.instance().position)
            }}
            
            
            1 ->  {if ("选项2选项2选项2选项2选项2选项2" == FilterUrl.instance().positionTitle) {
                dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, titleList5[1], FilterUrl.instance().position)
            } else {
                dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, FilterUrl.instance().positionTitle, FilterUrl.instance().position)
            }}
            
            
            2 ->  {if ("选项3选项3选项3" == FilterUrl.instance().positionTitle) {
                dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, titleList5[2], FilterUrl.instance().position)
            } else {
                dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, FilterUrl.instance().positionTitle, FilterUrl.instance().position)
            }}
            
            
            3 ->  {if ("选项4" == FilterUrl.instance().positionTitle) {
                dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, titleList5[3], FilterUrl.instance().position)
            } else {
                dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, FilterUrl.instance().positionTitle, FilterUrl.instance().position)
            }}
            
            
            4 ->  {if ("选项5" == FilterUrl.instance().positionTitle) {
                dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, titleList5[4], FilterUrl.instance().position)
            } else {
                dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, FilterUrl.instance().positionTitle, FilterUrl.instance().position)
            }}
        }
        
        // The toast shows the raw callback arguments, so key and value print as null when the menu
        // passes null.
        Toast.makeText(this,"TabPosition:$position"+
                "   key:$key    value:$value",Toast.LENGTH_SHORT).show()
    }

}
