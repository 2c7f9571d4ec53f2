/*
 * The payload of a "rob_chat" IM command. No caller reads its fields.
 */
package com.mm.common.data.model

class RobChatBean
