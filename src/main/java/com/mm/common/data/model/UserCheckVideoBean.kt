/*
 * The payload of a "user_video_check" IM command. No caller reads its fields.
 */
package com.mm.common.data.model

class UserCheckVideoBean
