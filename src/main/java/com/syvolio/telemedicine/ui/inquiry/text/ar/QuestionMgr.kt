/*
 * Steps through a list of Question objects one at a time, with mIndex marking the current one.
 * start posts the first ask half a second later on the main looper. reply passes text to the
 * current question and posts its check one second later, and next moves the index forward and asks
 * again. Once the index runs past the list, complete notifies the listener. destroy resets the
 * index, drops the listener, clears the list and cancels pending posts.
 */
package com.syvolio.telemedicine.ui.inquiry.text.ar

import android.content.Context
import android.os.Handler
import java.util.LinkedList

class QuestionMgr(context: Context) {

    private var mOnCompleteListener: OnCompleteListener? = null

    private var mIndex = 0
    private val mQuestions = LinkedList<Question>()

    private val mHandler = Handler(context.mainLooper)

    fun setOnCompleteListener(listener: OnCompleteListener) {
        mOnCompleteListener = listener
    }

    fun setOnCompleteListener(listener: () -> Unit) {
        mOnCompleteListener = object : OnCompleteListener {
            override fun onComplete() {
                listener.invoke()
            }
        }
    }

    fun addQuestion(question: Question) {
        mQuestions.addLast(question)
    }

    fun insertQuestion(question: Question) {
        if (mIndex < mQuestions.size) {
            // Places the question right after the current one, so next asks it before the rest.
            // For example, with three questions and mIndex 1 it lands at position 2; once mIndex
            // has reached the size, nothing is inserted.
            mQuestions.add(mIndex + 1, question)
        }
    }

    fun start() {
        mIndex = 0
        mHandler?.postDelayed({ ask() }, 500)
    }

    fun ask() {
        val question = mQuestions.getOrNull(mIndex)
        if (question == null) {
            complete()
        } else {
            question.ask()
            question.await()
        }
    }

    fun reply(text: String) {
        mQuestions.getOrNull(mIndex)?.run {
            reply(text)
            mHandler?.postDelayed(
                    { check(text) },
                    1000
            )
        } ?: run {
            complete()
        }
    }

    fun next() {
        // mIndex can reach the list size, for example 3 of 3, and ask then finds no question and
        // completes. Any later call completes directly.
        if (mIndex < mQuestions.size) {
            mIndex++

            ask()
        } else {
            complete()
        }
    }

    fun complete() {
        mOnCompleteListener?.onComplete()
    }

    fun destroy() {
        mIndex = 0
        mOnCompleteListener = null
        mQuestions.clear()
        // A null token removes every pending callback, so no delayed ask or check runs after
        // destroy.
        mHandler?.removeCallbacksAndMessages(null)
    }

    interface OnCompleteListener {

        fun onComplete()
    }
}
