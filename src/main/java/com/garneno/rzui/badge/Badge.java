package com.garneno.rzui.badge;

import android.view.View;

/**
 * A number badge drawn over a view. The setters return the badge so calls can be chained.
 */
public interface Badge {

    /**
     * Puts the badge over target. The target must already be in a layout, or be added to one later.
     */
    Badge bindTarget(View target);

    /**
     * Shows the number; 0 or less hides the badge, more than 99 shows "99+".
     */
    Badge setBadgeNumber(int badgeNumber);

    int getBadgeNumber();

    /**
     * Where in the target the badge sits, as Gravity flags, e.g. Gravity.END | Gravity.TOP.
     */
    Badge setBadgeGravity(int gravity);

    /**
     * The distance of the badge from the target's edges at its gravity, in dp when isDpValue,
     * else in pixels.
     */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    /**
     * The space around the number, in dp when isDpValue, else in pixels.
     */
    Badge setBadgePadding(float padding, boolean isDpValue);

    /**
     * Shows a plain dot instead of the number (while the number is more than 0).
     */
    Badge setDotModel(boolean dotModel);
}
