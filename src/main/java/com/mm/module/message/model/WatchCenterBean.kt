/*
 * The guard center: who is guarding the user. No caller reads its fields.
 */
package com.mm.module.message.model

import java.io.Serializable

class WatchCenterBean : Serializable
