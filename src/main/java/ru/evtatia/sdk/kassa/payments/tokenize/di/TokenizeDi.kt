package ru.evtatia.sdk.kassa.payments.tokenize.di

import dagger.internal.Factory
import ru.evtatia.sdk.kassa.payments.di.notMade

class TokenizeModule

/** Tokenize's pieces (its view model under TOKENIZE): wired by the component, not made. */
internal class TokenizeInteractorFactory(vararg dependencies: Any?) : Factory<Nothing> { override fun get() = notMade("Tokenize") }
class TokenizeCreator(vararg dependencies: Any?) : Factory<Nothing> { override fun get() = notMade("Tokenize") }
