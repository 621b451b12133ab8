package com.garneno.mdt.common.bean

import java.io.Serializable

/**
 * One page of contents; the paging fields come from PageModel. data is nullable, so callers must
 * check it.
 */
data class SalonContentBean(
    val data: List<SalonContent>? = emptyList()
) : PageModel(), Serializable
