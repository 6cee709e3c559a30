package spay.sdk.api

/** The gateway stage the SDK works against. */
enum class SPayStage { Prod }
