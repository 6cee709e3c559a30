/*
 * A screen command carrying the helper screen mode to show.
 */
package payment.spay

data class ShowHelperScreen(
    val helperScreenMode: HelperScreenMode
): ScreenCommand()
