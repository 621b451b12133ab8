/*
 * Holds the signed-in account and related settings. getInstance re-parses the stored login JSON
 * into a static LoginBean on every call, and each getter reads that snapshot, falling back to "",
 * -1, 0, false or null when there is no bean or no data. Callers must go through getInstance again
 * to see changes, because saveLoginInfo and clearLoginInfo touch storage only. Remembered IDs and
 * passwords are keyed by login type, and business-system bindings are stored as JSON under each
 * ErpType's name. logout unbinds push, clears caches and bindings, opens the login screen, and
 * then removes the stored login.
 */
package com.garneno.mdt.common.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.garneno.mdt.MdtApplication;
import com.garneno.mdt.common.bean.ErpType;
import com.garneno.mdt.common.bean.LoginBean;
import com.garneno.mdt.common.bean.MenuSwitchInfoData;
import com.garneno.mdt.common.boardcast.DifferentNotifications;
import com.garneno.mdt.common.boardcast.JPushManager;
import com.garneno.mdt.erpInfo.bean.ErpBindInfoFromMdt;
import com.syvolio.telemedicine.util.CacheUtil;
import com.syvolio.telemedicine.util.SPUtil;

import java.util.List;

/**
 * 账户管理
 */
public class AccountManager {


    /**
     * Created lazily, without synchronisation, and never replaced once set.
     */
    private static AccountManager accountManager;


    /**
     * Static, so every caller shares one snapshot, and it changes only when getInstance runs.
     */
    private static LoginBean bean;

    /**
     * The re-read happens before the null check, so every call, the first included, refreshes the
     * shared snapshot.
     */
    public static AccountManager getInstance() {
        //每次获取实例时重新读取登录信息
        bean = new Gson().fromJson((String) MLSPUtil.get("sp_login", ""), LoginBean.class);

        if (accountManager == null) {
            accountManager = new AccountManager();
        }
        return accountManager;
    }

    public LoginBean getBean() {
        return bean;
    }

    /**
     * 1.保存登录信息
     */
    public void saveLoginInfo(LoginBean bean) {
        // Writes to storage only; getBean and the getters keep the old snapshot until getInstance
        // runs again.
        MLSPUtil.put("sp_login", new Gson().toJson(bean));
    }

    /**
     * 保存已登录的ID
     *
     * @param loginId
     */
    public void saveHasLoginId(String loginId, String loginType) {
        // The key is the login type plus a suffix, so each type remembers its own ID; for example,
        // type "a" stores under "a_loginId".
        SPUtil.put(loginType + "_loginId", loginId);
    }

    /**
     * 保存登录过的密码
     *
     * @param password
     * @param loginType
     */
    public void saveHasPassword(String password, String loginType) {
        SPUtil.put(loginType + "_password", password);
    }

    /**
     * 获取保存的已登录的ID
     *
     * @param loginType
     * @return
     */
    public String getHasLoginId(String loginType) {
        // The "" default makes this return an empty string when nothing was saved for the type.
        return SPUtil.get(loginType + "_loginId", "").toString();
    }

    /**
     * 获取已经存储的密码
     *
     * @param loginType
     * @return
     */
    public String getHasPassword(String loginType) {
        return SPUtil.get(loginType + "_password", "").toString();
    }

    /**
     * 保存与业务方数据绑定信息
     *
     * @param erpBindInfoFromMdt
     */
    public void savaErpBindInfo(ErpBindInfoFromMdt erpBindInfoFromMdt, ErpType erpType) {
        // Keyed by the enum constant's name, so each ErpType holds at most one binding and a new
        // save replaces the old one.
        SPUtils.getInstance().put(erpType.name(), new Gson().toJson(erpBindInfoFromMdt));
    }

    /**
     * 清除与业务方数据绑定信息
     */
    public void clearErpBindInfo(ErpType erpType) {
        SPUtils.getInstance().remove(erpType.name());
    }

    /**
     * 返回与业务方数据绑定信息
     */
    public ErpBindInfoFromMdt getErpBindInfo(ErpType erpType) {
        // When nothing was saved for this type, the empty default is what gets parsed, so callers
        // must handle a missing binding.
        return new Gson().fromJson(SPUtils.getInstance().getString(erpType.name(), ""), ErpBindInfoFromMdt.class);
    }

