/*
 * The page of ChatManagerActivity (消息会话管理), which hosts the managed chat list.
 */
package com.mm.module.message.vm

import com.mm.lib.common.vm.BaseViewModel2

class ChatManagerViewModel : BaseViewModel2() {
    override fun init() {
        super.init()
        setTitle("消息会话管理")
    }
}
