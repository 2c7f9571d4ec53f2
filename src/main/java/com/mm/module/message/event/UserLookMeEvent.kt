/*
 * The server's notice that another user looked at this user's profile (IM user_look_me), as the
 * conversation row that tells of it.
 */
package com.mm.module.message.event

import com.mm.module.message.model.ConversationBean

class UserLookMeEvent(val conversationBean: ConversationBean)
