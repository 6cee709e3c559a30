/*
 * Wires card unbinding: a PaymentsApi gives an UnbindCardRepositoryImpl, which gives an
 * UnbindCardUseCase. UnbindCardCreator puts that use case into a RuntimeViewModel that runs
 * UnbindLogic.
 */
package ru.evtatia.sdk.kassa.payments.unbind.di

import android.content.Context
import androidx.lifecycle.ViewModel
import dagger.internal.Factory
import javax.inject.Provider
import ru.evtatia.sdk.kassa.payments.http.PaymentsApi
import ru.evtatia.sdk.kassa.payments.payment.unbindCard.UnbindCardRepository
import ru.evtatia.sdk.kassa.payments.payment.unbindCard.UnbindCardRepositoryImpl
import ru.evtatia.sdk.kassa.payments.payment.unbindCard.UnbindCardUseCase
import ru.evtatia.sdk.kassa.payments.unbind.Unbind
import ru.evtatia.sdk.kassa.payments.unbind.UnbindLogic
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

class UnbindModule

internal class UnbindRepositoryFactory(
    module: UnbindModule,
    context: Provider<Context>,
    private val apiClient: Provider<PaymentsApi>,
) : Factory<UnbindCardRepository> {
    /**
     * A new repository over the provided client on every call.
     */
    override fun get(): UnbindCardRepository = UnbindCardRepositoryImpl(apiClient.get())
}

internal class UnbindCardUseCaseFactory(
    module: UnbindModule,
    private val repository: Provider<UnbindCardRepository>,
    analyticsLogger: Provider<*>,
) : Factory<UnbindCardUseCase> {
    override fun get() = UnbindCardUseCase(repository.get())
}

/** Makes the view model that unbinds the card the screen names: Idle until asked. */
class UnbindCardCreator(
    module: UnbindModule,
    browserLauncher: Provider<*>,
    private val useCase: Provider<UnbindCardUseCase>,
) : Provider<ViewModel> {
    /**
     * Every get makes a new view model; the use case is resolved once, when RuntimeViewModel
     * builds the reducer.
     */
    override fun get(): ViewModel = RuntimeViewModel<Unbind.State, Unbind.Action, Nothing>(
        "UnbindCard",
        initial = { dependencies -> Out(Unbind.State.Idle) { input { dependencies.showState(state) } } },
        logic = { dependencies -> UnbindLogic(dependencies, useCase.get()) },
    )
}
