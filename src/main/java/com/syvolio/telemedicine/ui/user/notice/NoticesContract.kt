/*
 * Defines one request method and three view outcomes: a non-empty list, an empty result, or an
 * error.
 */
package com.syvolio.telemedicine.ui.user.notice

import com.syvolio.telemedicine.data.bean.Notice
import com.syvolio.telemedicine.mvp.IView

/**
 *
 * @Description:    消息列表
 */

interface NoticesContract {

    interface View : IView {
        fun updateNotices(notices: MutableList<Notice>)
        fun loadNoticesEmpty()
        fun loadNoticesError()
    }

    interface Presenter {
        fun requestNotices()
    }

}
