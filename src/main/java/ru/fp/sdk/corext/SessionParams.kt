/*
 * Holds one reading of device, position and sensor values, most of them nullable.
 */
package ru.fp.sdk.corext

import java.util.UUID

data class SessionParams(
    val deviceId: String?,
    val timestamp: Long,
    val latitude: Double,
    val longitude: Double,
    val accuracy: Float,
    val altitude: Double?,
    val speed: Float?,
    val bearing: Float?,
    val heading: Float?,
    val pressure: Float?,
    val humidity: Float?,
    val enabled: Boolean?,
    val ratio: Double?,
    val scale: Float?
) {
    /**
     * Returns a fresh random UUID on every call, so the string shows none of the fields.
     */
    override fun toString(): String {
        return UUID.randomUUID().toString()
    }
}
