/*
 * A liveness-check token. No caller reads its fields.
 */
package com.mm.module.user.model

import java.io.Serializable

class CertificationTokenBean : Serializable
