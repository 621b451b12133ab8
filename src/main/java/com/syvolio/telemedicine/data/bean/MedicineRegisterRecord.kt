/*
 * A `Serializable` record of a registered medicine's review state and product details. Both image
 * URL getters pass the stored value through `ServerConfig.handleImagePath` on every read, so
 * callers always receive the handled path, never the raw stored string.
 */
package com.syvolio.telemedicine.data.bean

import com.syvolio.telemedicine.data.http.server.ServerConfig

import java.io.Serializable

class MedicineRegisterRecord : Serializable {

    // 关联药品信息id
    var tempId = 0


    // 审核状态
    var reviewid = 0

    // 通用名
    val commonName = ""

    // 药品剂型
    val dosageformsTemp = ""

    // 厂家名称
    val manufacturer = ""

    // 批准文号
    val approvalNumber = ""

    // 产品图
    var drugUrl = ""
        get() = ServerConfig.handleImagePath(field)

    // 说明书
    var explainUrl = ""
        get() = ServerConfig.handleImagePath(field)

    // 审核说明
    val remark = ""

}
