/*
 * Styles a money string by scaling its first character to 70% of the text size with a
 * RelativeSizeSpan; in ¥12.50 only ¥ shrinks.
 */
package com.garneno.mdt.common.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

/**
 * 金额文字的样式。
 */
public class MyTextUils {

    /**
     * 首字符（如“¥”）缩小显示，其余不变。null 视为空文字。
     */
    public static SpannableString initialSmall(String text) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        // Checked first because setSpan over 0..1 would throw on an empty string.
        if (spannable.length() == 0) {
            return spannable;
        }
        spannable.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
