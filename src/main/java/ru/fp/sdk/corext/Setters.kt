package ru.fp.sdk.corext

import androidx.appcompat.widget.v1_2
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex

/**
 * What the host's setters work on, one at a time under [scope]: the host's settings ([stateStore]),
 * which the signal uploads carry, and the signal session they stand in.
 */
class ActionDispatcher(val config: ValidationEngine, val stateStore: MutableStateFlow<ClientConfig>, private val sessionState: SessionState) {
    val scope = Mutex()

    /** The kinds of consent that the host asks for. */
    val hintOrder: Set<String> get() = stateStore.value.consentKinds

    /** Starts a new signal session. */
    fun repository() {
        sessionState.session.value = SessionState.Session(UUID.randomUUID().toString())
    }
}

/** Something the host hands to the core, logged by [describe] without its content. */
interface Notification

/** A name the host gives the session it starts. */
class PlainMessage(val text: String) : Notification {
    override fun toString(): String = UUID.randomUUID().toString()
}

/** A session that the host closed, and when. */
class SessionToken(@JvmField val name: String) : Expirable {
    @JvmField
    val createdAt = System.currentTimeMillis()
}

/** A consent the host obtained: its kind, the version of its text and what it covers. */
class ConsentPayload(val kind: String, val version: String, val purposes: Set<String>)

/** A consent as the host's view holds it: kind, version and purposes in the holder's b, c and d. */
class ViewAdapter(val view: v1_2)

/** A value of a setter, kept as given. */
class Duration(val value: Any?)

/** Applies [change], one of the setters' updates, to the host's settings. */
fun MutableStateFlow<ClientConfig>.updateState(change: (Any?) -> Any?) = update { change(it) as ClientConfig }

/** Logs that the core took [this], under its kind only: the values' text is a random id. */
fun Notification.describe() = PayloadBuilder.describe(this)
