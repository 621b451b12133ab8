/*
 * Feeds a drop-down menu its tab count, tab titles, bottom margins and per-position panel views.
 */
package com.syvolio.telemedicine.widget.dropdownmenu.filter.adapter;

import android.view.View;
import android.widget.FrameLayout;

public interface MenuAdapter {
    
    int getMenuCount();
    
    String getMenuTitle(int position);
    
    int getBottomMargin(int position);
    
    View getView(int position, FrameLayout parentContainer);
    
}
