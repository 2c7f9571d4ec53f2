/*
 * Stand-in for the Tencent IM SDK's V2TIMMessageManager (the real SDK is native). It creates
 * messages, gives each sent or stored message a unique id, a sequence number from one
 * process-wide counter and a timestamp, and delivers what is sent: a one-to-one message reaches
 * the listeners that belong to the receiver, a group message those of every other member of the
 * group (who owns a listener: see V2TIMManager). Listeners are called on the main thread with
 * their own copy of the message.
 */
package com.tencent.imsdk.v2;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class V2TIMMessageManager {
    private final V2TIMManager manager;
    private final AtomicLong lastSeq = new AtomicLong();
    private final List<Registration> listeners = new CopyOnWriteArrayList<>();

    /** A listener and the user logged in when it was added (null: whoever is logged in). */
    private static final class Registration {
        final V2TIMAdvancedMsgListener listener;
        final String owner;

        Registration(V2TIMAdvancedMsgListener listener, String owner) {
            this.listener = listener;
            this.owner = owner;
        }
    }

    /**
     * The IM service's after-send callback to the app's own server (set up in the IM console): the
     * server keeps the one-to-one chat history it answers from it. The stand-in backend sets it.
     */
    public interface AfterSendCallback {
        void onSent(V2TIMMessage message, String sender, String receiver);
    }

    public static volatile AfterSendCallback afterSendCallback;

    V2TIMMessageManager(V2TIMManager manager) {
        this.manager = manager;
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null) listeners.add(new Registration(listener, manager.loginUser()));
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        for (Registration registration : listeners) {
            if (registration.listener == listener) listeners.remove(registration);
        }
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, new V2TIMTextElem(text), null);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, null, new V2TIMCustomElem(data));
    }

    /**
     * Sends to receiver, or to the group when groupID is set. Priority, onlineUserOnly and the
     * push info change nothing here: every receiver's listeners are in this process.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              V2TIMSendCallback<V2TIMMessage> callback) {
        String sender = manager.loginUser();
        if (sender == null) {
            manager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        boolean toGroup = groupID != null && !groupID.isEmpty();
        if (message == null || (!toGroup && (receiver == null || receiver.isEmpty()))) {
            manager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "no message or no receiver");
            return null;
        }
        Set<String> receivers;
        if (toGroup) {
            receivers = manager.groupMembers(groupID);
            if (!receivers.remove(sender)) {
                manager.fail(callback, V2TIMManager.ERR_SVR_GROUP_PERMISSION_DENY, "not a member of group " + groupID);
                return null;
            }
        } else {
            receivers = Collections.singleton(receiver);
        }
        stamp(message, sender);
        manager.log(V2TIMSDKConfig.V2TIM_LOG_INFO, "sendMessage msgID=" + message.msgID + " to=" + (toGroup ? groupID : receiver));
        String current = manager.loginUser();
        for (Registration registration : listeners) {
            String owner = registration.owner != null ? registration.owner : current;
            if (owner != null && receivers.contains(owner)) {
                V2TIMMessage received = message.copy();
                V2TIMManager.post(() -> registration.listener.onRecvNewMessage(received));
            }
        }
        AfterSendCallback server = afterSendCallback;
        if (server != null && !toGroup) server.onSent(message.copy(), sender, receiver);
        V2TIMManager.post(() -> callback.onSuccess(message));
        return message.msgID;
    }

    /**
     * Stands for storing a message in the local history of a one-to-one conversation: the message
     * gets its id, sequence and time. No history is kept, as nothing here reads it back.
     */
    public String insertC2CMessageToLocalStorage(V2TIMMessage message, String userID, String sender,
                                                 V2TIMValueCallback<V2TIMMessage> callback) {
        if (manager.loginUser() == null) {
            manager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        if (message == null || userID == null || userID.isEmpty()) {
            manager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "no message or no userID");
            return null;
        }
        stamp(message, sender);
        V2TIMManager.post(() -> callback.onSuccess(message));
        return message.msgID;
    }

    private void stamp(V2TIMMessage message, String sender) {
        long now = System.currentTimeMillis();
        message.seq = lastSeq.incrementAndGet();
        message.timestamp = now / 1000;
        message.sender = sender;
        message.msgID = sender + "-" + now + "-" + message.seq;
    }
}
