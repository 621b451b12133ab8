/*
 * Serializable preview group pairing a title with its style list.
 */
package com.garneno.rzui.main

import java.io.Serializable

data class PreviewBean(val title: String, val styles: List<PreviewStyle>) :
    Serializable
