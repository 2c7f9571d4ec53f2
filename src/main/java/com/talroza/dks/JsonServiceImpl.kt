/*
 * ARouter's JSON service (/app/json/service): the router turns the values passed with
 * Postcard.withObject into JSON with it, and the screens' injectors turn them back. A string
 * passes as it is, so withObject("id", id) reads back as that id.
 */
package com.talroza.dks

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.SerializationService
import com.mm.lib.common.utils.GsonUtils
import java.lang.reflect.Type

@Route(path = "/app/json/service")
class JsonServiceImpl : SerializationService {

    override fun init(context: Context?) {
    }

    override fun object2Json(instance: Any?): String = instance as? String ?: GsonUtils.getGson().toJson(instance)

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any?> parseObject(input: String?, clazz: Type?): T =
        if (clazz == String::class.java) input as T else GsonUtils.getGson().fromJson(input, clazz)

    override fun <T : Any?> json2Object(input: String?, clazz: Class<T>?): T = parseObject(input, clazz)
}
