/*
 * One entry of a guard log. No caller reads its fields.
 */
package com.mm.module.message.model

import java.io.Serializable

class GuardLogBean : Serializable
