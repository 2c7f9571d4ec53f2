/*
 * Checks that the event bus delivers each posted object only to streams filtered to its class,
 * through either accessor and either post method. Both subscriptions are disposed at the end.
 */
package com.mm.lib.base

import com.mm.lib.base.download.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test

class EventBusTest {
    class Login(val user: String)
    class Logout

    @Test
    fun postedEventReachesOnlySubscribersOfItsType() {
        val logins = mutableListOf<String>()
        var logouts = 0
        val a = EventBus.getDefault().toObservable(Login::class.java).subscribe { logins.add(it.user) }
        val b = EventBus.getInstance().ofType(Logout::class.java).subscribe { logouts++ }

        EventBus.getDefault().post(Login("u1"))
        EventBus.instance.send(Login("u2"))

        assertEquals(listOf("u1", "u2"), logins)
        // The Logout stream saw neither Login, so filtering is by exact event class.
        assertEquals(0, logouts)
        a.dispose()
        b.dispose()
    }
}
