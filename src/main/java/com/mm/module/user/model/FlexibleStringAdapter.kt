/*
 * A Gson deserializer turns a JSON primitive, either a string or a number, into a String. It
 * returns an empty string for null, JSON null and non-primitive values such as objects or arrays.
 */
package com.mm.module.user.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import java.lang.reflect.Type

/**
 * 处理后台的user_id，可能返回[String,Double]两种类型
 */
internal class FlexibleStringAdapter : JsonDeserializer<String> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): String {
        if (json == null || json.isJsonNull || !json.isJsonPrimitive) return ""
        val primitive: JsonPrimitive = json.asJsonPrimitive
        if (primitive.isNumber) {
            val number: Double = primitive.asDouble
            // Whole numbers drop the fractional part, so 12345.0 becomes "12345" while 12.5 stays
            // "12.5".
            return if (number % 1.0 == 0.0) number.toLong().toString() else number.toString()
        }
        // 如果是字符串，就直接返回原字符串
        return primitive.asString
    }
}
