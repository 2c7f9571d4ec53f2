/*
 * The labels a user can choose. No caller reads its fields.
 */
package com.mm.module.user.model

import java.io.Serializable

class LabelBean : Serializable
