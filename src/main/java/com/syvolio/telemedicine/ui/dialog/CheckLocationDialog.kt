/*
 * Shows a bottom-sheet notice whose message and buttons are chosen by two constructor flags, plus
 * an optional address line. onCreate runs after the layout from getImplLayoutId is inflated. It
 * fills or hides the address, then picks one of three modes. A clerk gets a single acknowledging
 * button. Other users get a cancel button plus either an address-editing route or a
 * contact-service screen. Every button, including the close icon, ends by dismissing the popup.
 */
package com.syvolio.telemedicine.ui.dialog

import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.util.SpanUtil
import com.lxj.xpopup.core.BottomPopupView

class CheckLocationDialog  constructor(val mContext: Context,
                                       private val mIsClerk: Boolean,
                                       private val mCanEdit: Boolean,
                                       private val mAddress: String?
          ) : BottomPopupView(mContext) {

    override fun getImplLayoutId(): Int {
        return R.layout.view_xpopup_check_location_dialog
    }

    override fun onCreate() {
        super.onCreate()

        // isNullOrBlank covers null, empty and whitespace-only addresses, so an address of "  "
        // hides the row instead of being formatted into the string.
        if (mAddress.isNullOrBlank()) {
            findViewById<TextView>(R.id.address).visibility = GONE
        } else {
            findViewById<TextView>(R.id.address).visibility = VISIBLE
            findViewById<TextView>(R.id.address).text = mContext.getString(
                R.string.location_outside_pharmacy_address, mAddress
            )
        }

        findViewById<ImageView>(R.id.btn_close).setOnClickListener { dismiss() }
        // Clerk mode takes priority over mCanEdit: the cancel button is hidden and the confirm
        // button only closes, so mCanEdit has no effect for clerks.
        if (mIsClerk) {
            findViewById<TextView>(R.id.message).text =
                SpanUtil.fromHtml(mContext.getString(R.string.location_outside_clerk))
            findViewById<Button>(R.id.btn_cancel).visibility = GONE
            findViewById<Button>(R.id.btn_confirm).text = mContext.getString(R.string.location_outside_btn_ok)
            findViewById<Button>(R.id.btn_confirm).setOnClickListener { dismiss() }
        } else {
            // Non-clerk users always get a visible cancel button that only closes the sheet.
            findViewById<Button>(R.id.btn_cancel).visibility = VISIBLE
            findViewById<Button>(R.id.btn_cancel).text =
                mContext.getString(R.string.location_outside_btn_cancel)
            findViewById<Button>(R.id.btn_cancel).setOnClickListener { dismiss() }

            if (mCanEdit) {
                findViewById<TextView>(R.id.message).text =
                    SpanUtil.fromHtml(mContext.getString(R.string.location_outside_pharmacy_can_edit))
                findViewById<Button>(R.id.btn_confirm).text =
                    mContext.getString(R.string.location_outside_btn_edit_address)
                // The router navigation is started before dismiss; no address data is passed along
                // with the path.
                findViewById<Button>(R.id.btn_confirm).setOnClickListener {
                    ARouter.getInstance().build("/jhjk/activity/select_address").navigation()
                    dismiss()
                }
            } else {
                findViewById<TextView>(R.id.message).text =
                    SpanUtil.fromHtml(mContext.getString(R.string.location_outside_pharmacy_can_not_edit))
                findViewById<Button>(R.id.btn_confirm).text =
                    mContext.getString(R.string.location_outside_btn_contact_service)
                // Launches whatever activity declares this action, since no component is named,
                // and carries a contactUs=true boolean extra for the receiving screen.
                findViewById<Button>(R.id.btn_confirm).setOnClickListener {
                    val it = Intent()
                    it.action = "com.garneno.action.H5ACTIVITY"
                    it.putExtra("contactUs", true)
                    mContext.startActivity(it)
                    dismiss()
                }
            }
        }
    }
}
