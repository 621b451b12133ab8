package com.garneno.mdt.common.bean;

import java.io.Serializable;

/**
 * The envelope of every response of the app's own APIs: {"code": 200, "msg": "..."} plus the
 * subclass's payload. Only code 200 is a success; any other code (6, 70001 token expired, ...)
 * is a failure whose msg is shown to the user.
 */
public class BaseModel implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final int SUCCESS_CODE = 200;

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }
}
