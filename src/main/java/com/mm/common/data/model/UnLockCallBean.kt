/*
 * The unlock-call part of a chat message: the call category and the number of calls unlocked.
 */
package com.mm.common.data.model

class UnLockCallBean {
    var category = ""
    var number = ""
}
