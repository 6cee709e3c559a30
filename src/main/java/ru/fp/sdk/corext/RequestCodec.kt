/*
 * Writes and reads the seven keys of a log item's stored JSON in matching pairs, so a row decodes
 * back to the item it came from.
 */
package ru.fp.sdk.corext

import javax.crypto.spec.SecretKeySpec
import org.json.JSONObject

/** The JSON form of log items, and the key that batches are encrypted with. */
object RequestCodec {
    /**
     * The factory is called on first access; anything but a SecretKeySpec throws
     * ClassCastException.
     */
    val secretKey by lazy { ComponentFactory.factory8() as SecretKeySpec }

    fun toJson(item: ApiRequest): JSONObject = JSONObject()
        .put("id", item.id)
        .put("session", item.sessionId)
        .put("type", item.level)
        .put("level", item.logLevel.name)
        .put("title", item.title)
        .put("text", item.text)
        .put("time", item.timeMillis)

    /**
     * Throws on a missing key, or on a level name that LogLevel does not define.
     */
    fun fromJson(json: JSONObject) = ApiRequest(
        json.getString("session"), json.getInt("type"), LogLevel.valueOf(json.getString("level")),
        json.getString("title"), json.getString("text"), json.getLong("time"), json.getString("id"),
    )
}
