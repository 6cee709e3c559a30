package ru.fp.sdk.corext.global

/** How a customer attribute goes to the server: as it is, as its SHA-256 digest, or encrypted with the server's key. */
enum class ValueFormat { FORMAT_CLEAR_TEXT, FORMAT_HASHED, FORMAT_ENCRYPTED }
