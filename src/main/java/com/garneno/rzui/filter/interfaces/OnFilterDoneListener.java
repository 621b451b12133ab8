/*
 * Callback reporting a finished filter choice as a position, a title and a value string.
 */
package com.garneno.rzui.filter.interfaces;

public interface OnFilterDoneListener {
    void onFilterDone(int position, String positionTitle, String urlValue);
}
