/*
 * Immutable value pairing a lesson's identifier with its title text.
 */
package com.garneno.mdt.common.bean

data class Lesson(
    val lessonId: String,
    val titleName: String
)
