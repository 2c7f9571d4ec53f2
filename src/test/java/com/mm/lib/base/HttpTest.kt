/*
 * Checks two HTTP helpers. A map becomes a JSON request body, and a failed server reply is wrapped
 * in a ServerException that keeps its code, its message and the reply itself.
 */
package com.mm.lib.base

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.mm.lib.base.http.IBaseHttpService
import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test

class HttpTest {

    @Test
    fun requestBodyIsTheJsonOfTheMap() {
        val body = IBaseHttpService.mapToRequestBody(mapOf("user_id" to "12", "page" to 2))
        // Writing the body into an okio Buffer reads back the exact bytes that would be sent.
        val text = Buffer().also { body.writeTo(it) }.readUtf8()

        assertEquals("application/json", body.contentType()!!.type + "/" + body.contentType()!!.subtype)
        // Comparing parsed JSON trees makes key order and spacing irrelevant, while still checking
        // that "12" stays a string and 2 stays a number.
        assertEquals(JsonParser.parseString("""{"user_id":"12","page":2}"""), JsonParser.parseString(text))
    }

    @Test
    fun failedReplyBecomesServerExceptionWithItsCodeAndMessage() {
        val reply = Gson().fromJson("""{"code":406,"msg":"verify first","data":null}""", ResultBean::class.java)
        // A reply with code 406 must report isSuccess as false.
        assertFalse(reply.isSuccess)

        val e = ServerException(reply.code, reply.msg, reply)
        assertEquals(406, e.code)
        assertEquals("verify first", e.message)
        assertSame(reply, e.resultBean)
    }
}
