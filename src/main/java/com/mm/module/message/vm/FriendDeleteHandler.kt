/*
 * A list page that removes a close friend once the user confirms it on the friend's row.
 */
package com.mm.module.message.vm

interface FriendDeleteHandler {
    fun onDeleteFriend(friendVm: SecretFriendViewModel)
}
