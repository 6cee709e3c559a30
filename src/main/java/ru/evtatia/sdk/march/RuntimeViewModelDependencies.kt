package ru.evtatia.sdk.march

/**
 * What a RuntimeViewModel hands to its feature's logic: [showState] shows a state on the screen and
 * returns the screen's next action, [showEffect] sends a one-off effect, [source] returns the screen's
 * next action without showing anything.
 */
class RuntimeViewModelDependencies<STATE, ACTION, EFFECT> internal constructor(
    val showState: suspend (STATE) -> ACTION,
    val showEffect: suspend (EFFECT) -> Unit,
    val source: suspend () -> ACTION,
)
