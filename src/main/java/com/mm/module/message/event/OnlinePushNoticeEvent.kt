/*
 * A serializable event that carries a whole online notice list bean.
 */
package com.mm.module.message.event

import com.mm.module.message.model.OnlineNoticeListBean
import java.io.Serializable

class OnlinePushNoticeEvent(var onlineNoticeListBean: OnlineNoticeListBean) : Serializable
