/*
 * Lenient Gson adapters for the primitive number types, registered by
 * GsonConverterFactory.createDefault. The server may send a number as a JSON number, as a
 * string ("12"), as an empty string or as null: null and "" read as 0, a string is parsed as a
 * number. Numbers are written as JSON numbers.
 */
package adapters

import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/** Reads null as [zero], a string through [parse] ("" as [zero]), a number through [number]. */
private fun <T : Number> readLenient(reader: JsonReader, zero: T, parse: (String) -> T, number: (JsonReader) -> T): T =
    when (reader.peek()) {
        JsonToken.NULL -> {
            reader.nextNull()
            zero
        }
        JsonToken.STRING -> {
            val text = reader.nextString().trim()
            try {
                if (text.isEmpty()) zero else parse(text)
            } catch (e: NumberFormatException) {
                throw JsonSyntaxException("Not a number: \"$text\" at " + reader.path, e)
            }
        }
        else -> number(reader)
    }

private fun writeNumber(writer: JsonWriter, value: Number?) {
    if (value == null) writer.nullValue() else writer.value(value)
}

class IntAdapter : TypeAdapter<Int>() {
    override fun read(reader: JsonReader): Int =
        readLenient(reader, 0, { it.toIntOrNull() ?: it.toDouble().toInt() }, JsonReader::nextInt)

    override fun write(writer: JsonWriter, value: Int?) = writeNumber(writer, value)
}

class LongAdapter : TypeAdapter<Long>() {
    override fun read(reader: JsonReader): Long =
        readLenient(reader, 0L, { it.toLongOrNull() ?: it.toDouble().toLong() }, JsonReader::nextLong)

    override fun write(writer: JsonWriter, value: Long?) = writeNumber(writer, value)
}

class FloatAdapter : TypeAdapter<Float>() {
    override fun read(reader: JsonReader): Float =
        readLenient(reader, 0f, String::toFloat) { it.nextDouble().toFloat() }

    override fun write(writer: JsonWriter, value: Float?) = writeNumber(writer, value)
}

class DoubleAdapter : TypeAdapter<Double>() {
    override fun read(reader: JsonReader): Double =
        readLenient(reader, 0.0, String::toDouble, JsonReader::nextDouble)

    override fun write(writer: JsonWriter, value: Double?) = writeNumber(writer, value)
}
