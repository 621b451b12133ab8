// Stand-in for XPopup (com.lxj.xpopup), not served: told when a popup is created, about to show,
// shown and dismissed, and asked first when back is pressed on it.
package com.lxj.xpopup.interfaces;

public interface XPopupCallback {
    void onCreated();

    void beforeShow();

    void onShow();

    void onDismiss();

    /** Returns true when the back press was handled here and the popup should stay. */
    boolean onBackPressed();
}
