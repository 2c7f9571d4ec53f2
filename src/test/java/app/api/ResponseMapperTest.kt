// Decodes server replies the way Retrofit does (Gson, into the interface's generic type) and runs
// them through the response mappers. The mappers come in a few groups that share one rule each;
// one mapper of each group is tested.
package app.api

import api.FifthFlagUnwrapper
import api.ListUnwrapper
import api.StringResultMapper
import app.user.repo.UserInfoMapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mm.common.data.model.UserBean
import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import com.mm.lib.base.http.model.ResultListBean
import com.mm.module.user.model.CheckRechargeOrderStatusBean
import com.mm.module.user.model.TeenagersStatusBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/**
 * Each test decodes its JSON with reply, so the mapper gets the same nested generic objects a
 * Retrofit call would give it rather than raw maps.
 */
class ResponseMapperTest {

    /**
     * The anonymous TypeToken subclass captures the reified T with all its type arguments, so Gson
     * builds inner types such as ResultListBean<Boolean> instead of generic maps. This only works
     * because the function is inline with a reified T.
     */
    private inline fun <reified T> reply(json: String): T = Gson().fromJson(json, object : TypeToken<T>() {}.type)

    @Test
    fun successReturnsTheDataOrTheListInsideIt() {
        val order = reply<ResultBean<CheckRechargeOrderStatusBean>>("""{"code":200,"msg":"ok","data":{"rechargeOrderStatus":"Y"}}""")
        assertEquals("Y", CheckRechargeOrderStatusMapper.apply(order).rechargeOrderStatus)

        // Here list is a single object, not an array, and TeenagersStatusItemMapper returns that
        // object, so status reads 2.
        val status = reply<ResultBean<ResultListBean<TeenagersStatusBean>>>("""{"code":200,"data":{"list":{"status":2,"pwd":"1234"}}}""")
        assertEquals(2, TeenagersStatusItemMapper.apply(status).status)

        // The list field holds the boolean itself; an explicit false comes back as false, unlike
        // the true this mapper gives for null data below.
        val flag = reply<ResultBean<ResultListBean<Boolean>>>("""{"code":200,"data":{"list":false}}""")
        assertEquals(false, FifthFlagUnwrapper.apply(flag))

        val list = reply<ResultBean<ResultListBean<List<UserBean>>>>("""{"code":200,"data":{"list":[{"user_id":"7"}]}}""")
        // ListUnwrapper hands back the list untyped, hence the casts; its one entry carries
        // user_id "7".
        assertEquals("7", (ListUnwrapper.apply(list) as List<*>).map { (it as UserBean).user_id }.single())
    }

    @Test
    fun aFailingCodeThrowsServerExceptionWithThatCodeAndMessage() {
        // The code is 404 and data is null, so every mapper in the list has to throw because of
        // the code.
        val failed = reply<ResultBean<Any>>("""{"code":404,"msg":"token invalid","data":null}""")
        // One mapper per group is wrapped in a lambda so all of them can be called the same way on
        // the failed reply.
        val mappers = listOf<(ResultBean<*>) -> Any?>(
            { CheckRechargeOrderStatusMapper.apply(it) }, // app.api
            { FifthFlagUnwrapper.apply(it) },            // api unwrappers
            { StringResultMapper.apply(it) },             // api mappers
            { UserInfoMapper.apply(it) },                 // app.user.repo
        )
        for (map in mappers) {
            try {
                map(failed)
                // fail throws an AssertionError, which is not a ServerException, so it escapes the
                // catch and fails the test whenever a mapper returns normally.
                fail("a 404 reply must not map")
            } catch (e: ServerException) {
                assertEquals(404, e.code)
                assertEquals("token invalid", e.message)
                // The exception carries the decoded reply object itself, not an equal copy.
                assertSame(failed, e.resultBean)
            }
        }
    }

    @Test
    fun nullDataGivesEachMappersDefault() {
        // Code 200 with null data: no mapper throws, and each returns its own fallback value.
        val empty = reply<ResultBean<Any>>("""{"code":200,"msg":"success","data":null}""")

        assertEquals("", CheckRechargeOrderStatusMapper.apply(empty).rechargeOrderStatus)
        assertEquals(0, TeenagersStatusItemMapper.apply(empty).status)
        assertEquals("", UserInfoMapper.apply(empty).user_id)
        assertEquals(true, FifthFlagUnwrapper.apply(empty))
        assertEquals(true, BooleanListResultMapper.apply(empty))
        assertEquals(true, BooleanDataMapper.apply(empty))
        // AlwaysTrueMapper returns true even when data is an explicit false.
        assertEquals(true, AlwaysTrueMapper.apply(reply("""{"code":200,"data":false}""")))
        assertTrue(ListResultMapper.apply(empty).isEmpty())
        assertTrue(ListOrEmptyMapper.apply(empty).isEmpty())
        assertEquals("", StringResultMapper.apply(empty))
        // ObjectOrFalseMapper falls back to false, not the true that the boolean mappers above
        // return.
        assertEquals(false, ObjectOrFalseMapper.apply(empty))
        // ObjectDataMapper returns a plain new object of exact class Any, not null.
        assertEquals(Any::class.java, ObjectDataMapper.apply(empty).javaClass)
    }
}
