/*
 * Pushes the builder's current state to the screen for the assisted SberPay flow.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sberpay

import ru.evtatia.sdk.march.Out

internal suspend fun SberPayBusinessLogic.showAssistedState(
    builder: Out.Builder<SberPayViewState, SberPayAction>
) = showState.invoke(builder.state)
