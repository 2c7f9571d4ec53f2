/*
 * The reward of a finished newcomer task. No caller reads its fields.
 */
package com.mm.module.user.model

import java.io.Serializable

class TaskSuccessBean : Serializable
