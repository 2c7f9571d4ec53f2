/*
 * The reply to answering a call. No caller reads its fields.
 */
package com.mm.module.message.model

import java.io.Serializable

class CallAnswerBean : Serializable
