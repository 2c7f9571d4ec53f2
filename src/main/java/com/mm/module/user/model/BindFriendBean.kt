/*
 * One bind request awaiting review. No caller reads its fields.
 */
package com.mm.module.user.model

import java.io.Serializable

class BindFriendBean : Serializable
