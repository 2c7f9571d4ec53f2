/*
 * The reply to following a user: whether the user is now followed ("Y" or "N").
 */
package com.mm.module.user.model

import java.io.Serializable

class FollowResultBean : Serializable {
    var is_follow = "N"
}
