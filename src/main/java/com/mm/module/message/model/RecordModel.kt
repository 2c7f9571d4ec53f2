/*
 * One entry of the call record list. No caller reads its fields.
 */
package com.mm.module.message.model

import java.io.Serializable

class RecordModel : Serializable
