// Stand-in for XPopup (com.lxj.xpopup), not served: the options XPopup.Builder collects for one
// popup.
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    public boolean autoOpenSoftInput = false;
    /** Kept for bottom popups; the stand-in has no drag gesture. */
    public boolean enableDrag = true;
    /** null: the popup's own getPopupAnimator() decides. */
    public PopupAnimation popupAnimation;
    public XPopupCallback xPopupCallback;
}
