/*
 * Paged list of comments; data defaults to an empty list but may still be null.
 */
package com.garneno.mdt.common.bean

import java.io.Serializable

data class SalonCommentsBean(
        val data:List<SalonComments>? = listOf()
) : PageModel(), Serializable {}
