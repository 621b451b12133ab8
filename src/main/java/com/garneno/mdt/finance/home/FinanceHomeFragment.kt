/*
 * Wires three tiles on the finance home screen, each behind an 800 ms repeat-click guard kept as a
 * last-click time on the tile's view. The two merchandise tiles read a saved shop code from
 * SPUtils. Without a code they open shop search in "shop" or "line" mode. With a code they ask the
 * server whether that shop is bound, then open the matching manager screen or fall back to search.
 * The inventory tile fetches a PDA token, writes it and the ERP org id into the saved login info,
 * then opens the inventory list. Request errors close the loading dialog and toast any non-empty
 * message.
 */
package com.garneno.mdt.finance.home

import android.widget.Checkable
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingImmersionFragment
import com.garneno.mdt.common.bean.InventoryTokenModel
import com.garneno.mdt.common.bean.MerchantBindBean
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess
import com.garneno.mdt.common.utils.AccountManager
import com.garneno.mdt.common.utils.lastClickTime
import com.garneno.mdt.databinding.FragmentFinanceHomeBinding
import com.garneno.rzui.toast.ToastUtils

class FinanceHomeFragment : BaseBindingImmersionFragment<FragmentFinanceHomeBinding>(R.layout.fragment_finance_home){
    override fun initView() {
        with(mBinding){
            clStoreMerchandise.setOnClickListener {
                // ignore repeated clicks within 800 ms
                val currentTimeMillis = System.currentTimeMillis()
                // A Checkable view skips the time check. The time is stamped only when a click
                // passes. Example: a pass at 1000 ms, then a click at 1500 (500 ≤ 800) is dropped,
                // and one at 1900 (900 > 800) passes.
                if (currentTimeMillis - clStoreMerchandise.lastClickTime > 800L || clStoreMerchandise is Checkable) {
                    clStoreMerchandise.lastClickTime = currentTimeMillis
                    val code = SPUtils.getInstance().getString("searchSelectShopCode")
                    // A null or empty code means no shop has been chosen yet, so the user must
                    // pick one before any server check.
                    if(code.isNullOrEmpty()){
                        ARouter.getInstance().build("/mdt/merchandise/SearchShopActivity").withString("lineOrShop","shop").navigation()
                    }else{
                        // The bind check is asynchronous, so both callbacks run after this click
                        // handler has returned.
                        HttpNetwork.getVerificationMerchantId(code,OnRequestSuccess<MerchantBindBean> {
                            hideLoadingDialog()
                            // A null response ends the flow silently, with no navigation and no
                            // toast.
                            if(null != it){
                                if(it.data.isBind){
                                    // The merchant name is stored before navigating, so it is
                                    // already in preferences when the manager screen starts.
                                    SPUtils.getInstance().put("searchSelectShopName",it.data.merchantName)
                                    ARouter.getInstance().build("/mdt/merchandise/ShopMerchandiseManager").navigation()
                                }else{
                                    // An unbound shop leads to the same search screen and "shop"
                                    // mode as having no saved code.
                                    ARouter.getInstance().build("/mdt/merchandise/SearchShopActivity").withString("lineOrShop","shop").navigation()
                                }
                            }
                        },OnRequestException {error,_->
                            hideLoadingDialog()
                            // An empty error message is dropped, so the user sees nothing on such
                            // a failure.
                            if(!StringUtils.isEmpty(error)){
                                ToastUtils.show(requireActivity(),error)
                            }
                        })
                    }
                }
            }
            // Same flow as the store tile, but with "line" mode and the online manager route.
            clOnlineMerchandise.setOnClickListener {
                // ignore repeated clicks within 800 ms
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - clOnlineMerchandise.lastClickTime > 800L || clOnlineMerchandise is Checkable) {
                    clOnlineMerchandise.lastClickTime = currentTimeMillis
                    val code = SPUtils.getInstance().getString("searchSelectShopCode")
                    if(code.isNullOrEmpty()){
                        ARouter.getInstance().build("/mdt/merchandise/SearchShopActivity").withString("lineOrShop","line").navigation()
                    }else{
                        HttpNetwork.getVerificationMerchantId(code,OnRequestSuccess<MerchantBindBean> {
                            hideLoadingDialog()
                            if(null != it){
                                if(it.data.isBind){
                                    SPUtils.getInstance().put("searchSelectShopName",it.data.merchantName)
                                    ARouter.getInstance().build("/mdt/merchandise/LineMerchandiseManager").navigation()
                                }else{
                                    ARouter.getInstance().build("/mdt/merchandise/SearchShopActivity").withString("lineOrShop","line").navigation()
                                }
                            }
                        },OnRequestException {error,_->
                            hideLoadingDialog()
                            if(!StringUtils.isEmpty(error)){
                                ToastUtils.show(requireActivity(),error)
                            }
                        })
                    }
                }
            }

            clInventoryCheck.setOnClickListener {
                // ignore repeated clicks within 800 ms
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - clInventoryCheck.lastClickTime > 800L || clInventoryCheck is Checkable) {
                    clInventoryCheck.lastClickTime = currentTimeMillis
                    // Both the success and the error callback close this dialog, so it cannot stay
                    // open after a reply.
                    showLoadingDialog()
                    HttpNetwork.getPdaToken(OnRequestSuccess<InventoryTokenModel> {
                        hideLoadingDialog()
                        if(null != it){
                           // The login info is read, changed and saved before navigating, so the
                           // inventory list starts with the new pdaToken and orgId already
                           // persisted.
                           val loginInfo =  AccountManager.getInstance().getLoginInfo()
                            loginInfo.data.pdaToken = it.data
                            loginInfo.data.orgId = it.erpOrgId
                            AccountManager.getInstance().saveLoginInfo(loginInfo)
                            ARouter.getInstance().build("/mdt/pda/InventoryListActivity").navigation()
                        }
                    },OnRequestException {error,_->
                        hideLoadingDialog()
                        if(!StringUtils.isEmpty(error)){
                            ToastUtils.show(requireActivity(),error)
                        }
                    })
                }
            }
        }
    }

    /**
     * Nothing is loaded up front; all requests start from tile clicks.
     */
    override fun initData() {
    }
}
