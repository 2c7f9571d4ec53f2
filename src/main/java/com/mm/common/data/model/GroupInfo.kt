/*
 * The group a media message is sent to. No caller reads its fields.
 */
package com.mm.common.data.model

class GroupInfo
