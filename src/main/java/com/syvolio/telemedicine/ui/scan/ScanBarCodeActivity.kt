/*
 * Shows a full-screen barcode scanner: a CaptureManager bound to v_barcode_view is set up from the
 * launching intent and starts decoding at once, while a line animates down the scan frame.
 * Lifecycle, saved-state, permission and key callbacks are passed on to the capture manager or the
 * barcode view, so the camera follows the screen's lifecycle. The light button toggles the torch
 * and its icon, and the back button finishes the activity.
 */
package com.syvolio.telemedicine.ui.scan

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.journeyapps.barcodescanner.CaptureManager
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.base.BaseActivity
import kotlinx.android.synthetic.main.activity_scan_bar_code.*

class ScanBarCodeActivity : BaseActivity() {

    // Null until initView creates it, so every forwarder below uses a safe call.
    private var capture: CaptureManager? = null

    // Kept so onDestroy can cancel the infinitely repeating animation.
    private var scanLineAnimator: ObjectAnimator? = null
    
    override fun getContentViewResId() = R.layout.activity_scan_bar_code

    // Torch state as last set by this screen's button; it starts off and is never read back from
    // the camera.
    private var lightSwitch = false

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Lays the content out behind the system bars and hides the status bar; with sticky
        // immersive mode, bars revealed by a swipe hide again.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

        capture = CaptureManager(this, v_barcode_view).also {
            it.initializeFromIntent(intent, savedInstanceState)
            it.decode()
        }
        // Heights are read after the 500 ms delay, so the travel distance uses the sizes at that
        // moment; a 600 px frame with a 4 px line gives 596 px. The isDestroyed check stops an
        // animator from being created after onDestroy, where nothing would cancel it.
        v_scan_line.postDelayed({
            if (isDestroyed) return@postDelayed
            v_scan_line.visibility = View.VISIBLE
            // Keyframes at fractions 0.8 and 1.0 fade the line from opaque to invisible over the
            // last 300 ms of each 1500 ms sweep.
            val alpha = PropertyValuesHolder.ofKeyframe("alpha",
                Keyframe.ofFloat(0.8f, 1.0f), Keyframe.ofFloat(1.0f, 0.0f))
            val translationY = PropertyValuesHolder.ofFloat("translationY", 0f,
                (v_scan_frame.height - v_scan_line.height).toFloat())
            scanLineAnimator = ObjectAnimator.ofPropertyValuesHolder(v_scan_line, alpha, translationY).apply {
                repeatMode = ObjectAnimator.RESTART
                repeatCount = ObjectAnimator.INFINITE
                duration = 1500L
                start()
            }
        }, 500L)

        v_light_switch.setOnClickListener {
            if (lightSwitch) {
                v_barcode_view.setTorchOff()
                v_light_switch.setImageResource(R.drawable.ic_barcode_scan_light_off)
                lightSwitch = false
            } else {
                v_barcode_view.setTorchOn()
                v_light_switch.setImageResource(R.drawable.ic_barcode_scan_light_on)
                lightSwitch = true
            }

        }
        v_btn_back.setOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        capture?.onResume()
    }

    override fun onPause() {
        super.onPause()
        capture?.onPause()
    }


    override fun onDestroy() {
        // Cancelled before teardown so the infinite animator stops updating a destroyed view.
        scanLineAnimator?.cancel()
        scanLineAnimator = null
        super.onDestroy()
        capture?.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        capture?.onSaveInstanceState(outState)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Permission results are handed only to CaptureManager.
        capture?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    // The barcode view gets each key first; default handling runs only when it returns false.
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean = v_barcode_view.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)


}
