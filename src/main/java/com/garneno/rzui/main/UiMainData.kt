/*
 * Builds the fixed catalogue behind the component demo list. It has five category groups, and each
 * entry pairs an English name and a Chinese label with a route path string. Entries routed to the
 * shared preview screen also carry PreviewBean sections, whose PreviewStyle blocks open a popup,
 * toast, picker or image viewer when run. The category lists are filled at construction by calling
 * the private getStyle builders, then wrapped in UiLevel0Item groups in a fixed order.
 * getUiMainData links each group to its entries with addSubItem and returns only the groups as
 * MultiItemEntity rows. Toast demos show a loading state first and follow it with later toasts
 * from a GlobalScope coroutine that switches back to Dispatchers.Main.
 */
package com.garneno.rzui.main

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garneno.rzui.R
import android.net.Uri
import com.garneno.rzui.basic.showBasicPopup
import com.garneno.rzui.bottomdialog.showBottomPopup
import com.garneno.rzui.imagepreview.MdtImagePreviewActivity
import com.garneno.rzui.picker.showDatePicker
import com.garneno.rzui.picture.showPictureDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.seconds

/**
 * UI主界面的数据源
 */
class UiMainData {
    //基础
    private val basis = listOf(
        UiLevel1Item("Icon", "图标", "/rzui/svg/SvgActivity"),
        UiLevel1Item("Button", "按钮", "/rzui/button/ButtonTestActivity", null, false)
    )

    //反馈
    private val feedback = listOf(
        UiLevel1Item("BasicsPopup", "基础弹窗", "/rzui/main/PreviewMainActivity", getStyleBasic()),
        UiLevel1Item("PicturePopup", "图片弹窗", "/rzui/main/PreviewMainActivity", getStylePicture()),
        UiLevel1Item("BottomPopup", "底部弹窗", "/rzui/main/PreviewMainActivity", getStyleBottomPopup()),
        UiLevel1Item("DropdownPopup", "下拉弹窗", "/rzui/dropdownmenu/DropDownMenuTestActivity"),
        UiLevel1Item("Overlay", "遮罩层", "/rzui/overlay/OverlayTestActivity"),
        UiLevel1Item("Toast", "轻提示", "/rzui/main/PreviewMainActivity", getStyleToast()),
        UiLevel1Item("SwipeCell", "滑动单元格", "/rzui/swipe/SwipeActivity", null, false),
    )

    //导航
    private val navigation = listOf(
        UiLevel1Item("NavBar", "导航栏", "/rzui/toolbar/ToolBarDemoActivity"),
        UiLevel1Item("TabBar", "标签栏", "/rzui/tabbar/TabBarTestActivity"),
        UiLevel1Item("Tab", "选项卡", "/rzui/tab/TabDemoActivity"),
        UiLevel1Item("IndexBar", "索引栏", "/rzui/indexbar/IndexBarTestActivity", null, false),
    )

    //数据录入
    private val dataEntry = listOf(
        UiLevel1Item("DatePicker", "日期选择", "/rzui/main/PreviewMainActivity", getStyleDatePicker()),
        UiLevel1Item("Picker", "拾取器", "/rzui/main/PreviewMainActivity", getStylePicker()),
        UiLevel1Item("Switch", "滑动开关", "/rzui/switch/SwitchTestActivity"),
        UiLevel1Item("SearchBar", "搜索栏", "/rzui/searchbar/SearchBarTestActivity"),
        UiLevel1Item("Radio", "单选按钮", "/rzui/checkcomponent/RadioButtonTestActivity"),
        UiLevel1Item("CheckBox", "复选按钮", "/rzui/checkcomponent/CheckBoxTestActivity"),
        UiLevel1Item("Uploader", "上传", "/rzui/uploadimage/UploadImageActivity", null, false),
        UiLevel1Item("WaterfallFlow", "瀑布流图片", "/rzui/waterfallflow/WaterfallFlowActivity", null, false),
    )

