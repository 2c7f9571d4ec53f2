/*
 * Thrown by the response mappers when the server answers with a code other than 200. It carries
 * that code, the server's message (also the exception message) and the whole reply. Written in
 * Java so that Kotlin callers can read both `code` and `getCode()`.
 */
package com.mm.lib.base.http;

import com.mm.lib.base.http.model.ResultBean;

public class ServerException extends RuntimeException {
    private final int code;
    private final String msg;
    private final ResultBean<?> resultBean;

    public ServerException(int code, String msg, ResultBean<?> resultBean) {
        super(msg);
        this.code = code;
        this.msg = msg;
        this.resultBean = resultBean;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResultBean<?> getResultBean() {
        return resultBean;
    }
}
