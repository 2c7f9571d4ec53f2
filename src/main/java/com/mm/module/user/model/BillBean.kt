/*
 * One line of a coin or point bill. No caller reads its fields.
 */
package com.mm.module.user.model

import java.io.Serializable

class BillBean : Serializable
