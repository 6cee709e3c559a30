/*
 * Gives the contract's module class and four factories. Each factory accepts whatever the
 * component passes and, on get, throws UnsupportedOperationException through notMade.
 */
package ru.evtatia.sdk.kassa.payments.contract.di

import dagger.internal.Factory
import ru.evtatia.sdk.kassa.payments.di.notMade

/**
 * Has no members; Defaults.paymentCreators only passes a new instance of it to
 * PaymentCreatorsComponent.
 */
class ContractModule

/** The contract's pieces: wired by the component, not made. */
internal class ContractInfoFactory(vararg dependencies: Any?) : Factory<Nothing> { override fun get() = notMade("The contract") }
internal class ContractInteractorFactory(vararg dependencies: Any?) : Factory<Nothing> { override fun get() = notMade("The contract") }
internal class ContractPaymentFactory(vararg dependencies: Any?) : Factory<Nothing> { override fun get() = notMade("The contract") }
internal class ContractRepositoryFactory(vararg dependencies: Any?) : Factory<Nothing> { override fun get() = notMade("The contract") }
