/*
 * The picture row of a chat list under the name the quick group chat's adapter gives it: the
 * chat's image item, ChatImageItemViewModel.
 */
package com.mm.module.message.vm

typealias ImageChatViewModel = ChatImageItemViewModel
