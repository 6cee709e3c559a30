package ru.evtatia.sdk.kassa.payments.di

/**
 * What a factory of PaymentCreatorsComponent gives when no code of the app tells what it builds (tokenize,
 * wallet sign-in, contract, payment flow): it takes what the component hands it and makes nothing.
 */
internal fun notMade(what: String): Nothing = throw UnsupportedOperationException("$what is not part of this app")

/** The payment flow's pieces: wired by the component, not made. */
internal class NoticeSlot(vararg dependencies: Any?) : dagger.internal.Factory<Nothing> {
    override fun get() = notMade("The payment flow")
}

class PaymentFlowFactory(vararg dependencies: Any?) : dagger.internal.Factory<Nothing> {
    override fun get() = notMade("The payment flow")
}
