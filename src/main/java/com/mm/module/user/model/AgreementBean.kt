/*
 * An agreement page. No caller reads its fields.
 */
package com.mm.module.user.model

import java.io.Serializable

class AgreementBean : Serializable
