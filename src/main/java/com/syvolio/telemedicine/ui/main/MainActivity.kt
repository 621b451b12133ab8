/*
 * Hosts the home and user fragments under a bottom navigation bar. It switches between them by
 * hiding and showing rather than replacing, and restores the selected tab after recreation. The
 * presenter drives the rest: each resume reports usage and, a second later, checks for updates,
 * which may return a dialog that cannot be dismissed. The upload button asks for the user's
 * organizations, which leads to SelectOrganActivity. mCurrentFragment tracks the visible fragment
 * so the next switch knows what to hide.
 */
package com.syvolio.telemedicine.ui.main

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.LabelVisibilityMode
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.base.JHJK
import com.syvolio.telemedicine.data.bean.Update
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.ui.dialog.UpdateDialog
import com.syvolio.telemedicine.ui.home.HomeFragment
import com.syvolio.telemedicine.ui.upload.SelectOrganActivity
import com.syvolio.telemedicine.ui.user.UserFragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import kotlinx.android.synthetic.main.jhjk_activity_main.*

/**
 * 应用主页
 */
class MainActivity : BaseMvpActivity<MainContract.View,MainPresenter>(),MainContract.View {

    companion object {
        const val STATE_CURRENT_MENU_ID = "current_menu_id"

        fun launch(context: Activity) {
            // Throws when JHJK cannot open the configured main class, so the host application must
            // register it first.
            if(!JHJK.gotoMainActivity(context)){
                throw RuntimeException("请在Application中配置JHJK.setMainClass()")
            }
        }
    }

    override fun createPresenter(): MainPresenter = MainPresenter()

    override fun getContentViewResId(): Int = R.layout.jhjk_activity_main

    private var mHomeFragment: Fragment? = null
    private var mUserFragment: Fragment? = null
    private var mCurrentFragment: Fragment? = null
    private var mCurrentNavId = 0
    private var mUpdateDialog : BasePopupView ?= null

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mInterceptBack = true
        // After recreation the fragment manager has already re-added the fragments under their
        // class-name tags (set in switchContent), so reusing them avoids adding duplicates.
        savedInstanceState?.run {
            supportFragmentManager.run {
                //从保存状态中找回已添加的fragment
                mHomeFragment = findFragmentByTag(HomeFragment::class.java.simpleName)
                mUserFragment = findFragmentByTag(UserFragment::class.java.simpleName)
            }
        }
        mHomeFragment = mHomeFragment ?: HomeFragment()
        mUserFragment = mUserFragment ?: UserFragment()

        // Starts on the home tab when there is no saved state.
        mCurrentNavId = savedInstanceState?.getInt(STATE_CURRENT_MENU_ID) ?: R.id.navigation_home
        v_bnve.enableAnimation(false)
        v_bnve.labelVisibilityMode = LabelVisibilityMode.LABEL_VISIBILITY_AUTO
        v_bnve.setItemHorizontalTranslationEnabled(false)
        v_bnve.setTextSize(12f)
        v_bnve.getBottomNavigationItemView(1).background = null
        v_bnve.setOnNavigationItemSelectedListener {
            // Returning false keeps the empty placeholder item from ever becoming the selected
            // tab.
            if (it.itemId == R.id.navigation_empty){
                return@setOnNavigationItemSelectedListener false
            }
            selectTab(it.itemId)
            return@setOnNavigationItemSelectedListener true
        }
        // On first start mCurrentFragment is null, so nothing is hidden and home is added.
        selectTab(mCurrentNavId)

        v_btn_upload.setOnClickListener {
            mPresenter.requestPharmacistOrganizations()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_CURRENT_MENU_ID,mCurrentNavId)
    }

    override fun onResume() {
        super.onResume()
        mPresenter.reportUseInfo()
        // Each resume posts another delayed check; the isShow guard in showUpdateDialog keeps the
        // dialogs from stacking.
        Handler().postDelayed({ mPresenter.checkUpdate() },1000)
    }

    override fun showLoading() {
        showProgressDialog()
    }

    override fun dismissLoading() {
        dismissProgressDialog()
    }

    override fun gotoSelectOrganActivity() {
        SelectOrganActivity.launch(this, false)
    }

    override fun showUpdateDialog(update: Update) {
        if (mUpdateDialog?.isShow == true){
            return
        }
        // Back and outside taps cannot close the dialog, so only the dialog's own controls dismiss
        // it.
        mUpdateDialog = XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(UpdateDialog(this, update))
                .show()
    }


    // IDs other than home and user are ignored, and the tab is recorded only when the switch
    // succeeds.
    private fun selectTab(menuID:Int){
        if (menuID == R.id.navigation_home) {
            if (switchContent(mCurrentFragment, mHomeFragment)) {
                mCurrentNavId = R.id.navigation_home
            }
        } else if (menuID == R.id.navigation_user){
            if (switchContent(mCurrentFragment, mUserFragment)) {
                mCurrentNavId = R.id.navigation_user
            }
        }
    }

    // Returns false only for a null target. The target is added with its class-name tag, which
    // initView uses to find it after recreation. commitAllowingStateLoss lets the switch run after
    // state is saved, at the cost that the switch may be lost if the activity is restored.
    private fun switchContent(from: Fragment?, to: Fragment?): Boolean {
        if (to == null) {
            return false
        }
        val transaction = supportFragmentManager.beginTransaction()
        if (from != null) {
            transaction.hide(from)
        }
        if (to.isAdded) {
            transaction.show(to).commitAllowingStateLoss()
        } else {
            transaction.add(R.id.v_container, to, to.javaClass.simpleName).commitAllowingStateLoss()
        }
        mCurrentFragment = to
        return true
    }
}
