/*
 * Builds empty-state views for lists, searches and error screens by funnelling every preset
 * through the full getEmptyView, which forwards its arguments positionally into a CommonEmptyView
 * constructor. The three-argument getEmptyView fixes a MATCH_PARENT height and a 0.18 bias. Most
 * per-screen presets reach it directly with a fixed icon, or through helpers such as
 * getNoContextEmptyView or getSearchEmptyListView that fix only the icon. A second group takes an
 * existing CommonEmptyView, rewrites its visibility, text, icon and board button text in place,
 * and then calls refreshView.
 */
package com.garneno.rzui.empty

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.garneno.rzui.R

object EmptyViewManager {
    /**
     * 空页面
     */
    fun getEmptyView(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        heightModel: Int? = null, //emptyBoard的高度
        emptyMarginTop: Int? = null, //emptyBoard的距离顶部的位置
        emptyIcon: Int? = null, //空页面图标
        emptyText: String? = null, //空页面文字
        emptyMainBtnText: String? = null, //空页面主按钮文字
        emptyBoardBtnText: String? = null, //空页面副按钮文字
        emptyBias: Float? = null //空页面在容器的偏向位置
    ): CommonEmptyView {
        // Arguments are passed by position, so their order must match the CommonEmptyView
        // constructor; reordering the parameters here could silently swap two values of the same
        // type, such as the main and board button texts, which are both String?.
        return CommonEmptyView(
            context,
            attrs,
            defStyleAttr,
            heightModel,
            emptyMarginTop,
            emptyIcon,
            emptyText,
            emptyMainBtnText,
            emptyBoardBtnText,
            emptyBias
        )
    }

    /**
     * 铺满容器、偏向0.18的空页面
     */
    fun getEmptyView(
         context : Context,
         emptyIcon : Int,
         emptyText : String,
    ): View {
        // The named arguments leave attrs null, defStyleAttr 0, emptyMarginTop null and both
        // button texts null. Only height, icon, text and the 0.18 bias are set.
        return getEmptyView(
            context,
            heightModel = ViewGroup.LayoutParams.MATCH_PARENT,
            emptyIcon = emptyIcon,
            emptyText = emptyText,
            emptyBias = 0.18F,
        )
    }

    /**
     * getConsultationEmptyListView
     */
    fun getConsultationEmptyListView(
         context: Context,
         emptyText: String
    ): View {
        // This call resolves to the three-argument overload, because non-null Int and String are
        // more specific than the nullable parameters and no defaults are needed. These lists
        // therefore also fill the container with a 0.18 bias.
        return getEmptyView(
            context,
            emptyIcon = R.drawable.empty_nomessage,
            emptyText = emptyText
        )
    }

    /**
     * getTaskEmptyListView
     */
    fun getTaskEmptyListView(
        context: Context,
        emptyText: String
    ): View {
        return getEmptyView(
            context,
            emptyIcon = R.drawable.empty_notask,
            emptyText = emptyText
        )
    }

    /**
     * get Search EmptyListView
     */
    fun getSearchEmptyListView(
         context : Context,
         emptyText : String
    ): View {
        // Resolves the same way as the consultation helper, so every search preset below shares
        // the no-search-list icon and the fill-and-bias layout.
        return getEmptyView(
            context,
            emptyIcon = R.drawable.empty_nosearchlist,
            emptyText = emptyText
        )
    }

    /**
     * get Service Error EmptyView
     */
    fun getServiceErrorEmptyView(
         context : Context,
         emptyText : String,
    ): View {
        return getEmptyView(
            context,
            emptyIcon = R.drawable.empty_service_error,
            emptyText = emptyText,
        )
    }

    /**
     * get no content EmptyView
     */
    fun getNoContextEmptyView(
         context : Context,
         emptyText : String,
    ): View {
        // Resolves to the three-argument overload; most of the plain "no data" presets further
        // down reach it through this helper with only their text changed.
        return getEmptyView(
            context,
            emptyIcon = R.drawable.empty_nocontent,
            emptyText = emptyText,
        )
    }


    /**
     * 网络错误
     */
    fun getNetErrorEmptView(
        context: Context,
    ): View {
        // The height and bias are spelled out because naming emptyBoardBtnText is only possible on
        // the full overload. The null button text equals its default.
        return getEmptyView(
            context,
            heightModel = ViewGroup.LayoutParams.MATCH_PARENT,
            emptyIcon = R.drawable.empty_net_error,
            emptyText = "抱歉，网络一边凉快去了",
            emptyBoardBtnText = null,
            emptyBias = 0.18F
        )
    }

    /**
     * 暂无订单信息，联系客服
     */
    fun getServiceEmptyView(
        context : Context,
    ): View {
        // This is the same full-overload call as the network preset, except that a board button
        // text is set, so this view carries a secondary button label.
        return getEmptyView(
            context,
            heightModel = ViewGroup.LayoutParams.MATCH_PARENT,
            emptyIcon = R.drawable.empty_nocontent,
            emptyText = "暂无订单信息\n如有疑问请联系客服",
            emptyBoardBtnText = "联系客服",
            emptyBias = 0.18F
        )
    }



    /**
     * 商品库为空
     */
    fun getMedicineEmptyView(
        context: Context
    ): View {
        return getNoContextEmptyView(context, "暂无数据")
    }

    /**
     * 暂无医生
     */
    fun getConsultationDoctorEmptyView(
         context : Context
    ): View {
        // Routed through the consultation helper, so it shows the no-message icon rather than the
        // no-content one.
        return getConsultationEmptyListView(context, "暂无问诊医生")
    }

    /**
     * 问诊暂无数据
     */
    fun getConsultationEmptyView(
        context: Context
    ): View {
        return getNoContextEmptyView(context, "暂无数据")
    }

