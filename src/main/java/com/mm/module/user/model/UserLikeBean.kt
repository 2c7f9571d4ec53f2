/*
 * The users liked by the user. No caller reads its fields.
 */
package com.mm.module.user.model

import java.io.Serializable

class UserLikeBean : Serializable
