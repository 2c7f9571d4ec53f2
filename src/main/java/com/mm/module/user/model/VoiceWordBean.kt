/*
 * One text offered for a voice introduction. No caller reads its fields.
 */
package com.mm.module.user.model

import java.io.Serializable

class VoiceWordBean : Serializable
