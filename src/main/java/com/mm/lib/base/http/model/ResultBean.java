/*
 * The envelope of every server reply: code (200 means success), msg and data. Written in Java
 * so that Kotlin callers can use both the property form (`it.msg`, `it.isSuccess`) and the
 * getter form (`it.getMsg()`, `it.isSuccess()`) that the code uses.
 */
package com.mm.lib.base.http.model;

public class ResultBean<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == 200;
    }
}
