/*
 * Wraps each backend endpoint in a static method that gathers the request arguments, calls the API
 * object returned by HttpUtils.getInstance().getApi(), and subscribes a ResponseObserver built
 * from the caller's OnBaseCallBack varargs. Each request runs its network work on the RxJava io
 * scheduler and delivers its result on the Android main thread, so callbacks may touch views. Many
 * methods take values such as the pharmacy id, clerk id, user id or account type from
 * AccountManager, so they depend on the account state held there when they are called. Others
 * first build a JSON body, a parameter map or a request bean, and getOrderDetailHasLog merges two
 * responses with zip before delivering one. No method keeps state or returns a handle to its
 * subscription, so results reach the caller only through the callbacks.
 */
package com.garneno.mdt.common.http;

import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.garneno.mdt.MdtApplication;
import com.garneno.mdt.R;
import com.garneno.mdt.common.bean.ClickPraiseListReq;
import com.garneno.mdt.common.bean.ClickPraiseReq;
import com.garneno.mdt.common.bean.CommentsListReq;
import com.garneno.mdt.common.bean.CommentsReq;
import com.garneno.mdt.common.bean.ErpApprovalCountReq;
import com.garneno.mdt.common.bean.MerchantInfo;
import com.garneno.mdt.common.bean.MerchantInfoCreateBean;
import com.garneno.mdt.common.bean.OderDetailLogBean;
import com.garneno.mdt.common.bean.OrderBatchSubmit;
import com.garneno.mdt.common.bean.OrderDetailBean;
import com.garneno.mdt.common.bean.OrderFilterParams;
import com.garneno.mdt.common.bean.PublishSalonReq;
import com.garneno.mdt.common.bean.RequestOperateMerchandise;
import com.garneno.mdt.common.bean.SalonListReq;
import com.garneno.mdt.common.http.callback.OnBaseCallBack;
import com.garneno.mdt.common.http.callback.ResponseObserver;
import com.garneno.mdt.common.utils.AccountManager;
import com.garneno.mdt.common.utils.Pagination;
import com.garneno.mdt.erpInfo.bean.ErpBindReq;
import com.garneno.mdt.ui.merchandise.manager.OperateType;
import com.garneno.mdt.ui.order.OrderSourceParams;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static and the class declares no fields, so every call is a standalone
 * fire-and-forget request with no instance to create or share.
 */
public class HttpNetwork {

