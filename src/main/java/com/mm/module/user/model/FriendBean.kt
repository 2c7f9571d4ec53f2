/*
 * One friend of a friend list. No caller reads its fields.
 */
package com.mm.module.user.model

import java.io.Serializable

class FriendBean : Serializable
