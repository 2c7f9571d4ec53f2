/*
 * The certification states of the user. No caller reads its fields.
 */
package com.mm.module.user.model

import java.io.Serializable

class UserAuthStatusBean : Serializable
