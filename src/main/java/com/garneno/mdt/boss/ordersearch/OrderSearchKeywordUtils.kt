/*
 * Keeps the order search keyword history as one JSON array string in SharedPreferences under a
 * single key. Each read parses that string again, addHistory rewrites it after reordering, and
 * clearHistory stores an empty string.
 */
package com.garneno.mdt.boss.ordersearch

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils

object OrderSearchKeywordUtils {

    private const val ORDERKEYWORD = "OrderKeyword"

    fun getList(): List<String> {
        val string = SPUtils.getInstance().getString(ORDERKEYWORD)
        try {
            // An empty or unparsable stored string makes the parse or the cast throw, and the
            // empty list below is returned instead.
            return GsonUtils.fromJson(string, MutableList::class.java) as MutableList<String>
        } catch (e: Exception) {
        }
        return ArrayList()
    }

    /**
     * 添加历史
     * 规则：去重，不能大于10个，旧词前移
     * @param keyword
     */
    fun addHistory(keyword: String) {
        val string = SPUtils.getInstance().getString(ORDERKEYWORD)
        var list: MutableList<String>? = try {
            GsonUtils.fromJson(string, MutableList::class.java) as MutableList<String>
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (list == null) {
            list = ArrayList()
        }
        list.remove(keyword)
        // Ten or more entries lose the last, oldest one before the new word goes in front. For
        // example, ten stored words plus a new one still gives ten. A repeated word was already
        // removed above, so it just moves to the front.
        if (list.size > 9) {
            list.removeAt(list.size - 1)
        }
        list.add(0, keyword)
        SPUtils.getInstance().put(ORDERKEYWORD, GsonUtils.toJson(list))
    }

    fun clearHistory() {
        SPUtils.getInstance().put(ORDERKEYWORD, "")
    }
}
