package com.garneno.rzui.main

import com.garneno.rzui.basic.showBasicPopup

/**
 * longContent is joined from several literals with + so it is long enough to exercise the content
 * area's overflow handling.
 */
object UiMainDataStyleBasic9 : (PreviewMainActivity) ->Unit{
    override fun invoke(activity: PreviewMainActivity) {
        showBasicPopup(
            context = activity,
            title = "这是标题",
            longContent = "这里是内容，这里展示最大宽度内容显示不下支持滑动，这里是内容，这里展示最大宽度内容显示不下支持滑动，这里是内容，这里展示最大宽度内容显示不下支持滑动。 这里是内容，这里展示最大宽度内容显示不下支持滑动，这里是内容，这里展示最大宽度内容显示不下支持滑动。 这里是内容，这里展示最大宽度内容显示不下支持滑动。" +
                    "这里是内容，这里展示最大宽度内容显示不支持滑动。" +
                    "这里是内容，这里展示最大这里是内容，这里展示最大宽度内容显示不下支持滑动。这里是内容，这里展示最大宽度内容显示不下支持滑动。这里是内容，这里展示最大宽度内容显示不下支持滑动。",
            positiveText = "主要操作"
        )

    }
}
