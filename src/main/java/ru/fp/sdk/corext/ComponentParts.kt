package ru.fp.sdk.corext

import android.os.HandlerThread
import android.util.Base64
import java.util.concurrent.ExecutorService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow

// Parts that the shared factories (ComponentFactory) build.

/** The server's settings as the core last received them. */
class ServerSettings

/** Certificates that the core trusts besides the platform's. */
class CertificateStore

/**
 * How often a repeated task runs, in milliseconds: [flagFlow] is set while a run goes on, [countFlow]
 * holds the time of the last one.
 */
class CounterState(val interval: Long) {
    val flagFlow = MutableStateFlow(false)
    val countFlow = MutableStateFlow(0L)
    val timeoutMillis get() = interval
}

/** A single-thread executor and the dispatcher over it. */
class ExecutorScopeFactory(val service: ExecutorService, val dispatcher: CoroutineDispatcher)

object ExecutorScopes {
    /** Every executor factory built, so they can be shut down together. */
    @JvmField
    val instance = java.util.concurrent.CopyOnWriteArrayList<ExecutorScopeFactory>()
}

/** The core's own looper thread. */
object MainThread {
    val thread: HandlerThread by lazy { HandlerThread("corext").apply { start() } }
}

object KeySpecs {
    /** Base64 flags of the key material. */
    const val flags = Base64.NO_WRAP
}

object Endpoints {
    /** The built-in server address, built on first use. */
    @JvmField
    val defaultValue: Lazy<Any?> = lazy(ComponentFactory.factory20)
}