    //数据展示
    private val dataPresentation = listOf(
        UiLevel1Item("Badge", "徽标", "/rzui/badge/BadgeTestActivity"),
        UiLevel1Item("NoticeBar", "通知栏", "/rzui/noticebar/NoticeBarActivity"),
        UiLevel1Item("Popover", "气泡弹出框", "/rzui/popupwindow/PopupWindowActivity"),
        UiLevel1Item("ImagePreview", "图片预览", "/rzui/main/PreviewMainActivity", getStyleImageBrowse()),
        UiLevel1Item("Empty", "空状态", "/rzui/empty/EmptyViewTestActivity"),
        UiLevel1Item("Swipe", "轮播图", "/rzui/banner/BannerTestActivity"),
        UiLevel1Item("Scroll", "下拉刷新", "", null, false),
    )

    /**
     * This must stay below the five category lists. Kotlin runs property initializers top to
     * bottom, so moving it above them would put null references into the groups. The order written
     * here is the order of the groups in the list that getUiMainData returns: Basis first,
     * DataPresentation last.
     */
    private val uiLevel0Item = arrayListOf(
        UiLevel0Item("基础 Basis", basis),
        UiLevel0Item("反馈 Feedback", feedback),
        UiLevel0Item("导航 Navigation", navigation),
        UiLevel0Item("数据录入 DataEntry", dataEntry),
        UiLevel0Item("数据展示 DataPresentation", dataPresentation)
    )

    /**
     * Each call returns a new list, so a caller that casts it to a mutable list and edits it does
     * not change uiLevel0Item itself. The group objects inside that list are still the same shared
     * instances.
     */
    fun getUiMainData(): List<MultiItemEntity> {
        // The list is typed as MultiItemEntity so the adapter can hold group rows and entry rows
        // in one list and tell them apart by item type.
        val mutable = mutableListOf<MultiItemEntity>()
        // Every UiLevel1Item of a group is attached to that same group. For example, Basis gets
        // its 2 entries, Feedback 7, Navigation 4, DataEntry 8 and DataPresentation 7. This
        // changes the shared group objects, so calling getUiMainData a second time runs addSubItem
        // on the same groups again. What that produces depends on how addSubItem handles repeats.
        uiLevel0Item.forEach { it.uiLevel1Item.forEach { it1 -> it.addSubItem(it1) } }
        // Only the five groups are added, so the returned list starts with five rows. The 28
        // entries reach the adapter only as sub-items of their group, not as top-level rows.
        mutable.addAll(uiLevel0Item)
        // The list is returned as read-only List, so callers can't add to it without a cast, even
        // though it is a MutableList underneath.
        return mutable
    }


    //------------------------------图片弹窗模板数据---------------------------------  开始
    private fun getStylePicture(): List<PreviewBean> = arrayListOf(
        PreviewBean(
            "基础样式", arrayListOf(
                PreviewStyle("样式一", block = {
                    showPictureDialog(it, R.drawable.img_picture)
                }),
            )
        ),
    )

    //------------------------------图片弹窗模板数据---------------------------------  结束

    //------------------------------图片预览模板数据---------------------------------  开始

    private fun getStyleImageBrowse(): List<PreviewBean> = arrayListOf(
        PreviewBean(
            "基础样式", arrayListOf(
                PreviewStyle("样式一", block = {
                    val medias = arrayListOf(
                        ""
                    )
                    MdtImagePreviewActivity.start(it, ArrayList(medias.map(Uri::parse)))
                }),
                PreviewStyle("样式二", block = {
                    val medias = arrayListOf(
                        "",
                        "",
                        "",
                    )
                    MdtImagePreviewActivity.start(it, ArrayList(medias.map(Uri::parse)));
                })
            )
        )
    )

