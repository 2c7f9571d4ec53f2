/*
 * Send state of a chat message, stored in IMMessage.state as its int value.
 */
package com.mm.common.data.model;

public enum SentStatus {
    SENDING(0),
    SENT(1),
    FAILED(2);

    private final int value;

    SentStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
