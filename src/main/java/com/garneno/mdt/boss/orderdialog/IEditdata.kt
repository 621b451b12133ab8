/*
 * Callback that receives edited text together with an integer type code.
 */
package com.garneno.mdt.boss.orderdialog

interface IEditdata {
    fun saveEditData(txt: String?, type: Int)
}
