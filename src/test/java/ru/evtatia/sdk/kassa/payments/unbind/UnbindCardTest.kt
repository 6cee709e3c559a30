/*
 * Unbinds card-1 from the launcher against the KassaServer, then asks to unbind the same card
 * again. The second request gets a 404, which the launcher shows below its list and out of view
 * until scrolled to.
 */
package ru.evtatia.sdk.kassa.payments.unbind

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evtatia.sdk.kassa.payments.endActivities
import ru.evtatia.sdk.kassa.payments.launch
import ru.evtatia.sdk.kassa.payments.result
import stubs.kassa.KassaServer

@RunWith(RobolectricTestRunner::class)
class UnbindCardTest {

    @After
    fun tearDown() = endActivities()

    @Test
    fun theCardIsUnboundOnceAndThenIsNotFound() {
        KassaServer.start()
        KassaServer.addCard("card-1")
        val (_, screen) = launch("Unbind card")
        assertEquals("Unbind card: unbound", screen.result("Unbind card: "))
        // The first unbind removed the card on the server, which is why the second one fails.
        assertFalse(KassaServer.hasCard("card-1"))
        screen.click("Unbind card")
        // The second click reaches a server that no longer has card-1, and the failure line
        // carries the HTTP 404 text.
        assertEquals("Unbind card: failed, HTTP 404 Client Error", screen.result("Unbind card: failed"))
        // The lines stand below the sixteen items, out of a phone's window, until the list is scrolled.
        assertFalse(screen.shown("Unbind card: failed, HTTP 404 Client Error"))
        // shown checks that the line is visible in the window, not just present, so it turns true
        // only after scrolling.
        screen.scrollTo("Unbind card: failed, HTTP 404 Client Error")
        assertTrue(screen.shown("Unbind card: failed, HTTP 404 Client Error"))
    }
}
