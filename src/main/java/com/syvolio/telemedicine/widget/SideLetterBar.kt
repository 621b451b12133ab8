package com.syvolio.telemedicine.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.syvolio.telemedicine.ext.sp

/**
 * Vertical A to Z index beside the city list. Touching or sliding over it hands the letter under
 * the finger to the listener, once per change of letter, and shows that letter in the overlay
 * until the finger lifts.
 */
class SideLetterBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val mLetters = Array(26) { ('A' + it).toString() }

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = sp(12f).toFloat()
        color = Color.parseColor("#666666")
        textAlign = Paint.Align.CENTER
    }

    private var mChoose = -1
    private var mOverlay: TextView? = null
    private var mListener: ((String) -> Unit)? = null

    fun setOverlay(overlay: TextView) {
        mOverlay = overlay
    }

    fun setOnLetterSelectedListener(listener: (String) -> Unit) {
        mListener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val itemHeight = height.toFloat() / mLetters.size
        // Each letter is centred in its own equal slice of the bar's height.
        val baseline = itemHeight / 2 - (mPaint.descent() + mPaint.ascent()) / 2
        for (i in mLetters.indices) {
            canvas.drawText(mLetters[i], width / 2f, itemHeight * i + baseline, mPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                mChoose = -1
                mOverlay?.visibility = GONE
            }
            else -> {
                val index = (event.y / height * mLetters.size).toInt()
                if (index != mChoose && index in mLetters.indices) {
                    mChoose = index
                    mOverlay?.text = mLetters[index]
                    mOverlay?.visibility = VISIBLE
                    mListener?.invoke(mLetters[index])
                }
            }
        }
        return true
    }
}
