/*
 * Implements SanitizerContract and holds the key names treated as sensitive.
 */
package payment.spay

class LogSanitizer(
    private val loggingContract: LoggingContract
) : SanitizerContract {
  companion object {
    private val sensitiveKeys =
        listOf("authCode", "clientId", "dynatraceApplicationId", "client_id")
  }
}
