package ru.evtatia.sdk.march

/**
 * What a reducer returns: the next [state], the side effects to run (output) and the work that yields
 * the next actions (input). The runtime runs the outputs in order, then every input at once, and feeds
 * each action an input returns back to the reducer.
 */
class Out<STATE, ACTION>(val state: STATE, build: Builder<STATE, ACTION>.() -> Unit) {

    internal val inputs: List<suspend () -> ACTION>
    internal val outputs: List<suspend () -> Unit>

    init {
        val builder = Builder<STATE, ACTION>(state).apply(build)
        inputs = builder.inputs
        outputs = builder.outputs
    }

    /**
     * Collects the inputs and outputs of one Out; [state] is the Out's new state.
     */
    class Builder<STATE, ACTION> internal constructor(val state: STATE) {
        internal val inputs = mutableListOf<suspend () -> ACTION>()
        internal val outputs = mutableListOf<suspend () -> Unit>()
    }

    companion object {
        /**
         * Keeps [state] as it is, shows nothing and takes the next action from [source].
         */
        fun <STATE, ACTION> skip(state: STATE, source: suspend () -> ACTION): Out<STATE, ACTION> =
            Out(state) { input(source) }
    }
}

/**
 * Adds work whose result is the next action for the reducer, e.g. the runtime's source or showState.
 */
fun <STATE, ACTION> Out.Builder<STATE, ACTION>.input(block: suspend () -> ACTION) {
    inputs += block
}

/**
 * Adds a side effect, run before the inputs of the same Out.
 */
fun <STATE, ACTION> Out.Builder<STATE, ACTION>.output(block: suspend () -> Unit) {
    outputs += block
}
