/*
 * Converts text to a CharSequence via toString, so a null input becomes the string "null".
 */
package com.syvolio.telemedicine.ui.inquiry.medicine

internal class ChronicDiseaseUseFormatter : (String?) -> CharSequence {

    val formatter = { it: String? -> it.toString() }

    override fun invoke(text: String?): CharSequence {
        return formatter.invoke(text)
    }
}
