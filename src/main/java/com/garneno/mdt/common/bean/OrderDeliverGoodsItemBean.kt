/*
 * Describes one row of a multi-type list. Each constructor sets iType to one row kind and fills
 * only the fields that kind uses, so the other fields keep their defaults. getItemType returns
 * iType, which lets a multi-item adapter pick the matching layout. The value is held in
 * MutableLiveData so that observers can see later changes to it.
 */
package com.garneno.mdt.common.bean

import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garneno.mdt.boss.orderdialog.IEditdata
import java.io.Serializable

class OrderDeliverGoodsItemBean : MultiItemEntity, Serializable {
    var iType: Int = 0

    /**
     * Sets only the row kind, so every other field keeps its default.
     */
    constructor(type: Int) {
        this.iType = type
    }

    /**
     * 标题
     */
    constructor(title: String) {
        this.iType = TYPE_TITLE
        this.title = title
    }

    /**
     * 显示
     */
    constructor(key: String, value: String?) {
        this.iType = TYPE_KEYVALUE
        this.key = key
        // A null value leaves the LiveData unset, so value.value reads null rather than an empty
        // string.
        value?.let {
            this.value.value = it
        }
    }

    /**
     * 编辑
     */
    constructor(key: String, value: String, hint: String, etType: Int, editdata: IEditdata) {
        this.iType = TYPE_KEYET
        this.key = key
        this.value.value = value
        this.hint = hint
        this.etType = etType
        this.editdata = editdata
    }

    /**
     * 选择
     */
    constructor(key: String, value: String, selectType: Int) {
        this.iType = TYPE_KESELECT
        this.key = key
        this.value.value = value
        this.selectType = selectType
    }

    /**
     * 商品
     */
    constructor(merItem: MerItem) {
        this.iType = TYPE_GOODS
        this.merItem = merItem
    }

    /**
     * Property initializers run before each secondary constructor body, so the assignments in the
     * constructors above are not overwritten by these defaults.
     */
    var key: String = ""  // 键
    var value: MutableLiveData<String> = MutableLiveData<String>()  // 值

    var title: String = ""  // 标题

    var hint: String = ""  // 提示
    var merItem: MerItem? = null  // 商品
    var selectType: Int = 0  // 类型  1-商品小类  2-所属病种  3-界面展示项目
    var etType: Int = 0  // 1-药品号  2-单位
    var editdata: IEditdata? = null  // 编辑数据

    override fun getItemType(): Int = iType

    companion object {
        const val TYPE_TITLE = 1 // 标题
        const val TYPE_KEYVALUE = 2 // 显示
        const val TYPE_KEYET = 3 // 编辑
        const val TYPE_KESELECT = 4 // 选择
        const val TYPE_GOODS = 5 // 商品信息
    }
}
