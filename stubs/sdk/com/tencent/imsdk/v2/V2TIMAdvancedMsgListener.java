// Stand-in for the Tencent IM SDK's V2TIMAdvancedMsgListener (the real SDK is native): incoming
// messages and message events, delivered by V2TIMMessageManager on the main thread.
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }

    public void onRecvMessageModified(V2TIMMessage msg) {
    }

    public void onRecvMessageRevoked(String msgID) {
    }

    public void onRecvMessageReadReceipts(List<V2TIMMessageReceipt> receiptList) {
    }

    public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {
    }

    public void onRecvMessageExtensionsChanged(String msgID, List<V2TIMMessageExtension> extensions) {
    }

    public void onRecvMessageExtensionsDeleted(String msgID, List<String> extensionKeys) {
    }
}
