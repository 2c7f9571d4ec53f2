/*
 * Holds five independent unread counters as plain ints with matching getters and setters. Each
 * counter starts at 0 until its setter runs, and every getter returns exactly the last value set.
 */
package com.mm.common.data.model;

public final class UnReadBean {
    /**
     * Nothing here keeps a total, so a caller that wants all unread items must add the counters
     * itself. The setters do no range checks, so negative values are stored as given.
     */
    private int family_group_dialog_unread;
    private int online_push_unread;
    private int user_chat_unread;
    private int user_message_unread;
    private int user_system_message_unread;

    public final int getFamily_group_dialog_unread() {
        return this.family_group_dialog_unread;
    }

    public final int getOnline_push_unread() {
        return this.online_push_unread;
    }

    public final int getUser_chat_unread() {
        return this.user_chat_unread;
    }

    public final int getUser_message_unread() {
        return this.user_message_unread;
    }

    public final int getUser_system_message_unread() {
        return this.user_system_message_unread;
    }

    public final void setFamily_group_dialog_unread(int family_group_dialog_unread) {
        this.family_group_dialog_unread = family_group_dialog_unread;
    }

    public final void setOnline_push_unread(int online_push_unread) {
        this.online_push_unread = online_push_unread;
    }

    public final void setUser_chat_unread(int user_chat_unread) {
        this.user_chat_unread = user_chat_unread;
    }

    public final void setUser_message_unread(int user_message_unread) {
        this.user_message_unread = user_message_unread;
    }

    public final void setUser_system_message_unread(int user_system_message_unread) {
        this.user_system_message_unread = user_system_message_unread;
    }
}
