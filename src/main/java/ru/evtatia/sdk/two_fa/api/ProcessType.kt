package ru.evtatia.sdk.two_fa.api

/** The kind of process a screen's analytics are sent for. */
enum class ProcessType {
    REGISTRATION,
}
