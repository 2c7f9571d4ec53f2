/*
 * Supplies createInvalidationTracker with an InvalidationTracker built from this database, two empty maps and the
 * online_notice_user_table name.
 */
package com.mm.module.message.dao;

import androidx.room.InvalidationTracker;

import java.util.HashMap;

public final class OnlineNoticeDB_Impl extends OnlineNoticeDB {
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "online_notice_user_table");
    }
}
