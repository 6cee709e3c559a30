/*
 * Runs the payment's code screen as a reducer over AuthState and AuthAction. ShowAuthAction starts
 * an authorisation, the server's answer opens Content, and a complete code is checked. A right
 * code ends in Authorized, with AuthResult sent as the effect. AuthPresenter only picks the next
 * state and schedules work. AuthCoordinator does the server work and returns every failure except
 * cancellation as an action. AuthStarter launches work for an amount in the view model's scope.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth

import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.HttpException
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import ru.evtatia.sdk.kassa.payments.http.PaymentsApi
import ru.evtatia.sdk.kassa.payments.model.AuthLimits
import ru.evtatia.sdk.kassa.payments.model.AuthSessionState
import ru.evtatia.sdk.kassa.payments.model.PaymentAuthInfo
import ru.evtatia.sdk.kassa.payments.model.PaymentAuthInput
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.RuntimeViewModelDependencies
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/** What the code screen's reducer handles. */
sealed interface AuthAction

/** Starts authorising [amount]: the server sends a code. */
data class ShowAuthAction(val amount: Amount, val digitsOnly: Boolean) : AuthAction

/** The payment is authorised by [token]; also the effect that ends the screen. */
data class AuthResult(val token: String) : AuthAction

/**
 * Sent on every edit of the code field; the reducer checks the code once it reaches the limits'
 * codeLength.
 */
data class CodeChanged(val code: String) : AuthAction

/** The screen asks for a new code, or to start again after a failure. */
data object Resend : AuthAction

internal data class AuthStarted(val info: PaymentAuthInfo, val session: AuthSessionState) : AuthAction
internal data class WrongCode(val attemptsLeft: Int) : AuthAction
internal data class AuthFailed(val error: Throwable) : AuthAction

/**
 * Idle is left only by ShowAuthAction. Loading waits for AuthStarted or AuthFailed. Failed is left
 * by Resend or ShowAuthAction, and Authorized only by a new ShowAuthAction.
 */
sealed interface AuthState {
    data object Idle : AuthState
    data class Loading(val input: PaymentAuthInput) : AuthState

    /** The code being typed; a new code may be asked for from [resendAt] (elapsed realtime) on. */
    data class Content(
        val input: PaymentAuthInput,
        val info: PaymentAuthInfo,
        val limits: AuthLimits,
        val code: String,
        val attemptsLeft: Int?,
        val resendAt: Long,
        val wrongCode: Boolean = false,
        val inProgress: Boolean = false,
    ) : AuthState

    data class Failed(val input: PaymentAuthInput, val error: Throwable) : AuthState
    data class Authorized(val result: AuthResult) : AuthState
}

/** The payments server's authorisation: it starts one (and sends its code) and checks a code. */
class AuthRepository internal constructor(private val api: PaymentsApi) {
    /** The authorisation started last. */
    var info: PaymentAuthInfo? = null
        private set

    /**
     * The amount is sent as a plain string, so a BigDecimal of 1E+3 goes as "1000" and not in
     * exponent form. The currency goes as its ISO code and digitsOnly as "true" or "false".
     */
    suspend fun load(input: PaymentAuthInput): PaymentAuthInfo =
        api.startAuth(mapOf("amount" to input.amount.value.toPlainString(), "currency" to input.amount.currency.currencyCode, "digitsOnly" to input.digitsOnly.toString()))
            .also { info = it }

    suspend fun loadWithCode(info: PaymentAuthInfo, code: String) =
        AuthResult(api.checkCode(mapOf("processId" to info.processId, "code" to code)).getValue("token"))
}

/** The use case: starts an authorisation with the session's limits, and checks a code. */
class AuthCoordinator internal constructor(private val gateway: PaymentAuthGateway, private val session: AuthPaymentSource) {

    /**
     * The session's limits are asked for before the authorisation starts. A failure in either
     * step, or a failed cast, gives AuthFailed.
     */
    internal suspend fun runFirstStep(input: PaymentAuthInput): AuthAction = failing {
        val limits = session.requestAuth(input.digitsOnly, input.amount) as AuthSessionState
        AuthStarted(gateway.authorize(input) as PaymentAuthInfo, limits)
    }

