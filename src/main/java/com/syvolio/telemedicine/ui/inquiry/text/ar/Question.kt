/*
 * A conversation step that QuestionMgr drives: ask and await, then reply and check.
 */
package com.syvolio.telemedicine.ui.inquiry.text.ar

interface Question {

    fun ask()

    fun await()

    fun reply(text: String)

    fun check(text: String)
}
