/*
 * Serializable preview style: title, optional route and optional callback on PreviewMainActivity.
 */
package com.garneno.rzui.main

import java.io.Serializable

data class PreviewStyle(val styleTitle: String, val router: String? = "", val block: ((PreviewMainActivity) -> Unit)? = null) : Serializable
