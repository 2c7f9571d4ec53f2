// Stand-in for the Tencent IM SDK's V2TIMConversationManager (the real SDK is native). The
// in-process IM keeps no unread counters (nothing here reads them), so clearing one only needs a
// logged-in session.
package com.tencent.imsdk.v2;

public class V2TIMConversationManager {
    private final V2TIMManager manager;

    V2TIMConversationManager(V2TIMManager manager) {
        this.manager = manager;
    }

    public void cleanConversationUnreadMessageCount(String conversationID, long cleanTimestamp,
                                                    long cleanSequence, V2TIMCallback callback) {
        if (manager.loginUser() == null) {
            manager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
        } else {
            V2TIMManager.post(callback::onSuccess);
        }
    }
}
