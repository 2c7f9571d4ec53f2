/*
 * Decodes a server reply that GsonResponseConverter finds without a "code" field. Nothing in
 * the code defines an encoding of replies, so this is a pass-through: the text is returned as
 * it is.
 */
package com.mm.lib.base.utils

object ResponseDecoder {
    @JvmStatic
    fun decode(text: String): String = text
}
