/*
 * Response model for the current employee's own profile. EmployeeMineBean extends BaseModel and
 * keeps one Data behind a getter and setter, and Data may in turn hold an O2oAccountVo with the
 * linked pharmacy's name, region and contact details. Data exposes orgId and switchStatus as
 * public fields and everything else through accessors, and several fields start with explicit
 * defaults. The region, phone, id and time getters of O2oAccountVo turn null into an empty string,
 * while its name and mobile getters pass null through.
 */
package com.garneno.mdt.common.bean;

public class EmployeeMineBean extends BaseModel {

    /**
     * getData returns whatever was stored here, possibly null, with no fallback object.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * orgId and switchStatus are public and have no accessors, so they are read and written
         * directly, unlike the private fields around them.
         */
        public String orgId;
        private String clerkName;
        private int mdt_account_type; //171 BOSS ，172 营业员 173 外派人员
        private String merchantName;
        private String monthBounty;
        private String todayBounty;
        public int switchStatus;//(闭店,开店)
        private String jhjk_store_id;
        private String jhjk_clerk_id;
        private String myCustomerServicePhone;//客服专员联系方式
        private O2oAccountVo o2oAccountVo;
        private String roleName;
        /**
         * Starts at 1, so an instance whose flag is never overwritten reports the open state.
         */
        private int offlineFlag = 1;// 0-关 1-开
        /**
         * Starts at 0 and stays an int, so any value other than 0 or 1 is passed through
         * unchecked.
         */
        private int prePrescriptionSwitch = 0;// 是否配备处方药资质 0-未配备 1-已配备
        private boolean chronicDisease = false; //是否主营慢病 true-是，false-否

        /**
         * Returns null when no O2oAccountVo was set, so callers check before reading its fields.
         */
        public O2oAccountVo getO2oAccountVo() {
            return o2oAccountVo;
        }

        public void setO2oAccountVo(O2oAccountVo o2oAccountVo) {
            this.o2oAccountVo = o2oAccountVo;
        }

        public int getOfflineFlag() {
            return offlineFlag;
        }

        public void setOfflineFlag(int offlineFlag) {
            this.offlineFlag = offlineFlag;
        }

        /**
         * No matching setter exists in this class, so roleName cannot be changed through these
         * methods.
         */
        public String getRoleName() {
            return roleName;
        }

        public int getMdt_account_type() {
            return mdt_account_type;
        }

        public void setMdt_account_type(int mdt_account_type) {
            this.mdt_account_type = mdt_account_type;
        }

        /**
         * Despite the is prefix, this returns the raw int rather than a boolean, so callers
         * compare it with 1 instead of using it as a condition.
         */
        public int isPrePrescriptionSwitch() {
            return prePrescriptionSwitch;
        }

        public boolean isChronicDisease() {
            return chronicDisease;
        }

        public void setChronicDisease(boolean chronicDisease) {
            this.chronicDisease = chronicDisease;
        }

        public void setPrePrescriptionSwitch(int prePrescriptionSwitch) {
            this.prePrescriptionSwitch = prePrescriptionSwitch;
        }

        public String getClerkName() {
            return clerkName;
        }

        public void setClerkName(String clerkName) {
            this.clerkName = clerkName;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public String getMonthBounty() {
            return monthBounty;
        }

        public void setMonthBounty(String monthBounty) {
            this.monthBounty = monthBounty;
        }

        public String getTodayBounty() {
            return todayBounty;
        }

        public void setTodayBounty(String todayBounty) {
            this.todayBounty = todayBounty;
        }

        public String getJhjk_store_id() {
            return jhjk_store_id;
        }

        public void setJhjk_store_id(String jhjk_store_id) {
            this.jhjk_store_id = jhjk_store_id;
        }

        public String getJhjk_clerk_id() {
            return jhjk_clerk_id;
        }

        public void setJhjk_clerk_id(String jhjk_clerk_id) {
            this.jhjk_clerk_id = jhjk_clerk_id;
        }

        public String getMyCustomerServicePhone() {
            return myCustomerServicePhone;
        }

        public void setMyCustomerServicePhone(String myCustomerServicePhone) {
            this.myCustomerServicePhone = myCustomerServicePhone;
        }
    }


    /**
     * Linked pharmacy account details held inside Data; all fields are private and reached only
     * through the accessors below.
     */
    public static class O2oAccountVo {
        /**
         * 药店名称
         */
        private String pharmacyName;
        /**
         * 关联药店id
         */
        private String linkedId;
        /**
         * 联系电话
         */
        private String merchantContactsMobile;
        /**
         * 省
         */
        private String province;
        /**
         * 市
         */
        private String city;
        /**
         * 区
         */
        private String division;
        /**
         * 注册时间
         */
        private String regTime;
        /**
         * 电话
         */
        private String phoneNumber;
        /**
         * 角色ID
         */
        private int roleId;

        /**
         * Returns the raw value, so null passes through, unlike the region and phone getters
         * below.
         */
        public String getMerchantContactsMobile() {
            return merchantContactsMobile;
        }

        public void setMerchantContactsMobile(String merchantContactsMobile) {
            this.merchantContactsMobile = merchantContactsMobile;
        }

        public String getPharmacyName() {
            return pharmacyName;
        }

        public void setPharmacyName(String pharmacyName) {
            this.pharmacyName = pharmacyName;
        }

        /**
         * Null becomes "", so joining the region parts never produces the text "null".
         */
        public String getProvince() {
            return province == null?"":province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        /**
         * For example, with province "A", city null and division null,
         * getProvince()+getCity()+getDivision() gives "A", whereas concatenating the fields
         * directly would give "Anullnull".
         */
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

        public String getPhoneNumber() {
            return phoneNumber == null ? "" : phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getLinkedId() {
            return linkedId == null ? "" : linkedId;
        }

        public void setLinkedId(String linkedId) {
            this.linkedId = linkedId;
        }

        public String getRegTime() {
            return regTime == null ? "" : regTime;
        }

        public void setRegTime(String regTime) {
            this.regTime = regTime;
        }

        /**
         * An int with no null case, so an account whose roleId was never set reports 0.
         */
        public int getRoleId() {
            return roleId;
        }

        public void setRoleId(int roleId) {
            this.roleId = roleId;
        }
    }

}