    /**
     * 2.获取登录信息
     */
    public LoginBean getLoginInfo() {
        return bean;
    }

    /**
     * 3.清除登录信息
     */
    public void clearLoginInfo() {
        // Removes storage only; the static snapshot survives until the next getInstance call.
        MLSPUtil.remove("sp_login");
    }

    /**
     * 4.获取签名
     *
     * @return
     */
    public String getSign() {
        // Empty when there is no bean or no data; hasLogin relies on this.
        return bean != null && bean.getData() != null ? bean.getData().getSign() : "";
    }

    /**
     * 5.判断用户是否已经登录
     *
     * @return
     */
    public boolean hasLogin() {
        // A stored bean without a sign still counts as logged out.
        return bean != null && !TextUtils.isEmpty(getSign());
    }

    public int getRoleType() {
        if (bean != null && bean.getData() != null){
            return bean.getData().getRoleId();
        }
        // -1 means no login data and matches none of the role checks below.
        return -1;
    }


    /**
     * 返回账号类型
     * @return
     */
    public String getSysType(){
        if (bean != null && bean.getData() != null){
            return bean.getData().getSysType();
        }
        return "";
    }




    /**
     * 判断是否为导购
     *
     * @return
     */
    public boolean isNotBusinesses() {
        // True for role IDs 1, 5, 6 and 7. For example, role 5 gives true and role 0, or no login
        // (-1), gives false.
        int roleId = getRoleType();
        return roleId == 1 || roleId == 5 || roleId == 6 || roleId == 7;
    }

    /**
     * 判断是否为管理主账号
     *
     * @return
     */
    public boolean isOperateAnAccount() {
        // Exact, case-sensitive match; the "" fallback for no login gives false.
        if ("admin".equals(getSysType())){
            return true;
        }
        return false;
    }

    /**
     * 返回 客户ID
     *
     * @return
     */
    public String getPharmacyId() {
        return bean != null && bean.getData() != null ? bean.getData().getPharmacyId() : "";
    }

    /**
     * For roles matched by isNotBusinesses, the caller's ID is returned unchanged; otherwise the
     * account's own pharmacy ID is returned, as for role 0.
     */
    public String getMerchantIds(String otherMerchantId) {
        if (isNotBusinesses()) {//店员
            return otherMerchantId;
        } else {//正常状态
            return getPharmacyId();
        }
    }

    /**
     * 返回 客户名称
     *
     * @return
     */
    public String getPharmacyName() {

        // Prefers the alias and falls back to the pharmacy name only when the alias is null or
        // empty.
        return bean != null && bean.getData() != null ? TextUtils.isEmpty(bean.getData().getPharmacyAlias()) ? bean.getData().getPharmacyName() :bean.getData().getPharmacyAlias() : "";
    }

    /**
     * 返回 操作人联系电话
     *
     * @return
     */
    public String getPhone() {

        // Prefers the account's phone number and uses the merchant contact mobile only when that
        // number is null or empty.
        return bean != null && bean.getData() != null ? TextUtils.isEmpty(bean.getData().getPhoneNumber()) ? bean.getData().getMerchantContactsMobile(): bean.getData().getPhoneNumber() : "";
    }


    /**
     * 返回 账号ID
     *
     * @return
     */
    public String getUserId() {

        return bean != null && bean.getData() != null ? bean.getData().getLinkedId() : "";
    }

    /**
     * 门店联系人电话
     *
     * @return
     */
    public String getMerchantContactsMobile() {
        return bean != null && bean.getData() != null ? bean.getData().getMerchantContactsMobile() : "";
    }

    /**
     * 门店名称
     *
     * @return
     */
    public String getMerchantName() {
        return bean != null && bean.getData() != null ? bean.getData().getPharmacyName() : "";
    }

    /**
     * 门店联系人名称
     *
     * @return
     */
    public String getMerchantUserName() {
        return bean != null && bean.getData() != null ? bean.getData().getClerkName() : "";
    }

