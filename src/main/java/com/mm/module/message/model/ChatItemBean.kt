/*
 * One stranger in the stranger list. No caller reads its fields.
 */
package com.mm.module.message.model

import java.io.Serializable

class ChatItemBean : Serializable