    /**
     * The Pagination getters are read when this method runs, so changing the Pagination object
     * afterwards does not alter a request already issued.
     */
    public static void findLowPriceList(String itemKey, Pagination pagination, OnBaseCallBack... callBacks) {
        // subscribeOn(Schedulers.io()) moves the network call off the caller's thread, and
        // observeOn(AndroidSchedulers.mainThread()) delivers the outcome on the UI thread where
        // the ResponseObserver runs. subscribe starts the request at once and, taking an Observer,
        // returns nothing. The same three-step tail ends every request in this class.
        HttpUtils.getInstance().getApi()
                .findLowPriceSaleList(itemKey, pagination.getPageIndex(), pagination.getPageSize())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * Same shape as findLowPriceList but calls the high-price buy list; itemKey is forwarded
     * without any check in this method.
     */
    public static void findHighPriceList(String itemKey, Pagination pagination, OnBaseCallBack... callBacks) {
        HttpUtils.getInstance().getApi()
                .findHighPriceBuyList(itemKey, pagination.getPageIndex(), pagination.getPageSize())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * Takes no item key; only the page index and page size from the Pagination are sent.
     */
    public static void findMyLowPriceList(Pagination pagination, OnBaseCallBack... callBacks) {
        HttpUtils.getInstance().getApi()
                .findMyLowPriceList(pagination.getPageIndex(), pagination.getPageSize())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * Counterpart of findMyLowPriceList for the high-price list, with the same two paging values
     * and nothing else.
     */
    public static void findMyHighPriceList(Pagination pagination, OnBaseCallBack... callBacks) {
        HttpUtils.getInstance().getApi()
                .findMyHighPriceList(pagination.getPageIndex(), pagination.getPageSize())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * Sends only the entry id; whether the id existed is reported only through the callbacks,
     * since this method returns nothing.
     */
    public static void setLowPriceItemDown(String lowPriceId, OnBaseCallBack... callBacks) {
        HttpUtils.getInstance().getApi()
                .lowPriceItemDown(lowPriceId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * Counterpart of setLowPriceItemDown for high-price entries; it takes a single id and no
     * paging.
     */
    public static void setHighPriceItemDown(String highPriceId, OnBaseCallBack... callBacks) {
        HttpUtils.getInstance().getApi()
                .highPriceItemDown(highPriceId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * The mobile number is forwarded as given, with no format check in this method, so any
     * validation has to happen before the call.
     */
    public static void sendCode(String mobile, OnBaseCallBack... callBacks) {
        HttpUtils.getInstance().getApi()
                .sendCode(mobile)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * Sends the logout request only; nothing in AccountManager is cleared here, so any local
     * cleanup is left to the caller.
     */
    public static void employeeLogout(OnBaseCallBack... callBacks) {
        HttpUtils.getInstance().getApi()
                .employeeLogout()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * Forwards the mobile number and code followed by a fixed true third argument; accountLogin
     * passes the same constant in that position.
     */
    public static void mobileLogin(String mobile, String verifyCode, OnBaseCallBack... callBacks) {
        HttpUtils.getInstance().getApi()
                .mobileLogin(mobile, verifyCode, true)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * Mirrors mobileLogin with an account number in the first position; the second parameter is
     * sent in the same slot as the mobile flow's code.
     */
    public static void accountLogin(String accountNo, String verifyCode, OnBaseCallBack... callBacks) {
        HttpUtils.getInstance().getApi()
                .accountLogin(accountNo, verifyCode, true)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * Single-id detail read; the id is forwarded unchanged.
     */
    public static void lowDetail(String id, OnBaseCallBack... callBacks) {
        HttpUtils.getInstance().getApi()
                .lowDetail(id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * Takes no arguments and reads nothing from AccountManager.
     */
    public static void customerServiceGetGroupId(OnBaseCallBack... callBacks) {
        HttpUtils.getInstance().getApi()
                .customerServiceGetGroupId()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    // 高价回购 ========================================================

    public static void highDetail(String id, OnBaseCallBack... callBacks) {
        // Counterpart of lowDetail for high-price entries.
        HttpUtils.getInstance().getApi()
                .highDetail(id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * This signature's argument order differs from the API call below. Here lowId comes first, but
     * the API takes itemNum, comments, lowId, type, mobile. Keep the mapping when reordering
     * either side.
     */
    public static void addComments(String lowId, String itemNum, String comments, String type, String mobile, OnBaseCallBack... callBacks) {
        HttpUtils.getInstance().getApi()
                .addComments(itemNum, comments, lowId, type, mobile)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * No arguments; the response goes only to the callbacks.
     */
    public static void mine(OnBaseCallBack... callBacks) {
        HttpUtils.getInstance().getApi()
                .mine()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * page and size are plain ints placed before the id, in the same order as the API call; there
     * is no Pagination, so the caller keeps track of the page number.
     */
    public static void getComments(int page, int size, String id, OnBaseCallBack... callBacks) {
        HttpUtils.getInstance().getApi()
                .getComments(page, size, id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * No arguments, like mine, but calls a separate API method.
     */
    public static void employeeMine(OnBaseCallBack... callBacks) {
        HttpUtils.getInstance().getApi()
                .employeeMine()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    public static void msgIsUnRead(OnBaseCallBack... callBacks) {
        // The pharmacy id is read from AccountManager at call time rather than passed in, so the
        // request uses whatever id AccountManager holds at that moment.
        HttpUtils.getInstance().getApi()
                .msgIsUnRead(AccountManager.getInstance().getPharmacyId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * Unlike msgIsUnRead, the pharmacy id comes from the caller, so this can query a pharmacy
     * other than the one in AccountManager.
     */
    public static void getRewardList(String pharmacyId, int pageNum, int pageSize, OnBaseCallBack... callBacks) {
        HttpUtils.getInstance().getApi()
                .getRewardList(pharmacyId, pageNum, pageSize)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * Builds a map of named parameters instead of positional arguments, so only the keys put below
     * are handed to getShareSaleGoodsList.
     */
    public static void getShareSaleGoodsList(String pharmacyId, Integer sortValue, Integer sortType, String itemName, String itemType,
                                             String spreadId, Pagination page, OnBaseCallBack... callBacks) {
        // A fresh map per call; the sort key and the itemType or moduleId key are added
        // conditionally, so the key set varies between calls.
        Map<String, Object> params = new HashMap<>();
        // sortType and sortValue are Integer objects compared with ==, which unboxes them, so
        // sortType must be non-null here and sortValue must be non-null whenever sortType is 1 or
        // 2. sortType 2 sorts by reward price, 1 by creation time, and any other value adds no
        // sort key at all.
        if (sortType == 2) {
            // sortValue 0 selects descending and every other value ascending: sortType 2 with
            // sortValue 0 yields rewardPriceSort=desc, with sortValue 1 yields
            // rewardPriceSort=asc.
            params.put("rewardPriceSort", sortValue == 0 ? "desc" : "asc");
        } else if (sortType == 1) {
            // Example: sortType 1 with sortValue 3 puts createTimeSort=asc; because of the
            // else-if, at most one of the two sort keys is ever present.
            params.put("createTimeSort", sortValue == 0 ? "desc" : "asc");
        }
        // The caller's pharmacyId is sent under the key merchantId.
        params.put("merchantId", pharmacyId);
        // itemName goes in as searchKey even when null or empty, since HashMap accepts null values
        // and this method does not filter it.
        params.put("searchKey", itemName);
        // TextUtils.isEmpty is true for null as well as an empty string, so a missing spreadId
        // filters by itemType and any non-empty spreadId filters by moduleId instead; the two keys
        // are never sent together.
        if (TextUtils.isEmpty(spreadId)) {
            params.put("itemType", itemType);
        } else {
            params.put("moduleId", spreadId);
        }
        // Paging is sent as currentPage and pageSize, both read from the Pagination at this
        // moment.
        params.put("currentPage", page.getPageIndex());
        params.put("pageSize", page.getPageSize());
        HttpUtils.getInstance().getApi()
                .getShareSaleGoodsList(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * The body arrives already serialised as a String; building its content is left entirely to
     * the caller.
     */
    public static void createShareSaleData(String body, OnBaseCallBack... callBacks) {
        HttpUtils.getInstance().getApi()
                .createShareSaleData(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * Single-id reward detail read, forwarded unchanged.
     */
    public static void getRewardDetail(String detailId, OnBaseCallBack... callBacks) {
        HttpUtils.getInstance().getApi()
                .getRewardDetail(detailId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * type is an int passed through without any mapping.
     */
    public static void medicalSchoolLogin(int type, OnBaseCallBack... callBacks) {
        HttpUtils.getInstance().getApi()
                .medicalSchoolLogin(type)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }


    /**
     * Reads the platform name from the mdt_platform string resource through the MdtApplication
     * instance, so the application object must exist before this runs.
     */
    public static void getVersion(OnBaseCallBack... callBacks) {
        HttpUtils.getInstance().getApi()
                .getVersion(MdtApplication.getInstance().getString(R.string.mdt_platform))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }
    /**
     * Sends the same platform string as getVersion; the only difference between the two is the API
     * method called.
     */
    public static void getVersionNoLogin(OnBaseCallBack... callBacks) {
        HttpUtils.getInstance().getApi()
                .getVersionNoLogin(MdtApplication.getInstance().getString(R.string.mdt_platform))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * The account number is forwarded unchanged as the only argument.
     */
    public static void getMigrateTip(String mdtAccountNo, OnBaseCallBack... callBacks) {
        HttpUtils.getInstance().getApi()
                .getMigrateTip(mdtAccountNo)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * Asks for page 1 with a page size of Integer.MAX_VALUE, so all entries are requested in a
     * single page instead of being paged.
     */
    public static void getShareInfo(String activityNo, OnBaseCallBack... callBacks) {
        HttpUtils.getInstance().getApi()
                .getShareInfo(activityNo, 1, Integer.MAX_VALUE)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * All three ids are forwarded in order and none is checked here, so a null spreadId reaches
     * the API call as null.
     */
    public static void getShareQrcode(String storeId, String midPharId, String spreadId, OnBaseCallBack... callBacks) {
        HttpUtils.getInstance().getApi()
                .getShareQrcode(storeId, midPharId, spreadId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * No arguments; the result is delivered only to the callbacks.
     */
    public static void getDataFormToggle(OnBaseCallBack... callBacks) {
        HttpUtils.getInstance().getApi()
                .getDataFormToggle()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * 获取权限菜单开关信息
     *
     * @param callBacks
     */
    public static void getAppMenuSwitchInfo(OnBaseCallBack... callBacks) {
        // Takes no arguments and reads nothing from AccountManager, so the result does not vary
        // with local account state.
        HttpUtils.getInstance().getApi()
                .getAppMenuSwitchInfo()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    public static void getDataFormToken(OnBaseCallBack... callBacks) {
        // The argument is a complete URL, query string included, fixed in the code, so this
        // request does not take any value from the parameters or from AccountManager.
        HttpUtils.getInstance().getApi()
                .getDataFormToken("http://data.example/api/user/getToken?userId=160")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * 查询注册状态
     *
     * @param callBacks
     */
    public static void checkAuditStatus(OnBaseCallBack... callBacks) {
        // No arguments; the status comes back only through the callbacks.
        HttpUtils.getInstance().getApi()
                .checkAuditStatus()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * 读取注册信息
     *
     * @param callBacks
     */
    public static void readRegister(String id, OnBaseCallBack... callBacks) {
        // The registration id is forwarded unchanged.
        HttpUtils.getInstance().getApi()
                .readRegister(id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * 获取商户注册短信验证码
     *
     * @param callBacks
     */
    public static void merchantRegisterSms(String mobie, OnBaseCallBack... callBacks) {
        // mobie is forwarded unchanged as the single argument.
        HttpUtils.getInstance().getApi()
                .merchantRegisterSms(mobie)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    public static void merchantRegister(String code, String name, String address, String invitationCode, OnBaseCallBack... callBacks) {
        // Four strings are forwarded positionally with invitationCode last; since all are Strings,
        // a swapped order would still compile, so both sides must stay in step.
        HttpUtils.getInstance().getApi()
                .merchantRegister(code, name, address, invitationCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * 商户注册创建接口
     *
     * @param info
     * @param callBacks
     */
    public static void merchantRegisterCreate(MerchantInfoCreateBean info, OnBaseCallBack... callBacks) {
        // Sends the bean as given; unlike saveUnityRegisterCache and unityRegister, it does not
        // stamp any account id onto it.
        HttpUtils.getInstance().getApi()
                .merchantRegisterCreate(info)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    public static void getAccount(OnBaseCallBack... callBacks) {
        // No arguments; reads nothing from AccountManager.
        HttpUtils.getInstance().getApi()
                .getAccount()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * 获取联合注册缓存
     *
     * @param callBacks
     */
    public static void getUnityRegisterCache(OnBaseCallBack... callBacks) {
        // Reads the cached draft; saveUnityRegisterCache writes it.
        HttpUtils.getInstance().getApi()
                .getUnityRegisterCache()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * 保存联合注册缓存
     *
     * @param callBacks
     */
    public static void saveUnityRegisterCache(MerchantInfo merchantInfo, OnBaseCallBack... callBacks) {
        // Overwrites the bean's userAgentId with the current AccountManager user id before
        // sending, so any value the caller set is replaced and the caller's object still holds the
        // new value afterwards. merchantInfo must be non-null or this call throws before any
        // request is made.
        merchantInfo.setUserAgentId(AccountManager.getInstance().getUserId());
        // The bean is sent after the stamping step, so the cached draft always carries the user id
        // current at save time.
        HttpUtils.getInstance().getApi()
                .saveUnityRegisterCache(merchantInfo)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * 联合注册
     *
     * @param callBacks
     */
    public static void unityRegister(MerchantInfo merchantInfo, OnBaseCallBack... callBacks) {
        // Same stamping as saveUnityRegisterCache; the id is read at submit time, not taken from
        // the cached draft.
        merchantInfo.setUserAgentId(AccountManager.getInstance().getUserId());
        HttpUtils.getInstance().getApi()
                .unityRegister(merchantInfo)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * 上传图片
     *
     * @param callBacks
     */
    public static void merchantUploadImg(MultipartBody.Part file, OnBaseCallBack... callBacks) {
        // Passes null as the first argument and the single part as the second; this overload sends
        // exactly one file part.
        HttpUtils.getInstance().getApi()
                .merchantUploadImg(null, file)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * 上传图片（多)
     *
     * @param body
     * @param callBacks
     */
    public static void merchantUploadImg(MultipartBody body, OnBaseCallBack... callBacks) {
        // Hands the list from body.parts() to the API, so every part added to the MultipartBody
        // goes out in one request.
        HttpUtils.getInstance().getApi()
                .merchantUploadImg(body.parts())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * Combines the order detail and its operation log into a single OrderDetailBean delivered once
     * to the callbacks.
     */
    public static void getOrderDetailHasLog(String orderId, OnBaseCallBack... callBacks) {
        // onErrorReturn turns any failure of the log request into an OderDetailLogBean with an
        // empty list, so a log error never fails the combined call; the detail still arrives, just
        // without log entries.
        Observable<OderDetailLogBean> orderLog = HttpUtils.getInstance().getApi()
                .getOrderDetailLog(orderId, 1, null)
                .onErrorReturn(throwable -> new OderDetailLogBean(new ArrayList<>()));
        // The detail request has no error handler: if it fails, zip fails and the ResponseObserver
        // receives that error, and any log result is discarded.
        Observable<OrderDetailBean> orderDetail = HttpUtils.getInstance().getApi()
                .getOrderDetail(orderId);
        // zip pairs the first item of orderDetail with the first item of orderLog in that argument
        // order and emits their combination; subscribeOn placed after zip puts the subscription to
        // both sources on the io scheduler.
        Observable.zip(orderDetail, orderLog, (OrderDetailBean detailBean, OderDetailLogBean logBean) -> {
            // Log entries are attached only when both beans and their data are present and the log
            // list is non-empty; a log with 0 entries leaves the detail's own log list untouched.
            if (logBean != null && logBean.getData() != null) {
                if (logBean.getData() != null && logBean.getData().size() > 0) {
                    if (detailBean != null && detailBean.getData() != null) {
                        // Sets the log list on the detail's data object; the detail bean is the
                        // value that reaches the callbacks.
                        detailBean.getData().setLogList(logBean.getData());
                    }
                }
            }
            // The detail bean is returned whether or not logs were attached, so callers always
            // receive the detail type.
            return detailBean;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseObserver(callBacks));

    }

    /**
     * 获取订单详情
     *
     * @param orderId
     * @param callBacks
     */
    public static void getOrderDetail(String orderId, OnBaseCallBack... callBacks) {
        // Plain detail request with no log merge; getOrderDetailHasLog is the variant that
        // attaches the log list to the same bean.
        HttpUtils.getInstance().getApi()
                .getOrderDetail(orderId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * 查询收银员列表
     *
     * @param pharmacyId
     * @param type
     * @param callBacks
     */
    public static void getCashierList(String pharmacyId, int type, OnBaseCallBack... callBacks) {
        // type is an int forwarded alongside the caller-supplied pharmacy id.
        HttpUtils.getInstance().getApi()
                .getCashierList(pharmacyId, type)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * 查询批次
     *
     * @param pharmacyId
     * @param callBacks
     */
    public static void getOrderBatch(String pharmacyId, OnBaseCallBack... callBacks) {
        // The pharmacy id comes from the caller, not AccountManager.
        HttpUtils.getInstance().getApi()
                .getOrderBatch(pharmacyId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * 查询批次标识
     *
     * @param pharmacyId
     * @param callBacks
     */
    public static void getOrderBatchFlag(String pharmacyId, OnBaseCallBack... callBacks) {
        // Same argument as getOrderBatch but calls the flag endpoint.
        HttpUtils.getInstance().getApi()
                .getOrderBatchFlag(pharmacyId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * 查询拒绝原因
     *
     * @param reasonId
     * @param callBacks
     */
    public static void getOrderRejectReason(int reasonId, OnBaseCallBack... callBacks) {
        // reasonId is an int here, while postOrderCancelReason takes its reasonId as a String.
        HttpUtils.getInstance().getApi()
                .getOrderRejectReason(reasonId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * 取消订单申请
     *
     * @param orderId
     * @param orderStatus
     * @param cancelReason
     * @param reasonId
     * @param callBacks
     */
    public static void postOrderCancelReason(String orderId, int orderStatus, String cancelReason, String reasonId, OnBaseCallBack... callBacks) {
        // Builds the JSON body by hand; orderStatus is sent under the key status, and the other
        // keys repeat the parameter names.
        JSONObject paramObject = new JSONObject();
        // With Android's org.json, put with a null value removes the key, so a null cancelReason
        // or reasonId is left out of the body rather than sent as null.
        try {
            paramObject.put("orderId", orderId);
            paramObject.put("status", orderStatus);
            paramObject.put("cancelReason", cancelReason);
            paramObject.put("reasonId", reasonId);
        } catch (JSONException e) {
            // A JSONException is printed and swallowed, and the request still goes out with
            // whatever keys were added before it.
            e.printStackTrace();
        }
        // RequestBody.create with a String and a media type encodes the text in the charset named
        // by that media type, here UTF-8, so non-ASCII reasons are kept intact.
        RequestBody requestBody = RequestBody.create(paramObject.toString(), MediaType.parse("application/json; charset=utf-8"));
        HttpUtils.getInstance().getApi()
                .postOrderCancelReason(requestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * 拒绝退款
     *
     * @param afterSalesId
     * @param rejectRefundReason
     * @param operate
     * @param callBacks
     */
    public static void postOrderRefundCancelReason(String afterSalesId, String rejectRefundReason, int operate, OnBaseCallBack... callBacks) {
        // Unlike postOrderCancelReason, the values go as separate arguments rather than a JSON
        // body; operate is an int passed through.
        HttpUtils.getInstance().getApi()
                .postOrderRefundCancelReason(afterSalesId, rejectRefundReason, operate)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * 获取订单发票信息
     *
     * @param platPaymentNum
     * @param callBacks
     */
    public static void getOrderInvoice(String platPaymentNum, OnBaseCallBack... callBacks) {
        // The payment number is forwarded unchanged.
        HttpUtils.getInstance().getApi()
                .getOrderInvoice(platPaymentNum)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * 获取小程序二维码
     *
     * @param storeId
     * @param callBacks
     */
    public static void getQRcode(String storeId, OnBaseCallBack... callBacks) {
        // The store id is forwarded unchanged.
        HttpUtils.getInstance().getApi()
                .getQRcode(storeId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * 批次提交
     *
     * @param params
     * @param callBacks
     */
    public static void savePrintBatchData(OrderBatchSubmit params, OnBaseCallBack... callBacks) {
        // The OrderBatchSubmit bean is sent as given, without changes here.
        HttpUtils.getInstance().getApi()
                .savePrintBatchData(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * 获取物流公司列表
     *
     * @param callBacks
     */
    public static void getAllExpressCompany(OnBaseCallBack... callBacks) {
        // No arguments; getExpressCompany calls a different API method for a list with the same
        // description.
        HttpUtils.getInstance().getApi()
                .getAllExpressCompany()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * 获取订单来源列表
     *
     * @param callBacks
     */
    public static void getOrderSource(OnBaseCallBack... callBacks) {
        // A new default OrderSourceParams is created on every call, so no caller value shapes this
        // request.
        HttpUtils.getInstance().getApi()
                .getOrderSource(new OrderSourceParams())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    public static void getEnterpriseOrOrgMerchantList(String pharmacyId, OnBaseCallBack... callBacks) {
        // Takes the pharmacy id from the caller.
        HttpUtils.getInstance().getApi()
                .getEnterpriseOrOrgMerchantList(pharmacyId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    public static void getEnterpriseOrOrgMerchantListV2(OnBaseCallBack... callBacks) {
        // The V2 call takes no pharmacy id at all.
        HttpUtils.getInstance().getApi()
                .getEnterpriseOrOrgMerchantListV2()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * 获取连锁或门店列表
     *
     * @param pharmacyId
     * @param callBacks
     */
    public static void getEnterpriseOrgList(String pharmacyId, OnBaseCallBack... callBacks) {
        // The pharmacy id comes from the caller.
        HttpUtils.getInstance().getApi()
                .getEnterpriseOrgList(pharmacyId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * 获取订单来源图表
     *
     * @param callBacks
     */
    public static void getOrderSourceLogo(OnBaseCallBack... callBacks) {
        // Like getOrderSource, sends a freshly created default OrderSourceParams.
        HttpUtils.getInstance().getApi()
                .getOrderSourceLogo(new OrderSourceParams())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * 验证是否检查米店通手机号
     *
     * @param callBacks
     */
    public static void getMiDianTongAccountCheck(OnBaseCallBack... callBacks) {
        // The wrapper name differs from the API method it calls, checkMiDianTongAccount, so both
        // names matter when tracing this request.
        HttpUtils.getInstance().getApi()
                .checkMiDianTongAccount()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    public static void getCountOrderStatus(OnBaseCallBack... callBacks) {
        // The pharmacy id is read from AccountManager at call time.
        HttpUtils.getInstance().getApi()
                .getCountOrderStatus(AccountManager.getInstance().getPharmacyId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }


    /**
     * Sends every filter from OrderFilterParams positionally; values of the same type could be
     * swapped without a compile error, so this order must match the API method's parameters
     * exactly.
     */
    public static void getOrderList(OrderFilterParams params, Pagination page, OnBaseCallBack... callBacks) {
        // The filter's merchant ids pass through AccountManager.getMerchantIds, whose return value
        // is what gets sent; the chain id follows, and page index and size come last.
        HttpUtils.getInstance().getApi()
                .getOrderList(
                        params.getContent(),
                        params.getStartCreateTime(),
                        params.getEndCreateTime(),
                        params.getSourceType(),
                        params.getLogisticsPlatype(),
                        params.getPayType(),
                        params.getPrescriptionCategory(),
                        params.getDistributionType(),
                        params.getStatus(),
                        AccountManager.getInstance().getMerchantIds(params.getMerchantIds()),
                        params.getAbnormalType(),
                        params.getPayStatus(),
                        params.getChainId(),
                        page.getPageIndex(),
                        page.getPageSize()
                )
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * 获取订单筛选的种类和数量
     *
     * @param params
     * @param callBacks
     */
    public static void getOrderKindCount(OrderFilterParams params, OnBaseCallBack... callBacks) {
        // Shares the first nine filter values with getOrderList in the same order, but sends the
        // AccountManager pharmacy id where the list sends merchant ids, and has no chain id or
        // paging.
        HttpUtils.getInstance().getApi()
                .getOrderKindCount(
                        params.getContent(),
                        params.getStartCreateTime(),
                        params.getEndCreateTime(),
                        params.getSourceType(),
                        params.getLogisticsPlatype(),
                        params.getPayType(),
                        params.getPrescriptionCategory(),
                        params.getDistributionType(),
                        params.getStatus(),
                        AccountManager.getInstance().getPharmacyId(),
                        params.getAbnormalType(),
                        params.getPayStatus()
                )
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * 获取售后订单列表
     *
     * @param pageNum
     * @param pageSize
     */
    public static void getOrderAfterSaleList(int pageNum, int pageSize, OnBaseCallBack... callBacks) {
        // Page values are raw ints rather than a Pagination, and the AccountManager pharmacy id is
        // appended after them.
        HttpUtils.getInstance().getApi()
                .getOrderAfterSaleList(pageNum, pageSize, AccountManager.getInstance().getPharmacyId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * 获取售后订单详细
     *
     * @param afterSalesId
     * @param callBacks
     */
    public static void getOrderAfterSaleDetail(String afterSalesId, OnBaseCallBack... callBacks) {
        // The after-sales id is forwarded unchanged.
        HttpUtils.getInstance().getApi()
                .getOrderAfterSaleDetail(afterSalesId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * 同意退款
     *
     * @param afterSalesId
     * @param status
     * @param callBacks
     */
    public static void postOrderAgreeRefund(String afterSalesId, int status, OnBaseCallBack... callBacks) {
        // status is an int passed through next to the after-sales id.
        HttpUtils.getInstance().getApi()
                .postOrderAgreeRefund(afterSalesId, status)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * 用户注册到米店通接口
     *
     * @param thirdAccount
     * @param securityCode
     * @param isMigration
     * @param callBacks
     */
    public static void thirdLogin(String thirdAccount, String securityCode, String isMigration, OnBaseCallBack... callBacks) {
        // isMigration is a String, not a boolean, and goes through unchanged.
        HttpUtils.getInstance().getApi()
                .thirdLogin(thirdAccount, securityCode, isMigration)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * @param registrationId
     * @param callBacks
     */
    public static void bindJPush(String registrationId, OnBaseCallBack... callBacks) {
        // Takes the same single registrationId argument as unbindJPush.
        HttpUtils.getInstance().getApi()
                .bindJPush(registrationId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     *
     * @param registrationId
     * @param callBacks
     */
    public static void unbindJPush(String registrationId, OnBaseCallBack... callBacks) {
        // Counterpart of bindJPush with the same single argument.
        HttpUtils.getInstance().getApi()
                .unbindJPush(registrationId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * 检查平台是否存在
     *
     * @param account
     * @param callBacks
     */
    public static void checkAccount(String account, OnBaseCallBack... callBacks) {
        // The account string is forwarded unchanged.
        HttpUtils.getInstance().getApi()
                .checkAccount(account)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * @param account
     * @param callBacks
     */
    public static void resetPwdSms(String account, OnBaseCallBack... callBacks) {
        // Same single account argument as checkAccount, sent to the reset SMS endpoint.
        HttpUtils.getInstance().getApi()
                .resetPwdSms(account)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     *
     * @param account
     * @param securityCode
     * @param callBacks
     */
    public static void checkCode(String account, String securityCode, OnBaseCallBack... callBacks) {
        // Sends the account and the code received by SMS; nothing from this result is stored here.
        HttpUtils.getInstance().getApi()
                .checkCode(account, securityCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));

    }

    /**
     *
     * @param account
     * @param securityCode
     * @param newPwd
     * @param callBacks
     */
    public static void updatePwd(String account, String securityCode, String newPwd, OnBaseCallBack... callBacks) {
        // The same account and securityCode as checkCode are sent again with the new password;
        // this method does not call checkCode itself, so any ordering between the two is up to the
        // caller.
        HttpUtils.getInstance().getApi()
                .updatePwd(account, securityCode, newPwd)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));

    }

    /**
     *
     * @param spreadId
     * @param callBacks
     */
    public static void shareStatistic(String spreadId, OnBaseCallBack... callBacks) {
        // The spread id is forwarded unchanged.
        HttpUtils.getInstance().getApi()
                .shareStatistic(spreadId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     *
     * @param file
     * @param callBacks
     */
    public static void uploadImg(MultipartBody.Part file, OnBaseCallBack... callBacks) {
        // Differs from the single-part merchantUploadImg by calling uploadImg with the part alone.
        HttpUtils.getInstance().getApi()
                .uploadImg(file)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * 视频上传接口
     *
     * @param file
     * @param callBacks
     */
    public static void uploadVideo(MultipartBody.Part file, OnBaseCallBack... callBacks) {
        // Same one-part shape as uploadImg but calls the video endpoint.
        HttpUtils.getInstance().getApi()
                .uploadVideo(file)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * 分页查询任务列表
     *
     * @param type
     * @param pagination
     */
    public static void getTaskList(int type, Pagination pagination, OnBaseCallBack... callBacks) {
        // clerkId comes from AccountManager, and the page index is sent under pageNo, while other
        // calls here use currentPage or pageNum.
        JSONObject paramObject = new JSONObject();
        try {
            paramObject.put("clerkId", AccountManager.getInstance().getClerkId());
            paramObject.put("pageNo", pagination.getPageIndex());
            paramObject.put("pageSize", pagination.getPageSize());
            // type is an int and goes into the body as a JSON number.
            paramObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Encoded as UTF-8 JSON, like the other hand-built bodies here.
        RequestBody requestBody = RequestBody.create(paramObject.toString(), MediaType.parse("application/json; charset=utf-8"));
        HttpUtils.getInstance().getApi()
                .getTaskList(requestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * 查询任务详情
     *
     * @param taskId
     * @param callBacks
     */
    public static void clerkTask(String taskId, String cycle, OnBaseCallBack... callBacks) {
        // Reads the AccountManager singleton once and uses it for both the pharmacy id and the
        // clerk id.
        AccountManager accountManager = AccountManager.getInstance();
        // Argument order is pharmacy id, taskId, clerk id, cycle; the caller's values are
        // interleaved with account values, so new parameters must keep this layout.
        HttpUtils.getInstance().getApi()
                .clerkTask(accountManager.getPharmacyId(), taskId, accountManager.getClerkId(), cycle)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * 提交任务
     *
     * @param params
     * @param callBacks
     */
    public static void submitTask(String params, OnBaseCallBack... callBacks) {
        // params must already be a JSON string; it is wrapped with the UTF-8 JSON media type and
        // not parsed or checked here.
        RequestBody body = RequestBody.create(params, MediaType.parse("application/json; charset=utf-8"));
        HttpUtils.getInstance().getApi()
                .submitTask(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * @param midPharId
     * @param callBacks
     */
    public static void userAuth(String midPharId, OnBaseCallBack... callBacks) {
        // midPharId is forwarded unchanged.
        HttpUtils.getInstance().getApi()
                .userAuth(midPharId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * 生成带参数的二维码
     *
     * @param scene
     * @param page
     * @param callBacks
     */
    public static void wxQRCode(String scene, String page, OnBaseCallBack... callBacks) {
        // scene and page are forwarded as given, in that order.
        HttpUtils.getInstance().getApi()
                .wxQRCode(scene, page)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * 获取物流公司列表
     *
     * @param callBacks
     */
    public static void getExpressCompany(OnBaseCallBack... callBacks) {
        // Calls a different API method from getAllExpressCompany, even though both carry the same
        // description.
        HttpUtils.getInstance().getApi()
                .getExpressCompany()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * 快递面单
     *
     * @param orderId
     * @param logisticsNo
     * @param expressCompanyName
     * @param callBacks
     */
    public static void SubmitExpressDeliveryShip(String orderId, String logisticsNo, String expressCompanyName, OnBaseCallBack... callBacks) {
        JSONObject paramObject = new JSONObject();
        try {
            paramObject.put("orderId", orderId);
            paramObject.put("logisticsNo", logisticsNo);
            // The caller's expressCompanyName is sent under the key expressName.
            paramObject.put("expressName", expressCompanyName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Encoded as UTF-8 JSON; a null logisticsNo would be dropped from the body by put.
        RequestBody requestBody = RequestBody.create(paramObject.toString(), MediaType.parse("application/json; charset=utf-8"));
        HttpUtils.getInstance().getApi()
                .SubmitExpressDeliveryShip(requestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * 判断录入药师与当前药师
     *
     * @param orderId
     * @param callBacks
     */
    public static void checkPharmacistEntry(String orderId, OnBaseCallBack... callBacks) {
        // The order id is forwarded unchanged.
        HttpUtils.getInstance().getApi()
                .checkPharmacistEntry(orderId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * 确认送货
     *
     * @param orderId
     * @param confimDeliveryShip
     * @param callBacks
     */
    public static void SubmitOrderToExpress(String orderId, String confimDeliveryShip, OnBaseCallBack... callBacks) {
        JSONObject paramObject = new JSONObject();
        try {
            paramObject.put("orderId", orderId);
            // confimDeliveryShip is sent under the key type, as a string.
            paramObject.put("type", confimDeliveryShip);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(paramObject.toString(), MediaType.parse("application/json; charset=utf-8"));
        HttpUtils.getInstance().getApi()
                .SubmitOrderToExpress(requestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * 确认已拣货
     *
     * @param orderId
     * @param callBacks
     */
    public static void SubmitPickedOrder(String orderId, OnBaseCallBack... callBacks) {
        JSONObject paramObject = new JSONObject();
        try {
            // The body holds only orderId; a null orderId would be removed by put, leaving an
            // empty JSON object.
            paramObject.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(paramObject.toString(), MediaType.parse("application/json; charset=utf-8"));
        HttpUtils.getInstance().getApi()
                .SubmitPickedOrder(requestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * 核销提货码
     *
     * @param orderId
     * @param callBacks
     */
    public static void SubmitVerifyPickupCode(String orderId, String pickupCode, OnBaseCallBack... callBacks) {
        // Unlike the neighbouring submit calls, orderId and pickupCode go as separate arguments
        // rather than a JSON body.
        HttpUtils.getInstance().getApi()
                .SubmitVerifyPickupCode(orderId, pickupCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * 拦截
     *
     * @param orderId
     * @param callBacks
     */
    public static void interceptAfterSalesOrder(String orderId, OnBaseCallBack... callBacks) {
        // The order id is forwarded unchanged.
        HttpUtils.getInstance().getApi()
                .interceptAfterSalesOrder(orderId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * @param orderId
     * @param courierName
     * @param courierMobile
     * @param callBacks
     */
    public static void SubmitNotifySelfDeliveryThirdStatus(String orderId, String courierName, String courierMobile, OnBaseCallBack... callBacks) {
        JSONObject paramObject = new JSONObject();
        try {
            paramObject.put("orderId", orderId);
            paramObject.put("courierName", courierName);
            // courierName and courierMobile are sent as given; a null value drops its key from the
            // body.
            paramObject.put("courierMobile", courierMobile);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(paramObject.toString(), MediaType.parse("application/json; charset=utf-8"));
        HttpUtils.getInstance().getApi()
                .SubmitNotifySelfDeliveryThirdStatus(requestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * 预计到货时间
     *
     * @param orderId
     * @param time
     * @param callBacks
     */
    public static void SubmitOrderMsgNotice(String orderId, String time, OnBaseCallBack... callBacks) {
        JSONObject paramObject = new JSONObject();
        try {
            paramObject.put("orderId", orderId);
            // time is a string passed through, so its format is set entirely by the caller.
            paramObject.put("time", time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(paramObject.toString(), MediaType.parse("application/json; charset=utf-8"));
        HttpUtils.getInstance().getApi()
                .SubmitOrderMsgNotice(requestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * 获取配送方式
     *
     * @param pharmacyId
     * @param orderId
     * @param callBacks
     */
    public static void getDeliveryMode(String pharmacyId, String orderId, OnBaseCallBack... callBacks) {
        // Both ids come from the caller, in the order pharmacy id then order id.
        HttpUtils.getInstance().getApi()
                .getDeliveryMode(pharmacyId, orderId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * @param goodsList
     * @param callBacks
     */
    public static void getRetailMerchantItems(List<HashMap<String, String>> goodsList, OnBaseCallBack... callBacks) {
        // Builds a body of the form {"list":[{"ruleId":...,"merchantItemId":...}, ...]} with one
        // object per input map, in list order.
        JSONObject paramObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        // goodsList must be non-null for this loop; an empty list still sends a body whose list
        // array is empty.
        for (HashMap<String, String> goods : goodsList) {
            JSONObject goodsObject = new JSONObject();
            try {
                // A missing key makes get return null, and put with null removes the key, so an
                // entry without ruleId is sent without that field.
                goodsObject.put("ruleId", goods.get("ruleId"));
                // The input key goodsId is renamed to merchantItemId in the body: {ruleId=r1,
                // goodsId=g9} becomes {"ruleId":"r1","merchantItemId":"g9"}.
                goodsObject.put("merchantItemId", goods.get("goodsId"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Each object is appended even if a put failed, so the array always has the same
            // length as goodsList.
            jsonArray.put(goodsObject);
        }
        try {
            paramObject.put("list", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Encoded as UTF-8 JSON like the other hand-built bodies.
        RequestBody requestBody = RequestBody.create(paramObject.toString(), MediaType.parse("application/json; charset=utf-8"));
        HttpUtils.getInstance().getApi()
                .getRetailMerchantItems(requestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callBacks));
    }

    /**
     * @param taskId
     * @param request
     */
    public static void getCycleDateList(String taskId, OnBaseCallBack... request) {

        // The varargs parameter is named request here and in several later methods, but it plays
        // the same role as callBacks above.
        HttpUtils.getInstance().getApi()
                .getCycleDateList(taskId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(request));
    }

    /**
     * 营销工具列表
     *
     * @param labels
     * @param pageNo
     * @param pageSize
     * @param request
     */
    public static void getMarketList(String labels, int pageNo, int pageSize, OnBaseCallBack... request) {

        // labels is a single String forwarded with the two page values.
        HttpUtils.getInstance().getApi()
                .getMarketList(labels, pageNo, pageSize)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(request));
    }

    /**
     * 我的客户列表访问统计数据
     *
     * @param pageNo
     * @param pageSize
     * @param request
     */
    public static void getVisitStatistics(int pageNo, int pageSize, OnBaseCallBack... request) {

        // Appends the AccountManager pharmacy id and account type after the page values; every
        // visit and member call below appends the same pair in the same order.
        HttpUtils.getInstance().getApi()
                .getVisitStatistics(pageNo, pageSize, AccountManager.getInstance().getPharmacyId(), AccountManager.getInstance().getMdtAccountType())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(request));
    }

    public static void getNoVisit(int pageNo, int pageSize, OnBaseCallBack... request) {

        // Same argument layout as getVisitStatistics, sent to a different endpoint.
        HttpUtils.getInstance().getApi()
                .getNoVisit(pageNo, pageSize, AccountManager.getInstance().getPharmacyId(), AccountManager.getInstance().getMdtAccountType())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(request));
    }

    public static void getToVisitMember(int pageNo, int pageSize, OnBaseCallBack... request) {

        // Same argument layout as getVisitStatistics.
        HttpUtils.getInstance().getApi()
                .getToVisitMember(pageNo, pageSize, AccountManager.getInstance().getPharmacyId(), AccountManager.getInstance().getMdtAccountType())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(request));
    }

    /**
     * 根据条件查询访问记录列表
     */
    public static void getVisitRecord(int pageNo, int pageSize, String statisticPeriod, String clerkId, OnBaseCallBack... request) {

        // The flag after clerkId is StringUtils.isEmpty(clerkId), true for a null or empty
        // clerkId: "" gives true while "42" gives false; clerkId itself is sent in both cases.
        HttpUtils.getInstance().getApi()
                .getVisitRecords(pageNo, pageSize, statisticPeriod, clerkId,
                        StringUtils.isEmpty(clerkId), AccountManager.getInstance().getPharmacyId(), AccountManager.getInstance().getMdtAccountType())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(request));
    }

    /**
     * 根据会员单位ID 返回会员单位信息
     *
     * @param memberId
     * @param request
     */
    public static void getVisitDetail(String memberId, OnBaseCallBack... request) {

        // The member id is followed by the usual pharmacy id and account type pair.
        HttpUtils.getInstance().getApi()
                .getVisitDetail(memberId, AccountManager.getInstance().getPharmacyId(), AccountManager.getInstance().getMdtAccountType())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(request));
    }

    /**
     * 根据会员单位ID 返回访问记录列表
     *
     * @param pageNo
     * @param pageSize
     * @param memberId
     * @param request
     */
    public static void getVisitRecordByMemberId(int pageNo, int pageSize, String memberId, OnBaseCallBack... request) {

        // Paging, then the member id, then the account pair.
        HttpUtils.getInstance().getApi()
                .getVisitRecordsByMemberId(pageNo, pageSize, memberId, AccountManager.getInstance().getPharmacyId(), AccountManager.getInstance().getMdtAccountType())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(request));
    }

    public static void getOpenFinanceAliPay(OnBaseCallBack... request) {

        // No arguments; reads nothing from AccountManager.
        HttpUtils.getInstance().getApi()
                .getOpenFinanceAliPay()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(request));
    }

    public static void getRechargeFinanceAliPay(String price, String merchantId, String danwNm,
                                                String branchId, String danwBh, String companyName, OnBaseCallBack... request) {

        // Caller values go into a JSON object; price is sent as loanApplyPrice, as a string, and
        // the other keys repeat the parameter names.
        JSONObject paramObject = new JSONObject();
        try {
            paramObject.put("loanApplyPrice", price);
            paramObject.put("merchantId", merchantId);
            paramObject.put("danwNm", danwNm);
            paramObject.put("branchId", branchId);
            paramObject.put("danwBh", danwBh);
            paramObject.put("companyName", companyName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Encoded as UTF-8 JSON; null values are dropped from the body by put.
        RequestBody requestBody = RequestBody.create(paramObject.toString(), MediaType.parse("application/json; charset=utf-8"));

        HttpUtils.getInstance().getApi()
                .getRechargeFinanceAliPay(requestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(request));
    }

    public static void getMineFinance(OnBaseCallBack... request) {

        // No arguments; the result goes only to the callbacks.
        HttpUtils.getInstance().getApi()
                .getMineFinance()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(request));
    }

    public static void getMineFinanceList(OnBaseCallBack... request) {

        // No arguments, like getMineFinance, but calls the list endpoint.
        HttpUtils.getInstance().getApi()
                .getMineFinanceList()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(request));
    }

    public static void getRechargeAccount(OnBaseCallBack... request) {

        // No arguments.
        HttpUtils.getInstance().getApi()
                .getRechargeAccount()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(request));
    }

    public static void getAvailAmount(String merchantId, OnBaseCallBack... request) {

        // merchantId comes from the caller.
        HttpUtils.getInstance().getApi()
                .getAvailAmount(merchantId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(request));
    }

    public static void getOpenScfMerchantList(String pageNo, String pageSize, String merchantIds, OnBaseCallBack... request) {

        // All three values are Strings, the page values included, unlike the int page parameters
        // elsewhere.
        HttpUtils.getInstance().getApi()
                .getOpenScfMerchantList(pageNo, pageSize, merchantIds)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(request));
    }

    public static void getHomeFinanceAccount(OnBaseCallBack... request) {

        // No arguments.
        HttpUtils.getInstance().getApi()
                .getHomeFinanceAccount()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(request));
    }

    public static void getFinanceMine(OnBaseCallBack... request) {

        // No arguments; calls a separate API method from getMineFinance.
        HttpUtils.getInstance().getApi()
                .getFinanceMine()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(request));
    }

    public static void getFinanceCreditLoanResultBean(String mirrorLoanStreamNo, OnBaseCallBack... request) {

        // mirrorLoanStreamNo is forwarded unchanged.
        HttpUtils.getInstance().getApi()
                .getFinanceCreditLoanResultBean(mirrorLoanStreamNo)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(request));
    }

    public static void getFinanceChildMerchants(int pageNo, int pageSize, OnBaseCallBack... request) {

        // Page values are ints and no account value is added.
        HttpUtils.getInstance().getApi()
                .getFinanceChildMerchants(pageNo, pageSize)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(request));
    }

    public static void getLoanRecord(int pageNo, int pageSize, OnBaseCallBack... request) {

        // Same paging shape as getFinanceChildMerchants.
        HttpUtils.getInstance().getApi()
                .getLoanRecord(pageNo, pageSize)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(request));
    }

    public static void getMemberList(String searchName, int pageNo, int pageSize, OnBaseCallBack... request) {

        // searchName comes before the paging values, then the usual account pair.
        HttpUtils.getInstance().getApi()
                .getMemberList(searchName, pageNo, pageSize, AccountManager.getInstance().getPharmacyId(), AccountManager.getInstance().getMdtAccountType())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(request));
    }

    public static void getMemberDetail(String memberId, OnBaseCallBack... request) {

        // Same layout as getVisitDetail but calls the member detail endpoint.
        HttpUtils.getInstance().getApi()
                .getMemberDetail(memberId, AccountManager.getInstance().getPharmacyId(), AccountManager.getInstance().getMdtAccountType())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(request));
    }

    /**
     * Nine caller values plus the account pair are forwarded positionally; four booleans sit in a
     * row, so awareDss, iTAcceptor, noBusPhoto and fastVisitMode must keep this order on both
     * sides.
     */
    public static void saveVisitRecord(String memberId, String visitType, String visitId, String visitContent, String visitReason,
                                       boolean awareDss, boolean iTAcceptor, boolean noBusPhoto,
                                       boolean fastVisitMode, OnBaseCallBack... request) {

        HttpUtils.getInstance().getApi()
                .saveVisitRecord(memberId, visitType, visitId, visitContent, visitReason,
                        awareDss, iTAcceptor, noBusPhoto, fastVisitMode,
                        AccountManager.getInstance().getPharmacyId(), AccountManager.getInstance().getMdtAccountType())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(request));
    }

    public static void getLesson(OnBaseCallBack... request) {

        // No arguments.
        HttpUtils.getInstance().getApi()
                .getLesson()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(request));
    }

    public static void checkMemberContract(OnBaseCallBack... request) {

        // Sends a fixed "0" as the first argument with the current AccountManager user id;
        // trialApply uses the same pair.
        HttpUtils.getInstance().getApi()
                .checkMemberContract("0", AccountManager.getInstance().getUserId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(request));
    }

    public static void trialApply(OnBaseCallBack... request) {

        // Same two arguments as checkMemberContract, sent to the trial endpoint.
        HttpUtils.getInstance().getApi()
                .trialApply("0", AccountManager.getInstance().getUserId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(request));
    }

    public static void getPdaToken(OnBaseCallBack... request) {

        // No arguments.
        HttpUtils.getInstance().getApi()
                .getPdaToken()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(request));
    }

    /**
     * Compared with getOrderList it leaves out the logistics platform type, status and paging, but
     * keeps merchant ids from AccountManager.getMerchantIds and the chain id.
     */
    public static void getEnterpriseOrderCount(OrderFilterParams params, OnBaseCallBack... requests) {
        HttpUtils.getInstance().getApi()
                .getEnterpriseOrderCount(
                        params.getContent(),
                        params.getStartCreateTime(),
                        params.getEndCreateTime(),
                        params.getSourceType(),
                        params.getPayType(),
                        params.getPrescriptionCategory(),
                        params.getDistributionType(),
                        AccountManager.getInstance().getMerchantIds(params.getMerchantIds()),
                        params.getAbnormalType(),
                        params.getPayStatus(),
                        params.getChainId()
                )
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(requests));
    }

    /**
     * operationType 0 reads the store detail by id alone; 1 reads the online detail using id,
     * storeId and mChannelId; any other value sends no request, so the callbacks are never called.
     */
    public static void getMerchandiseDetailInfo(int operationType, String id, String storeId, String mChannelId, OnBaseCallBack... request) {
        if (operationType == 0) {
            HttpUtils.getInstance().getApi()
                    .getMerchandiseDetailInfoByStore(id)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseObserver(request));
        } else if (operationType == 1) {
            // RequestOperateMerchandise gets only its first three values; the last three stay null
            // for a detail read.
            HttpUtils.getInstance().getApi()
                    .getMerchandiseDetailInfoByOnline(
                            new RequestOperateMerchandise(id, storeId, mChannelId, null, null, null)
                    )
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseObserver(request));
        }

    }

    public static void getShopList(String keyword, int pageNo, int pageSize, OnBaseCallBack... request) {
        // The AccountManager user id sits between keyword and the paging values.
        HttpUtils.getInstance().getApi()
                .getShopList(keyword, AccountManager.getInstance().getUserId(), pageNo, pageSize)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(request));
    }

    public static void getShopMerchandiseList(String keyword, String merchantId, Integer state, int columnType, int pageNo, int pageSize, OnBaseCallBack... request) {
        // state is an Integer and may be null; it is passed through without a default.
        HttpUtils.getInstance().getApi()
                .getShopMerchandiseList(keyword, merchantId, state, columnType, pageNo, pageSize)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(request));
    }

    public static void getLineMerchandiseList(String keyword, String merchantId, String channelServiceCode, Integer state, int columnType, int pageNo, int pageSize, OnBaseCallBack... request) {
        // A fresh map holds all seven values; a null keyword, channelServiceCode or state is still
        // put as a null entry, since HashMap accepts null values.
        Map<String, Object> map = new HashMap<>();
        // The keyword parameter is stored under keyWord with a capital W.
        map.put("keyWord", keyword);
        map.put("merchantId", merchantId);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("channelServiceCode", channelServiceCode);
        map.put("columnType", columnType);
        map.put("state", state);
        HttpUtils.getInstance().getApi()
                .getLineMerchandiseList(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(request));
    }

    public static void getChannelList(String merchantId, OnBaseCallBack... request) {
        // The merchant id comes from the caller.
        HttpUtils.getInstance().getApi()
                .getChannelList(merchantId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(request));
    }

    public static void getVerificationMerchantId(String merchantId, OnBaseCallBack... request) {
        // Sends the caller's merchant id with the AccountManager user id.
        HttpUtils.getInstance().getApi()
                .getVerificationMerchantId(merchantId, AccountManager.getInstance().getUserId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(request));
    }

    /**
     * Dispatches on OperateType to one of five API methods; each case uses only the arguments its
     * operation needs, so UPDATE_PRICE sends price and ignores stockQuantity.
     */
    public static void OperateMerchandise(OperateType type, String mItemId, String merchantId, String channelServiceCode, String price, String stockQuantity, OnBaseCallBack... request) {
        // Switching on a null type throws a NullPointerException, and any constant not listed
        // below sends nothing and never calls the callbacks.
        switch (type) {
            case SALES_DISABLED:
            case SALES_ENABLE:
                // SALES_DISABLED and SALES_ENABLE share this branch; type.getKey() goes first so
                // the endpoint can tell the two apart.
                HttpUtils.getInstance().getApi()
                        .OperateMerchandiseSales(type.getKey(), mItemId, merchantId, channelServiceCode)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResponseObserver(request));
                // Each break stops control from falling into the next case, which would send a
                // second, different request.
                break;
            case SHELF_DISABLED:
            case SHELF_ENABLE:
                // Shelf changes put type.getKey() in the sixth value of the request bean, the one
                // left null for a detail read.
                HttpUtils.getInstance().getApi()
                        .OperateMerchandiseShelf(
                                new RequestOperateMerchandise(mItemId, merchantId, channelServiceCode, null, null, type.getKey())
                        )
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResponseObserver(request));
                break;
            case UPDATE_PRICE:
                // Only the fifth value carries the price; the stock and key values are null.
                HttpUtils.getInstance().getApi()
                        .OperateMerchandisePrice(
                                new RequestOperateMerchandise(mItemId, merchantId, channelServiceCode, null, price, null)
                        )
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResponseObserver(request));
                break;
            case UPDATE_STOCK:
                // Only the fourth value carries stockQuantity; price and key are null.
                HttpUtils.getInstance().getApi()
                        .OperateMerchandiseStock(
                                new RequestOperateMerchandise(mItemId, merchantId, channelServiceCode, stockQuantity, null, null)
                        )
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResponseObserver(request));
                break;
            case DELETE:
                // Delete sends only the item id and merchant id; channelServiceCode, price and
                // stockQuantity are ignored.
                HttpUtils.getInstance().getApi()
                        .OperateMerchandiseDelete(mItemId, merchantId)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResponseObserver(request));
                break;
        }
    }

    public static void getOperationalMineInfo(OnBaseCallBack... requests) {
        // No arguments.
        HttpUtils.getInstance().getApi()
                .getOperationalMineInfo()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(requests));
    }

    public static void getErpApprovalToken(OnBaseCallBack... requests) {
        // No arguments; the token reaches the caller only through the callbacks.
        HttpUtils.getInstance().getApi()
                .getErpApprovalToken()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(requests));
    }

    public static void getErpBindList(OnBaseCallBack... requests) {
        // No arguments.
        HttpUtils.getInstance().getApi()
                .getErpBindList()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(requests));
    }

    public static void erpAccountBind(ErpBindReq body, OnBaseCallBack... requests) {
        // Bind and change-bind both take an ErpBindReq, while unbind takes an id and a source
        // instead.
        HttpUtils.getInstance().getApi()
                .erpAccountBind(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(requests));
    }

    public static void erpAccountChangeBind(ErpBindReq body, OnBaseCallBack... requests) {
        // Same request type as erpAccountBind, sent to the change-bind endpoint.
        HttpUtils.getInstance().getApi()
                .erpAccountChangeBind(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(requests));
    }

    public static void erpAccountUnbind(String erpUserId, Integer source, OnBaseCallBack... requests) {
        // source is an Integer and may be null; it is forwarded without a default.
        HttpUtils.getInstance().getApi()
                .erpAccountUnbind(erpUserId, source)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(requests));
    }

    public static void menuDataPermissionCheck(String permissionNo, OnBaseCallBack... requests) {
        // permissionNo is forwarded unchanged.
        HttpUtils.getInstance().getApi()
                .menuDataPermissionCheck(permissionNo)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(requests));
    }

    public static void changePassword(String pharmacyId, String originPwd, String newPwd, OnBaseCallBack... requests) {
        // pharmacyId comes from the caller rather than AccountManager, followed by the old and new
        // passwords.
        HttpUtils.getInstance().getApi()
                .changePassword(pharmacyId, originPwd, newPwd)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(requests));
    }

    public static void getSalonLabel(OnBaseCallBack... requests) {
        // No arguments.
        HttpUtils.getInstance().getApi()
                .getSalonLabel()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(requests));
    }

    public static void publishSalon(PublishSalonReq req, OnBaseCallBack... requests) {
        // The PublishSalonReq is sent as given.
        HttpUtils.getInstance().getApi()
                .publishSalon(req)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(requests));
    }

    public static void clickPraise(ClickPraiseReq req, OnBaseCallBack... requests) {
        // The ClickPraiseReq is sent as given.
        HttpUtils.getInstance().getApi()
                .clickPraise(req)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(requests));
    }

    public static void comments(CommentsReq req, OnBaseCallBack... requests) {
        // The CommentsReq is sent as given; addComments above is a separate call with positional
        // strings.
        HttpUtils.getInstance().getApi()
                .comments(req)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(requests));
    }

    public static void deleteSalonById(String contentId, OnBaseCallBack... requests) {
        // Deletes by content id alone.
        HttpUtils.getInstance().getApi()
                .deleteSalonById(contentId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(requests));
    }

    public static void deleteSalonCommentById(String commentId, OnBaseCallBack... requests) {
        // Deletes a comment by its id alone.
        HttpUtils.getInstance().getApi()
                .deleteSalonCommentById(commentId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(requests));
    }

    public static void getUnreadMessageNum(OnBaseCallBack... requests) {
        // No arguments.
        HttpUtils.getInstance().getApi()
                .getUnreadMessageNum()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(requests));
    }

    public static void getMineUnreadNum(OnBaseCallBack... requests) {
        // No arguments; calls a separate endpoint from getUnreadMessageNum.
        HttpUtils.getInstance().getApi()
                .getMineUnreadNum()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(requests));
    }

    public static void getSalonList(SalonListReq req, OnBaseCallBack... requests) {
        // Paging and filters travel inside the SalonListReq.
        HttpUtils.getInstance().getApi()
                .getSalonList(req)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(requests));
    }

    public static void getSalonDetailComments(CommentsListReq req, OnBaseCallBack... requests) {
        // Comments for a salon entry are selected by the CommentsListReq.
        HttpUtils.getInstance().getApi()
                .getSalonDetailComments(req)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(requests));
    }

    public static void getSalonDetailPraises(ClickPraiseListReq req, OnBaseCallBack... requests) {
        // Praises for a salon entry are selected by the ClickPraiseListReq.
        HttpUtils.getInstance().getApi()
                .getSalonDetailPraises(req)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(requests));
    }

    public static void getSalonDetail(String contentId, OnBaseCallBack... requests) {
        // The content id is forwarded unchanged.
        HttpUtils.getInstance().getApi()
                .getSalonDetail(contentId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(requests));
    }

    public static void getMineMessageList(Integer messageType, int pageNum, int pageSize, OnBaseCallBack... requests) {
        // messageType is an Integer and may be null; the page values are ints.
        HttpUtils.getInstance().getApi()
                .getMineMessageList(messageType, pageNum, pageSize)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(requests));
    }

    public static void getErpApprovalNotTreatedNum(ErpApprovalCountReq req, OnBaseCallBack... requests) {
        // The count query and erpApprovalMessageRead take the same ErpApprovalCountReq type, so
        // one request object can be passed to both.
        HttpUtils.getInstance().getApi()
                .getErpApprovalNotTreatedNum(req)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(requests));
    }

    public static void erpApprovalMessageRead(ErpApprovalCountReq req, OnBaseCallBack... requests) {
        // Same request type as getErpApprovalNotTreatedNum, sent to the mark-read endpoint.
        HttpUtils.getInstance().getApi()
                .erpApprovalMessageRead(req)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(requests));
    }
}
