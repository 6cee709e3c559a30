/*
 * Holds one piece of markup content as an immutable page value.
 */
package payment.spay

import markup.HtmlContent

data class HtmlPage(
    val content: HtmlContent
)
