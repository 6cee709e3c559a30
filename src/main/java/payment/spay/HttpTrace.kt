package payment.spay

import okhttp3.Request
import okhttp3.Response
import ru.evtatia.sdk.logging.EvtaTiaLogger

private const val TAG = "SPayHttp"

internal fun traceRequest(request: Request) = EvtaTiaLogger.d(TAG, "--> ${request.method} ${request.url.encodedPath}")

internal fun traceResponse(response: Response) =
    EvtaTiaLogger.d(TAG, "<-- ${response.code} ${response.request.url.encodedPath}")
