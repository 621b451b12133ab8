/*
 * A paged response wrapping salon label lists, which default to empty.
 */
package com.garneno.mdt.common.bean

import java.io.Serializable

data class SalonLabelData(
    val data: SalonLabelDataType = SalonLabelDataType()
) : PageModel(), Serializable