    /** A wrong code tells how many attempts are left; no attempts left fails the authorisation. */
    internal suspend fun runSecondStep(input: PaymentAuthInput, code: String): AuthAction = failing {
        try {
            suspendCoroutineUninterceptedOrReturn<Any?> { RepositoryPaymentAuthGateway.authorizeWithCode(gateway, input, code, it) } as AuthResult
        } catch (e: HttpException) {
            // Only HTTP 400 means a rejected code; any other HTTP error is rethrown and becomes
            // AuthFailed in failing.
            if (e.code() != 400) throw e
            // The error body's attemptsLeft decides: 2 gives WrongCode(2), while 0 gives
            // AuthFailed. A missing body or field throws, and that also becomes AuthFailed.
            JSONObject(e.response()!!.errorBody()!!.string()).getInt("attemptsLeft").let { if (it > 0) WrongCode(it) else AuthFailed(e) }
        }
    }

    /**
     * Cancellation is rethrown so that the work of a cleared view model is not reported as a
     * failed authorisation.
     */
    private inline fun failing(block: () -> AuthAction): AuthAction = try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        AuthFailed(e)
    }
}

/** The code screen's reducer: the code is checked once it is complete, a new one waits for its timer. */
internal class AuthPresenter(
    private val dependencies: RuntimeViewModelDependencies<AuthState, AuthAction, AuthResult>,
    private val coordinator: AuthCoordinator,
) : (AuthState, AuthAction) -> Out<AuthState, AuthAction> {

    override fun invoke(state: AuthState, action: AuthAction): Out<AuthState, AuthAction> = when {
        // A start while Loading is skipped, so a repeated ShowAuthAction cannot run a second
        // request. From any other state, Content included, it starts over.
        action is ShowAuthAction && state !is AuthState.Loading -> start(PaymentAuthInput(action.amount, action.digitsOnly))
        // resendAt is elapsed realtime plus resendSeconds: at 100000 ms with 30 s, it is 130000.
        // attemptsLeft starts from the limits' attempts, which may be null.
        state is AuthState.Loading && action is AuthStarted -> show(
            AuthState.Content(state.input, action.info, action.session.limits, "", action.session.limits.attempts,
                SystemClock.elapsedRealtime() + action.session.limits.resendSeconds * 1000L)
        )
        state is AuthState.Loading && action is AuthFailed -> show(AuthState.Failed(state.input, action.error))
        // Edits are ignored while a check runs. With codeLength 4, "12" is only shown, while
        // "1234", or anything longer, sets inProgress and sends the code to be checked.
        state is AuthState.Content && action is CodeChanged && !state.inProgress ->
            if (action.code.length < state.limits.codeLength) show(state.copy(code = action.code, wrongCode = false))
            else Out(state.copy(code = action.code, wrongCode = false, inProgress = true)) {
                input { dependencies.showState(this.state) }
                input { coordinator.runSecondStep(state.input, action.code) }
            }
        // A wrong code clears the field and inProgress, so a new code can be typed.
        state is AuthState.Content && action is WrongCode -> show(state.copy(code = "", attemptsLeft = action.attemptsLeft, wrongCode = true, inProgress = false))
        state is AuthState.Content && action is AuthFailed -> show(AuthState.Failed(state.input, action.error))
        // The AuthResult goes out as the effect that ends the screen, and the state becomes
        // Authorized.
        state is AuthState.Content && action is AuthResult -> Out(AuthState.Authorized(action)) {
            output { dependencies.showEffect(action) }
            input { dependencies.showState(this.state) }
        }
        // A Resend before resendAt falls to Out.skip and changes nothing.
        state is AuthState.Content && action is Resend && SystemClock.elapsedRealtime() >= state.resendAt -> start(state.input)
        state is AuthState.Failed && action is Resend -> start(state.input)
        else -> Out.skip(state, dependencies.source)
    }

    private fun show(next: AuthState) = Out<AuthState, AuthAction>(next) { input { dependencies.showState(this.state) } }

    /**
     * Loading is shown before the first step runs; the step's result comes back as AuthStarted or
     * AuthFailed.
     */
    private fun start(paymentInput: PaymentAuthInput) = Out<AuthState, AuthAction>(AuthState.Loading(paymentInput)) {
        input { dependencies.showState(this.state) }
        input { coordinator.runFirstStep(paymentInput) }
    }
}

object AuthStarter {
    /** Starts authorising [amount] in [viewModel]'s scope. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun sendAuthAction(viewModel: RuntimeViewModel<*, in AuthAction, *>, digitsOnly: Boolean, amount: Amount) {
        // viewModelScope cancels this work when the view model is cleared.
        viewModel.viewModelScope.launch(block = AuthActionFlowCoroutine(viewModel, digitsOnly, amount, null) as suspend CoroutineScope.() -> Unit)
    }
}