    /**
     * Both styles pass the same empty content and differ only in peekHeightRatio, 0.3f versus
     * 0.7f. Putting them side by side shows the effect of that one parameter on its own.
     */
    private fun getStyleBottomPopup(): List<PreviewBean> = arrayListOf(
        PreviewBean(
            "基础样式", arrayListOf(
                PreviewStyle("样式一", block = {
                    showBottomPopup(it, content = "", peekHeightRatio = 0.3f)
                }),
                PreviewStyle("样式二", block = {
                    showBottomPopup(it, content = "", peekHeightRatio = 0.7f)
                })
            )
        )
    )

    //------------------------------图片预览模板数据----------------------------------- 结束

    //------------------------------全部基础弹窗模板数据---------------------------------  开始

    /**
     * 弹出框数据信息
     */
    private fun getStyleTest(): List<PreviewBean> = arrayListOf(
        PreviewBean(
            "基础样式",
            arrayListOf(
                PreviewStyle("样式一", "/rzui/dropdownmenu/DropDownMenuTestActivity", block = {
                    showBasicPopup(it, title = "我是标题", primaryContent = "我是内容")
                }),
                PreviewStyle("样式二", block = {
                    showBasicPopup(it, title = "我是标题", primaryContent = "我是内容1", negativeText = "取消", positiveText = "确定")
                }),
                PreviewStyle("样式三")
            )
        ),
        PreviewBean(
            "带标题样式", arrayListOf(
                PreviewStyle("样式一"),
                PreviewStyle("样式二")
            )
        ),
        PreviewBean(
            "带图片样式", arrayListOf(
                PreviewStyle("样式一")
            )
        ),
        PreviewBean(
            "基础样式", arrayListOf(
                PreviewStyle("样式一"),
                PreviewStyle("样式二"),
                PreviewStyle("样式三"),
                PreviewStyle("样式一"),
                PreviewStyle("样式二"),
                PreviewStyle("样式三"),
                PreviewStyle("样式二"),
                PreviewStyle("样式三"),
                PreviewStyle("样式二"),
                PreviewStyle("样式三"),
                PreviewStyle("样式二"),
                PreviewStyle("样式三")
            )
        ),
        PreviewBean(
            "基础样式", arrayListOf(
                PreviewStyle("样式一"),
                PreviewStyle("样式二"),
                PreviewStyle("样式三")
            )
        )
    )

    //------------------------------全部基础弹窗模板数据---------------------------------  结束

    //---------------------------------基础弹窗模板数据-----------------------------------  开始
    /**
     * 基础模板
     */
    private fun getStyleBasic(): List<PreviewBean> = arrayListOf(
        PreviewBean(
            "基础样式", arrayListOf(
                PreviewStyle("样式一", block = {
                    showBasicPopup(it, primaryContent = "确定删除此商品吗？", positiveText = "主要操作")
                }),
                PreviewStyle("样式二", block = {
                    showBasicPopup(it, primaryContent = "确定删除此商品吗？", negativeText = "取消", positiveText = "主要操作")
                }),
            )
        ),
        PreviewBean(
            "带标题样式", arrayListOf(
                PreviewStyle("样式一", block = {
                    showBasicPopup(it, title = "这是标题", primaryContent = "确定删除此商品吗？", positiveText = "主要操作",)
                }),
                PreviewStyle("样式二", block = {
                    showBasicPopup(it, title = "这是标题", primaryContent = "确定删除此商品吗？", positiveText = "主要操作")
                }),
                PreviewStyle("样式三", block = {
                    showBasicPopup(it, title = "这是标题", primaryContent = "确定删除此商品吗？", positiveText = "主要操作")
                }),
                PreviewStyle("样式四", block = {
                    showBasicPopup(it, title = "这是标题", primaryContent = "确定删除此商品吗？", positiveText = "主要操作")
                }),
            )
        ),
        PreviewBean(
            "带图片样式", arrayListOf(
                PreviewStyle("样式一", block = {
                    showBasicPopup(
                        it, R.drawable.top_image, title = "警告", primaryContent = "确定删除此商品吗？\n此操作不可逆",
                        positiveText = "主要操作", secondaryContent = "次要操作2"
                    )
                }),
                PreviewStyle("样式二", block = {
                    showBasicPopup(
                        it, R.drawable.top_image, primaryContent = "确定删除此商品吗？\n此操作不可逆",
                        positiveText = "主要操作"
                    )
                }),
            )
        ),
        PreviewBean(
            "滚动样式", arrayListOf(
                PreviewStyle("样式一", block = {
                    showBasicPopup(
                        it, title = "警告", longContent = "确定删除此商品吗？\n此操作不可逆",
                        positiveText = "主要操作", negativeText = "取消", secondaryContent = "次要操作2"
                    )
                }),
                PreviewStyle("样式二", block = {
                    // 顶部图片 + 可换行标题 + 超长可滚动内容
                    showBasicPopup(
                        it, R.drawable.top_image, "这是标题字符字符字符字符字符可以换行的样式", "", "",
                        "这里是内容，这里展示最大宽度内容显示不下支持滑动，这里是内容，这里展示最大宽度内容显示不下支持滑动，这里是内容，这里展示最大宽度内容显示不下支持滑动。 这里是内容，这里展示最大宽度内容显示不下支持滑动，这里是内容，这里展示最大宽度内容显示不下支持滑动。 这里是内容，这里展示最大宽度内容显示不下支持滑动。这里是内容，这里展示最大宽度内容显示不支持滑动。这里是内容，这里展示最大这里是内容，这里展示最大宽度内容显示不下支持滑动。这里展",
                        positiveText = "主要操作"
                    )
                })
            )
        ),
    )

