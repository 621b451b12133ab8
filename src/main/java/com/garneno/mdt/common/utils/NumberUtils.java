/*
 * Formats a count for display, either as plain digits or in units of ten thousand with the 万
 * suffix.
 */
package com.garneno.mdt.common.utils;

import java.text.DecimalFormat;

/**
 * 数量的展示：不足一万照常显示，一万及以上以“万”为单位保留一位小数，如 12345 显示为 1.2万，20000 显示为 2万。
 */
public class NumberUtils {

    public static String toString(int num) {
        if (num < 10000) {
            return String.valueOf(num);
        }
        // Rounding can carry over: 99999 gives 9.9999, which 0.# formats as 10, so it shows 10万.
        return new DecimalFormat("0.#").format(num / 10000.0) + "万";
    }
}
