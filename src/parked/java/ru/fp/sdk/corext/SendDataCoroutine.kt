/*
 * Returns a suspend block that encodes the payload, and the signature when present, with the
 * stepper's encoder. It wraps both in an EncodedMessage and sends that through the uploader's
 * client on the IO dispatcher. Nothing runs until the block is invoked.
 */
package ru.fp.sdk.corext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Блок, который кодирует данные и подпись и отправляет их на диспетчере ввода-вывода.
 */
fun sendData(payload: String, signature: String?, config: SessionState): suspend CoroutineScope.() -> Unit = {
    val stepper = config.stepper.value

    val dogData = stepper.encoder.value.encode(payload)

    val dataCopy = signature?.let { stepper.encoder.value.encode(it) }
    val parsedData = EncodedMessage(dogData, dataCopy)

    val client = stepper.uploader.value.client.value
    withContext(Dispatchers.IO) {
        client.send(parsedData)
    }
}
