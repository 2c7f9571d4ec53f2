/*
 * The withdrawal account data handed to the exchange page. No caller reads its fields.
 */
package com.mm.module.user.model

import java.io.Serializable

class WithDrawInfoBean : Serializable
