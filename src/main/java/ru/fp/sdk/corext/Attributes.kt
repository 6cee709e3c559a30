package ru.fp.sdk.corext

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.fp.sdk.corext.global.ValueFormat

/** A value that the host sets on the customer, stamped with when it was set. */
interface Expirable

/** A customer attribute: [data] under [key], set at [time], sent in each of [formats]. */
class SdkFlagValue(@JvmField val key: String, @JvmField val data: String, @JvmField val time: Long, @JvmField val formats: Set<ValueFormat>) : Expirable

/** A name the host gives the customer (such as a login), set at [createdAt]. */
class TimestampedToken(@JvmField val name: String, @JvmField val createdAt: Long) : Expirable

/** The customer's sign-in state: [slot] 2 when signed in. */
class TimestampedId(@JvmField val slot: Int, @JvmField val createdAt: Long) : Expirable

/** An attribute entry as it goes to the server: name, value, time and a slot id of its own. */
class OptionValue(val name: String, val value: String, val time: Long, val slot: String)

/** A flag entry as it goes to the server. */
class TaggedValue(val name: String, val enabled: Boolean, val time: Long, val slot: String)

/**
 * The host's customer attributes on their way to the upload: SettingsCollector turns what the host
 * sets into entries (clear, hashed or left out when they are to be encrypted), merged here into the
 * signal queues.
 */
class ItemSyncer2(@JvmField val accountLazy: Lazy<SessionState>, private val connection: Lazy<ConnectionState>) {
    private val lock = Mutex()

    /** Takes [values] and uploads their entries. */
    suspend fun submit(values: List<Expirable>) {
        SettingsCollector(this, 0).emit(values to emptyList<Throwable>())
        SettingsCollector(this, 1).emit(values.size)
    }

    suspend fun flush(force: Boolean): Any? = connection.value.scope.startSync(force)

    companion object {
        @JvmStatic
        suspend fun mergeItems(syncer: ItemSyncer2, entries: List<Any>, errors: List<Any>) = syncer.lock.withLock {
            entries.forEach { syncer.connection.value.scope.enqueue(it) }
        }
    }
}
