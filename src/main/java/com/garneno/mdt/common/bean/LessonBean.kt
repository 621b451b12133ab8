/*
 * Holds a list of Lesson values as data, extending BaseModel.
 */
package com.garneno.mdt.common.bean

data class LessonBean(
    val data: List<Lesson>
) : BaseModel()
