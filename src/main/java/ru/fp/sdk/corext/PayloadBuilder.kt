package ru.fp.sdk.corext

import java.security.MessageDigest
import ru.evtatia.sdk.auth.api.account.model.ModelHelpers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

object PayloadBuilder {
    /** The project's decoding step (ModelHelpers.appendByteAndSum) under the name the settings reader uses. */
    @JvmStatic
    fun decodeStep(b: Byte, collected: ArrayList<Byte>, index: Int): Int = ModelHelpers.appendByteAndSum(b, collected, index, 1)

    /** The SHA-256 digest of [bytes]. */
    @JvmStatic
    fun computeDigest(bytes: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(bytes)

    /** Logs that the core took [value], under its kind only. */
    fun describe(value: Any) = Log2.logInfo("Setters", value.javaClass.simpleName + " " + value)

    /** Logs [value] as [describe] does; the setter's change goes out with the next upload. */
    fun send(value: Any) = describe(value)

    /** Returns once the flag is true. */
    suspend fun waitUntilTrue(flag: StateFlow<Boolean>) {
        flag.first { it }
    }
}
