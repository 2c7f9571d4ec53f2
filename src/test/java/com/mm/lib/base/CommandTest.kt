/*
 * Tests the command dispatcher's keyed channels and BindingCommand. Every accessor of the
 * dispatcher and every lookup by key is expected to reach one shared channel for "test_key", so
 * values sent by post and by set reach the same observer in order. BindingCommand may wrap a
 * no-argument action or a one-argument consumer.
 */
package com.mm.lib.base

import com.mm.lib.base.component.command.BindingAction
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.component.command.CommandDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class CommandTest {

    @Test
    fun valuePostedUnderAKeyReachesItsObserver() {
        val seen = mutableListOf<Any?>()
        CommandDispatcher.getInstance().getEvent<String>("test_key").observeForever { seen.add(it) }

        CommandDispatcher.instance.channel("test_key").post("first")
        // Idling the main looper lets the posted value reach the observer before set adds the
        // second one, so the list reads first, then second.
        shadowOf(Looper.getMainLooper()).idle()
        CommandDispatcher.get().with("test_key").set("second")

        assertEquals(listOf("first", "second"), seen)
        // The index operator and register must return the very same channel object for a key, not
        // two equal ones.
        assertSame(CommandDispatcher.instance["test_key"], CommandDispatcher.getInstance().register("test_key"))
    }

    @Test
    fun bindingCommandRunsItsActionOrConsumer() {
        var actions = 0
        val received = mutableListOf<String?>()
        // The action forms ignore any argument, so the two calls here and below count 2. The
        // consumer gets the argument, or null when execute has none, which gives "tab" then null.
        BindingCommand<Any> { actions++ }.execute()
        BindingCommand<Any>(BindingAction { actions++ }).execute("ignored")
        val consumer = BindingCommand<String?> { tab -> received.add(tab) }
        consumer.execute("tab")
        consumer.execute()

        assertEquals(2, actions)
        assertEquals(listOf("tab", null), received)
    }
}
