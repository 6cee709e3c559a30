/*
 * Renders the builder's state through the receiver's showState property. That property is the
 * receiver's member, not this extension, so the call does not recurse.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sberpay

import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModelDependencies

internal suspend fun RuntimeViewModelDependencies<SberPayViewState, SberPayAction, *>.showState(
    builder: Out.Builder<SberPayViewState, SberPayAction>,
) = showState.invoke(builder.state)
