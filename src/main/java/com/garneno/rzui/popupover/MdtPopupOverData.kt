/*
 * One popup row: label, optional icon, badge count and type tag.
 */
package com.garneno.rzui.popupover

import androidx.annotation.DrawableRes

data class MdtPopupOverData(var text:String,@DrawableRes val drawableRes:Int? = 0,
                            var bubbleMessage:Int = 0, var type:Int= 0)
