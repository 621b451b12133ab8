package com.garneno.rzui.utils

import android.graphics.drawable.ColorDrawable

/**
 * A Drawer that paints its strips in one colour.
 */
class ColorDrawer(color: Int, width: Int, height: Int) : Drawer(ColorDrawable(color), width, height)
