/*
 * Wraps one gender code that Gson maps to the JSON key sex, with the two constants as its values.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName

class Gender {
    companion object{
        const val GENDER_MALE = 1
        const val GENDER_FEMALE = 2
    }

    @SerializedName("sex")
    var gender = GENDER_MALE
}
