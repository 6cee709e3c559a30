package ru.evtatia.sdk.logging

/**
 * Masks personal data in log messages: e-mail addresses, and numbers of four or more digits (phone
 * and card numbers, codes), which may be split by spaces, dashes or brackets.
 */
object SecuredLogUtils {

    private val email = Regex("[\\w.%+-]+@[\\w-]+(\\.[\\w-]+)+")
    private val number = Regex("\\d([\\s()-]*\\d){3,}")

    fun prepareSecureLog(message: String): String = message
        .replace(email, "***")
        .replace(number) { match -> match.value.replace(Regex("\\d"), "*") }
}
