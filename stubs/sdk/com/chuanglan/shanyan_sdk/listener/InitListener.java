/*
 * Stand-in for the Chuanglan one-key login SDK (com.chuanglan.shanyan_sdk, not served by any
 * registry): receives a step's result code and its JSON text.
 */
package com.chuanglan.shanyan_sdk.listener;

public interface InitListener {
    void getInitStatus(int code, String result);
}
