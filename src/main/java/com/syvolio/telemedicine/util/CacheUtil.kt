/*
 * Persists session and UI state in MMKV key-value storage, turning bean objects into Gson JSON
 * strings and back. Most values live in the default MMKV instance under fixed string keys. The
 * password alone goes to a separate instance opened with CRYPT_ID and CRYPT_KEY. Each object
 * setter removes its key when given null, and each object getter returns null when the key is
 * missing or empty, so setters and getters pair by key name. Login state is derived from the
 * stored pharmacy, so saveLoginInfo and clearLoginInfo decide what isLogin reports.
 */
package com.syvolio.telemedicine.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syvolio.telemedicine.base.App
import com.syvolio.telemedicine.data.bean.Clerk
import com.syvolio.telemedicine.data.bean.InquiryType
import com.syvolio.telemedicine.data.bean.Login
import com.syvolio.telemedicine.data.bean.NIM
import com.syvolio.telemedicine.data.bean.OAuth
import com.syvolio.telemedicine.data.bean.Password
import com.syvolio.telemedicine.data.bean.Pharmacy
import com.tencent.mmkv.MMKV

object CacheUtil {

    /**
     * Stamps an absolute expiry on the token before saving, treating expire as seconds. With
     * expire 7200 and now at 1,000,000 ms, expireTime becomes 8,200,000. The passed object itself
     * is changed, so the caller sees the new expireTime too.
     */
    @JvmStatic
    fun setOAuth(oAuth: OAuth?) {
        val kv = MMKV.defaultMMKV()
        if (null != oAuth) {
            oAuth.expireTime = System.currentTimeMillis() + oAuth.expire * 1000L
            kv.encode("oauth", Gson().toJson(oAuth))
        } else {
            kv.remove("oauth")
        }
    }

    @JvmStatic
    fun getOAuth(): OAuth? {
        val str = MMKV.defaultMMKV().decodeString("oauth")
        return if (str != null && str.isNotEmpty()) Gson().fromJson(str, OAuth::class.java)
        else null
    }

    /**
     * Stores the raw string with no JSON step; null clears it, and getUUID returns whatever string
     * is stored, an empty one included.
     */
    @JvmStatic
    fun setUUID(uuid: String?) {
        val kv = MMKV.defaultMMKV()
        if (null != uuid)
            kv.encode("uuid", uuid)
        else kv.remove("uuid")
    }

    @JvmStatic
    fun getUUID(): String? {
        return MMKV.defaultMMKV().decodeString("uuid")
    }

    /**
     * Uses its own MMKV instance opened with CRYPT_ID and CRYPT_KEY, so getPassword must open it
     * with the same pair to read the value back.
     */
    @JvmStatic
    fun setPassword(password: Password?) {
        val kv = MMKV.mmkvWithID(CRYPT_ID, MMKV.SINGLE_PROCESS_MODE, CRYPT_KEY)
        if (null != password) {
            kv.encode("password", Gson().toJson(password))
        } else {
            kv.remove("password")
        }
    }

    @JvmStatic
    fun getPassword(): Password? {
        val kv = MMKV.mmkvWithID(CRYPT_ID, MMKV.SINGLE_PROCESS_MODE, CRYPT_KEY)
        val str = kv.decodeString("password")
        return if (!str.isNullOrEmpty()) Gson().fromJson(str, Password::class.java)
        else null
    }

    /* 登录相关 */
    @JvmStatic
    fun saveLoginInfo(login: Login) {
        // Writes the three login beans one by one. A null field in login clears its key, so a
        // login without a pharmacy leaves isLogin false.
        setPharmacy(login.pharmacy)
        setNIM(login.nim)
        setClerk(login.clerk)
        App.setCollectHint(false)
    }

    @JvmStatic
    fun clearLoginInfo() {
        // Clears only the three login beans; the OAuth, password, UUID and cookie keys stay
        // stored.
        setPharmacy(null)
        setNIM(null)
        setClerk(null)
    }

    @JvmStatic
    fun setPharmacy(pharmacy: Pharmacy?) {
        val kv = MMKV.defaultMMKV()
        if (null != pharmacy) {
            kv.encode("pharmacy", Gson().toJson(pharmacy))
        } else {
            kv.remove("pharmacy")
        }
    }

    @JvmStatic
    fun getPharmacy(): Pharmacy? {
        val str = MMKV.defaultMMKV().decodeString("pharmacy")
        return if (str != null && str.isNotEmpty()) Gson().fromJson(str, Pharmacy::class.java)
        else null
    }

    @JvmStatic
    fun setClerk(clerk: Clerk?) {
        val kv = MMKV.defaultMMKV()
        if (null != clerk) {
            kv.encode("clerk", Gson().toJson(clerk))
        } else {
            kv.remove("clerk")
        }
    }

    @JvmStatic
    fun getClerk(): Clerk? {
        val str = MMKV.defaultMMKV().decodeString("clerk")
        return if (str != null && str.isNotEmpty()) Gson().fromJson(str, Clerk::class.java)
        else null
    }

    /**
     * True whenever a non-empty pharmacy JSON is stored; the clerk and NIM entries play no part.
     */
    @JvmStatic
    val isLogin: Boolean
        get() = getPharmacy() != null

