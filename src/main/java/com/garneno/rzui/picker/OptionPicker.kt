/*
 * Builds a bottom-sheet option picker of one to three wheels over LinkageBean lists and reports
 * the chosen beans through onOptionSel. Wheel data comes from one of two kinds of list. The flat
 * secondOptions and thirdOptions lists are indexed by their wheel's position alone. The nested
 * secondLinkOptions and thirdLinkOptions lists follow the first wheel's position. The same order
 * of checks decides which setter loads the wheels and how the confirm callback maps indices back
 * to beans. After loading, the dialog is restyled to sit at the bottom with rounded top corners
 * and is then shown.
 */
package com.garneno.rzui.picker

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bigkoo.pickerview.R
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.SizeUtils
import com.contrarywind.view.WheelView
import java.util.ArrayList

/**
 * 底部显示三级联选项内容
 */
fun <T> showOptionDialog(
    context: Context,
    title: String? = null,
    firstOptions: MutableList<LinkageBean<T>>,
    secondOptions: MutableList<LinkageBean<T>>? = null,
    thirdOptions: MutableList<LinkageBean<T>>? = null,
    secondLinkOptions: MutableList<MutableList<LinkageBean<T>>>? = ArrayList(),
    thirdLinkOptions: MutableList<MutableList<MutableList<LinkageBean<T>>>>? = ArrayList(),
    onOptionSel: (LinkageBean<T>?, LinkageBean<T>?, LinkageBean<T>?) -> Unit
): OptionsPickerView<LinkageBean<T>> {
    // Colors are written as Long literals because ARGB values with an FF alpha exceed Int's range;
    // toInt() keeps the same bits as a negative Int. The confirm callback turns the three wheel
    // indices into beans, and a level with no data gives null.
    val optionsPickerView =
        OptionsPickerBuilder(context) { options1: Int, option2: Int, options3: Int, _: View? ->
            val fstOption = firstOptions[options1]                              //第一层
            val secOption: LinkageBean<T>?
            if (secondOptions != null && secondOptions.size > 0) {              //二层方式1，联动
                // Flat mode: the second wheel's index picks from one shared list, whatever the
                // first wheel shows.
                secOption = secondOptions[option2]
            } else {
                // A null secondLinkOptions counts as empty through the ?: 0 fallback.
                if ((secondLinkOptions?.size ?: 0) > 0) {                        //二层方式2，二维数组联动
                    val len = secondLinkOptions?.get(options1)?.size ?: 0
                    // Nested mode: row options1 holds the second wheel's entries, so first index 2
                    // and second index 1 give secondLinkOptions[2][1]; an empty row gives null.
                    secOption = if (len > 0) secondLinkOptions?.get(options1)?.get(option2) else null
                } else {
                    secOption = null
                }
            }
            val thrdOption: LinkageBean<T>?                                     //三层
            if (secondOptions != null && secondOptions.size > 0 && thirdOptions != null && thirdOptions.size > 0) {                //三层方式1，联动
                // The flat third list is used only when the flat second list is also in use, which
                // matches the setNPicker branch below.
                thrdOption = thirdOptions[options3]
            } else {
                if ((thirdLinkOptions?.size ?: 0) > 0) {                        //三层方式2，三维数组联动
                    val len = thirdLinkOptions?.get(options1)?.size ?: 0
                    if (len > 0) {
                        val len2 = thirdLinkOptions?.get(options1)?.get(option2)?.size ?: 0
                        // This is the same nested lookup one level deeper,
                        // thirdLinkOptions[options1][option2][options3], with null when either
                        // enclosing row is empty.
                        thrdOption = if (len2 > 0) thirdLinkOptions?.get(options1)?.get(option2)?.get(options3) else null
                    } else {
                        thrdOption = null
                    }
                } else {
                    thrdOption = null
                }
            }
            // The first bean is never null here, because firstOptions holds non-null beans; the
            // second and third may be.
            onOptionSel(fstOption, secOption, thrdOption)
        }.setTitleText(title ?: "")
            .setSubmitText("确定")                                                         //确定按钮文字
            .setSubmitColor(0xFF1E9FFF.toInt())                                     //确定按钮文字颜色
            .setCancelText("取消")                                                         //确取消定按钮文字
            .setCancelColor(0xFF999999.toInt())                                     //确取消定按钮文字颜色
            .setTitleBgColor(0xFFFFFFFF.toInt())                                    //标题背景颜色
            .setTitleColor(0xFF181818.toInt())                                      //标题文字颜色
            .setTextColorCenter(0xFF111111.toInt())                                 //选中条目颜色
            .setTextColorOut(0xFF999999.toInt())                                    //滚轮文字颜色
            .setSubCalSize(15)                                                            //确定和取消文字大小
            .setTitleSize(16)                                                            //标题文字大小
            .setLineSpacingMultiplier(2.8f)                                                //设置两横线上下间隔空间
            .setContentTextSize(17)                                                        //滚轮文字大小
            .setDividerColor(0xFFE5E5E5.toInt())                                    //分割线的颜色
            .setDividerType(WheelView.DividerType.FILL)                                 //分割线的样式
            .isDialog(true)                                                                 //是否显示为对话框样式
            .build<LinkageBean<T>>()

    // With an empty first list, the picker is built but gets no data, no styling and is never
    // shown.
    if (firstOptions.size > 0) {
        if (secondOptions != null && secondOptions.size > 0) {
            // Flat lists win over nested ones, and thirdOptions is passed as is, even when null.
            optionsPickerView.setNPicker(firstOptions, secondOptions, thirdOptions)     //添加联动多级选项
        } else {
            if ((secondLinkOptions?.size ?: 0) > 0) {
                if ((thirdLinkOptions?.size ?: 0) > 0) {
                    // The nested data gives three wheels when thirdLinkOptions has rows.
                    optionsPickerView.setPicker(firstOptions, secondLinkOptions, thirdLinkOptions)
                } else {
                    // With no nested third level, only two wheels are set.
                    optionsPickerView.setPicker(firstOptions, secondLinkOptions)
                }
            } else {
                // With neither flat nor nested second-level data, a single wheel is shown.
                optionsPickerView.setPicker(firstOptions)
            }
        }

        //重照降低剩余空间的影响
        val dialog = optionsPickerView.dialog
        // The restyling below runs only when the built view has a dialog.
        if (dialog != null) {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )
            // The content takes the full width and its own height, pinned to the bottom of the
            // dialog's frame.
            optionsPickerView.dialogContainerLayout.layoutParams = params

            // These lookups use the library's view ids; a view that is not found is skipped by
            // ?.apply.
            optionsPickerView.dialogContainerLayout.findViewById<View>(R.id.rv_topbar)?.apply {
                setBackgroundResource(com.garneno.rzui.R.drawable.bg_corners_10_white_top)
            }
            optionsPickerView.dialogContainerLayout.findViewById<View>(R.id.optionspicker)?.apply {
                // The side margins are set only when the picker sits in a LinearLayout, and
                // reassigning layoutParams makes the view apply them.
                val params = this.layoutParams as? LinearLayout.LayoutParams
                if (params != null) {
                    params.leftMargin = SizeUtils.dp2px(10f)                               //picker
                    params.rightMargin = SizeUtils.dp2px(10f)                               //picker
                    layoutParams = params
                }
            }
            // The window gets the same rounded-top background, the library's slide animation and
            // bottom gravity.
            dialog.window?.apply {
                setBackgroundDrawableResource(com.garneno.rzui.R.drawable.bg_corners_10_white_top)
                setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim)
                setGravity(Gravity.BOTTOM)
                // The window's own attributes are read, widened to full width, and written back
                // with setAttributes so the change takes effect.
                val attributes = attributes
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
                setAttributes(attributes)
            }
        }

        optionsPickerView.show()
    }
    // The view is returned even when it was not shown, so the caller keeps the instance either
    // way.
    return optionsPickerView
}
