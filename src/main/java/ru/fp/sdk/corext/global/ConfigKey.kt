package ru.fp.sdk.corext.global

/** A feature of the core that the host turns on for a page of its own hosts. */
data class ConfigKey(val name: String)
