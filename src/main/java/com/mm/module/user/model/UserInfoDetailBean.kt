/*
 * The profile data of the edit page. No caller reads its fields.
 */
package com.mm.module.user.model

import java.io.Serializable

class UserInfoDetailBean : Serializable
