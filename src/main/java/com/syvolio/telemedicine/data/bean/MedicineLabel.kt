package com.syvolio.telemedicine.data.bean

/**
 * labelType uses the Medicine.TYPE_* constants and defaults to western. drugs and drugsSimple stay
 * null until set.
 */
data class MedicineLabel(
    // 标签类型
    var labelType: Int = Medicine.TYPE_WESTERN,

    // 标签内容 服药方式
    var drugs: List<String>? = null,

    // 药物之间的关系
    var hint: String = "",

    // 标签内容 药物标识以及关系
    var drugsSimple: List<MedicineSimple>? = null
)
