package com.hengtian.common.base;

/**
 * The server's answer: {"code":"ACK"|other,"message":...,"data":...}. nonBizError is set locally.
 */
public class BaseResponse<T> {
    private String code;
    private String message;
    private T data;
    private boolean nonBizError;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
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

    public void setNonBizError(boolean nonBizError) {
        this.nonBizError = nonBizError;
    }

    @Override
    public String toString() {
        return "BaseResponse{code='" + code + "', message='" + message + "', data=" + data
                + ", nonBizError=" + nonBizError + "}";
    }
}
