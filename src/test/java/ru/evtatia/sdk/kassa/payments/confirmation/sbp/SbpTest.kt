/*
 * Tests the SBP item. The bank app is not started, and the intent the launcher sends to it is
 * checked instead. open() clicks the item, checks the VIEW intent with the payment link, and waits
 * for the waiting line. Each test then pauses and resumes the launcher, and each resume brings
 * another check of the status the KassaServer holds.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sbp

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.kassa.payments.await
import ru.evtatia.sdk.kassa.payments.endActivities
import ru.evtatia.sdk.kassa.payments.launch
import ru.evtatia.sdk.kassa.payments.result
import stubs.kassa.KassaServer

/** SBP from the launcher's item: the bank app is not rebuilt, the intent it is sent is the result. */
@RunWith(RobolectricTestRunner::class)
class SbpTest {

    @After
    fun tearDown() = endActivities()

    private fun open() = launch("SBP").also { (launcher, screen) ->
        val bank = await("the bank app") { shadowOf(launcher.get()).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, bank.action)
        // The link is built from payment-1 and its amount of 50000 in roubles, so every test must
        // add payment-1 with 50_000.
        assertEquals("https://qr.nspk.ru/payment-1?type=02&sum=50000&cur=RUB", bank.dataString)
        screen.result("SBP: waiting for the bank")
    }

    @Test
    fun theBanksLinkOpensAndThePaymentIsPaidWhenTheBankSaysSo() {
        KassaServer.start()
        KassaServer.addPayment("payment-1", "shop", 50_000)
        val (launcher, screen) = open()
        launcher.pause().resume()
        // Exactly two waiting lines show that the resume led to a check while the server had no
        // final status yet.
        await("the check") { screen.texts().count { it == "SBP: waiting for the bank" }.takeIf { it == 2 } }
        KassaServer.sbpStatus("payment-1", "succeeded")
        launcher.pause().resume()
        assertEquals("SBP: paid", screen.result("SBP: paid"))
    }

    @Test
    fun anUnknownStatusFailsThePayment() {
        KassaServer.start()
        KassaServer.addPayment("payment-1", "shop", 50_000)
        val (launcher, screen) = open()
        // A status that the launcher does not map to paid or failed; the failure line quotes it.
        KassaServer.sbpStatus("payment-1", "refunded")
        launcher.pause().resume()
        assertEquals("SBP: failed, unknown status refunded", screen.result("SBP: failed"))
    }
}
