// Checks the in-process IM stand-in's delivery rule: a message sent by one user reaches the
// listener registered under the receiver, and not the sender's own listener.
package com.tencent.imsdk.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class V2TIMDeliveryTest {
    private static final V2TIMCallback IGNORE = new V2TIMCallback() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(int code, String desc) {
        }
    };

    private static class Inbox extends V2TIMAdvancedMsgListener {
        final List<V2TIMMessage> received = new ArrayList<>();

        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            received.add(msg);
        }
    }

    @Test
    public void customMessageFromAReachesOnlyBsListener() {
        V2TIMManager.getInstance().initSDK(RuntimeEnvironment.getApplication(), 0, new V2TIMSDKConfig());
        Inbox inboxOfB = new Inbox();
        Inbox inboxOfA = new Inbox();
        V2TIMManager.getInstance().login("userB", "sigB", IGNORE);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(inboxOfB);
        V2TIMManager.getInstance().login("userA", "sigA", IGNORE);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(inboxOfA);

        V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage("{\"type\":\"send_chat\"}".getBytes());
        String msgID = V2TIMManager.getMessageManager().sendMessage(message, "userB", null,
                V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage sent) {
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, inboxOfB.received.size());
        V2TIMMessage got = inboxOfB.received.get(0);
        assertEquals(msgID, got.getMsgID());
        assertEquals("userA", got.getSender());
        assertEquals(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, got.getElemType());
        assertEquals("{\"type\":\"send_chat\"}", new String(got.getCustomElem().getData()));
        assertTrue(inboxOfA.received.isEmpty());
    }
}