    /**
     * 无任务内容的空页面
     */
    fun getActivityTaskEmptyView(
        context: Context,
    ): View {
        return getTaskEmptyListView(context, "没有任务内容哦~")
    }

    /**
     * 无任务
     */
    fun getActivityTaskEmptyListView(
         context: Context,
    ): View {
        return getTaskEmptyListView(context, "暂无任务")
    }

    /**
     * 无消息时的空页面
     */
    fun getNoMessageEmptView(
        context: Context,
    ): View {
        // This sets a copy label as the board button text. No click handling is attached in this
        // object.
        return getEmptyView(
            context,
            heightModel = ViewGroup.LayoutParams.MATCH_PARENT,
            emptyIcon = R.drawable.empty_nomessage,
            emptyText = "请使用电脑网页版管理企业信息\nhttps://web.example/",
            emptyBoardBtnText = "复制网址",
            emptyBias = 0.18F
        )
    }

    /**
     * 图片加载失败
     */
    fun getMarketingEmptyView(
        context: Context,
    ): View {
        return getServiceErrorEmptyView(context, "抱歉，图片加载失败了~")
    }

    /**
     * 搜索查询未搜索到订单
     */
    fun getSearchOrderEmptyListView(
         context : Context
    ): View {
        return getSearchEmptyListView(context, "没有搜索到订单哦~")
    }

    /**
     * 搜索查询未搜索到该商品，请前往商户端设置
     */
    fun getSearchMedicineEmptyListView(
        context: Context
    ): View {
        return getSearchEmptyListView(context, "没有搜到该商品，请前往商户端设置")
    }

    /**
     * 查询该商品库有无存在
     */
    fun getSearchMedicineWZEmptyListView(
        context: Context
    ): View {
        // Differs from getSearchMedicineEmptyView only by using a full-width tilde in its text.
        return getSearchEmptyListView(context, "暂无搜索结果～")
    }

    /**
     * 搜索会员无结果
     */
    fun getSearchMemberEmptyListView(
        context: Context
    ): View {
        return getSearchEmptyListView(context, "没有搜到该会员")
    }

    /**
     * 暂无搜索结果
     */
    fun getSearchMedicineEmptyView(
        context: Context
    ): View {
        return getSearchEmptyListView(context, "暂无搜索结果~")
    }

    fun getSearchConsultationEmptyView(
        context: Context
    ): View {
        // Same icon and text as getSearchMedicineEmptyView, kept as a separate entry point.
        return getSearchEmptyListView(context, "暂无搜索结果~")
    }


    fun getMemberEmptyListView(
        context: Context,
    ): View {
        return getNoContextEmptyView(context, "您目前还没有会员，请加油哦～")
    }

    fun getOrderEmptyListView(
         context : Context,
    ): View {
        return getNoContextEmptyView(context, "暂无订单")
    }

    /**
     * 无明细
     */
    fun getDistributionEmptyView(
        context: Context
    ): View{
        return getNoContextEmptyView(context, "暂无明细")
    }

    /**
     * 无补充信息
     */
    fun getExtensionEmptyView(
        context: Context
    ): View{
        return getNoContextEmptyView(context, "这里什么都没有")
    }


    /**
     * 无海报
     */
    fun getPosterEmptyView(
        context : Context
    ): View{
        return getNoContextEmptyView(context, "还没有海报记录哦，\n快去制作您的专属海报吧！")
    }


    /**
     * 无回访
     */
    fun getReturnVisitEmptyView(
        context: Context
    ): View {
        return getNoContextEmptyView(context, "您已完成所有会员回访，太棒了～")
    }


    /**
     * 店员回访-无回访
     */
    fun getClerkReturnVisitEmptyView(
        context: Context
    ): View {
        return getNoContextEmptyView(context, "该店员没有回访数据哦")
    }

    fun getDoctorCertificateEmptyView(
        context: Context
    ): View {
        return getNoContextEmptyView(context, "该医生暂未上传证书")
    }

    /**
     * 将已有空页面刷新为未搜索到订单
     */
    fun getSearchOrderEmptyListView(
        view: CommonEmptyView,
        isGone: Boolean
    ){
        // Visibility is applied first and refreshView last, so the new text, icon and button text
        // are pushed only after all three have been written.
        view.setVisibility( if(isGone) View.GONE else View.VISIBLE)
        view.emptyText = "没有搜索到订单哦~"
        view.emptyIcon = R.drawable.empty_nosearchlist
        // Resetting the button text to null keeps a retry label left by the view-based
        // getServiceEmptyView from carrying over into this state.
        view.emptyBoardBtnText = null
        view.refreshView()
    }
    /**
     * 将已有空页面刷新为暂无订单
     */
    fun getOrderEmptyListView(
        view: CommonEmptyView,
        isGone: Boolean
    ){
        view.setVisibility( if(isGone) View.GONE else View.VISIBLE)
        view.emptyText = "暂无订单"
        view.emptyIcon = R.drawable.empty_nocontent
        view.emptyBoardBtnText = null
        view.refreshView()
    }
    /**
     * 将已有空页面刷新为网络错误
     */
    fun getServiceEmptyView(
        view: CommonEmptyView,
        isGone: Boolean
    ){
        view.setVisibility( if(isGone) View.GONE else View.VISIBLE)
        view.emptyText = "抱歉，网络一边凉快去了"
        view.emptyIcon = R.drawable.empty_net_error
        // This is the only refresher that sets a button label. Moving from this state to an order
        // state relies on those refreshers clearing it back to null.
        view.emptyBoardBtnText = "重新请求"
        view.refreshView()
    }

}
