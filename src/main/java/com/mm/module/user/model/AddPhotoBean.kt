/*
 * The reply to adding a photo to the photo wall. No caller reads its fields.
 */
package com.mm.module.user.model

import java.io.Serializable

class AddPhotoBean : Serializable
