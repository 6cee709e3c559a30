/*
 * Declares six module classes without members, which Defaults.paymentCreators and Defaults create,
 * and seven factories whose get always throws UnsupportedOperationException through notMade,
 * naming what it does not build.
 */
package ru.evtatia.sdk.kassa.payments.di.module

import dagger.internal.Factory
import ru.evtatia.sdk.kassa.payments.di.notMade

class PaymentModule
class InteractorModule
class SharedModule
class ConfigurationModule
class PasswordModule
class WalletModule

/** The payment flow's and tokenize's pieces: wired by the component, not made. */
internal class PaymentRepositoryFactory(vararg dependencies: Any?) : Factory<Nothing> { override fun get() = notMade("The payment repository") }
/**
 * Each factory's vararg constructor accepts any number and kind of arguments and keeps none of
 * them, so only a call to get fails.
 */
internal class PaymentInteractorFactory(vararg dependencies: Any?) : Factory<Nothing> { override fun get() = notMade("The payment interactor") }
internal class NestedItem(vararg dependencies: Any?) : Factory<Nothing> { override fun get() = notMade("The shop's options") }
class PaymentMethodsFactory(vararg dependencies: Any?) : Factory<Nothing> { override fun get() = notMade("The payment methods") }
internal class UnbindInteractorFactory(vararg dependencies: Any?) : Factory<Nothing> { override fun get() = notMade("The payment flow's unbinding") }
internal class PasswordCreateVisibilityHandler(vararg dependencies: Any?) : Factory<Nothing> { override fun get() = notMade("The password screen") }
internal class TokenizeRepositoryFactory(vararg dependencies: Any?) : Factory<Nothing> { override fun get() = notMade("Tokenize") }
