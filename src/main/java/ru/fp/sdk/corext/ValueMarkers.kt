package ru.fp.sdk.corext

/** What AlternateInstanceHolder is. */
interface HolderType

/** What DefaultInstanceHolder is. */
interface InstanceType

/** What ClientKey is. */
interface Item

/** What ItemList2 is. */
interface ContextElement

/** What JsonArrayWrapper and NoOpHandler are. */
interface Settings2

/** What SessionCredentials is. */
interface ConnectionResult

/** What SessionId is. */
interface IdentifierMarker

/** A value that knows when it was made (ItemBatch, TimestampedToken2). */
interface Clock {
    val nowMillis: Long
}

/** A session's flags and credentials (SessionConfig2). */
interface Settings {
    val isVisible: Boolean
    val isEnabled: Boolean
    val credentials: SessionKey?
}

/** The config that ClientCredentials carries. */
interface SessionKey2

/** The parts of a SessionConfig: its host, options and token. */
interface StatePair

interface UuidFlag

interface QuadValue

/** The account and token that a RequestConfig supplies. */
interface DeviceInfoSet

interface TimingInfo

/** A RequestConfig that a SessionKey holds alone, with no items. */
interface SingleRequestConfig : RequestConfig

/** The part of SessionConfig2 that all its values share. */
object Defaults2

/** The details object of a parsed session (SessionParser). */
data class PaymentFields(
    val nick: String?,
    val host: String?,
    val port: String?,
    val path: String?,
    val query: String?,
    val fragment: String?,
    val level: Int?,
    val region: String?,
    val timezone: String?,
)

/** Items that the queue actions post on PaymentFlowManager's queues (notes, links, invoices). */
interface HistoryRequestData

interface FlagSet

interface MessageQueue
