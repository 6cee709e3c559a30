package ru.evtatia.sdk.auth.utils

import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModelDependencies
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

// The two Outs that the steps' logic returns.

/** Shows [state], after [effect] if there is one, and takes the screen's next action. */
internal fun <S, A, E> RuntimeViewModelDependencies<S, A, E>.show(state: S, effect: E? = null) = Out<S, A>(state) {
    if (effect != null) output { showEffect(effect) }
    input { showState(this.state) }
}

/** Shows [progress] while [call] runs; what it returns is the next action. */
internal fun <S, A, E> RuntimeViewModelDependencies<S, A, E>.request(progress: S, call: suspend () -> A) = Out<S, A>(progress) {
    input { showState(this.state) }
    input(call)
}
