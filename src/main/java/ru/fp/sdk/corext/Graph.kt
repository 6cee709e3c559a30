/*
 * Maps each numbered slot of the component graph to the object it builds, so each lazy component
 * is made on first use and in the order the code first asks for it. Components reach each other
 * through lazies, and `.value` forces a neighbour to be built on the spot.
 * `LocatorComponentFactory` does the same for the parts built over the service locator.
 * `EventAggregator` collects deferred events in a channel, and `AggregatorTask` runs them one
 * after another.
 */
package ru.fp.sdk.corext

import app.support.Config2
import context.ContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation

// The component graph's own factories: what each lazy component of SdkComponents2 holds.

@Suppress("UNCHECKED_CAST")
internal fun SdkComponents2.component(index: Int): Any? = when (index) {
    // The request sender sits behind its own lazy, so the SSL configurer and session state it
    // needs are built only when the first request goes out, not with the connection.
    0 -> ConnectionState(
        bus,
        lazy { ApiRequestSender(internalComponent4 as Lazy<ProxyAwareSslConfigurer>, locatorComponent0 as Lazy<SessionState>) },
        locatorComponent0 as Lazy<SessionState>,
    )
    // Slots 1 and 2 share the sync manager's database, so forcing either one also opens that
    // database.
    1 -> SessionStore(ItemRepository(syncManager.database.value))
    2 -> FlowStepper(syncManager.database.value)
    3 -> FlowHolder(bus)
    // The dispatcher lazy made here from factory27 is separate from the one slot 6 makes, so the
    // two components may hold different dispatchers.
    4 -> ProxyAwareSslConfigurer(locatorComponent0, lazy(ComponentFactory.factory27), internalComponent3)
    // Unlike its neighbours, this forces the session state at once when the repository is built.
    5 -> PublicKeyRepository(bus, locatorComponent0.value as SessionState)
    // Every dependency is handed over as a lazy, so building the session manager does not build
    // the connection, stores or repositories. Only the scope is forced here.
    6 -> SessionManager(
        scope = primaryStatelessComponent.value as ScopedLauncher,
        provider = lazy(ComponentFactory.factory27) as Lazy<Dispatcher>,
        transport = syncManager.rawPreferences,
        stateFlow = internalComponent0 as Lazy<ConnectionState>,
        sbLazy = internalComponent2 as Lazy<FlowStepper>,
        sessionStoreLazy = internalComponent1 as Lazy<SessionStore>,
        config = registry,
        pendingItemsLazy = secondaryStatelessComponent as Lazy<PendingItemsStore>,
        settings = locatorComponent0 as Lazy<SessionState>,
        proxyLazy = internalComponent4 as Lazy<ProxyAwareSslConfigurer>,
        publicKeyLazy = internalComponent5 as Lazy<PublicKeyRepository>,
    )
    // Slots 7, 8 and 10 are not mapped, so they fall to the else branch and yield null.
    9 -> EventAggregator(bus)
    // Builds slot 5 and then slot 6, in that order, and returns both as a list.
    11 -> listOf(internalComponent5.value, internalComponent6.value)
    12 -> {
        // The connection and session are read once here, so every collector below shares the same
        // instances and the same bus.
        val connection = internalComponent0.value as ConnectionState
        val session = locatorComponent0.value as SessionState
        listOf(
            CheckHost(connection, syncManager.rawPreferences, bus),
            PhoneStateMonitor(bus, AppSettings(), registry, syncManager.rawPreferences, connection, session),
            LocationStateUpdater(connection, syncManager.rawPreferences, settings, bus, secondaryStatelessComponent.value as PendingItemsStore, AppSettings()),
            DeviceSettings(syncManager.rawPreferences, connection, bus),
            CellInfoCollector(syncManager.rawPreferences, settings, session, connection, bus),
            SimCollector(syncManager.rawPreferences, connection, bus),
            DisplayTracker(lazy { syncManager.rawPreferences.context }, connection, ScreenRecordingReceiver(bus, connection), bus),
            InstalledApps(syncManager.rawPreferences, connection, bus),
        )
    }
    // The action dispatcher takes the state flow and the session from one session-state instance,
    // so the host's setters update the flow that this session owns.
    13 -> (locatorComponent0.value as SessionState).let { ActionDispatcher(validationEngine.value as ValidationEngine, it.stateFlow, it) }
    14 -> CookieSyncer(bus, Log2.loggerProvider.value as Logger2, syncManager.rawPreferences, locatorComponent0 as Lazy<Any>, internalComponent5 as Lazy<Any>)
    15 -> (internalComponent0.value as ConnectionState).let { connection ->
        ActivityTracker(WindowStateRestorer(bus, repository, ActivityCallbackFilter(), ActivityTracker.Fragments(connection)), connection)
    }
    16 -> ItemSyncer2(locatorComponent0 as Lazy<SessionState>, internalComponent0 as Lazy<ConnectionState>)
    else -> null
}

/** Factories of the components that need the service locator. */
class LocatorComponentFactory(
    private val components: SdkComponents2,
    private val locator: ServiceLocator,
    private val index: Int,
) : () -> Any? {
    /**
     * Indices other than 0, 2, 3 and 8 return null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (index) {
        0 -> SessionState(components.scope as MutableStateFlow<ClientConfig>)
        2 -> RemoteLogger(components.internalComponent6 as Lazy<SessionManager>, components.bus)
        3 -> RequestCodec
        8 -> ValidationEngine(locator.prefs, components.locatorComponent0 as Lazy<SessionState>)
        else -> null
    }
}

/** Runs the events that the core defers until its start has finished. */
class EventAggregator(val launcher: ScopedLauncher) {
    /**
     * The channel is unlimited, so sending an event never suspends the sender, and events wait
     * until the aggregator task takes them.
     */
    val deferred = Channel<suspend () -> Unit>(Channel.UNLIMITED)
}

class AggregatorTask(private val aggregator: EventAggregator, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs the events one at a time, in the order they were sent. A suspended event holds back
        // those after it. The loop ends only when the channel is closed or the task is cancelled.
        for (event in aggregator.deferred) event()
    }
}

/** The configuration manager of a graph: its bus and its dispatcher. */
class SessionOwner(val bus: ScopedLauncher, val dispatcher: Dispatcher)

/** Reads the host's preferences through the context holder. */
class Controller(val prefs: ContextHolder)

/** The order in which the core's hints follow its service state. */
class HintOrder(val state: ServiceState)

val SdkComponents2.sessionManager: SessionManager get() = internalComponent6.value as SessionManager
