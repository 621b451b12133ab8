/*
 * A page of Chinese medicine results, where the JSON "list" array fills `medicines` alongside the
 * fields inherited from `DataPage`.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName

class MedicineChinesePage : DataPage() {

    @SerializedName("list")
    var medicines: MutableList<MedicineChinese> = mutableListOf()
}
