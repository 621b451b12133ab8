/*
 * Reports a finished filter choice as tab position, title and URL value.
 */
package com.syvolio.telemedicine.widget.dropdownmenu.filter.interfaces;

public interface OnFilterDoneListener {
    void onFilterDone(int position, String positionTitle, String urlValue);
}
