/*
 * The reply to a call heartbeat. No caller reads its fields.
 */
package com.mm.module.message.model

import java.io.Serializable

class CallHeartBeatBean : Serializable
