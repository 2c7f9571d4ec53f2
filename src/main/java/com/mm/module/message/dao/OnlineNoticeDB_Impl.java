/*
 * Supplies fcA with a dcE_2 built from this database, two empty maps and the
 * online_notice_user_table name.
 */
package com.mm.module.message.dao;

import GdAe.dcE_2;

import java.util.HashMap;

public final class OnlineNoticeDB_Impl extends OnlineNoticeDB {
    @Override
    public final dcE_2 fcA() {
        return new dcE_2(this, new HashMap(0), new HashMap(0), "online_notice_user_table");
    }
}
