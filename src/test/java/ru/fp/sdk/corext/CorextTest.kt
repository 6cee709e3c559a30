package ru.fp.sdk.corext

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.antifraud.AntifraudServer

@RunWith(RobolectricTestRunner::class)
class CorextTest {

    @Before
    fun server() = AntifraudServer.start()

    /** The app's settings, as the Application handed them to the core. */
    private val appConfig get() = Corext.components!!.scope.value as ClientConfig

    /**
     * Wraps the config in a MutableStateFlow and uses a fresh DualQueue; the initializers finish
     * before the graph is returned.
     */
    private fun graph(config: ClientConfig) = SdkComponents2(ServiceLocator(RuntimeEnvironment.getApplication()), MutableStateFlow(config), DualQueue())
        .also { runBlocking { it.runInitializers() } }

    /**
     * Polls every 20 ms; throws IllegalStateException "timed out" after two minutes.
     */
    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 120_000
        while (!what()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    @Test
    fun anErrorGoesToTheServerAsAnEncryptedLogBatch() {
        val graph = graph(appConfig)
        // The session is set active before logging; the test then expects the error to leave as a
        // batch.
        graph.sessionManager.active.value = true
        val before = AntifraudServer.logBatches.size
        Log2.error("CorextTest", "failed on purpose", IllegalStateException("boom"), false)
        waitFor { AntifraudServer.logBatches.size > before }
        val store = graph.internalComponent1.value as SessionStore
        // The local store's dao must then drain to zero entries once the batch has been sent.
        waitFor { store.repository.dao.count() == 0 }
    }

    @Test
    fun aSignalUploadGoesOnlyToAServerWithAPinnedKey() = runBlocking {
        val graph = graph(appConfig)
        @Suppress("UNCHECKED_CAST")
        val sender = ApiRequestSender(graph.internalComponent4 as Lazy<ProxyAwareSslConfigurer>, graph.locatorComponent0 as Lazy<SessionState>)
        val before = AntifraudServer.uploads.size
        val answer = sender.sendRequest(JSONObject().put("signal", "pinned")) as ResponseResult
        assertTrue(answer.isSuccessful)
        assertTrue(AntifraudServer.uploads.drop(before).any { it.optString("signal") == "pinned" })

        (graph.locatorComponent0.value as SessionState).stateFlow.value = appConfig.copy(pinnedCertificates = setOf("AAAA"))
        assertTrue(sender.sendRequest(JSONObject().put("signal", "refused")) is ErrorResult)
        // Checks every upload, not only those since before, so no "refused" body reached the
        // server at any time.
        assertTrue(AntifraudServer.uploads.none { it.optString("signal") == "refused" })
    }

    @Test
    fun signalsOfAFailedUploadGoWithTheNextOne() = runBlocking {
        val graph = graph(appConfig)
        val state = graph.locatorComponent0.value as SessionState
        val manager = (graph.internalComponent0.value as ConnectionState).flowManager
        // With the mismatching pin, the sync of the enqueued signal must return ErrorResult.
        state.stateFlow.value = appConfig.copy(pinnedCertificates = setOf("AAAA"))
        manager.enqueue(Signal("kept", "first"))
        assertTrue(manager.startSync(false) is ErrorResult)

        // With the app's pins back, the next sync must carry "kept" in this session's signals, so
        // the signal outlived the failed sync.
        state.stateFlow.value = appConfig
        manager.startSync(false)
        waitFor {
            AntifraudServer.uploads.any { upload ->
                upload.optString("session") == state.session.value.sessionId &&
                    upload.getJSONArray("signals").toString().contains("\"kept\"")
            }
        }
    }
}
