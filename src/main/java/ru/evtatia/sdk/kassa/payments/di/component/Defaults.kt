package ru.evtatia.sdk.kassa.payments.di.component

import android.content.Context
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import javax.inject.Provider
import ru.evtatia.sdk.kassa.payments.R
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters
import ru.evtatia.sdk.kassa.payments.checkoutParameters.UiParameters
import ru.evtatia.sdk.kassa.payments.contract.di.ContractModule
import ru.evtatia.sdk.kassa.payments.di.module.ConfigurationModule
import ru.evtatia.sdk.kassa.payments.di.module.InteractorModule
import ru.evtatia.sdk.kassa.payments.di.module.PasswordModule
import ru.evtatia.sdk.kassa.payments.di.module.PaymentModule
import ru.evtatia.sdk.kassa.payments.di.module.SharedModule
import ru.evtatia.sdk.kassa.payments.di.module.WalletModule
import ru.evtatia.sdk.kassa.payments.paymentAuth.di.PaymentAuthModule
import ru.evtatia.sdk.kassa.payments.tokenize.di.TokenizeModule
import ru.evtatia.sdk.kassa.payments.unbind.di.UnbindModule
import ru.evtatia.sdk.kassa.payments.userAuth.di.UserAuthModule
import ru.evtatia.sdk.kassa.payments.http.PaymentsApi
import ru.evtatia.sdk.kassa.payments.http.paymentsApi

/**
 * What the payment components take from the host app: its context and the payments server that the
 * setting kassa_api_host names. The host's other services (analytics, token storage, the shop's and
 * payment options' sources, browser, SMS) are not part of this app: their providers give null.
 */
class Defaults(context: Context) {
    val contextFactory: Provider<Context> = InstanceFactory.create(context.applicationContext)
    val apiSettings: Provider<String> = InstanceFactory.create(context.getString(R.string.kassa_api_host))
    internal val apiClient: Provider<PaymentsApi> = DoubleCheck.provider(Factory { paymentsApi(apiSettings.get()) })
    val configurationModule = ConfigurationModule()

    private val none: Provider<Any?> = InstanceFactory.createNullable(null)
    val analyticsTracker = none
    val analyticsLogger = none
    val tokenStorage = none
    val hostParametersFactory = none
    val paymentOptionsSource = none
    val paymentOptionsRepository = none
    val shopProperties = none
    val scriptHolder = none
    val errorReporter = none
    val paymentMethodInfoSource = none
    val shopInfoSource = none
    val confirmationSource = none
    val savePaymentMethodSource = none
    val browserLauncher = none
    val paymentAuthTypeSource = none
    val smsCodeSource = none
    val timeSource = none
}

/** The payments' view-model creators for [parameters], over these defaults. */
fun Defaults.paymentCreators(parameters: PaymentParameters) = PaymentCreatorsComponent(
    this, TokenizeModule(), WalletModule(), ContractModule(), PaymentModule(), SharedModule(), InteractorModule(),
    UserAuthModule(), PaymentAuthModule(), UnbindModule(), PasswordModule(), parameters, UiParameters(),
)