    //---------------------------------基础弹窗模板数据-----------------------------------  结束

    //---------------------------------轻提示数据数据-----------------------------------  开始
    private fun getStyleToast(): List<PreviewBean> = arrayListOf(
        PreviewBean(
            "基础样式", arrayListOf(
                PreviewStyle("样式一", block = {
                    showToast(message = "左右内边距",it.view)
                })
            )
        ),
        PreviewBean(
            "超长样式", arrayListOf(
                PreviewStyle("样式一", block = {
                    showToast(message = "大家好，我是21岁的小智智1岁半，我是一只胖橘猫。智智和小年是表親，因为他的妈妈荞子是妹猫，隔壁李阿姨家的橘猫在此发情被智智的爸爸乌拉斯狸花猫强上了。然后荞子就出生、被带走了大家都知道了了。那诸位知不知道其实这是我的小妹妹，因为智智是真实猫所以大家才以为本喵的命比他好。[q:28]本喵怎么可能嫉妒自己的哥哥呢。智智是本喵最爱的哥哥，而且是唯一的兄妹。[q:62] 嘻嘻嘻嘻嘻嘻~\n↵\n我是小林的小可愛~諸如此類，每次扮演小可愛寵愛（？）智智的裝可愛本實際上迦蘭亞亞亞亞~经过一年的相处，本喵与智智的感情越来越好了，智智也越来越会照顾喵了。讨厌我在他房里拉shit尿尿他从没愤怒。他详细了解并收集了我的饮食爱好与习惯，提供猫饭、猫粮、猫包及猫砂。每天陪我独立玩耍（我不喜欢他陪我，还好箱子纸箱收了起来。\n逗我玩。哪兒舔手，哪儿舔头。\n所有这些懵懂的心愿，合计起来，不过是从一只猫到另一只猫，极细微的愿望。但我体内的智子，可不允许这一愿望超过我的躯体束缚。\n\n智子和我们共同的祖猫",it.view)
                }),
                PreviewStyle("样式二", block = {
                    showToast(message = "两端内边距",it.view)
                })
            )
        ),
        PreviewBean(
            "成功/失败提示", arrayListOf(
                PreviewStyle("样式一", block = {
                    showToast(message = "无网络",it.view, isDismiss = false, icon = RUIStatus.LOADING)
                    GlobalScope.launch {
                        // This delay runs inside a GlobalScope coroutine on its default
                        // dispatcher, so the one-second wait does not block the main thread. The
                        // loading toast shown just before was called with isDismiss = false. The
                        // sequence runs as loading at 0 s, fail at about 1 s and success at about
                        // 2 s after the click.
                        delay(1.seconds)
                        // showToast works on views, and Android views may only be touched from the
                        // main thread. That is why each showToast call inside the coroutine is
                        // wrapped in withContext(Dispatchers.Main).
                        withContext(Dispatchers.Main) {
                            // This call uses the same message and view with the FAIL icon. It
                            // leaves out isDismiss, so that parameter's default applies instead of
                            // the false used for the loading toast.
                            showToast(message = "无网络",it.view, icon = RUIStatus.FAIL)
                        }
                        // The second delay starts only after the first withContext returns,
                        // because the steps run one after another. The success toast therefore
                        // comes roughly one second after the fail toast, not two seconds after the
                        // click counted on its own.
                        delay(1.seconds)
                        // The switch to the main thread is repeated for this call because the
                        // coroutine is back on the background dispatcher after the delay.
                        withContext(Dispatchers.Main) {
                            // The final step of the three-step sequence shows a SUCCESS icon with
                            // new text, again leaving isDismiss to its default.
                            showToast(message = "网络恢复",it.view, icon = RUIStatus.SUCCESS)
                        }
                    }
                }),
                PreviewStyle("样式二", block = {
                    showToast(message = "使用中",it.view, isDismiss = false, icon = RUIStatus.LOADING)
                    GlobalScope.launch {
                        // This style has one two-second wait and no middle step: loading at 0 s,
                        // then success at about 2 s.
                        delay(2.seconds)
                        // The coroutine returns to the main thread only for the showToast call;
                        // the delay itself stays off it.
                        withContext(Dispatchers.Main) {
                            // The text changes from the loading message to a success message here,
                            // and isDismiss is again left to its default.
                            showToast(message = "网络恢复",it.view, icon = RUIStatus.SUCCESS)
                        }
                    }
                }),
                PreviewStyle("样式三", block = {
                    showToast(message = "使用中",it.view, isDismiss = false, icon = RUIStatus.LOADING)
                    GlobalScope.launch {
                        // The timing matches the second style, a single two-second wait after the
                        // loading toast. Only the final message differs, so the two styles show
                        // the same flow with different wording.
                        delay(2.seconds)
                        // As in the other toast styles, the view work is moved onto
                        // Dispatchers.Main before showToast is called.
                        withContext(Dispatchers.Main) {
                            // This ends the sequence with the SUCCESS icon. Nothing further is
                            // scheduled after this call, so the coroutine finishes here.
                            showToast(message = "上传完成",it.view, icon = RUIStatus.SUCCESS)
                        }
                    }
                })
            )
        )
    )
    //---------------------------------轻提示数据数据-----------------------------------  结束

