package ru.fp.sdk.corext

/**
 * One item of the remote log channel: its [level] is its type (1 error, 2 event, 3 message, 4 debug
 * event), [logLevel] the channel's level when it was made.
 */
class ApiRequest(
    val sessionId: String,
    val level: Int,
    val logLevel: LogLevel,
    val title: String,
    val text: String,
    val timeMillis: Long,
    val id: String,
)

/** The header of a batch and its size estimate in bytes. */
class PayloadResult(val json: org.json.JSONObject, val sessionId: String, val size: Int)

/** An encrypted batch and the ids of the stored items it carries. */
class EncryptedBatch(val bytes: ByteArray, val ids: List<String>)

object SdkInfo {
    const val version = "1.0"
}

object RandomSource {
    val random = ComponentFactory.factory26() as java.security.SecureRandom
}
