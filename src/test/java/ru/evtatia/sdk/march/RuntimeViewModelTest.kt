/*
 * Drives RuntimeViewModel with Counter, a reducer over an Int state. For each action it returns an
 * Out holding the new state, outputs that send effects, and inputs, which are suspending calls
 * whose result is the next action. The view model's states, effects, uiEffects and exceptions
 * flows are collected into lists on the main dispatcher. send idles the main looper after each
 * action, so every Out has run before the next action or assertion.
 */
package ru.evtatia.sdk.march

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The reducer loop, run by a small counter feature written the way the app's reducers are. */
@RunWith(RobolectricTestRunner::class)
class RuntimeViewModelTest {

    private sealed interface Action
    private data class Add(val amount: Int) : Action
    private object Double : Action
    private object Ping : Action
    private object Boom : Action

    /**
     * showState, showEffect and source are the dependencies the view model hands to the reducer
     * factory; showState and source answer with the next action.
     */
    private class Counter(
        private val showState: suspend (Int) -> Action,
        private val showEffect: suspend (String) -> Unit,
        private val source: suspend () -> Action,
    ) : (Int, Action) -> Out<Int, Action> {
        override fun invoke(state: Int, action: Action): Out<Int, Action> = when (action) {
            is Add -> Out(state + action.amount) {
                output { showEffect("added ${action.amount}") }
                input { showState(this.state) }
            }
            // The next action comes from an input of the reducer's own, not from the screen.
            Double -> Out(state) {
                input { Add(state) }
            }
            // Ping keeps the state through Out.skip; the skip test shows that no state or effect
            // is emitted for it.
            Ping -> Out.skip(state, source)
            // The exception is thrown while reducing; the view model reports it on exceptions
            // instead of stopping.
            Boom -> error("boom")
        }
    }

    /**
     * Main.immediate lets the collectors start right away inside launch, before any action is
     * sent.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    private val states = mutableListOf<Int>()
    private val effects = mutableListOf<String>()
    private val uiEffects = mutableListOf<String>()
    private val exceptions = mutableListOf<String?>()

    /**
     * The first lambda builds the initial Out: state 0 with an input that shows it, which is why
     * states is [0] once the looper has idled.
     */
    private val viewModel = RuntimeViewModel<Int, Action, String>(
        "Counter",
        { dependencies -> Out(0) { input { dependencies.showState(state) } } },
        { dependencies -> Counter(dependencies.showState, dependencies.showEffect, dependencies.source) },
    ).also { model ->
        scope.launch { model.states.collect { states += it } }
        scope.launch { model.effects.collect { effects += it } }
        scope.launch { model.uiEffects.collect { uiEffects += it } }
        scope.launch { model.exceptions.collect { exceptions += it.message } }
    }

    @After
    fun tearDown() = scope.cancel()

    /**
     * Idling after each action makes actions apply one at a time, in order, each against the state
     * the previous one left.
     */
    private fun send(vararg actions: Action) {
        actions.forEach {
            viewModel.handleAction(it)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun actionsReachTheReducerAndItsOutIsRun() {
        // The initial input only runs once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(0), states)

        send(Add(2), Add(3))
        assertEquals(listOf(0, 2, 5), states)
        assertEquals(listOf("added 2", "added 3"), effects)
        // Each effect appears in both effects and uiEffects, in the same order.
        assertEquals(effects, uiEffects)

        // Double's input yields Add(5) by itself, which the reducer then takes against the latest state.
        send(Double)
        // Double's input yields Add(5), and from state 5 that gives 10 and the effect "added 5".
        assertEquals(listOf(0, 2, 5, 10), states)
        assertEquals("added 5", effects.last())
    }

    @Test
    fun skipKeepsTheStateAndShowsNothing() {
        // Two Pings emit nothing; Add(1) from 0 gives 1, next to the initial 0.
        send(Ping, Ping, Add(1))
        assertEquals(listOf(0, 1), states)
        assertEquals(listOf("added 1"), effects)
    }

    @Test
    fun aThrowingReducerIsReportedAndTheLoopGoesOn() {
        send(Add(1), Boom, Add(1))
        // Boom is reported once with its message, and the state stays 1, so the next Add(1) gives
        // 2.
        assertEquals(listOf("boom"), exceptions)
        assertEquals(listOf(0, 1, 2), states)
    }
}
