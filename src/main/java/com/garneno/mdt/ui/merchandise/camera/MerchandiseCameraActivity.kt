/*
 * Full-screen barcode scanning screen that hides the system bars, asks for camera permission, and
 * then hands decoding to a CaptureManager bound to the layout's barcode view. The CaptureManager
 * exists only after permission is granted, so every lifecycle and permission callback forwards to
 * it through a null-safe call. A delayed animation repeatedly sweeps a scan line down the frame,
 * and a button toggles the torch. onDestroy cancels that animator before destroying the capture.
 */
package com.garneno.mdt.ui.merchandise.camera

import android.Manifest
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.PersistableBundle
import android.view.KeyEvent
import android.view.View

import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.journeyapps.barcodescanner.CaptureManager
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.http.callback.OnPermissionsCallBack
import com.garneno.mdt.databinding.ActivityMerchandiseCameraBinding
import com.garneno.rzui.toast.ToastUtils

class MerchandiseCameraActivity : BaseBindingActivity<ActivityMerchandiseCameraBinding>() {

    /**
     * Null until the camera permission is granted; if permission is denied it stays null and the
     * forwarded callbacks do nothing.
     */
    private var capture: CaptureManager? = null
    /**
     * Torch state is kept here because only the toggle button changes it; the torch and the button
     * icon are switched together from this flag.
     */
    private var lightSwitch = false
    private var scanAnimator: ObjectAnimator? = null

    override fun setBindingView(): Int = R.layout.activity_merchandise_camera

    override fun initView() {
        //全面屏的实现方式 始终隐藏状态栏和导航栏
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // If no insets controller is found, the bars are not hidden, although the layout still
        // draws edge to edge.
        ViewCompat.getWindowInsetsController(findViewById(android.R.id.content))
            ?.apply {
                //隐藏状态栏和导航栏
                hide(WindowInsetsCompat.Type.systemBars())
                // A swipe shows the bars briefly, after which they hide again.
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
    }

    override fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The scanner is created and starts decoding only in the success callback; on denial a
        // toast explains the need for the camera and the screen closes.
        requestPermissionsCombined(
            object : OnPermissionsCallBack {
                override fun OnPermissionsSuccessListener() {
                    capture = CaptureManager(this@MerchandiseCameraActivity, mBinding.vBarcodeView).apply {
                        // Scan options come from the launching intent, and any saved scanner state
                        // comes from savedInstanceState.
                        initializeFromIntent(intent, savedInstanceState)
                        decode()
                    }
                }

                override fun OnPermissionsFailureListener() {
                    ToastUtils.show(this@MerchandiseCameraActivity, "该功能需要开启摄像头权限!")
                    finish()
                }
            }, Manifest.permission.CAMERA
        )
        // The 500 ms delay gives the views time to be laid out, since the travel distance below
        // uses the measured heights of vScanFrame and vScanLine, which are 0 before layout.
        mBinding.vScanLine.postDelayed({
            mBinding.vScanLine.visibility = View.VISIBLE
            // With these keyframes the line fades from alpha 1 to 0 between fractions 0.8 and 1.0,
            // which is the last 300 ms of each 1500 ms sweep.
            val keyframeFading: Keyframe =
                Keyframe.ofFloat(0.8f, 1f)
            val keyframeTranslation =
                Keyframe.ofFloat(1f, 0f)
            val alpha = PropertyValuesHolder.ofKeyframe("alpha", keyframeFading, keyframeTranslation)
            // The line moves down by the frame height minus its own height; for example, a 600 px
            // frame and a 4 px line give 596 px of travel.
            val translate = PropertyValuesHolder.ofFloat(
                "translationY",
                0f,
                mBinding.vScanFrame.height.toFloat() - mBinding.vScanLine.height.toFloat()
            )
            val animator = ObjectAnimator.ofPropertyValuesHolder(mBinding.vScanLine, alpha, translate)
            // RESTART with INFINITE makes the line jump back to the top after each 1500 ms pass,
            // and it keeps sweeping until onDestroy cancels it.
            animator.repeatMode = ValueAnimator.RESTART
            animator.repeatCount = ValueAnimator.INFINITE
            animator.duration = 1500L
            animator.start()
            // The animator is kept here so that onDestroy can cancel it.
            scanAnimator = animator
        }, 500L)
        mBinding.vLightSwitch.setOnClickListener {
            if (lightSwitch) {
                mBinding.vBarcodeView.setTorchOff()
                mBinding.vLightSwitch.setImageResource(R.drawable.ic_scan_light_off)
                lightSwitch = false
            } else {
                mBinding.vBarcodeView.setTorchOn()
                mBinding.vLightSwitch.setImageResource(R.drawable.ic_scan_light_on)
                lightSwitch = true
            }
        }
        mBinding.vBtnBack.setOnClickListener {
            finish()
        }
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
        super.onDestroy()
        scanAnimator?.cancel()
        scanAnimator = null
        capture?.onDestroy()
    }

    /**
     * Both save overloads forward to the capture, so its state is saved whichever overload the
     * system calls.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        capture?.onSaveInstanceState(outState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        capture?.onSaveInstanceState(outState)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results are forwarded so that the CaptureManager can respond to any permission request
        // it made itself.
        capture?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The barcode view handles key presses first; the activity's default handling runs only
        // when the barcode view does not consume the key.
        return mBinding.vBarcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }


}
