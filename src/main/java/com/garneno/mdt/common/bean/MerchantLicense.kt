/*
 * Describes one merchant certificate with a numeric type, two image URLs, and its number and
 * expiry date kept as text.
 */
package com.garneno.mdt.common.bean

import java.io.Serializable

data class MerchantLicense (
   // 证件类型
   var licenceType: Int? = null,

   // 证件url
   var licenceImageUrl: String? = null,

   // 证件url_s
   var licenceImageUrlS: String? = null,

   // 证书号
   var licenceNo: String? = null,
   
   // 证书过期时间
   var licenceExpirydate: String? = null

): Serializable
