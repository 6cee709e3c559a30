/*
 * Robolectric tests for the SberPay confirmation. The first drives the launcher's SberPay item
 * until the SPay SDK's checkout opens, then closes the checkout and reads the launcher's result
 * line. The second builds the flow's view model by hand and drives it with actions. It loads a
 * payment the KassaServer does not have, adds that payment, and retries. Activities started
 * through launch and started are torn down by endActivities after each test.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sberpay

import androidx.lifecycle.viewModelScope
import java.util.UUID
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.kassa.payments.await
import ru.evtatia.sdk.kassa.payments.di.component.Defaults
import ru.evtatia.sdk.kassa.payments.endActivities
import ru.evtatia.sdk.kassa.payments.launch
import ru.evtatia.sdk.kassa.payments.result
import ru.evtatia.sdk.kassa.payments.started
import spay.sdk.RedirectActivity
import spay.sdk.SPaySdkApp
import stubs.kassa.KassaServer
import stubs.spay.SpayGateway

@RunWith(RobolectricTestRunner::class)
class SberPayTest {

    @After
    fun tearDown() = endActivities()

    @Test
    fun theOrderLoadsAndTheSPaySdkOpensItsCheckout() {
        KassaServer.start()
        KassaServer.addPayment("payment-1", "shop", 50_000)
        val (launcher, screen) = launch("SberPay")
        val shown = screen.result("SberPay: ")
        // The line must be "SberPay: order " followed by digits only; shown is passed as the
        // assertion message so that a mismatch prints what the launcher showed.
        assertTrue(shown, shown.matches(Regex("SberPay: order \\d+")))
        // Robolectric's nextStartedActivity takes the intent off the list of started activities,
        // so await polls until the order has loaded and the launcher sent the checkout intent.
        val checkout = await("the checkout") { shadowOf(launcher.get()).nextStartedActivity }
        assertEquals(RedirectActivity::class.java.name, checkout.component!!.className)
        // The checkout intent is started as a real RedirectActivity so the SDK sets itself up;
        // started registers it so endActivities will destroy it.
        started(RedirectActivity::class.java, checkout)
        // Closing the SDK's payment flow handler ends the checkout without paying, which the
        // launcher reports as "Cancel".
        SPaySdkApp.instance.sdkComponent!!.paymentFlowHandlerProvider.get().close()
        assertEquals("SberPay payment: Cancel", screen.result("SberPay payment: "))
    }

    @Test
    fun aPaymentTheServerDoesNotKnowLoadsNothingUntilItIsThereAndAskedAgain() {
        SpayGateway.start()
        KassaServer.start()
        // A random id that the server has not been given, so the first load cannot find the
        // payment.
        val data = UUID.randomUUID().toString()
        val loader = SberPayInfoLoader(Defaults(RuntimeEnvironment.getApplication()).apiClient.get())
        val model = SberPayFlowDependencies(loader, SberPayAssistedParams(data, "shop")).viewModel()
        val effects = mutableListOf<SberPayViewState>()
        // Collection starts before any action is handled, so the first effect is recorded in
        // effects.
        model.viewModelScope.launch { model.effects.collect { effects += it } }
        // NoState is the effect the view model gives when loading the unknown payment fails.
        assertEquals(SberPayViewState.NoState, await("the failure") { effects.firstOrNull() })
        KassaServer.addPayment(data, "shop", 100)
        // Retry asks the loader again; the payment now exists, so the second effect, at index 1,
        // carries the order with its merchant login.
        model.handleAction(SberPayAction.Retry)
        assertEquals("shop", (await("the order") { effects.getOrNull(1) } as SberPayViewState.InfoDetails).merchantLogin)
        // endActivities does not reach this view model, so its scope is cancelled here to stop the
        // collector.
        model.viewModelScope.cancel()
    }
}
