/*
 * Generic callback that receives the clicked filter item, typed by DATA.
 */
package com.garneno.rzui.filter.interfaces;

public interface OnFilterItemClickListener<DATA> {
    void onItemClick(DATA item);
}
