/*
 * The state of a real-name certification. No caller reads its fields.
 */
package com.mm.module.user.model

import java.io.Serializable

class RealNameStatusBean : Serializable
