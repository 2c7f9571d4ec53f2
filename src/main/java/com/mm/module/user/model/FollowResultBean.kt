/*
 * The reply to following a user. No caller reads its fields.
 */
package com.mm.module.user.model

import java.io.Serializable

class FollowResultBean : Serializable
