/*
 * Whether the user may bind. No caller reads its fields.
 */
package com.mm.module.user.model

import java.io.Serializable

class CheckFlgBean : Serializable
