package markup

/** A page's HTML text. */
data class HtmlContent(val html: String)