    //------------------------------日期选择模板数据-----------------------------------  开始
    /**
     * 日期选择模板
     */
    private fun getStyleDatePicker(): List<PreviewBean> = arrayListOf(
        PreviewBean(
            "基础样式", arrayListOf(
                PreviewStyle("样式一", block = {
                    showDatePicker(it)
                }),
                PreviewStyle("样式二", block = {
                    showDatePicker(it)
                }),
                PreviewStyle("样式三", block = {
                    showDatePicker(it)
                })
            )
        ),
    )
    //------------------------------日期选择模板数据-----------------------------------  结束

    //------------------------------拾取器模板数据-------------------------------------  开始
    /**
     * 拾取器模板
     */
    private fun getStylePicker(): List<PreviewBean> = arrayListOf(
        PreviewBean(
            "基础样式", arrayListOf(
                PreviewStyle("单列样式", block = {
                    uiMainStylePicker1()(it)
                }),
                PreviewStyle("双列样式", block = {
                    uiMainStylePicker2()(it)
                }),
                PreviewStyle("多列样式", block = {
                    uiMainDataStylePicker3(it)
                }),
                PreviewStyle("带标题样式", block = {
                    uiMainStylePicker4()(it)
                })
            )
        ),
    )
    //------------------------------拾取器模板数据-------------------------------------  结束

}
