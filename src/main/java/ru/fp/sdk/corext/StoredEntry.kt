package ru.fp.sdk.corext

/** One row of the entries table. */
data class StoredEntry(val key: String, val primaryValue: String?, val secondaryValue: Long?)
