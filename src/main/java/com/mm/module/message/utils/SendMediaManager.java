/*
 * Sends image messages one at a time through a process-wide singleton. sendImage builds a local
 * image message and inserts a placeholder text message into the IM SDK's local storage to get a
 * sequence number. That number becomes the message's local seq and the key under which the chosen
 * media is kept, after which the message is announced and queued. ImageSendQueue keeps at most one
 * message in flight: run looks up the media, calls a server check, uploads the file and sends the
 * chat message. The check-error, upload-error and upload-completion branches drop the pending
 * media and call dispatchNext, which starts the next queued message or clears currentMessage.
 */
package com.mm.module.message.utils;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.mm.common.data.model.FileBean;
import com.mm.common.data.model.GroupInfo;
import com.mm.common.data.model.IMMessage;
import com.mm.common.data.model.SentStatus;
import com.mm.common.data.model.UserInfo;
import com.mm.common.data.provider.IUserProvider;
import com.mm.lib.base.download.EventBus;
import com.mm.lib.base.http.ServerException;
import com.mm.lib.base.utils.LTLogUtil;
import com.mm.lib.base.utils.RouterUtil;
import com.mm.module.message.IMMessageManager;
import com.mm.module.message.event.InsertMessageEvent;
import com.mm.module.message.event.NewMessageEvent;
import com.mm.module.message.msg.MessageObtain;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import upload.UploadCallback;
import upload.UploadManager;

import api.ChatApi;

