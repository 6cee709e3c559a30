package ru.fp.sdk.corext

/** Lower-case hexadecimal text of bytes, two digits a byte. */
object HexUtils {
    @JvmStatic
    fun encode(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
}
