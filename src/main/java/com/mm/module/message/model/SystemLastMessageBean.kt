/*
 * The latest system message shown at the top of the message list. No caller reads its fields.
 */
package com.mm.module.message.model

import java.io.Serializable

class SystemLastMessageBean : Serializable