import toast.ToastUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SendMediaManager {

    /**
     * Loaded through RouterUtil in the constructor; used only to show the recharge or auth dialogs
     * when the pre-send check fails.
     */
    public IUserProvider userProvider = null;
    public ExecutorService executor = null;

    public ImageSendQueue sendQueue = null;

    /**
     * Keys are the decimal string of a local message seq (seq 42 gives "42"); entries are added in
     * the insert callback and read and removed by run and its callbacks.
     */
    public ConcurrentHashMap<String, LocalMedia> pendingMessages = null;

    public SendMediaManager() {

        this.userProvider = RouterUtil.load(IUserProvider.class);

        // The field is still null here, so ensureExecutor builds the pool; it must exist before
        // sendQueue can submit anything.
        executor = ensureExecutor();

        sendQueue = new ImageSendQueue();

        pendingMessages = new ConcurrentHashMap<>();

    }

    /**
     * The nested holder class is initialised on first access, so the single instance is created
     * lazily and JVM class initialisation makes that creation thread-safe.
     */
    public static SendMediaManager getInstance() {
        return SendMediaManager.InstanceHolder.instance;
    }

    public abstract static class InstanceHolder {
        public static SendMediaManager instance = new SendMediaManager();
    }

    public final ExecutorService ensureExecutor() {
        if (executor == null) {
            // A SynchronousQueue holds no tasks, so each submit goes to an idle thread or a new
            // one; threads above the single core thread die after 60 seconds idle.
            executor = new ThreadPoolExecutor(1, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), createThreadFactory());
        }
        return executor;
    }

    /** 创建一个 ThreadFactory */
    public final ThreadFactory createThreadFactory() {
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                // Named threads are easy to find in thread dumps, and setDaemon(false) keeps them
                // as non-daemon threads.
                Thread thread = new Thread(r, "Rong SendMediaManager");
                thread.setDaemon(false);

                return thread;
            }
        };
    }

    /** 发送图片消息；先插入本地消息，再加入发送队列 */
    public void sendImage(final UserInfo toUserInfo, GroupInfo group, final LocalMedia mediaData, boolean isAnonymous) {

        // check file path
        if (TextUtils.isEmpty(mediaData.getAvailablePath())) {
            // With no usable path nothing is created, shown or queued, and the caller gets no
            // signal.
            return;
        }

        // check file type
        String fileType = mediaData.getMimeType();
        String path = mediaData.getAvailablePath();
        if (path.startsWith("content://")) {
        }
        else if (path.startsWith("file://")) {
        }

        LTLogUtil.msgI("sendImage start toUserInfo UserId= " + toUserInfo.getUser_id() + " userName=" + toUserInfo.getUser_nickname());
        // 创建本地消息
        final IMMessage message = MessageObtain.INSTANCE.createImageMessage(toUserInfo, mediaData.getAvailablePath(),"");

        // 插入本地存储，获取消息唯一值
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createTextMessage("随意插入一条消息 得到消息唯一值");
        // The recipient id is passed both as the conversation user and the sender; only the
        // inserted message's seq is used afterwards.
        V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(v2TIMMessage, toUserInfo.getUser_id(), toUserInfo.getUser_id(), new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                // 获取到 唯一值 加入队列
                pendingMessages.put(String.valueOf(v2TIMMessage.getSeq()), mediaData);

                long msgSeq = v2TIMMessage.getSeq();
                // run finds the media by this seq, so it must be set before enqueue.
                message.setLocalMsgSeq(v2TIMMessage.getSeq());
                message.setState(SentStatus.SENDING.getValue());
                LTLogUtil.r("sendImage insertOutgoingMessage success seq=" + msgSeq);
                // Posting before enqueue lets the UI show the SENDING message before the upload
                // starts.
                EventBus.getDefault().post(new InsertMessageEvent(message));
                sendQueue.enqueue(message);
            }

            // On insert failure only a log line is written; the message is neither announced nor
            // queued and the media is not recorded.
            @Override
            public void onError(int i, String s) {
             // 插入信息 失败
                LTLogUtil.error("sendImage insertOutgoingMessage error desc=" + s);
                ToastUtil.show("图片发送失败");

            }

        });

    }


    /** 图片消息发送队列；执行发送队列中图片消息的发送 */
    public class ImageSendQueue implements Runnable {
        /**
         * The list and currentMessage are changed only while holding the lock on queue, in enqueue
         * and dispatchNext.
         */
        public final List<IMMessage> queue = new ArrayList<>(); // 待发送的图片消息
        public IMMessage currentMessage = null; // 当前正在发送的图片消息

        /** 将一个图片消息添加到发送队列 */
        public void enqueue(IMMessage message) {
            synchronized (queue) {
                queue.add(message);
                // When nothing is in flight the head is taken and submitted at once; otherwise the
                // message waits for dispatchNext. Enqueuing A while idle makes A current with an
                // empty list; enqueuing B while A runs leaves the list as [B].
                if (currentMessage == null) {
                    currentMessage = queue.remove(0);
                    executor.submit(this);
                }
            }
        }

        /** 触发队列执行下一条发送，满足条件的情况下从队列中移除第一个元素，并且进行发送；否则置空当前消息 */
        public final void dispatchNext() {
            synchronized (queue) {
                // Called once the current message has finished; an empty list marks the queue idle
                // so the next enqueue submits again.
                if (queue.size() > 0) {
                    currentMessage = queue.remove(0);
                    executor.submit(this);
                } else {
                    currentMessage = null;
                }
            }
        }

        @Override
        public void run() {
            // 1.取出图片文件
            final LocalMedia mediaData = pendingMessages.get(String.valueOf(currentMessage.getLocalMsgSeq()));

            String localPath = mediaData.getAvailablePath();

            // An empty path shows a toast and moves on without setting a FAILED state or posting
            // an event.
            if (TextUtils.isEmpty(localPath)) {
                ToastUtil.show("图片有误，无法发送");
                LTLogUtil.msgI("SengImage -->localPath isEmpty return");
                pendingMessages.remove(String.valueOf(currentMessage.getLocalMsgSeq()));
                dispatchNext();
                return;
            }

            // 2.消息检查
            LTLogUtil.msgE("sendImage messageCheck START ");
            // ChatApi.getTypedUserInfo with the recipient id is the pre-send check; the first
            // dcE_2 receives its Boolean result and the second any Throwable.
            ChatApi.getTypedUserInfo("chat", currentMessage.getToUser().getUser_id())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean result) {
                            // The Boolean is not inspected, so any emitted value, false included,
                            // leads to the upload.
                            onMessageCheckPassed(result);
                        }

                        public void onMessageCheckPassed(Boolean result) {
                            LTLogUtil.msgE("sendImage messageCheck SUCCESS ");
                            // 3.上传图片
                            List<Object> fullFiles = new ArrayList<>();
                            fullFiles.add(localPath);
                            // Uploads the single local path under the "image/" prefix.
                            UploadManager.getInstance().upload(fullFiles, "your-bucket-0000000000", "image/", true, new UploadCallback() {
                                @Override
                                public void onUploadPrepared(Map percent) {
                                }

                                @Override
                                public void onSuccess(Map urlList, List failedList) {
                                    // Any failed file ends this attempt and marks the message
                                    // FAILED.
                                    if (failedList != null && failedList.size() > 0) {  // 上传失败文件列表
                                        LTLogUtil.msgE("sendImage uploadImage complete fail");
                                        currentMessage.setState(SentStatus.FAILED.getValue());
                                        EventBus.getDefault().post(new NewMessageEvent(currentMessage));
                                        pendingMessages.remove(String.valueOf(currentMessage.getLocalMsgSeq()));
                                        dispatchNext();
                                        return;
                                    }

                                    if (urlList != null) {
                                        String remoteUrl = "";
                                        // The last value seen in iteration order wins; with one
                                        // uploaded file there is one entry.
                                        for (Object key : urlList.keySet()) {
                                            remoteUrl = (String) urlList.get(key);
                                            LTLogUtil.msgE("sendImage uploadImage complete success");
                                        }
                                        if (!TextUtils.isEmpty(remoteUrl)) {
                                            // Strips every backslash, so "a\/b.jpg" becomes
                                            // "a/b.jpg".
                                            remoteUrl = remoteUrl.replace("\\", "");
                                            currentMessage.setRemoteUri(remoteUrl);
                                            FileBean fileBean = new FileBean();
                                            fileBean.setFileUrl(remoteUrl);
                                            // The state becomes SENT before sendChatMessage is
                                            // called, with the URL set both as the remote URI and
                                            // on the FileBean.
                                            currentMessage.setState(SentStatus.SENT.getValue());
                                            currentMessage.setFile(fileBean);
                                            IMMessageManager.INSTANCE.sendChatMessage(currentMessage, currentMessage.getToUser().getUser_id(), "send_chat", false, null);
                                        }
                                    }

                                    // Reached whether or not a URL was found; an empty URL
                                    // means nothing is sent and the state stays SENDING.
                                    pendingMessages.remove(String.valueOf(currentMessage.getLocalMsgSeq()));
                                    dispatchNext();
                                }

                                @Override
                                public void onError(String errorMsg) {
                                    LTLogUtil.msgE("sendImage uploadImage error " + errorMsg);
                                    // FAILED plus NewMessageEvent lets the UI update the bubble
                                    // that was inserted as SENDING.
                                    currentMessage.setState(SentStatus.FAILED.getValue());
                                    EventBus.getDefault().post(new NewMessageEvent(currentMessage));
                                    pendingMessages.remove(String.valueOf(currentMessage.getLocalMsgSeq()));
                                    dispatchNext();
                                }
                            });
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) {
                            onMessageCheckFailed(e);
                        }

                        public void onMessageCheckFailed(Throwable e) {
                            // Only a ServerException gets a toast: 403 also opens the recharge
                            // dialog, 406 and 407 open the auth dialog with different prompts, and
                            // other codes show the toast alone.
                            if (e instanceof ServerException) {
                                ServerException serverException = (ServerException) e;
                                ToastUtil.show(serverException.getMessage());
                                if (serverException.getCode() == 403) {
                                    userProvider.showRechargeDialog(0, false, true);
                                } else if (serverException.getCode() == 406) {
                                    userProvider.showAuthDialog("真人认证后才可进行操作哦~");
                                } else if (serverException.getCode() == 407) {
                                    userProvider.showAuthDialog("实名认证后才可进行操作哦~");
                                }
                            }
                            // Every check failure, server error or not, marks the message FAILED.
                            currentMessage.setState(SentStatus.FAILED.getValue());
                            EventBus.getDefault().post(new NewMessageEvent(currentMessage));
                            pendingMessages.remove(String.valueOf(currentMessage.getLocalMsgSeq()));
                            dispatchNext();
                            // Logged after dispatchNext, by which point currentMessage may already
                            // name the next message; only the throwable is used here.
                            LTLogUtil.msgE("sendImage messageCheck ERROR " + e.getMessage());
                        }
                    });
        }
    }

}
