/*
 * The data of a list reply: the list itself under "list".
 */
package com.mm.lib.base.http.model;

public class ResultListBean<T> {
    private T list;

    public T getList() {
        return list;
    }
}
