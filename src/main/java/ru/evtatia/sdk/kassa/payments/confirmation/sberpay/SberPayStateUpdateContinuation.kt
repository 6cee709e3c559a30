/*
 * Pushes the builder's current state to the SberPay screen through showState.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sberpay

import ru.evtatia.sdk.march.Out

internal suspend fun SberPayBusinessLogic.sberPayStateUpdate(
    builder: Out.Builder<SberPayViewState, SberPayAction>
) = showState.invoke(builder.state)
