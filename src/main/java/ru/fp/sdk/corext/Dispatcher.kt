package ru.fp.sdk.corext

import app.support.Config2
import java.util.concurrent.CopyOnWriteArrayList
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.flow.MutableStateFlow
import ru.fp.sdk.corext.bridge.global.GlobalBridge

/** Holds the debugging session that the optional bridge module opens, and the loggers registered with it. */
class Dispatcher private constructor(bridge: BridgeHandle?, val config: ConfigAdapter?) {
    constructor() : this(null, null)
    constructor(config: ConfigAdapter) : this(null, config)
    constructor(bridge: BridgeHandle?) : this(bridge, null)

    val platformLogger = PlatformLogger()

    /** Null while no bridge module is present. */
    @JvmField
    val sessionHolder = MutableStateFlow(bridge?.bridge?.session)
    val session get() = sessionHolder

    class PlatformLogger {
        val registered = CopyOnWriteArrayList<Any?>()
        fun register(logger: Any?) {
            registered.add(logger)
        }
    }
}

/** Reads the host's registry for a dispatcher. */
class ConfigAdapter(val registry: Config2)

/** The bridge module found by reflection, or null. */
class BridgeHandle(val bridge: GlobalBridge?)

/** A debugging session: a log channel and the connection it takes over. */
class SessionHolder(@JvmField val store: Store, @JvmField val context: Context) {
    interface Store {
        val channel: Channel
    }

    interface Channel {
        fun log(tag: String, message: String, flag: Boolean)
    }

    interface Context {
        fun isAvailable(): Boolean
        fun attach(connection: HttpsURLConnection)
    }
}
