/*
 * One entry of the group assistant list. No caller reads its fields.
 */
package com.mm.module.message.model

import java.io.Serializable

class GroupListBean : Serializable
