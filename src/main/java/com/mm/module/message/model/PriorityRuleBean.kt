/*
 * The rules of the priority mode. No caller reads its fields.
 */
package com.mm.module.message.model

import java.io.Serializable

class PriorityRuleBean : Serializable
