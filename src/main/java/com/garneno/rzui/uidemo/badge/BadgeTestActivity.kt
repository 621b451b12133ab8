package com.garneno.rzui.uidemo.badge

import android.os.Bundle
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import com.garneno.rzui.R
import com.garneno.rzui.badge.QBadgeView

class BadgeTestActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ui_badge)
        findViewById<ImageButton>(R.id.ib_back).setOnClickListener { finish() }
        // Each QBadgeView is built and configured in one chained call. The chains differ in
        // whether setGravityOffset comes before or after bindTarget.
        QBadgeView(this).bindTarget(findViewById(R.id.ivBadgeDoc))
            .setGravityOffset(30f, 8f, true)
            .setBadgePadding(3f, true)
            .setDotModel(true)
            .setBadgeNumber(1)
        QBadgeView(this).bindTarget(findViewById(R.id.ivBadge1)).setGravityOffset(20f, 0f, true)
            .setBadgeNumber(3)
        QBadgeView(this).setGravityOffset(20f, 0f, true).bindTarget(findViewById(R.id.ivBadge2))
            .setBadgeNumber(25)
        QBadgeView(this).setGravityOffset(20f, 0f, true).bindTarget(findViewById(R.id.ivBadge3))
            .setBadgeNumber(250)
    }
}
