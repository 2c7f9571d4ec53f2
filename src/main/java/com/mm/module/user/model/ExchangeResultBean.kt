/*
 * The reply to an exchange or withdrawal. No caller reads its fields.
 */
package com.mm.module.user.model

import java.io.Serializable

class ExchangeResultBean : Serializable
