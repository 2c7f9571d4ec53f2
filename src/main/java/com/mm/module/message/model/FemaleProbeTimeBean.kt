/*
 * How long the fate recommendation stays valid. No caller reads its fields.
 */
package com.mm.module.message.model

import java.io.Serializable

class FemaleProbeTimeBean : Serializable {
    var countdown = 0L
}
