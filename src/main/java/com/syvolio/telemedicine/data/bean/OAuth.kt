/*
 * Holds an OAuth 2.0 token response. expire is read from expires_in, while expireTime has no JSON
 * mapping and stays 0 until code sets it.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName

/**
 * OAuth2.0授权信息
 */
class OAuth {
    @SerializedName("expires_in")
    var expire = 0

    /**
     * 自定义令牌过期时间
     */
    var expireTime: Long = 0

    @SerializedName("access_token")
    var token: String = ""

    @SerializedName("token_type")
    var type: String = ""

    @SerializedName("scope")
    var scope: String = ""
}
