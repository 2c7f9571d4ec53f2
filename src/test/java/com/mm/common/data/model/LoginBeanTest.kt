// Decodes stored login data the way UserProviderImpl.getLoginInfo does (Gson from the saved JSON)
// and checks what the helpers derive from its fields.
package com.mm.common.data.model

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LoginBeanTest {

    private fun decode(json: String) = Gson().fromJson(json, LoginBean::class.java)

    @Test
    fun savedLoginJsonDecodesWithItsHelpers() {
        // Decoding, writing back and decoding again mirrors stored login data, so the helpers must
        // still give the same results on what Gson writes.
        val saved = Gson().toJson(decode(
            """{"user_id":"42","user_gender":"female","vip_status":1,"user_real_certification_flg":"Y",
               "is_examine_flg":"N","stream":{"app_id":"1400","sign":"s"},
               "once_task_row_arr":[{"task_flg":"task_once_perfect_data"}]}"""
        ))
        val bean = decode(saved)

        assertEquals("42", bean.user_id)
        // user_gender "female" maps to 2, and vip_status 1 counts as VIP.
        assertEquals(2, bean.userSex())
        assertTrue(bean.vipFlg())
        // A certification flag of "Y" gives 1, while realNameAuthStatus stays 0 for this data.
        assertEquals(1, bean.personAuthStatus())
        assertEquals(0, bean.realNameAuthStatus())
        // The function and the field of the same name both give "N".
        assertEquals("N", bean.is_examine_flg())
        assertEquals("N", bean.is_examine_flg)
        assertEquals("1400", bean.stream.app_id)
        assertEquals("task_once_perfect_data", bean.once_task_row_arr[0].task_flg)
    }

    @Test
    fun helpersFallBackForMissingOrOtherValues() {
        // "male" maps to 1; vip_status 2 is not VIP; a flag of "C" gives 0.
        val male = decode("""{"user_gender":"male","vip_status":2,"user_real_certification_flg":"C"}""")
        assertEquals(1, male.userSex())
        assertFalse(male.vipFlg())
        assertEquals(0, male.personAuthStatus())

        // With no fields set, userSex falls back to 2, the same value as female.
        val empty = LoginBean()
        assertEquals(2, empty.userSex())
        assertEquals("N", empty.disturbModeStatus())
        assertFalse(empty.isAnomalyUser())
        assertEquals("Y", decode("""{"user_open_disturb":"Y"}""").disturbModeStatus())
        // An abnormal-certification status of "N" makes the user count as anomalous.
        assertTrue(decode("""{"user_abnormal_certification_status":"N"}""").isAnomalyUser())
    }
}
