/*
 * Holds a single in-memory inventory record for the whole process. createInventoryAnyData creates
 * the record, and its records list is then edited by goodsid for lookup, replace-or-append and
 * removal. Edits to the goods take effect only after a record exists and has been given a list.
 */
package com.garneno.mdt.ui.pda

import android.text.TextUtils

import com.garneno.mdt.common.bean.InventoryAnyBean
import com.garneno.mdt.common.bean.InventoryGood

object InventoryAnyLocalStore {

    private var inventoryAnyBean: InventoryAnyBean? = null

    /**
     * Replaces any earlier record, and its goods are dropped with it.
     */
    fun createInventoryAnyData(dates: String = "", caozy: String = "", whname: String = "") {
        inventoryAnyBean = InventoryAnyBean(
            dates = dates, caozy = caozy, whname = whname
        )
    }

    fun setInventoryAnyGoods(inventoryGoods: MutableList<InventoryGood>) {
        inventoryAnyBean?.records = inventoryGoods
    }

    fun getInventoryAny(): InventoryAnyBean {
        // The fallback bean is built on each call and never stored, so any change made to it is
        // lost.
        return inventoryAnyBean ?: InventoryAnyBean()
    }

    fun getInventoryAnyGoods(): MutableList<InventoryGood>? {
        return inventoryAnyBean?.records as MutableList<InventoryGood>?
    }

    fun getInventoryAnyGoodByGoodId(goodsId: String?): InventoryGood? {
        val inventoryAnyGoods = getInventoryAnyGoods()
        inventoryAnyGoods?.forEachIndexed { index, good ->
            if (good.goodsid == goodsId) {
                return inventoryAnyGoods[index]
            }
        }
        return null
    }

    /**
     * Replaces the first entry with the same goodsid, or appends if none matches; when there is no
     * list, nothing happens.
     */
    fun addInventoryAnyGood(inventoryGood: InventoryGood) {
        val inventoryAnyGoods = getInventoryAnyGoods()
        inventoryAnyGoods?.forEachIndexed { index, good ->
            if (good.goodsid == inventoryGood.goodsid) {
                inventoryAnyGoods[index] = inventoryGood
                return
            }
        }
        inventoryAnyGoods?.add(inventoryGood)
    }

    fun removeInventoryAnyGood(goodId: String?) {
        if (TextUtils.isEmpty(goodId)) {
            return
        }
        // The return exits the whole method, so only the first match is removed and the loop never
        // runs over the shortened list.
        inventoryAnyBean?.records?.forEachIndexed { index, good ->
            if (good.goodsid == goodId) {
                getInventoryAnyGoods()?.removeAt(index)
                return
            }
        }
    }
}
