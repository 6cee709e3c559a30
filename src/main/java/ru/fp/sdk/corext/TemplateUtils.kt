package ru.fp.sdk.corext

object TemplateUtils {
    /** Puts the value that [value] gives in the place of every [token] in [template]. */
    fun replaceToken(template: String, token: String, ignoreCase: Boolean, value: () -> String): String =
        template.replace(token, value(), ignoreCase)
}
