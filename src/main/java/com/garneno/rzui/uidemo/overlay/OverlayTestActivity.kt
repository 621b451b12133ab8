/*
 * Demo screen that only shows the overlay layout and closes when its back button is tapped.
 */
package com.garneno.rzui.uidemo.overlay

import android.os.Bundle
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import com.garneno.rzui.R

class OverlayTestActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_overlay)
        findViewById<ImageButton>(R.id.ib_back).setOnClickListener { finish() }
    }
}
