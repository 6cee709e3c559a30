/*
 * Forwards the request and coroutine, unchanged, to the handler's handle call.
 */
package payment.spay

suspend fun SuspendInvokeCoroutine(
    handler: SuspendCallHandler,
    request: CallRequest,
    coroutine: Z8.w_2
) {
    handler.handle(request, coroutine)
}
