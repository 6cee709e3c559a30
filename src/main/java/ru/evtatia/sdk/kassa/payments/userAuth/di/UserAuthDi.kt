/*
 * Placeholder factories for the wallet sign-in: each accepts any arguments, and its get has the
 * return type Nothing, so it can never return a value and ends in notMade with the same label.
 */
package ru.evtatia.sdk.kassa.payments.userAuth.di

import dagger.internal.Factory
import ru.evtatia.sdk.kassa.payments.di.notMade

/**
 * Has no members.
 */
class UserAuthModule

/** The wallet sign-in's pieces (its view model under MoneyAuth): wired by the component, not made. */
internal class UserAuthRepositoryFactory(vararg dependencies: Any?) : Factory<Nothing> { override fun get() = notMade("The wallet sign-in") }
internal class ScreenContentSlot(vararg dependencies: Any?) : Factory<Nothing> { override fun get() = notMade("The wallet sign-in") }
internal class UserAuthInteractorFactory(vararg dependencies: Any?) : Factory<Nothing> { override fun get() = notMade("The wallet sign-in") }
internal class UserAuthSessionFactory(vararg dependencies: Any?) : Factory<Nothing> { override fun get() = notMade("The wallet sign-in") }
internal class UserAuthInfoFactory(vararg dependencies: Any?) : Factory<Nothing> { override fun get() = notMade("The wallet sign-in") }
internal class UserAuthInfoInteractorFactory(vararg dependencies: Any?) : Factory<Nothing> { override fun get() = notMade("The wallet sign-in") }
/**
 * A factory of this package, unrelated to kotlinx.coroutines.CoroutineScope despite the name.
 */
class CoroutineScope(vararg dependencies: Any?) : Factory<Nothing> { override fun get() = notMade("The wallet sign-in") }
