/*
 * Dagger factories for payment authorisation: the apiSettings string gives a PaymentsApi, the
 * PaymentsApi gives an AuthRepository, and the repository gives a RepositoryPaymentAuthGateway.
 * The session factory makes a DefaultAuthPaymentSource; the process factory hands back the
 * session's source, and the use-case factory hands back the gateway. PasswordCreateFields combines
 * the gateway and the source in an AuthCoordinator under an AuthPresenter, which becomes the
 * reducer of a RuntimeViewModel.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth.di

import androidx.lifecycle.ViewModel
import dagger.internal.Factory
import javax.inject.Provider
import ru.evtatia.sdk.kassa.payments.di.notMade
import ru.evtatia.sdk.kassa.payments.http.PaymentsApi
import ru.evtatia.sdk.kassa.payments.http.paymentsApi
import ru.evtatia.sdk.kassa.payments.paymentAuth.AuthAction
import ru.evtatia.sdk.kassa.payments.paymentAuth.AuthCoordinator
import ru.evtatia.sdk.kassa.payments.paymentAuth.AuthPaymentSource
import ru.evtatia.sdk.kassa.payments.paymentAuth.AuthPresenter
import ru.evtatia.sdk.kassa.payments.paymentAuth.AuthRepository
import ru.evtatia.sdk.kassa.payments.paymentAuth.AuthResult
import ru.evtatia.sdk.kassa.payments.paymentAuth.AuthState
import ru.evtatia.sdk.kassa.payments.paymentAuth.DefaultAuthPaymentSource
import ru.evtatia.sdk.kassa.payments.paymentAuth.PaymentAuthGateway
import ru.evtatia.sdk.kassa.payments.paymentAuth.RepositoryPaymentAuthGateway
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel

/**
 * Has no members; every factory here takes one in its constructor.
 */
class PaymentAuthModule

internal class PaymentAuthApiFactory(module: PaymentAuthModule, private val apiSettings: Provider<String>, smsCodeSource: Provider<*>, timeSource: Provider<*>) : Factory<PaymentsApi> {
    /**
     * Builds a new PaymentsApi from the current settings string on every call; nothing is cached
     * here.
     */
    override fun get() = paymentsApi(apiSettings.get())
}

internal class PaymentAuthDataSourceFactory(module: PaymentAuthModule, paymentAuthTypeSource: Provider<*>, errorReporter: Provider<*>, private val api: Provider<PaymentsApi>) : Factory<AuthRepository> {
    /**
     * A new repository over the provided API on every call.
     */
    override fun get() = AuthRepository(api.get())
}

internal class PaymentAuthGatewayFactory(module: PaymentAuthModule, context: Provider<*>, private val dataSource: Provider<AuthRepository>) : Factory<PaymentAuthGateway> {
    /**
     * Wraps a repository freshly taken from dataSource on every call.
     */
    override fun get(): PaymentAuthGateway = RepositoryPaymentAuthGateway(dataSource.get())
}

/** The authorisation's session: its limits are the app's own (DefaultAuthPaymentSource). */
internal class PaymentAuthSessionFactory(module: PaymentAuthModule, context: Provider<*>, dataSource: Provider<AuthRepository>) : Factory<AuthPaymentSource> {
    /**
     * Returns a new instance on every call.
     */
    override fun get(): AuthPaymentSource = DefaultAuthPaymentSource()
}

internal class PaymentAuthProcessFactory(
    module: PaymentAuthModule,
    private val session: Provider<AuthPaymentSource>,
    tokenStorage: Provider<*>,
    paymentAuthRepository: Provider<*>,
    paymentOptionsSource: Provider<*>,
) : Factory<AuthPaymentSource> {
    /**
     * Hands back whatever the session provider gives.
     */
    override fun get(): AuthPaymentSource = session.get()
}

internal class PaymentAuthUseCaseFactory(module: PaymentAuthModule, private val gateway: Provider<PaymentAuthGateway>) : Factory<PaymentAuthGateway> {
    /**
     * Passes the gateway through unchanged.
     */
    override fun get(): PaymentAuthGateway = gateway.get()
}

/** The payment's token after authorisation, for the contract and tokenize: wired by the component, not made. */
internal class TopBarSlot(vararg dependencies: Any?) : Factory<Nothing> {
    override fun get() = notMade("The payment's token store")
}

/** Makes the code screen's view model (PAYMENT_AUTH): Idle until ShowAuthAction. */
class PasswordCreateFields internal constructor(
    module: PaymentAuthModule,
    private val useCase: Provider<PaymentAuthGateway>,
    private val process: Provider<AuthPaymentSource>,
    browserLauncher: Provider<*>,
) : Provider<ViewModel> {
    /**
     * Every get builds a new view model. RuntimeViewModel calls logic once, so useCase and process
     * are resolved once per view model, when the AuthCoordinator is built. The initial Out keeps
     * Idle without showing it and waits for the screen's first action through source.
     */
    override fun get(): ViewModel = RuntimeViewModel<AuthState, AuthAction, AuthResult>(
        "PaymentAuth",
        initial = { dependencies -> Out.skip(AuthState.Idle, dependencies.source) },
        logic = { dependencies -> AuthPresenter(dependencies, AuthCoordinator(useCase.get(), process.get())) },
    )
}
