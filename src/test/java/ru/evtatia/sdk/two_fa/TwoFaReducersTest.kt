/*
 * Calls the two-factor reducers directly with hand-built states and failure actions. It then runs
 * the returned Out to see what they show, what effects they send, and which actions their inputs
 * give. The showState lambdas passed in record each state into shown, and the effect lambdas
 * record into effects. A dependency that should not be reached throws, so the test fails if a
 * branch reaches it.
 */
package ru.evtatia.sdk.two_fa

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.LocalDateTime
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.two_fa.di.AppComponent
import ru.evtatia.sdk.two_fa.domain.SessionPhone
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointReducer
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointRepository
import ru.evtatia.sdk.two_fa.exception.UnknownApiError
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallInteractor
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallReducer
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmGateway
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmReducer

/** The reducers' branches that the screens reach only on failures: what they show, send and ask for next. */
class TwoFaReducersTest {

    /**
     * One session shared by the tests; the assertions only compare it for equality.
     */
    private val session = SessionPhone("+7 900", 6, 3, LocalDateTime.now())
    private val failure = UnknownApiError()
    private val shown = mutableListOf<Any>()
    private val effects = mutableListOf<Any>()

    /** Runs the Out's outputs, then its inputs; returns the actions they give. */
    private fun <S, A> run(out: Out<S, A>): List<A> = runBlocking {
        out.outputs.forEach { it() }
        out.inputs.map { it() }
    }

    @Test
    fun failedConfirmationReturnsToAnEmptyCodeAndShowsTheFailure() {
        // The first lambda records the state shown and answers ShowHelp; the third throws, so this
        // branch must not reach it.
        val reducer = SmsConfirmReducer({ shown += it; SmsConfirm.Action.ShowHelp }, { effects += it }, { error("no screen") }, SmsConfirmGateway(AppComponent(Config("m", "p"), "http://127.0.0.1/").authenticatorRepository()), null)

        val out = reducer(SmsConfirm.State.Confirm("p", session, "123456"), SmsConfirm.Action.TechnicalFail(failure))
        run(out)

        // TechnicalFail drops the typed "123456" and moves from Confirm to Content with an empty
        // code.
        assertEquals(SmsConfirm.State.Content("p", session, ""), out.state)
        assertEquals(listOf(SmsConfirm.Effect.ShowFailure(failure)), effects)
        // The new state is shown exactly once.
        assertEquals(listOf(out.state), shown)
    }

    @Test
    fun contextThatFailedToLoadIsLoadedAgain() {
        val loads = mutableListOf<String>()
        val repository = object : EntryPointRepository {
            // Every load records its processId and fails again, so the test can count loads.
            override suspend fun loadContext(processId: String) = EntryPoint.Action.LoadingContextFailed(failure).also { loads += processId }
        }
        val reducer = EntryPointReducer({ shown += it; EntryPoint.Action.LoadingContext }, { effects += it }, { error("no screen") }, repository)

        // A failed load from Init turns into InitialError, which keeps the failure.
        val failed = reducer(EntryPoint.State.Init("p"), EntryPoint.Action.LoadingContextFailed(failure))
        run(failed)
        // RestartLoadingContext moves from the error back to Init.
        val retried = reducer(failed.state, EntryPoint.Action.RestartLoadingContext)

        assertEquals(EntryPoint.State.InitialError("p", failure), failed.state)
        // The retried Out's inputs show Init first, which the lambda answers with LoadingContext,
        // and then load the context, which fails again. loads is just ["p"], so the first Out did
        // not load.
        assertEquals(listOf(EntryPoint.Action.LoadingContext, EntryPoint.Action.LoadingContextFailed(failure)), run(retried))
        assertEquals(EntryPoint.State.Init("p"), retried.state)
        assertEquals(listOf("p"), loads)
    }

    @Test
    fun anotherWayWithoutANextOneCallsAgain() {
        // Only retry may be reached; the other two calls throw.
        val interactor = object : PhoneCallInteractor {
            override suspend fun retry(processId: String) = PhoneCall.Action.SessionStartFail(failure)
            override suspend fun confirmCode(processId: String, code: String) = error("not asked")
            override suspend fun checkCode(session: SessionPhone, code: String) = error("not asked")
        }
        // The showState lambda answers RestartSession, so that action marks a state being shown.
        val reducer = PhoneCallReducer({ PhoneCall.Action.RestartSession }, { effects += it }, { PhoneCall.Action.ConfirmSuccess }, interactor, null)
        // No next way is set, so NextAvailableSession has no other way to move to.
        val content = PhoneCall.State.Content("p", session, "", nextSessionType = null)

        val actions = run(reducer(content, PhoneCall.Action.NextAvailableSession))

        // The first input shows a state, to which the lambda answers RestartSession, and no effect
        // is sent.
        assertEquals(PhoneCall.Action.RestartSession, actions.first())
        assertEquals(emptyList<Any>(), effects)
    }
}
