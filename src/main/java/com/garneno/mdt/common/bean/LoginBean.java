/*
 * Login response model. LoginBean extends BaseModel and holds one DataBean with the signed-in
 * account's identity, linked pharmacy, role codes and feature switches. Most DataBean fields are
 * private behind getters and setters, while switchStatus, orgId, pdaToken, inventoryCheckSwitch
 * and accountService are public fields. The region, phone, registration-time and linkedId getters
 * turn null into an empty string, and the other String getters return null unchanged. Two extra
 * getters parse the remoteClerkId and jhjkStoreId strings into ints and fall back to 0 when
 * parsing fails.
 */
package com.garneno.mdt.common.bean;

import java.util.List;

public class LoginBean extends BaseModel {

    /**
     * getData returns this as stored, possibly null, so callers check it before reading account
     * fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String regTime;
        private String phoneNumber;//电话
        private String province;//所属省
        private String city;//所属市
        private String roleName;
        private String division;//所属区
        private String clerkId;//营业员id
        private String clerkName;//营业员名称
        private String accountRole;
        private String linkedId;
        private int mdt_account_type;
        private int roleId;
        /**
         * Returned unchanged by getPharm_status; a DataBean whose status was never set reports 0.
         */
        private int pharm_status;// 判断账户是否注册完成   170，审核时关联药店 171 boss 未审核  1待审核  0已审核
        private String pharmacyId;// 药店id
        private String pharmacyName;// 药店名称
        private String merchantContactsMobile;// 联系人手机号
        private String sign;
        /**
         * Kept as an int flag rather than a boolean, so callers compare it with 1.
         */
        private int wxcode;   // 0-未关联，1-已关联
        private String remoteClerkId; // 第三方平台营业员id
        private String jhjkStoreId; // 第三方平台门店id


        /**
         * The field is named isRead, so its accessors are isRead() and setRead(boolean) rather
         * than a getter with a get prefix.
         */
        private boolean isRead;//审核结果查看展示
        private boolean fxjlSwitch;//分销记录开关 false 关闭，true 打开
        /**
         * Held as a String, so a role check compares text, for example "1".equals(value), and gets
         * null when the field was never set.
         */
        private String dataFormToggle;//数据角色切换（0:BOSS  1:营业员）
        /**
         * 数据角色开通
         */
        private boolean dataAnalysisSwitch;


        /**
         * 线上问诊开通
         */
        private boolean prescriptionForConsultationSwitch;

        /**
         * jdjk登录成功
         */
        private boolean loginJhjkSuccess;


        /**
         * An int, so an account whose type was never set reports 0, a value outside the listed 1
         * to 4.
         */
        private int pharmacyType;//门店类型：（"1", "药店/诊所"）（"2", "宠物医院"）（ "3", "医美机构"）（"4", "SPA机构"）

        public int switchStatus;//(闭店,开店)
        /**
         * Public and also reachable through getOrgId and setOrgId; both routes touch the same
         * field.
         */
        public String orgId;//连锁ID
        private String pharmacyAlias;
        /**
         * Public with no accessor, so it is read and written directly and is null until assigned.
         */
        public String pdaToken;//清点任务pda，清点服务强依赖pda的token 其他情况不需要管
        public boolean inventoryCheckSwitch;//清点开关 是否显示清点入口

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        /**
         * Null becomes "", so display code can use the result without a null check.
         */
        public String getRegTime() {
            return regTime == null ? "" : regTime;
        }

        public void setRegTime(String regTime) {
            this.regTime = regTime;
        }


