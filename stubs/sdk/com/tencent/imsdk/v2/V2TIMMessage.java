// Stand-in for the Tencent IM SDK's V2TIMMessage (the real SDK is native): one text or custom
// message. V2TIMMessageManager fills in the id, sequence, time and sender when it sends or stores
// the message.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_PRIORITY_DEFAULT = 0;

    private final int elemType;
    private final V2TIMTextElem textElem;
    private final V2TIMCustomElem customElem;
    String msgID;
    long seq;
    long timestamp;
    String sender;

    V2TIMMessage(int elemType, V2TIMTextElem textElem, V2TIMCustomElem customElem) {
        this.elemType = elemType;
        this.textElem = textElem;
        this.customElem = customElem;
    }

    /** The receiver's own copy of a sent message. */
    V2TIMMessage copy() {
        V2TIMMessage copy = new V2TIMMessage(elemType, textElem, customElem);
        copy.msgID = msgID;
        copy.seq = seq;
        copy.timestamp = timestamp;
        copy.sender = sender;
        return copy;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public String getMsgID() {
        return msgID;
    }

    public long getSeq() {
        return seq;
    }

    /** Server time of the message, in seconds. */
    public long getTimestamp() {
        return timestamp;
    }

    public String getSender() {
        return sender;
    }
}
