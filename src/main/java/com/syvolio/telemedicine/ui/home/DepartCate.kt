package com.syvolio.telemedicine.ui.home

/**
 * The departments the home page offers a direct inquiry for.
 */
enum class DepartCate(val title: String) {
    /** 妇科 */
    GYNAECOLOGY("妇科"),

    /** 儿科 */
    PEDIATRICS("儿科"),

    /** 中医科 */
    HBTCM("中医科"),

    /** 泌尿男科（外科） */
    UROLOGICAL_ANDROLOGY("泌尿男科")
}