        public String getProvince() {
            return province == null ? "" : province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city == null ? "" : city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDivision() {
            return division == null ? "" : division;
        }

        public void setDivision(String division) {
            this.division = division;
        }

        /**
         * Like the region getters, this turns null into "", so a missing phone number shows as
         * empty text.
         */
        public String getPhoneNumber() {
            return phoneNumber == null ? "" : phoneNumber;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public int getPharmacyType() {
            return pharmacyType;
        }

        public void setPharmacyType(int pharmacyType) {
            this.pharmacyType = pharmacyType;
        }

        /**
         * Reads the isRead flag, which is false until setRead(true) is called.
         */
        public boolean isRead() {
            return isRead;
        }

        public void setRead(boolean read) {
            isRead = read;
        }

        public boolean isFxjlSwitch() {
            return fxjlSwitch;
        }

        public void setFxjlSwitch(boolean fxjlSwitch) {
            this.fxjlSwitch = fxjlSwitch;
        }

        public String getClerkId() {
            return clerkId;
        }

        public void setClerkId(String clerkId) {
            this.clerkId = clerkId;
        }

        public String getClerkName() {
            return clerkName;
        }

        public void setClerkName(String clerkName) {
            this.clerkName = clerkName;
        }

        public String getAccountRole() {
            return accountRole;
        }

        public void setAccountRole(String accountRole) {
            this.accountRole = accountRole;
        }

        /**
         * Null becomes "", so a missing linkedId reads as empty text rather than null.
         */
        public String getLinkedId() {
            return linkedId == null ? "" : linkedId;
        }

        public void setLinkedId(String linkedId) {
            this.linkedId = linkedId;
        }

        public int getMdt_account_type() {
            return mdt_account_type;
        }

        public void setMdt_account_type(int mdt_account_type) {
            this.mdt_account_type = mdt_account_type;
        }


        public int getRoleId() {
            return roleId;
        }

        public void setRoleId(int roleId) {
            this.roleId = roleId;
        }

        /**
         * Returns the raw status code with no mapping or range check.
         */
        public int getPharm_status() {
            return pharm_status;
        }

        public void setPharm_status(int pharm_status) {
            this.pharm_status = pharm_status;
        }

        public String getPharmacyId() {
            return pharmacyId;
        }

        public void setPharmacyId(String pharmacyId) {
            this.pharmacyId = pharmacyId;
        }

        public String getPharmacyName() {
            return pharmacyName;
        }

        public void setPharmacyName(String pharmacyName) {
            this.pharmacyName = pharmacyName;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public int getWxcode() {
            return wxcode;
        }

        public void setWxcode(int wxcode) {
            this.wxcode = wxcode;
        }

        public String getMerchantContactsMobile() {
            return merchantContactsMobile;
        }

        public void setMerchantContactsMobile(String merchantContactsMobile) {
            this.merchantContactsMobile = merchantContactsMobile;
        }

        /**
         * Returns the raw string, while getJHJKClerkId below gives the same value as an int.
         */
        public String getRemoteClerkId() {
            return remoteClerkId;
        }

        /**
         * Parses remoteClerkId with Integer.parseInt: "1024" gives 1024 and "-5" gives -5. For
         * null, "", "12a" or a value past the int range such as "3000000000", parseInt throws
         * NumberFormatException and this returns 0. A result of 0 therefore cannot tell a real id
         * of 0 from a failed parse.
         */
        public int getJHJKClerkId() {
            try {
                return Integer.parseInt(remoteClerkId);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        public void setRemoteClerkId(String remoteClerkId) {
            this.remoteClerkId = remoteClerkId;
        }

        public String getJhjkStoreId() {
            return jhjkStoreId;
        }

        /**
         * Same parse and fallback as getJHJKClerkId, applied to jhjkStoreId: "88" gives 88, and
         * null or non-numeric text gives 0.
         */
        public int getJHJKPharmacyId() {
            try {
                return Integer.parseInt(jhjkStoreId);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        public void setJhjkStoreId(String jhjkStoreId) {
            this.jhjkStoreId = jhjkStoreId;
        }

        public boolean isLoginJhjkSuccess() {
            return loginJhjkSuccess;
        }

        public void setLoginJhjkSuccess(boolean loginJhjkSuccess) {
            this.loginJhjkSuccess = loginJhjkSuccess;
        }

        /**
         * Returns the raw toggle text, which is null when it was never set.
         */
        public String getDataFormToggle() {
            return dataFormToggle;
        }

        public boolean isDataAnalysisSwitch() {
            return dataAnalysisSwitch;
        }

        public void setDataAnalysisSwitch(boolean dataAnalysisSwitch) {
            this.dataAnalysisSwitch = dataAnalysisSwitch;
        }

        public boolean isPrescriptionForConsultationSwitch() {
            return prescriptionForConsultationSwitch;
        }

        public void setPrescriptionForConsultationSwitch(boolean prescriptionForConsultationSwitch) {
            this.prescriptionForConsultationSwitch = prescriptionForConsultationSwitch;
        }

        public void setDataFormToggle(String dataFormToggle) {
            this.dataFormToggle = dataFormToggle;
        }

        public String getPharmacyAlias() {
            return pharmacyAlias;
        }

        public void setPharmacyAlias(String pharmacyAlias) {
            this.pharmacyAlias = pharmacyAlias;
        }

        /**
         * Declared among the methods; field placement within the class does not change behaviour.
         */
        private String sysType;//erp类型

        public String getSysType() {
            return sysType;
        }

        public void setSysType(String sysType) {
            this.sysType = sysType;
        }
        /**
         * 账户服务
         */
        public List<MenuSwitchInfoData.AccountService> accountService;
    }
}
