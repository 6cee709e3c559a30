/*
 * Passes the builder's current state to the dependencies' showState and suspends until it returns
 * the resulting action.
 */
package ru.evtatia.sdk.auth.socialAccounts.esia.impl

import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModelDependencies

internal suspend fun <STATE, ACTION> Out.Builder<STATE, ACTION>.showStateSuspend(
    dependencies: RuntimeViewModelDependencies<STATE, ACTION, *>
): ACTION {
    return dependencies.showState(state)
}
