/*
 * Traces gateway calls: a debug line for each request and response, and a record of each
 * response's method, path and code for the device-signal core.
 */
package payment.spay

import okhttp3.Request
import okhttp3.Response
import ru.evtatia.sdk.logging.EvtaTiaLogger
import ru.fp.sdk.corext.Corext
import ru.fp.sdk.corext.RequestRecord

private const val TAG = "SPayHttp"

/**
 * Logs only the method and the encoded path, not the query or the body.
 */
internal fun traceRequest(request: Request) = EvtaTiaLogger.d(TAG, "--> ${request.method} ${request.url.encodedPath}")

/** Logs the gateway's answer and records the call with the device-signal core. */
internal fun traceResponse(response: Response) {
    EvtaTiaLogger.d(TAG, "<-- ${response.code} ${response.request.url.encodedPath}")
    Corext.record(RequestRecord(response.request.method, response.request.url.encodedPath, response.code), 20)
}
