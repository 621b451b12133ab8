/*
 * Callbacks a quick side bar sends when the touched letter changes or a touch starts or ends.
 */
package com.garneno.rzui.indexbar.listener;

public interface OnQuickSideBarTouchListener {

    void onLetterChanged(String letter, int position, float y);

    void onLetterTouching(boolean touching);
}
