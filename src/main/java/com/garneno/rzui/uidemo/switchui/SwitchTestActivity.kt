/*
 * Inflates the switch demo layout activity_ui_switch and closes the activity when the back image
 * button is tapped, with no other behavior.
 */
package com.garneno.rzui.uidemo.switchui

import android.os.Bundle
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import com.garneno.rzui.R

class SwitchTestActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ui_switch)

        findViewById<ImageButton>(R.id.ib_back).setOnClickListener { finish() }

    }

}
