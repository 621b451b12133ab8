/*
 * Returns a preview action that shows a short platform toast.
 */
package com.garneno.rzui.main

import android.widget.Toast

fun uiMainStyleTest1(): (PreviewMainActivity) -> Unit = {
    Toast.makeText(it, "测试", Toast.LENGTH_SHORT).show()
}
