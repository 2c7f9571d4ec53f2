/*
 * The JSON service ARouter uses for objects passed between screens: Postcard.withObject writes an
 * object as JSON, and the screens' @Autowired injectors read it back (SerializationService).
 */
package com.talroza.dks

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.SerializationService
import com.mm.lib.common.utils.GsonUtils
import java.lang.reflect.Type

@Route(path = "/app/json/service")
class JsonServiceImpl : SerializationService {

    override fun init(context: Context?) {}

    override fun <T> json2Object(input: String?, clazz: Class<T>?): T = GsonUtils.getGson().fromJson(input, clazz)

    override fun object2Json(instance: Any?): String = GsonUtils.getGson().toJson(instance)

    override fun <T> parseObject(input: String?, clazz: Type?): T = GsonUtils.getGson().fromJson(input, clazz)
}
