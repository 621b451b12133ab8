/*
 * Builds a labelled text field from an inflated layout: XML attributes are read once in init, and
 * initView then applies them to the label, the input, the spacers and the divider line. After
 * that, a text watcher and a focus listener keep two things in step with the input: the clear
 * button and the start-side "mark" drawable. The clear button shows only while clear is enabled,
 * the input has focus and holds text. The mark drawable switches between an empty-state image and
 * a filled-state image. A password type adds a toggle that switches between hidden and visible
 * text.
 */
package com.syvolio.telemedicine.widget

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.ext.dp
import com.syvolio.telemedicine.ext.sp
import kotlinx.android.synthetic.main.view_input_view.view.*

class InputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Values of the inputType attribute; for any other value initInputType leaves the input type
    // from the inflated layout in place.
    companion object {
        private const val INPUT_TYPE_TEXT = 1
        private const val INPUT_TYPE_ASCII = 2
        private const val INPUT_TYPE_PASSWORD = 3
        private const val INPUT_TYPE_PHONE = 4
        private const val INPUT_TYPE_NUMBER_SIGNED = 5
    }

    private var mEnableClear = true
    private var mShowLine = true
    private var mInputType = INPUT_TYPE_TEXT

    private var mHint: String? = null
    private var mText: String? = null

    // Defaults that the attribute reads in init fall back to when an attribute is absent.
    private var mTextSize = sp(12f).toFloat()
    private var mTextColor = 0xFF333333.toInt()
    private var mTextColorHint = 0xFFD6D6D6.toInt()

    private var mPaddingLeft = dp(8f)
    private var mPaddingRight = 0

    private var mLabelText: String? = null      //标签文字
    private var mLabelTextSize = sp(12f).toFloat()      //标签文字大小
    private var mLabelTextColor = 0xFF666666.toInt()   //标签字体颜色
    private var mLabelPaddingLeft = 0
    private var mLabelPaddingRight = 0
    private var mLabelWidth = 0             //标签宽度

    private var mMarkResId: Int = 0               //必填提示图片
    private var mMarkFillResId: Int = 0           //已填写后的图片
    private var mMarkEmptyResId: Int = 0          //未填写时的图片
    private var mMarkPadding: Int = 0               //标记图片内边距大小

    // Each read passes the field's current value as the default, so missing attributes keep the
    // values set above.
    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.InputView)
        mEnableClear = attributes.getBoolean(R.styleable.InputView_enableClear, true)
        mShowLine = attributes.getBoolean(R.styleable.InputView_showLine, true)
        mInputType = attributes.getInt(R.styleable.InputView_inputType, INPUT_TYPE_TEXT)

        mHint = attributes.getString(R.styleable.InputView_hint)
        mText = attributes.getString(R.styleable.InputView_text)
        mTextSize = attributes.getDimension(R.styleable.InputView_textSize, mTextSize)
        mTextColor = attributes.getColor(R.styleable.InputView_textColor, mTextColor)
        mTextColorHint = attributes.getColor(R.styleable.InputView_textColorHint, mTextColorHint)

        mPaddingLeft =
            attributes.getDimensionPixelSize(R.styleable.InputView_paddingLeft, mPaddingLeft)
        mPaddingRight =
            attributes.getDimensionPixelSize(R.styleable.InputView_paddingRight, mPaddingRight)

        mLabelText = attributes.getString(R.styleable.InputView_labelText)
        mLabelTextSize =
            attributes.getDimension(R.styleable.InputView_labelTextSize, mLabelTextSize)
        mLabelTextColor =
            attributes.getColor(R.styleable.InputView_labelTextColor, mLabelTextColor)
        mLabelWidth = attributes.getDimensionPixelSize(R.styleable.InputView_labelWidth, mLabelWidth)

        mLabelPaddingLeft =
            attributes.getDimensionPixelSize(R.styleable.InputView_labelPaddingLeft, mLabelPaddingLeft);
        mLabelPaddingRight =
            attributes.getDimensionPixelSize(R.styleable.InputView_labelPaddingRight, mLabelPaddingRight);

        // A resource id of 0 means "not set" for setMarkImage's fallback chain.
        mMarkResId = attributes.getResourceId(R.styleable.InputView_markImage, 0);
        mMarkFillResId = attributes.getResourceId(R.styleable.InputView_markImageFill, 0);
        mMarkEmptyResId = attributes.getResourceId(R.styleable.InputView_markImageEmpty, 0);
        mMarkPadding = attributes.getDimensionPixelSize(R.styleable.InputView_markPadding, mMarkPadding)

        attributes.recycle()

        initView()
    }

    private fun initView() {
        // Both -1 values are MATCH_PARENT, so the inflated content fills this frame.
        addView(View.inflate(context, R.layout.view_input_view, null), LayoutParams(-1, -1))
        initDecoration()
        // initInput sets the text before it attaches the watcher, so the starting text never
        // reaches syncInput. initBtnClear and initMark set the starting state from the text
        // instead.
        initInput()
        initInputType()

        initBtnClear()
        initBtnPeek()

        initLabel()
        initMark();
    }

    private fun initDecoration() {
        v_space_left.layoutParams.width = mPaddingLeft
        v_space_right.layoutParams.width = mPaddingRight
        v_line.visibility = if (mShowLine) View.VISIBLE else View.GONE
    }

    private fun initInput() {
        v_input.hint = mHint
        v_input.setText(mText)
        v_input.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize)
        v_input.setTextColor(mTextColor)
        v_input.setHintTextColor(mTextColorHint)
        v_input.addTextChangedListener(InputTextWatcher())

        v_input.setOnFocusChangeListener { _, isFocused -> onFocusChange(isFocused) }
    }

    // Public, so callers can re-run the clear-button check; losing focus always hides the button.
    fun onFocusChange(hasFocus: Boolean) {
        if (hasFocus) {
            setBtnClear(if (v_input.text.toString().isEmpty()) View.GONE else View.VISIBLE)
        } else {
            setBtnClear(View.GONE)
        }
    }

    private fun initInputType() {
        // Only the password type shows the peek toggle.
        when (mInputType) {
            INPUT_TYPE_TEXT -> {
                v_input.inputType = InputType.TYPE_CLASS_TEXT
                v_peek_group.visibility = View.GONE
            }
            INPUT_TYPE_ASCII -> {
                v_input.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                v_peek_group.visibility = View.GONE
            }
            INPUT_TYPE_PASSWORD -> {
                v_input.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                v_peek_group.visibility = View.VISIBLE
            }
            INPUT_TYPE_PHONE -> {
                v_input.inputType = InputType.TYPE_CLASS_PHONE
                v_peek_group.visibility = View.GONE
            }
            INPUT_TYPE_NUMBER_SIGNED -> {
                v_input.inputType =  InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
                v_peek_group.visibility = View.GONE
            }
        }
    }

    private fun initBtnClear() {
        // setBtnClear hides the button unless the input already has focus, so at inflation the
        // text alone does not show it.
        setBtnClear(if (v_input.text.toString().isEmpty()) View.GONE else View.VISIBLE)
        // Clearing fires the watcher, which hides this button and switches to the empty-state
        // mark.
        v_btn_clear.setOnClickListener { v_input.setText("") }
    }

    private fun initBtnPeek() {
        // v_img_peek mirrors the toggle, and the input switches between visible and hidden
        // password types.
        v_btn_peek.setOnCheckedChangeListener { _, isChecked ->
            v_img_peek.isChecked = isChecked
            v_input.inputType = (if (isChecked) InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            // Puts the cursor back at the end of the text after the type change.
            v_input.setSelection(v_input.text.toString().length)
        }
    }

    private fun initLabel() {
        // A fixed width shows the label even with no text, but the text styling is applied only
        // when text is set; with no width and no text, the label is hidden.
        if (mLabelWidth > 0) {
            v_label.visibility = View.VISIBLE;
            v_label.width = mLabelWidth;
            if (mLabelText != null) {
                v_label.text = mLabelText;
                v_label.setTextSize(TypedValue.COMPLEX_UNIT_PX, mLabelTextSize);
                v_label.setTextColor(mLabelTextColor);
                v_label.setPadding(mLabelPaddingLeft, 0, mLabelPaddingRight, 0);
            }
        } else if (mLabelText != null) {
            v_label.visibility = View.VISIBLE;
            v_label.text = mLabelText;
            v_label.setTextSize(TypedValue.COMPLEX_UNIT_PX, mLabelTextSize);
            v_label.setTextColor(mLabelTextColor);
            v_label.setPadding(mLabelPaddingLeft, 0, mLabelPaddingRight, 0);
        } else {
            v_label.visibility = View.GONE;
        }
    }

    private fun initMark() {
        // Gap between the mark drawable and the text.
        v_input.compoundDrawablePadding = mMarkPadding
        setMarkImage(v_input.text.isEmpty())
    }

    // Runs on every text change and updates the clear button and the mark together.
    private fun syncInput(notEmpty: Boolean) {
        if (notEmpty) {
            setBtnClear(View.VISIBLE)
            setMarkImage(false)
        } else {
            setBtnClear(View.GONE)
            setMarkImage(true)
        }
    }

    // flag is obeyed only while clear is enabled and the input is focused; otherwise the button is
    // hidden.
    private fun setBtnClear(flag: Int) {
        if (mEnableClear && v_input.hasFocus()) {
            v_btn_clear.visibility = flag
        } else {
            v_btn_clear.visibility = View.GONE
        }
    }

    // The empty state tries the empty, then filled, then plain image; the filled state skips the
    // empty image. For example, with only markImage set, the same drawable shows in both states.
    private fun setMarkImage(isInputEmpty: Boolean) {
        if (isInputEmpty) {
            if (mMarkEmptyResId != 0) {
                v_input.setCompoundDrawablesRelativeWithIntrinsicBounds(mMarkEmptyResId, 0, 0, 0)
            } else if (mMarkFillResId != 0) {
                v_input.setCompoundDrawablesRelativeWithIntrinsicBounds(mMarkFillResId, 0, 0, 0)
            } else if (mMarkResId != 0) {
                v_input.setCompoundDrawablesRelativeWithIntrinsicBounds(mMarkResId, 0, 0, 0)
            } else {
                v_input.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }
        } else {
            if (mMarkFillResId != 0) {
                v_input.setCompoundDrawablesRelativeWithIntrinsicBounds(mMarkFillResId, 0, 0, 0)
            } else if (mMarkResId != 0) {
                v_input.setCompoundDrawablesRelativeWithIntrinsicBounds(mMarkResId, 0, 0, 0)
            } else {
                v_input.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
    }

    // Gives callers the inner EditText for reading text or adding listeners.
    val input: EditText
        get() = v_input

    // Only onTextChanged does any work.
    inner class InputTextWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) { }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // A null sequence counts as empty.
            syncInput(s != null && s.isNotEmpty())
        }
    }
}
