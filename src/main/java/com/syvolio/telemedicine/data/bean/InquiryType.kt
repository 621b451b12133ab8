package com.syvolio.telemedicine.data.bean

class InquiryType {

    /**
     * value is the code to send or compare, not the ordinal: FIRST is 2 and AGAIN is 1.
     */
    enum class Stage(val value: Int) {
        FIRST(value = 2),
        AGAIN(value = 1)
    }

    enum class Scene(val value: Int) {
        VIDEO(1),
        TEXT(2)
    }
}
