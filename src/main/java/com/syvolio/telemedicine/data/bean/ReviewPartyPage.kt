/*
 * Page of review records extending DataPage, filled from the list key and defaulting to an empty
 * list.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class ReviewPartyPage : DataPage() {
    /**
     * 审核列表
     */
    @SerializedName("list")
    var reviewParty: List<ReviewParty> = ArrayList()
}
