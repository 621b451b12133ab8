package com.garneno.mdt.common.bean

/**
 * Response wrapper whose data is the token as a non-null string.
 */
data class InventoryTokenModel(
        val data: String,
        // ERP org id returned with the token; callers store it as the login's orgId.
        val erpOrgId: String? = null
) : BaseModel()
