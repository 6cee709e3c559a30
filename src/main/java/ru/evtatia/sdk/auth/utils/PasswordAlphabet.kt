package ru.evtatia.sdk.auth.utils

import java.security.SecureRandom

/** The characters a generated password is made of, in four groups: lower-case, upper-case, digits and signs. */
internal object PasswordAlphabet {
    val random = SecureRandom()

    fun firstChars(count: Int) = pick("abcdefghijkmnopqrstuvwxyz", count)

    fun secondChars(count: Int) = pick("ABCDEFGHJKLMNPQRSTUVWXYZ", count)

    fun thirdChars(count: Int) = pick("23456789", count)

    fun fourthChars(count: Int) = pick("!#$%&*+-=?@_", count)

    private fun pick(alphabet: String, count: Int) = CharArray(count) { alphabet[random.nextInt(alphabet.length)] }
}

internal object RandomUtils {
    /** A number from [from] up to, not including, [until]. */
    fun nextInt(random: SecureRandom, from: Int, until: Int) = from + random.nextInt(until - from)
}
