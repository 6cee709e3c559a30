/*
 * Builds the SDK's object graph from a ServiceLocator. A few components are created eagerly, while
 * most are Lazy wrappers around ComponentFactory or LocatorComponentFactory that build nothing
 * until first read. The init block forces three of them so loggers are wired into both DualQueue
 * sides and into Log2. runInitializers is called after construction and starts the work in a fixed
 * order: enabled-state sync, validation, the aggregator task, public-key refresh, cookie syncing
 * and finally the collectors.
 */
package ru.fp.sdk.corext

import androidx.appcompat.widget.v1_2
import app.support.Config2
import kotlinx.coroutines.flow.MutableStateFlow
import app.core.ComponentHolder

/**
 * Core SDK component graph: shared components plus lazily created services.
 */
class SdkComponents2(locator: ServiceLocator, logSink: MutableStateFlow<*>, dualQueue: DualQueue) {
    /**
     * The log sink is exposed under this name as it is, and no new flow is made.
     */
    val scope: MutableStateFlow<*> = logSink
    val bus: ScopedLauncher = ScopedLauncher()
    val registry: Config2 = Config2()
    val repository: Dispatcher = Dispatcher(ConfigAdapter(registry))
    /**
     * The same ScopedLauncher instance also goes to syncManager, so both hold one launcher.
     */
    val interactor: SessionOwner = SessionOwner(bus, repository)

    private val taggedHolder: v1_2 = v1_2(locator.prefs)

    /**
     * Reading locator.dateLazy here forces it during construction, and a value that is not a
     * ServiceState throws ClassCastException.
     */
    val settings: ServiceState = locator.dateLazy.value as ServiceState
    val syncManager: ComponentHolder = ComponentHolder(
        globalEventBus = bus,
        taggedHolder = taggedHolder,
        rawPreferences = locator.prefs,
        configManager = interactor,
        configRepository = registry,
        settingsRepository = settings
    )

    /**
     * Each Lazy uses Kotlin's default synchronized mode, so its factory runs at most once, on the
     * first read of value.
     */
    val primaryStatelessComponent: Lazy<Any?> = lazy(ComponentFactory.factory1)
    val locatorComponent9: Lazy<Any?> = lazy(LocatorComponentFactory(this, locator, 9))
    val locatorFactoryComponent: Lazy<Any?> = lazy(LazyFactory(locator, 1))
    val eventAggregator: Lazy<Any?> = lazy(ComponentFactory(this, 9))
    val secondaryStatelessComponent: Lazy<Any?> = lazy(ComponentFactory.factory22)
    val internalComponent3: Lazy<Any?> = lazy(ComponentFactory(this, 3))
    val locatorComponent4: Lazy<Any?> = lazy(LocatorComponentFactory(this, locator, 4))
    val internalComponent8: Lazy<Any?> = lazy(ComponentFactory(this, 8))
    val internalComponent10: Lazy<Any?> = lazy(ComponentFactory(this, 10))
    val internalComponent2: Lazy<Any?> = lazy(ComponentFactory(this, 2))
    val locatorComponent6: Lazy<Any?> = lazy(LocatorComponentFactory(this, locator, 6))
    val internalComponent0: Lazy<Any?> = lazy(ComponentFactory(this, 0))
    val internalComponent5: Lazy<Any?> = lazy(ComponentFactory(this, 5))
    val locatorComponent0: Lazy<Any?> = lazy(LocatorComponentFactory(this, locator, 0))
    val locatorComponent5: Lazy<Any?> = lazy(LocatorComponentFactory(this, locator, 5))
    val locatorComponent10: Lazy<Any?> = lazy(LocatorComponentFactory(this, locator, 10))
    val internalComponent6: Lazy<Any?> = lazy(ComponentFactory(this, 6))
    val internalComponent1: Lazy<Any?> = lazy(ComponentFactory(this, 1))
    val validationEngine: Lazy<Any?> = lazy(LocatorComponentFactory(this, locator, 8))
    val locatorComponent7: Lazy<Any?> = lazy(LocatorComponentFactory(this, locator, 7))
    val internalComponent4: Lazy<Any?> = lazy(ComponentFactory(this, 4))
    val internalComponent7: Lazy<Any?> = lazy(ComponentFactory(this, 7))
    val locatorComponent1: Lazy<Any?> = lazy(LocatorComponentFactory(this, locator, 1))
    /**
     * This property has no initializer because the init block assigns it, so it is set before the
     * constructor returns.
     */
    val assets: Lazy<Any?>

    /** The device-signal collectors that the start sets going. */
    val collectors: Lazy<Any?> = lazy(ComponentFactory(this, 12))

    /** What the host's setters work on. */
    val setters: Lazy<Any?> = lazy(ComponentFactory(this, 13))

    /** Puts the signal session into the host's WebViews. */
    val cookieSyncer: Lazy<Any?> = lazy(ComponentFactory(this, 14))

    /** The activity callbacks that the host's Application registers. */
    val activityTracker: Lazy<Any?> = lazy(ComponentFactory(this, 15))

    /** The customer attributes that the host sets. */
    val attributes: Lazy<Any?> = lazy(ComponentFactory(this, 16))

    /**
     * The init block runs after every property initializer above it, which is why
     * eventAggregator.value can be read here; placed higher, it would read a property that is not
     * yet set.
     */
    init {
        val networkBridge = lazy(LocatorComponentFactory(this, locator, 2))
        assets = lazy(ComponentFactory(this, 11))
        val messageConverter = lazy(LocatorComponentFactory(this, locator, 3))

        // Forcing these values builds the components during construction, so a failing factory
        // makes the constructor throw.
        dualQueue.first.platformLogger.register(messageConverter.value)
        dualQueue.second.platformLogger.register(eventAggregator.value)
        Log2.loggerProvider.value = networkBridge.value
    }

    /**
     * Initialize all components
     */
    suspend fun runInitializers() {
        // Sync enabled state first
        syncManager.syncEnabledState()

        (validationEngine.value as ValidationEngine).validate()

        // Start processing deferred events
        val aggregator = eventAggregator.value as EventAggregator
        aggregator.launcher.launch(AggregatorTask(aggregator, null, 1))

        // Every element must be a PublicKeyStore, and refresh is called on each one in turn, in
        // iteration order.
        for (store in assets.value as Iterable<*>) {
            (store as PublicKeyStore).refresh()
        }
        // Reading value only forces the syncer to be created; the instance itself is not used
        // further.
        cookieSyncer.value
        for (collector in collectors.value as Iterable<*>) {
            (collector as Startable).start()
        }
    }

}
