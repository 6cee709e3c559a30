package ru.evtatia.sdk.march

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Runs one feature's reducer loop. [initial] builds the first Out and [logic] the reducer, both from
 * the dependencies the screen is reached through. Every action an input returns goes to the reducer,
 * one at a time, against the latest state; the Out it returns is run in turn.
 */
class RuntimeViewModel<STATE, ACTION, EFFECT>(
    private val featureName: String,
    initial: (RuntimeViewModelDependencies<STATE, ACTION, EFFECT>) -> Out<STATE, ACTION>,
    logic: (RuntimeViewModelDependencies<STATE, ACTION, EFFECT>) -> (STATE, ACTION) -> Out<STATE, ACTION>,
) : ViewModel() {

    private val screenActions = Channel<ACTION>(Channel.UNLIMITED)
    private val nextActions = Channel<ACTION>(Channel.UNLIMITED)
    private val effectChannel = Channel<EFFECT>(Channel.UNLIMITED)
    private val exceptionChannel = Channel<Throwable>(Channel.UNLIMITED)
    private val stateFlow = MutableSharedFlow<STATE>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val uiEffectFlow = MutableSharedFlow<EFFECT>(extraBufferCapacity = Channel.UNLIMITED)

    /** Each state that showState shows; a new collector gets the latest one first. */
    val states: Flow<STATE> = stateFlow

    /** Each effect, delivered once; effects sent while nobody collects wait for the next collector. */
    val effects: Flow<EFFECT> = effectChannel.receiveAsFlow()

    /** Each effect, to every collector present when it is sent. */
    val uiEffects: SharedFlow<EFFECT> = uiEffectFlow

    /** What an input, an output or the reducer threw; the loop goes on without it. */
    val exceptions: Flow<Throwable> = exceptionChannel.receiveAsFlow()

    init {
        val dependencies = RuntimeViewModelDependencies<STATE, ACTION, EFFECT>(
            showState = { state ->
                stateFlow.emit(state)
                screenActions.receive()
            },
            showEffect = { effect ->
                effectChannel.send(effect)
                uiEffectFlow.emit(effect)
            },
            source = { screenActions.receive() },
        )
        viewModelScope.launch {
            val reducer = logic(dependencies)
            var out = initial(dependencies)
            while (true) {
                run(out)
                val action = nextActions.receive()
                logD(featureName, "action ${(action as Any?)?.javaClass?.simpleName}")
                // When the reducer throws, the state stays and the next action comes from the screen.
                out = guarded { reducer(out.state, action) } ?: Out.skip(out.state, dependencies.source)
            }
        }
    }

    /**
     * Passes an action from the screen to the input that waits for it (showState or source).
     */
    fun handleAction(action: ACTION) {
        screenActions.trySend(action)
    }

    private fun run(out: Out<STATE, ACTION>) {
        viewModelScope.launch {
            out.outputs.forEach { output -> guarded { output() } }
            out.inputs.forEach { input ->
                launch { guarded { input() }?.let { nextActions.send(it) } }
            }
        }
    }

    private suspend fun <T> guarded(block: suspend () -> T): T? = try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        logE(featureName, "failed", e)
        exceptionChannel.send(e)
        null
    }
}
