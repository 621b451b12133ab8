/*
 * Lists the service entries of the mine screen as enum constants, each built with its own drawable
 * resource id; InquiryService pairs one constant with an icon value.
 */
package com.garneno.mdt.employee.mine

import com.garneno.mdt.R

enum class InquiryServiceEnum(icon: Int) {
    WZJL(R.drawable.ic_new_mine_wzjl),              //问诊记录
    CFJL(R.drawable.ic_new_mine_cfjl),              //处方记录
    DYGL(R.drawable.ic_new_mine_dygl),
    QMWH(R.drawable.ic_new_mine_qmwh),              //签名维护
    FWXX(R.drawable.ic_new_mine_fwxx),              //服务信息
    MBCF(R.drawable.ic_new_mine_mbcf),
    YDXX(R.drawable.ic_new_mine_ydxx),              //医店信息
    SFTZ(R.drawable.ic_new_mine_sftz),              //收费调整
    YKFDD(R.drawable.ic_new_mine_ykfdd),
    YSGL(R.drawable.ic_new_mine_ysgl)
}
