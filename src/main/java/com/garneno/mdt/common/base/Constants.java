/*
 * Shared constants that BaseActivity, BaseFragment and BaseHeaderActivity implement so subclasses
 * use them unqualified: a request code, a page size, intent extra keys, a share path, role type
 * codes and preference keys.
 */
package com.garneno.mdt.common.base;

public interface Constants {

    interface RequestCode {
        int REQUEST_CODE_EDIT_REFRESH = 4097;
    }

    int PAGE_SIZE = 10;


    String JPUSH_FLAG_TRUE = "1";
    String JPUSH_FLAG_FALSE = "0";
    String INTENT_PARAM_FROM = "intent_param_from";
    String INTENT_FROM_HP = "intent_param_from_hp";
    String INTENT_FROM_LP = "intent_param_from_lp";

    String INTENT_PARAM_ID = "intent_param_id";
    String INTENT_PARAM_SEARCH_KEY_WORD = "intent_param_search_key_word";

    String SHARE_URL = "src/pages/other/appExtension/appExtension.html";

    String INTENT_ORDER_ID = "intent_order_id";

    /**
     * The role codes are not consecutive: 1, 2 and 5.
     */
    int ROLE_TYPE_ENTERPRISE = 1;
    int ROLE_TYPE_EMPLOYEE = 2;//员工
    int ROLE_TYPE_ENTERPRISE_EMPLOYEE = 5; //员工-企业用户




    /** sp **/
    String SP_LOGIN = "sp_login";
    String SP_LOGIN_MDT = "sp_login_mdt";
    String SP_LOGIN_YCYL = "sp_login_ycyl";
    String SP_BUBBLE_COUNT = "sp_bubble_count";
    //极光推送接口是否请求数据成功
    String SP_JPUSH_FLAG = "sp_jpush_flag";

}
