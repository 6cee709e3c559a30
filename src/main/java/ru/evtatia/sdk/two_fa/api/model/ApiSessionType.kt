package ru.evtatia.sdk.two_fa.api.model

/** The ways of confirmation as the API names them. */
enum class ApiSessionType {
    SMS,
    EMAIL,
    PHONE_CALL,
}

enum class ActiveSessionApiType {
    SMS,
    EMAIL,
    PHONE_CALL,
}
