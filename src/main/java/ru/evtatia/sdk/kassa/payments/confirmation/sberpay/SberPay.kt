package ru.evtatia.sdk.kassa.payments.confirmation.sberpay

import kotlinx.coroutines.CancellationException
import ru.evtatia.sdk.kassa.payments.http.PaymentsApi
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/** What the SberPay confirmation shows; sent as an effect too, where InfoDetails has the SPay SDK pay the order. */
sealed class SberPayViewState {
    data object NoState : SberPayViewState()

    data class InfoDetails(
        val sberPayApikey: String,
        val merchantLogin: String,
        val orderId: String,
        val orderNumber: String,
    ) : SberPayViewState()
}

/** The loading's outcome, or the screen asking to load again. */
sealed interface SberPayAction {
    data object Retry : SberPayAction
}

internal sealed class LoadSberPayInfoState : SberPayAction

/** Asks the payments server for the SberPay order of a confirmation. */
internal class SberPayInfoLoader(private val api: PaymentsApi) {
    suspend fun load(confirmationData: String, shopId: String): LoadSberPayInfoState = try {
        api.sberPayInfo(mapOf("confirmationData" to confirmationData, "shopId" to shopId))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        LoadSberPayInfoFailed(e)
    }
}

internal class SberPayFlowDependencies(val loader: SberPayInfoLoader, val params: SberPayAssistedParams) {

    /** Shows NoState while the info of [params] loads, then hands it to [SberPayBusinessLogic]. */
    fun viewModel() = RuntimeViewModel<SberPayViewState, SberPayAction, SberPayViewState>(
        "SberPay",
        initial = { dependencies ->
            Out(SberPayViewState.NoState) {
                input { dependencies.showState(this) }
                input { loadSberPayInfo() }
            }
        },
        logic = { dependencies ->
            SberPayBusinessLogic(dependencies.showState, dependencies.showEffect, loader, params.confirmationData, params.shopId)
        },
    )
}

/** The SberPay confirmation's reducer: a loaded order is shown and sent to be paid, a failure empties the screen. */
internal class SberPayBusinessLogic(
    val showState: suspend (SberPayViewState) -> SberPayAction,
    val showEffect: suspend (SberPayViewState) -> Unit,
    val loader: SberPayInfoLoader,
    val confirmationData: String,
    val shopId: String,
) : (SberPayViewState, SberPayAction) -> Out<SberPayViewState, SberPayAction> {

    override fun invoke(state: SberPayViewState, action: SberPayAction): Out<SberPayViewState, SberPayAction> = when (action) {
        is LoadSberPayInfoSuccess -> Out(SberPayViewState.InfoDetails(action.sberPayApikey, action.merchantLogin, action.orderId, action.orderNumber)) {
            output { sberPayState(action) }
            input { showAssistedState(this) }
        }
        is LoadSberPayInfoFailed -> Out(SberPayViewState.NoState) {
            output { sberPayEmptyState() }
            input { sberPayStateUpdate(this) }
        }
        SberPayAction.Retry -> Out(SberPayViewState.NoState) {
            input { sberPayPayment() }
        }
    }
}
