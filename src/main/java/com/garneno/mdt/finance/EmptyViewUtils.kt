/*
 * Supplies the finance module's empty-state view from the finance_empty layout.
 */
package com.garneno.mdt.finance

import android.content.Context
import com.garneno.mdt.R

object EmptyViewUtils {

    /**
     * 使用EmptyView填充缺省页面
     */
    fun getFinanceEmptyView(context: Context): EmptyView {
        return EmptyView(context, R.layout.finance_empty)
    }

}
