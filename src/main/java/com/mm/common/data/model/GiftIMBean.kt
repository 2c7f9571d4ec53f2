/*
 * The gift part of a chat message. No caller reads its fields.
 */
package com.mm.common.data.model

class GiftIMBean
