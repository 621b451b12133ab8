package com.syvolio.telemedicine.data.bean;

/**
 * The envelope every reply of the telemedicine API is parsed into: code, message, data, success.
 * success starts true, so an envelope built in code (the zip results in the presenters) counts as
 * a success unless a failure is copied into it.
 * <p>
 * A Java bean: the Kotlin callers use both the property form (code) and the getter (getCode()).
 */
public class BaseResponse<T> {

    private int code;
    private String message;
    private T data;
    private boolean success = true;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
