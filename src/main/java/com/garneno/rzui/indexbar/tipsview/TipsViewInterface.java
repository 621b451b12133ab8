/*
 * Contract for a tips view: expose its View and accept the letter text, position and y.
 */
package com.garneno.rzui.indexbar.tipsview;

import android.view.View;

public interface TipsViewInterface {

    View getView();

    void setText(String text, int position, float y);
}
