/*
 * Response to the send-code request in password recovery. Either data or data.mobile is null when
 * the server omits it.
 */
package com.garneno.mdt.common.bean;

/**
 * 找回密码验证码已发送，data.mobile 为账号绑定的手机号。
 */
public class PwdSmsBean extends BaseModel {
    private static final long serialVersionUID = 1L;

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private String mobile;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
