/*
 * Drives the payment SDK's data source and repository through the component graph that the SDK's
 * app start builds. It runs them against the gateway server that SpayGateway starts. startOrder
 * starts the server, registers an order, waits for the SDK start, clears and fills the merchant
 * data, loads a session id and authenticates it with a bank code. The tests then read that session
 * id back from the shared MerchantDataState. Every SDK call goes through await, because the calls
 * run on the IO dispatcher while the SDK's start finishes on the main looper, which Robolectric
 * only turns when the test idles it.
 */
package payment.spay

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import spay.sdk.SPaySdkApp
import spay.sdk.SdkComponent
import spay.sdk.domain.model.request.ConfirmOtpRequestBody
import spay.sdk.domain.model.request.CreateOtpSdkRequestBody
import spay.sdk.domain.model.request.ListOfCardsRequestBody
import spay.sdk.domain.model.request.PayBindingRequestBody
import spay.sdk.domain.model.request.SdkAuthRequestBody
import spay.sdk.domain.model.request.SessionIdRequestBody
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity
import stubs.spay.SpayGateway
import spay.sdk.domain.model.MerchantData as Merchant

/** The SDK's gateway calls, through the graph that the app's start built, against the gateway's stand-in. */
@RunWith(RobolectricTestRunner::class)
class SPayGatewayTest {

    /**
     * Taken from the started app in startOrder; every provider the tests use comes from it.
     */
    private lateinit var component: SdkComponent
    /**
     * Cast to MerchantDataState so the tests can reset it, set merchant data, and read the session
     * id, loading state and screen flow it holds.
     */
    private lateinit var dataContract: MerchantDataState

    /** Runs [block] off the main thread while the main looper (where the SDK's start finishes) keeps turning. */
    private fun <T> await(block: suspend CoroutineScope.() -> T): T {
        // async starts the block on the IO pool at once, so the loop below is free to keep the
        // main looper turning while the block works.
        val job = CoroutineScope(Dispatchers.IO).async(block = block)
        // 12,000 rounds with a 10 ms sleep each give a limit of at least 120 seconds before the
        // timeout error.
        repeat(12_000) {
            // The job is already complete here, so runBlocking only unwraps its value, or rethrows
            // the exception the block ended with.
            if (job.isCompleted) return runBlocking { job.await() }
            // Runs the main-looper tasks posted so far; a block that waits on work posted to the
            // main thread would otherwise never complete.
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        throw AssertionError("Timed out")
    }

    @Before
    fun startOrder() {
        SpayGateway.start()
        // The order id must match the one used in the merchant data and the session request below.
        SpayGateway.addOrder("order-1", 100_000)
        // sdkComponent is read right after this wait, and the !! on the next line needs it to be
        // set by then.
        await { SPaySdkApp.instance.awaitResult {} }
        component = SPaySdkApp.instance.sdkComponent!!
        dataContract = component.dataContractProvider.get() as MerchantDataState
        // Clears what an earlier test left in the data contract before this test's merchant data
        // goes in.
        dataContract.resetState(ResetStateType.ALL)
        dataContract.merchantData = Merchant("shop", "order-1", "Bearer shop-key")
        val owner = component.orderScreenOwnerProvider.get()
        // Loading the session id stores it in the data contract, where the sessionId getter reads
        // it for the next line.
        await { owner.loader.load(GetSessionIdRequestParams("Bearer shop-key", SessionIdRequestBody("shop", "order-1")), Dispatchers.IO) }
        val code = SpayGateway.bankAuthCode(sessionId)
        // Authenticates the session with the code the gateway issued for it, so the tests' later
        // calls run in a signed-in session.
        await { component.dataSourceProvider.get().sdkAuth(SdkAuthRequestBody(code, SdkAuthRequestBody.AuthMethod.BANK_APP)) }
    }

    /**
     * A getter rather than a stored value, so each use reads the current session id instead of
     * touching dataContract before startOrder has set it.
     */
    private val sessionId get() = dataContract.getSessionId()

    @Test
    fun orderScreenLoadsTheCardsAndThePaymentPlan() {
        // Invoking the use case fills orderScreenFlow, which is read once await returns.
        await { LoadPaymentOptionsSuspend(component.orderScreenOwnerProvider.get(), 0)() }
        val screen = dataContract.orderScreenFlow.value!!
        assertEquals(listOf("2202 **** **** 1234", "2202 **** **** 5678"), screen.listOfCardsResponseBody.paymentToolInfo.toolList!!.map { it.cardNumber })
        assertEquals("4 payments", screen.paymentPlanBnplResponseBody!!.offerText)
        // 25,000 is a quarter of the order's 100,000, one of the plan's 4 payments.
        assertEquals(25_000L, dataContract.getBnplAmount())
        // A null loading state shows that loading has ended.
        assertNull(dataContract.loadingState.value)
    }

    @Test
    fun wrongCodeIsRefusedAndTheSentOneConfirms() {
        val api = component.dataSourceProvider.get()
        await { api.createOtp(CreateOtpSdkRequestBody(sessionId)) }
        // A code the gateway never sent, so the call must fail with its OTP error.
        val wrong = await { api.confirmOtp(ConfirmOtpRequestBody(sessionId, "000000x")) }
        assertEquals(ErrorEntity.ApiError(400, "OTP_INVALID", "Wrong code"), (wrong as ContentResponse.Failure).error)
        // otpOf gives the code the gateway generated at createOtp, so this confirmation must
        // succeed.
        assertTrue(await { api.confirmOtp(ConfirmOtpRequestBody(sessionId, SpayGateway.otpOf(sessionId)!!)) } is ContentResponse.Success)
    }

    @Test
    fun expiredAppTokenIsRefusedOnceAndRefreshedForTheNextCall() {
        val api = component.dataSourceProvider.get()
        val body = ListOfCardsRequestBody(sessionId, "shop", false, "order-1")
        // Marks the issued tokens expired, so the first listCards below is refused with 401.
        SpayGateway.expireTokens()
        val refused = await { api.listCards(body) } as ContentResponse.Failure
        assertEquals(401, (refused.error as ErrorEntity.ApiError).httpCode)
        // The same body succeeds on the second try, so the client renewed its token after the
        // refusal.
        assertTrue(await { api.listCards(body) } is ContentResponse.Success)
    }

    @Test
    fun payingWithABindingEndsInItsStateAndAnUnknownSessionInTheError() {
        val repository = component.repositoryProvider.get()
        // payWithBinding reports through the reducer's state, not a return value, so the
        // assertions read sdkReducer.state.
        await { repository.payWithBinding(PayBindingRequestBody(sessionId), Dispatchers.IO) }
        assertEquals(CardBindingState(BindingResult.SUCCESS), repository.sdkReducer.state.value)
        assertTrue(SpayGateway.isPaid(sessionId))

        // An unknown session id makes the gateway answer SESSION_NOT_FOUND, which ends up in
        // ShowPayBindingError.
        await { repository.payWithBinding(PayBindingRequestBody("no-such-session"), Dispatchers.IO) }
        val error = repository.sdkReducer.state.value as ShowPayBindingError
        assertEquals("SESSION_NOT_FOUND", (error.sPayApiError as ErrorEntity.ApiError).errorCode)
    }
}
