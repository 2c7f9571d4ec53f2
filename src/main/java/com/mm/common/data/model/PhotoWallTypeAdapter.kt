/*
 * Turns a JSON photo wall that is null, an array of strings or an array of objects into a list of
 * non-blank paths, and writes the list back as a plain string array. read walks the array and
 * hands each object to readPhoto, which reduces it to one path or null. readString keeps the
 * reader in step when a field is not a string.
 */
package com.mm.common.data.model

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class PhotoWallTypeAdapter : TypeAdapter<List<String>>() {

    override fun read(reader: JsonReader): List<String> {
        val photos = ArrayList<String>()
        // Null input gives an empty list, never null.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return photos
        }
        // Any other non-array value is skipped, so a malformed field also yields an empty list.
        if (reader.peek() != JsonToken.BEGIN_ARRAY){
            reader.skipValue()
            return photos
        }

        reader.beginArray()
        while (reader.hasNext()) {
            when (reader.peek()) {
                JsonToken.STRING -> {
                    val path = reader.nextString()
                    if (!path.isNullOrBlank()) {
                        photos.add(path)
                    }
                }
                JsonToken.BEGIN_OBJECT -> {
                    // Each object contributes at most one path.
                    val path = readPhoto(reader)
                    if (path != null) {
                        photos.add(path)
                    }
                }
                else -> reader.skipValue()
            }
        }
        reader.endArray()
        return photos
    }

    private fun readPhoto(reader: JsonReader): String? {
        var status = ""
        var image = ""
        var url = ""
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "photo_wall_status" -> status = readString(reader)
                "photo_wall_images" -> image = readString(reader)
                "url", "img" -> if (url.isNullOrEmpty()) {
                    url = readString(reader)
                } else {
                    reader.skipValue()
                }
                else -> reader.skipValue()
            }
        }
        reader.endObject()

        // These statuses drop the entry even when it has an image.
        if (status == "N" || status == "C") {
            return null
        }

        // An image wins over the url. For example, image "" and url "a.jpg" gives "a.jpg", while
        // both blank gives null.
        return image.ifEmpty { url }.takeIf { it.isNotBlank() }
    }

    private fun readString(reader: JsonReader): String {
        return if (reader.peek() == JsonToken.STRING) {
            reader.nextString()
        } else {
            // Non-string values are consumed, so the next name is read correctly, and count as
            // empty.
            reader.skipValue()
            ""
        }
    }

    override fun write(out: JsonWriter, value: List<String>?) {
        if (value == null) {
            out.nullValue()
            return
        }
        out.beginArray()
        value.forEach { out.value(it) }
        out.endArray()
    }
}
