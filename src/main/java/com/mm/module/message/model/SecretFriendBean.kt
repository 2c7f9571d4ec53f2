/*
 * The intimacy data between the user and a chat partner. No caller reads its fields.
 */
package com.mm.module.message.model

import java.io.Serializable

class SecretFriendBean : Serializable
