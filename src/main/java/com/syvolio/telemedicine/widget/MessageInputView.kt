/*
 * Builds the bar in code, with no layout file: all three views are created and added in init, and
 * the picture button is the only entry of ButtonEnum. Two paths lead to commit, the send button
 * and the keyboard's send action. The screen supplies both listeners, and until it does, taps and
 * sends do nothing. The text stays in the input after a send until the screen calls clearInput.
 */
package com.syvolio.telemedicine.widget

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout

import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.ext.dp

/**
 * The message bar of the chat screens: a picture button, the text input and a send button.
 * Sending hands the trimmed text to the commit listener; blank text is not sent. The input is
 * cleared by the screen (clearInput) once the message is accepted.
 */
class MessageInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * Tells the button listener which extra button was tapped.
     */
    enum class ButtonEnum {
        PICTURE
    }

    private val mPictureButton = ImageButton(context)
    private val mInput = EditText(context)
    private val mSendButton = Button(context)

    private var mOnCommitListener: ((String) -> Unit)? = null
    private var mOnButtonListener: ((ButtonEnum) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setPadding(dp(8), dp(6), dp(8), dp(6))

        mPictureButton.id = R.id.v_btn_picture
        mPictureButton.setImageResource(android.R.drawable.ic_menu_gallery)
        // Resource 0 removes the default button background, leaving only the icon.
        mPictureButton.setBackgroundResource(0)
        mPictureButton.contentDescription = "图片"
        mPictureButton.setOnClickListener { mOnButtonListener?.invoke(ButtonEnum.PICTURE) }
        addView(mPictureButton, LayoutParams(dp(40), dp(40)))

        mInput.hint = "请输入消息"
        mInput.maxLines = 4
        mInput.imeOptions = EditorInfo.IME_ACTION_SEND
        // Returning true only for the send action consumes it; any other action goes on to the
        // default handling.
        mInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                commit()
                true
            } else false
        }
        // Width 0 with weight 1 lets the input take all the width the two buttons leave.
        addView(mInput, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply {
            leftMargin = dp(4)
            rightMargin = dp(4)
        })

        mSendButton.text = "发送"
        mSendButton.setOnClickListener { commit() }
        addView(mSendButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setOnCommitListener(listener: (String) -> Unit) {
        mOnCommitListener = listener
    }

    fun setOnButtonListener(listener: (ButtonEnum) -> Unit) {
        mOnButtonListener = listener
    }

    fun clearInput() {
        mInput.setText("")
    }

    fun setInputType(type: Int) {
        mInput.inputType = type
    }

    /** A disabled bar neither takes text nor sends. */
    fun setInputEnable(enable: Boolean) {
        mInput.isEnabled = enable
        mSendButton.isEnabled = enable
    }

    /** Called with no filters, it removes the ones set before. */
    fun setInputFilter(vararg filters: InputFilter) {
        // The vararg is copied into a new array, so an empty call sets an empty filter list.
        mInput.filters = arrayOf(*filters)
    }

    fun setHint(hint: CharSequence?) {
        mInput.hint = hint
    }

    /**
     * The input's window token is used, so this works only while the bar is attached to a window.
     */
    fun hideSoftInput() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(mInput.windowToken, 0)
        mInput.clearFocus()
    }

    private fun commit() {
        // Trimming means "  hi  " is sent as "hi", and text of only spaces is never sent.
        val text = mInput.text.toString().trim()
        if (text.isNotEmpty()) mOnCommitListener?.invoke(text)
    }
}
