/*
 * Links drugId to erpDrugId, skuName and spec; only skuName is non-null.
 */
package com.syvolio.telemedicine.data.bean

data class ErpDrugReq(
    var drugId: Int? = 0,
    var erpDrugId: String? = "",
    var skuName: String = "",
    var spec: String? = "",
){

}
