/*
 * Demo screen that inflates the button showcase layout and closes itself when its back image
 * button is tapped; nothing else is wired.
 */
package com.garneno.rzui.uidemo.button

import android.os.Bundle
import android.widget.ImageButton

import androidx.appcompat.app.AppCompatActivity

import com.garneno.rzui.R

class ButtonTestActivity: AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ui_button)

        findViewById<ImageButton>(R.id.ib_back).setOnClickListener {
            finish()
        }
    }
}
