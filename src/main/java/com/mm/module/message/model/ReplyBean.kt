/*
 * The quick replies offered in a chat. No caller reads its fields.
 */
package com.mm.module.message.model

import java.io.Serializable

class ReplyBean : Serializable