    @JvmStatic
    fun setNIM(NIM: NIM?) {
        if (null != NIM) MMKV.defaultMMKV().encode("nim", Gson().toJson(NIM))
        else MMKV.defaultMMKV().remove("nim")
    }

    @JvmStatic
    fun getNIM(): NIM? {
        val str = MMKV.defaultMMKV().decodeString("nim")
        return if (str != null && str.isNotEmpty()) Gson().fromJson(str, NIM::class.java)
        else null
    }

    @JvmStatic
    fun setSearchHistory(keys: List<String>?, type: Int) {
        val kv = MMKV.defaultMMKV()
        // Type 2 selects the Chinese history key. Any other value, 0 or negative included, falls
        // to the Western key, and getSearchHistory maps type the same way.
        val keyStr = if (type == 2) "search_chinese_history" else "search_western_history"
        if (null != keys) {
            kv.encode(keyStr, Gson().toJson(keys))
        } else {
            kv.remove(keyStr)
        }
    }

    @JvmStatic
    fun getSearchHistory(type: Int): List<String>? {
        val keyStr = if (type == 2) "search_chinese_history" else "search_western_history"
        val json = MMKV.defaultMMKV().decodeString(keyStr)
        // A TypeToken is needed because Gson cannot recover the List<String> element type from a
        // class object alone.
        return if (!json.isNullOrEmpty()) Gson().fromJson(json, object : TypeToken<List<String>>() {}.type)
        else null
    }

    @JvmStatic
    fun setLastUseDate(date: String?) {
        val kv = MMKV.defaultMMKV()
        if (null != date) kv.encode("last_use_time", date)
        else kv.remove("last_use_time")
    }

    @JvmStatic
    fun getLastUseDate(): String? {
        return MMKV.defaultMMKV().decodeString("last_use_time")
    }

    /**
     * Returns 0 when no kick-out time was ever stored, which is MMKV's default for decodeLong.
     */
    fun getLastKickOut(): Long {
        return MMKV.defaultMMKV().decodeLong("kickout")
    }

    /**
     * 被踢出时间记录
     */
    fun setLastKickOut(time: Long) {
        MMKV.defaultMMKV().encode("kickout", time)
    }

    /**
     * 记录扫码引导已显示
     */
    fun setBarCodeScanGuideShown() {
        MMKV.defaultMMKV().encode("barcode_scan", true)
    }

    fun hasBarCodeScanGuideShown(): Boolean {
        return MMKV.defaultMMKV().decodeBool("barcode_scan", false)
    }

    /**
     * 是否已经显示专职医生初始问诊弹窗
     *
     * @param isShowed true已显示，false未显示
     **/
    fun setSpecialistShown(isShowed: Boolean) {
        MMKV.defaultMMKV().encode("specialist", isShowed)
    }

    fun getSpecialistShown(): Boolean {
        return MMKV.defaultMMKV().decodeBool("specialist", false)
    }

    @JvmStatic
    fun getCookie(): String? {
        return MMKV.defaultMMKV().decodeString("cookie")
    }

    /**
     * Takes a non-null value only, so this accessor has no way to remove the stored cookie.
     */
    @JvmStatic
    fun setCookie(cookie: String) {
        MMKV.defaultMMKV().encode("cookie", cookie)
    }

    fun setInquiryScene(type: InquiryType.Scene?) {
        val kv = MMKV.defaultMMKV()
        if (null != type) {
            kv.encode("inquiryScene", Gson().toJson(type))
        } else {
            kv.remove("inquiryScene")
        }
    }

    /**
     * Falls back to VIDEO when nothing is stored, so after setInquiryScene(null) the getter
     * reports VIDEO rather than null.
     */
    fun getInquiryScene(): InquiryType.Scene {
        val str = MMKV.defaultMMKV().decodeString("inquiryScene")
        return if (str != null && str.isNotEmpty()) Gson().fromJson(str, InquiryType.Scene::class.java)
        else InquiryType.Scene.VIDEO
    }

    /*
     * Property forms of the accessors above, as most Kotlin callers use them. Their JVM names
     * differ from the functions', which keep the getX/setX names.
     */
    var pharmacy: Pharmacy?
        @JvmName("pharmacyValue") get() = getPharmacy()
        /**
         * Each property access reads or writes MMKV again and nothing is held in fields, so a
         * value set through either form is seen by the other at once.
         */
        @JvmName("pharmacyValue") set(value) = setPharmacy(value)

    /**
     * Read-only; writes go through setClerk or saveLoginInfo.
     */
    val clerk: Clerk?
        @JvmName("clerkValue") get() = getClerk()

    var lastKickOut: Long
        @JvmName("lastKickOutValue") get() = getLastKickOut()
        @JvmName("lastKickOutValue") set(value) = setLastKickOut(value)

    var specialistShown: Boolean
        @JvmName("specialistShownValue") get() = getSpecialistShown()
        @JvmName("specialistShownValue") set(value) = setSpecialistShown(value)

    var inquiryScene: InquiryType.Scene
        @JvmName("inquirySceneValue") get() = getInquiryScene()
        @JvmName("inquirySceneValue") set(value) = setInquiryScene(value)

    private const val CRYPT_ID = "crypt_id"
    private const val CRYPT_KEY = "crypt_key"
}