    /**
     * 营业员ID
     * @return
     */
    public String getClerkId() {
        // Returns the same linked ID as getUserId and getLinkedId.
        return bean != null && bean.getData() != null ? bean.getData().getLinkedId() : "";
    }

    /**
     * 营业员名称
     *
     * @return
     */
    public String getClerkName() {
        return bean != null && bean.getData() != null ? bean.getData().getClerkName() : "";
    }

    /**
     * 远程接口的营业员ID
     * @return
     */
    public String getJhjkClerkId() {
        return bean != null && bean.getData() != null ? bean.getData().getRemoteClerkId() : "";
    }

    /**
     * 远程接口的商户ID
     * @return
     */
    public String getJhjkStoreId() {
        return bean != null && bean.getData() != null ? bean.getData().getJhjkStoreId() : "";
    }

    //移动端登录远程接口是否成功
    public boolean isLoginJhjkSuccess() {
        return bean != null && bean.getData() != null &&  bean.getData().isLoginJhjkSuccess();
    }
    /**
     * 医馆账号类型
     *
     * @return 0门店主账号 1 门店普通员工 2医馆主账号
     */
    public int getMdtAccountType() {
        // Unlike getRoleType, this falls back to 0, so here no login and role 0 return the same
        // value.
        return bean != null && bean.getData() != null ? bean.getData().getRoleId() : 0;
    }

    /**
     * 是否显示分销记录开关
     * @return
     */
    public boolean isShowFxjl() {
        return bean != null && bean.getData() != null && bean.getData().isFxjlSwitch();
    }
    /**
     * 是否显示问诊开关
     * @return
     */
    public boolean isShowWzfw() {
        return bean != null && bean.getData() != null && bean.getData().isPrescriptionForConsultationSwitch();
    }

    /**
     * 系统菜单信息
     * @return
     */
    public List<MenuSwitchInfoData.AccountService> getAccountService(){
        // Returns the stored list itself or null, never an empty substitute.
        return bean != null && bean.getData() != null && bean.getData().accountService != null ? bean.getData().accountService : null;
    }

    /**
     * 关联主账户ID
     * @return
     */
    public String getLinkedId() {
        return bean != null && bean.getData() != null ? bean.getData().getLinkedId(): "";
    }


    /**
     * 返回 机构ID
     * @return
     */
    public String getOrgId(){
        return bean != null && bean.getData() != null ? bean.getData().getOrgId(): "";
    }

    /**
     * 检测账号的类型 包涵主账号、店员、营业主账号
     * @return
     */
    public boolean checkStoreAccount(){
        // Roles 0, 2 and 3 pass; the no-login value -1 fails.
        return getRoleType() == 0 || getRoleType() == 2 || getRoleType() == 3;
    }

    /**
     * 退出当前账号
     *
     */
    public void logout(Context context, boolean unbindJPush) {

        // Unbinding needs a context to read the registration ID, so a null context skips it even
        // when unbinding was requested.
        if (unbindJPush && context != null) {
            //清除极光绑定
            JPushManager.getInstance().unbindJPush(JPushInterface.getRegistrationID(context));
        }
        //清除搜索过的缓存--退出当前账号的时候需要清除
        SPUtils.getInstance().remove("searchSelectShopCode");
        SPUtils.getInstance().remove("searchSelectShopName");

        //清除气泡
        MLSPUtil.put("sp_bubble_count", 0);
		//清除erp绑定数据信息
        clearErpBindInfo(ErpType.LSERP);
        // Clears the stored binding for each of these two ErpType values.
        clearErpBindInfo(ErpType.WDERP);

        // Uses a zero count, matching the stored bubble count reset just above.
        DifferentNotifications.showBubble(MdtApplication.getInstance(), null, 0, 0);
        // NEW_TASK together with CLEAR_TASK starts the login screen as the root of a fresh task
        // and drops the old back stack.
        ARouter.getInstance().build("/mdt/common/Login2Activity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
        // getInstance re-reads the still-stored login before this removal, so the static snapshot
        // holds the old account until the next getInstance call.
        AccountManager.getInstance().clearLoginInfo();
        CacheUtil.clearLoginInfo();

    }
}
