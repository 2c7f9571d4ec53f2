/*
 * The details of a level. No caller reads its fields.
 */
package com.mm.module.user.model

import java.io.Serializable

class LevelDetailBean : Serializable
