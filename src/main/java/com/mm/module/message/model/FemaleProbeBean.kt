/*
 * The male user recommended by the fate activity. No caller reads its fields.
 */
package com.mm.module.message.model

import java.io.Serializable

class FemaleProbeBean : Serializable
