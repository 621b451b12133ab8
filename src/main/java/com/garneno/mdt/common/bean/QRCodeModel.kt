/*
 * Holds a nullable url and image string on top of BaseModel.
 */
package com.garneno.mdt.common.bean

class QRCodeModel(
    val url: String?,
    val imageStr: String?
) : BaseModel() {

}
