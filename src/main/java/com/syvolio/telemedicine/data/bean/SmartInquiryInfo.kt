/*
 * Carries an upload token and a video's time and URL, each in a nested object left null when the
 * response omits it.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName

class SmartInquiryInfo {

    @SerializedName("qiniuToken")
    var qiniu: QiNiu? = null


    @SerializedName("videoInfo")
    var video: Video? = null


    class QiNiu {

        @SerializedName("uptoken")
        var token = ""
    }


    class Video {

        @SerializedName("time")
        var time = 0


        @SerializedName("video_url")
        var url = ""

    }


}
