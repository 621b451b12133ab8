package com.garneno.rzui.main

import com.garneno.rzui.picker.LinkageBean
import com.garneno.rzui.picker.showOptionDialog

/**
 * Builds three linked picker levels and opens them with showOptionDialog on the given
 * PreviewMainActivity. The nesting follows the levels. weekdays holds the five weekday entries. dataS
 * holds one list of three periods for each weekdays entry, so dataS[i] belongs to weekdays[i]. dataL adds one
 * more level, so dataL[i][j] is the item list for period j of entry i. For example, dataL[0][2]
 * holds the two longest labels under the first weekday's third period. dataL[0][1] is empty, so
 * that column has no items to show. Some entries pass a third constructor argument of 5 and others
 * leave it out. The selection callback ignores all three of its arguments and does nothing.
 */
val uiMainDataStylePicker3 = {it: PreviewMainActivity ->
    var weekdays = arrayListOf(
        LinkageBean("周一", "周一"),
        LinkageBean("周二", "周二"),
        LinkageBean("周三", "周三"),
        LinkageBean("周四", "周四"),
        LinkageBean("周五", "周五"),
    )

    var dataS: MutableList<MutableList<LinkageBean<String>>> = arrayListOf(
        arrayListOf(
            LinkageBean("上午", "上午"),
            LinkageBean("下午", "下午"),
            LinkageBean("晚上", "晚上"),
        ),
        arrayListOf(
            LinkageBean("上午", "上午"),
            LinkageBean("下午", "下午"),
            LinkageBean("晚上", "晚上"),
        ),
        arrayListOf(
            LinkageBean("上午", "上午"),
            LinkageBean("下午", "下午"),
            LinkageBean("晚上", "晚上"),
        ),
        arrayListOf(
            LinkageBean("上午", "上午"),
            LinkageBean("下午", "下午"),
            LinkageBean("晚上", "晚上"),
        ),
        arrayListOf(
            LinkageBean("上午", "上午"),
            LinkageBean("下午", "下午"),
            LinkageBean("晚上", "晚上"),
        )
    )
    var dataL: MutableList<MutableList<MutableList<LinkageBean<String>>>> = arrayListOf(
        arrayListOf(
            arrayListOf(
                LinkageBean("测试多字数多字数多字数", "测试多字数多字数多字数",5),
                LinkageBean("测试多字数多字数多字数", "测试多字数多字数多字数",5),
                LinkageBean("测试多字数多字数多字数", "测试多字数多字数多字数",5),
                LinkageBean("测试多字数多字数多字数", "测试多字数多字数多字数"),
                LinkageBean("测试多字数多字数多字数", "测试多字数多字数多字数")
            ),
            arrayListOf(),
            arrayListOf(
                LinkageBean("测试多字测试多字数多字数多字数数多字数多字数", "测试测试多字数多字数多字数字数多字数多字数",5),
                LinkageBean("测试多字数多字数测试多字数多字数多字数多字数", "测试测试多字数多字数多字数多字数多字数多字数",5)
            )

        ),
        arrayListOf(
            arrayListOf(
                LinkageBean("测试多字数多字数多字数", "测试多字数多字数多字数"),
                LinkageBean("测试多字数多字数多字数", "测试多字数多字数多字数"),
                LinkageBean("测试多字数多字数多字数", "测试多字数多字数多字数"),
                LinkageBean("测试多字数多字数多字数", "测试多字数多字数多字数"),
                LinkageBean("测试多字数多字数多字数", "测试多字数多字数多字数")
            ),
            arrayListOf(
                LinkageBean("测试多字数多字数多字数", "测试多字数多字数多字数"),
                LinkageBean("测试多字数多字数多字数", "测试多字数多字数多字数"),
                LinkageBean("测试多字数多字数多字数", "测试多字数多字数多字数"),
                LinkageBean("测试多字数多字数多字数", "测试多字数多字数多字数"),
                LinkageBean("测试多字数多字数多字数", "测试多字数多字数多字数")
            ),
            arrayListOf(
                LinkageBean("测试多字数多字数多字数", "测试多字数多字数多字数"),
                LinkageBean("测试多字数多字数多字数", "测试多字数多字数多字数"),
                LinkageBean("测试多字数多字数多字数", "测试多字数多字数多字数"),
                LinkageBean("测试多字数多字数多字数", "测试多字数多字数多字数"),
                LinkageBean("测试多字数多字数多字数", "测试多字数多字数多字数")
            )
        ),
        arrayListOf(
            arrayListOf(
                LinkageBean("测试多字数多字数多字数", "测试多字数多字数多字数"),
                LinkageBean("测试多字数多字数多字数", "测试多字数多字数多字数"),
                LinkageBean("测试多字数多字数多字数", "测试多字数多字数多字数"),
                LinkageBean("测试多字数多字数多字数", "测试多字数多字数多字数"),
                LinkageBean("测试多字数多字数多字数", "测试多字数多字数多字数")
            ),
            arrayListOf(
                LinkageBean("测试多字数多字数多字数", "测试多字数多字数多字数"),
                LinkageBean("测试多字数多字数多字数", "测试多字数多字数多字数"),
                LinkageBean("测试多字数多字数多字数", "测试多字数多字数多字数"),
                LinkageBean("测试多字数多字数多字数", "测试多字数多字数多字数"),
                LinkageBean("测试多字数多字数多字数", "测试多字数多字数多字数")
            ),
            arrayListOf(
                LinkageBean("测试多字数多字数多字数", "测试多字数多字数多字数"),
                LinkageBean("测试多字数多字数多字数", "测试多字数多字数多字数"),
                LinkageBean("测试多字数多字数多字数", "测试多字数多字数多字数"),
                LinkageBean("测试多字数多字数多字数", "测试多字数多字数多字数"),
                LinkageBean("测试多字数多字数多字数", "测试多字数多字数多字数")
            )
        ),
        arrayListOf(
            arrayListOf(
                LinkageBean("测试多字数多字数多字数", "测试多字数多字数多字数"),
                LinkageBean("测试多字数多字数多字数", "测试多字数多字数多字数"),
                LinkageBean("测试多字数多字数多字数", "测试多字数多字数多字数"),
                LinkageBean("测试多字数多字数多字数", "测试多字数多字数多字数"),
                LinkageBean("测试多字数多字数多字数", "测试多字数多字数多字数")
            ),
            arrayListOf(
                LinkageBean("测试多字数多字数多字数", "测试多字数多字数多字数"),
                LinkageBean("测试多字数多字数多字数", "测试多字数多字数多字数"),
                LinkageBean("测试多字数多字数多字数", "测试多字数多字数多字数"),
                LinkageBean("测试多字数多字数多字数", "测试多字数多字数多字数"),
                LinkageBean("测试多字数多字数多字数", "测试多字数多字数多字数")
            ),
            arrayListOf(
                LinkageBean("测试多字数多字数多字数", "测试多字数多字数多字数"),
                LinkageBean("测试多字数多字数多字数", "测试多字数多字数多字数"),
                LinkageBean("测试多字数多字数多字数", "测试多字数多字数多字数"),
                LinkageBean("测试多字数多字数多字数", "测试多字数多字数多字数"),
                LinkageBean("测试多字数多字数多字数", "测试多字数多字数多字数")
            )
        ),
        arrayListOf(arrayListOf(), arrayListOf(), arrayListOf())
    )
    showOptionDialog(
        it,
        firstOptions = weekdays,
        secondLinkOptions = dataS,
        thirdLinkOptions = dataL,
        onOptionSel = { _, _, _ -> }
    )
}
