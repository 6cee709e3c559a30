package ru.evtatia.sdk.auth.api.model

/** This error as the failure of the request that the server refused with it. */
fun ProcessError.toFailure(): Failure = FeatureFailure(this)
