/*
 * Runs a full-screen barcode scanner through a CaptureManager. Decoding starts in onCreate, and
 * every lifecycle, state-save, permission and key callback is forwarded to the manager. Flags read
 * from the intent in initData decide where the manual-input button and back navigation go: the
 * any-inventory search, the detail screen, the status-filtered search screen, or the any-inventory
 * main screen. An animated scan line and a torch toggle are UI state kept only in this class.
 */
package com.garneno.mdt.ui.pda.camera

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.view.KeyEvent
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.journeyapps.barcodescanner.CaptureManager
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.bean.Inventory
import com.garneno.mdt.databinding.ActivityInventoryCameraBinding

class InventoryCameraActivity : BaseBindingActivity<ActivityInventoryCameraBinding>() {

    /**
     * Null until onCreate, so the lifecycle overrides use safe calls.
     */
    private var capture: CaptureManager? = null
    /**
     * Tracks the torch so each tap flips it. It starts off.
     */
    private var lightSwitch = false
    private var inventory: Inventory? = null
    private var isDetail = false
    private var isRandom = false
    /**
     * When true, both back paths return to the any-inventory main screen.
     */
    private var isAnySearchSource = false
    private var scanAnimator: ObjectAnimator? = null

    companion object {
        /**
         * The only request code checked in onActivityResult.
         */
        private const val REQUEST_CODE_ANY_SEARCH = 12
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        capture = CaptureManager(this, mBinding.vBarcodeView)
        // Takes the scan options from the intent and restores saved state before decode starts a
        // scan.
        capture?.initializeFromIntent(intent, savedInstanceState)
        capture?.decode()

        // Waits 500 ms so the frame and line have been laid out. Heights read earlier could still
        // be 0, leaving the line no distance to travel.
        mBinding.vScanLine.postDelayed({
            mBinding.vScanLine.visibility = View.VISIBLE
            // Alpha is 1.0 at 80% of each cycle and reaches 0 at the end, fading the line near the
            // bottom of the frame.
            val alpha: PropertyValuesHolder = PropertyValuesHolder.ofKeyframe(
                "alpha",
                Keyframe.ofFloat(0.8f, 1.0f),
                Keyframe.ofFloat(1.0f, 0.0f)
            )
            // Travel equals frame height minus line height, so the line stops at the bottom edge.
            // A 600 px frame and a 4 px line give 596 px.
            val translationY: PropertyValuesHolder = PropertyValuesHolder.ofFloat(
                "translationY",
                0f,
                (mBinding.vScanFrame.height - mBinding.vScanLine.height).toFloat()
            )
            val animator: ObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(
                mBinding.vScanLine,
                alpha,
                translationY
            )
            animator.repeatMode = ObjectAnimator.RESTART
            animator.repeatCount = ObjectAnimator.INFINITE
            animator.duration = 1500L
            animator.start()
            // Stored so onDestroy can cancel the endlessly repeating animation.
            scanAnimator = animator
        }, 500L)

        mBinding.vLightSwitch.setOnClickListener {
            // Each tap switches the torch and its icon to the opposite state.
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

        mBinding.tvInput.setOnClickListener {
            // Outside random mode, isDetail picks the detail screen. Otherwise the search screen
            // gets status "1", "2" or "3" as 1 to 3, and any other value or a null inventory as 0.
            if (!isRandom) {
                if (isDetail) {
                    ARouter.getInstance().build("/mdt/pda/InventoryDetailActivity")
                        .withBoolean("focus", true)
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .navigation()
                } else {
                    ARouter.getInstance().build("/mdt/pda/InventorySearchActivity")
                        .withBoolean("focus", true)
                        .withInt(
                            "status", when (inventory?.status) {
                                "1" -> 1
                                "2" -> 2
                                "3" -> 3
                                else -> 0
                            }
                        )
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .navigation()
                }
            } else {
                ARouter.getInstance().build("/mdt/pda/InventoryAnySearchActivity")
                    .withBoolean("focus", true)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation(this, REQUEST_CODE_ANY_SEARCH)
            }
            // Every branch closes the scanner after starting the next screen.
            finish()
        }

        mBinding.vBtnBack.setOnClickListener {
            // When opened from the any search, the back button also brings the any-inventory main
            // screen forward before finishing.
            if (isAnySearchSource) {
                backAnyMain()
            }
            finish()
        }
    }

    override fun setBindingView(): Int {
        return R.layout.activity_inventory_camera
    }

    override fun initView() {
        // Sticky immersive fullscreen hides the status bar and lays the content under it.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    override fun initData() {
        // Each flag defaults to false when absent, and inventory is null when missing or not an
        // Inventory.
        isRandom = intent.getBooleanExtra("isRandom", false)
        isDetail = intent.getBooleanExtra("isDetail", false)
        inventory = intent.getSerializableExtra("inventory") as? Inventory
        isAnySearchSource = intent.getBooleanExtra("isAnySearchSource", false)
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

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Both overloads forward to CaptureManager so initializeFromIntent can restore its state
        // later.
        capture?.onSaveInstanceState(outState)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        capture?.onSaveInstanceState(outState)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The result goes only to CaptureManager. The superclass is not called.
        capture?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The barcode view gets first claim on keys, such as the volume keys that zxing-embedded
        // maps to the torch, and any key it does not handle falls through to the default.
        return if (mBinding.vBarcodeView.onKeyDown(keyCode, event)) {
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun onBackPressed() {
        // In this mode back reopens the main screen instead of popping the stack.
        if (isAnySearchSource) {
            backAnyMain()
        } else {
            super.onBackPressed()
        }
    }

    private fun backAnyMain() {
        // CLEAR_TOP brings an existing main screen to the front and drops the activities above it.
        ARouter.getInstance().build("/mdt/pda/AnyInventory")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .navigation()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Closes the scanner only when the any search returns RESULT_OK.
        if (requestCode == REQUEST_CODE_ANY_SEARCH && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }
}
