/*
 * One user of the black list. No caller reads its fields.
 */
package com.mm.module.user.model

import java.io.Serializable

class BlackBean : Serializable
