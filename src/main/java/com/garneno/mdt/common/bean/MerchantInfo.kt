/*
 * Serializable merchant record whose fields are all nullable and mutable, so a partly filled
 * record is valid. Its three derived checks each scan intentionalProducts, count only entries
 * whose enable equals the string "1", and compare serviceCode with a fixed code.
 */
package com.garneno.mdt.common.bean

import java.io.Serializable

data class MerchantInfo(
    var userAgentId: String? = null,
    var pharmacyType: Int? = null,
    var intentionalProducts: List<MerchantIntentionalProducts>? = null,
    var pharmacyName: String? = null,
    var pharmacyManagerName: String? = null,
    var contactsMobile: String? = null,
    var inviteCode: String? = null,
    var merchantDivision: String? = null,
    var provinceCityDistrict: String? = null,
    var contactsAddress: String? = null,
    var recommendSource: String? = null,
    var licenceList: MutableList<MerchantLicense>? = null,
    var licenceFinish: Boolean? = null,
    var corporationFinish: Boolean? = null,
    var merchantFinish: Boolean? = null
) : Serializable {
    // True when exactly one product is enabled and that product is "ycyl".
    fun getOnlyYcyl(): Boolean {
        var useCount = 0
        var hasYcyl = false
        intentionalProducts?.forEach {
            // Only entries whose enable is exactly "1" count; any other value is skipped.
            if (it.enable == "1") {
                useCount++
                if (it.serviceCode == "ycyl") {
                    hasYcyl = true
                }
            }
        }
        // With two enabled entries, one of them "ycyl", useCount is 2 and this returns false; a
        // null or empty list gives 0 and false.
        return useCount == 1 && hasYcyl
    }

    val containO2O: Boolean
        get() {
            // Stays false for a null list, and once set true no later entry resets it.
            var has: Boolean = false
            intentionalProducts?.forEach { products ->
                run {
                    if (products.enable == "1") {
                        if (products.serviceCode == "sfwmpt") {
                            has = true
                        }
                    }
                }
            }
            return has
        }


    val containYcyl: Boolean
        get() {
            // Unlike getOnlyYcyl, other enabled products do not affect this result.
            var has: Boolean = false
            intentionalProducts?.forEach { products ->
                if (products.enable == "1") {
                    if (products.serviceCode == "ycyl") {
                        has = true
                    }
                }
            }
            return has
        }
}
