/*
 * Declares the messaging service contract as an ARouter IProvider, covering notifications, chat
 * records, the unread count, several kinds of outgoing messages, calls and the IM connection
 * lifecycle. The nested DefaultArgs helpers let callers leave out some arguments. Each helper
 * takes the provider, the full argument list, a bit mask and a trailing Object. It fills defaults
 * for the flagged parameters and then forwards everything to the interface method of the same
 * name.
 */
package com.mm.common.data.provider;

import android.app.Notification;
import android.content.Context;

import reactive.PendingRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.mm.common.data.model.AccostContentBean;
import com.mm.common.data.model.CallFemaleInfoBean;
import com.mm.common.data.model.GroupInfo;
import com.mm.common.data.model.IMMessage;
import com.mm.common.data.model.UserInfo;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface IMessageProvider extends IProvider {

    // Default-argument helpers: each set bit in the mask marks a parameter to replace with its default.
    public static abstract class DefaultArgs {
        /**
         * Bit 16 selects the fifth argument z, which defaults to false, and bit 32 selects the
         * sixth argument str4, which defaults to "". The first four arguments are never defaulted.
         * Example: mask 48 forwards (userInfo, str, str2, str3, false, "").
         */
        public static void sendProbeTextMessage(IMessageProvider iMessageProvider, UserInfo userInfo, String str, String str2, String str3, boolean z, String str4, int i, Object obj) {
            // A non-null trailing Object throws before any defaulting, so callers must always pass
            // null here.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendProbeTextMessage");
            }
            if ((i & 16) != 0) {
                z = false;
            }
            if ((i & 32) != 0) {
                str4 = "";
            }
            iMessageProvider.sendProbeTextMessage(userInfo, str, str2, str3, z, str4);
        }

        /**
         * Bit 2 replaces str with "-1" rather than an empty string, and bit 4 replaces str2 with
         * "". userInfo is never defaulted. Example: mask 6 forwards (userInfo, "-1", "").
         */
        public static void sendHaveReadMessage(IMessageProvider iMessageProvider, UserInfo userInfo, String str, String str2, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendHaveReadMessage");
            }
            if ((i & 2) != 0) {
                str = "-1";
            }
            if ((i & 4) != 0) {
                str2 = "";
            }
            iMessageProvider.sendHaveReadMessage(userInfo, str, str2);
        }

        /**
         * Bits 4 and 8 default the third and fourth arguments to "". str and userInfo are always
         * passed through as given.
         */
        public static void messageCheck(IMessageProvider iMessageProvider, String str, UserInfo userInfo, String str2, String str3, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: messageCheck");
            }
            if ((i & 4) != 0) {
                str2 = "";
            }
            if ((i & 8) != 0) {
                str3 = "";
            }
            iMessageProvider.messageCheck(str, userInfo, str2, str3);
        }

        /**
         * Bit 1 replaces z with false. With mask 0 the caller's flag is forwarded unchanged.
         */
        public static void showEditAppDialog(IMessageProvider iMessageProvider, boolean z, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showEditAppDialog");
            }
            if ((i & 1) != 0) {
                z = false;
            }
            iMessageProvider.showEditAppDialog(z);
        }

        /**
         * Bit 4 marks the third parameter, and unlike most flags here its default is true.
         * Example: mask 4 forwards (str, str2, true).
         */
        public static void videoCall(IMessageProvider iMessageProvider, String str, String str2, boolean z, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: videoCall");
            }
            if ((i & 4) != 0) {
                z = true;
            }
            iMessageProvider.videoCall(str, str2, z);
        }

        /**
         * Bit 1 defaults z to true, and the boolean from checkCallStatus is returned unchanged.
         */
        public static boolean checkCallStatus(IMessageProvider iMessageProvider, boolean z, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: checkCallStatus");
            }
            if ((i & 1) != 0) {
                z = true;
            }
            return iMessageProvider.checkCallStatus(z);
        }
    }

    Notification buildNotification(String str, String str2);

    void clearConversationUnread(String str);

    void clearCache();

    void clearListeners();

    boolean checkCallStatus(boolean z);

    void deleteMessage(String str);

    int getUnreadCount();

    Observable<AccostContentBean> getChatRecord(UserInfo userInfo, String str);

    Observable<Boolean> getMessageList(UserInfo userInfo, String str);

    void handleCallInvite(CallFemaleInfoBean callFemaleInfoBean);

    void showVideoDescTipsDialog(Context context);

    void messageCheck(String str, UserInfo userInfo, String str2, String str3);

    void accostUser(UserInfo userInfo, String str, Function1<Integer, Unit> callback);

    void requestUserInfo(UserInfo userInfo, boolean z, int i, Function1<Integer, Unit> callback);

    /**
     * Has no DefaultArgs helper, so every argument must be supplied.
     */
    void sendGroupMessage(String str, int i, UserInfo userInfo, GroupInfo groupInfo, boolean z);

    void sendHaveReadMessage(UserInfo userInfo, String str, String str2);

    void sendIMMessage(String str, UserInfo userInfo, IMMessage iMMessage);

    void sendLinkMessage(String str, String str2, String str3, boolean z);

    void sendProbeTextMessage(UserInfo userInfo, String str, String str2, String str3, boolean z, String str4);

    void sendSystemMessage(String str, String str2, String str3, String str4);

    void sendTimedMessage(String str, UserInfo userInfo, String str2, long j);

    void playAnimation(String str, boolean z);

    void showEditAppDialog(boolean z);

    void startService(Context context);

    void showOneKeyProbeDialog(int i, List<UserInfo> list);

    void disconnect();

    void release();

    void videoCall(String str, String str2, boolean z);

    // The spellings callers use for the members above.
    default void setChatMute(String url, boolean loop) { playAnimation(url, loop); }

    default void sendTextMessage(String type, UserInfo toUser, String content) { messageCheck(type, toUser, content, ""); }

    default void sendMessage(String type, UserInfo toUser, IMMessage message) { sendIMMessage(type, toUser, message); }

    default void markMessagesRead(UserInfo toUser) { sendHaveReadMessage(toUser, "-1", ""); }

    default void markMessagesRead(UserInfo toUser, String chatSeqs) { sendHaveReadMessage(toUser, chatSeqs, ""); }

    default void sendMessageRead(UserInfo toUser, String chatSeq, String chatLocalSeq) { sendHaveReadMessage(toUser, chatSeq, chatLocalSeq); }

    default void enterVideoPage(String userId, String callPosition) { videoCall(userId, callPosition, true); }

    default void sendGroupMessage(String userId, String callPosition) { videoCall(userId, callPosition, true); }
}
