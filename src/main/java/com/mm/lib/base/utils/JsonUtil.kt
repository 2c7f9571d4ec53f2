/*
 * JSON helpers: toJson writes an object with Gson, ParameterizedTypeImpl(c) is the type List<c>
 * for Gson.fromJson, and getType gives the type argument a class passes to its generic parent.
 */
package com.mm.lib.base.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object JsonUtil {
    private val gson = Gson()

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)

    /** The type List<elementType>. */
    @Suppress("FunctionName")
    @JvmStatic
    fun ParameterizedTypeImpl(elementType: Class<*>): Type = TypeToken.getParameterized(List::class.java, elementType).type

    /** The first type argument of the class's generic parent, e.g. VM for `A : BaseService<VM>`. */
    @JvmStatic
    fun getType(type: Class<*>): Type = (type.genericSuperclass as ParameterizedType).actualTypeArguments[0]
}
