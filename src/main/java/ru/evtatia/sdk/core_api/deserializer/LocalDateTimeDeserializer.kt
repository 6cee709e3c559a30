/*
 * Jackson deserializer that turns an ISO timestamp string with an offset into a LocalDateTime in
 * the device's default zone.
 */
package ru.evtatia.sdk.core_api.deserializer

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId

class LocalDateTimeDeserializer : JsonDeserializer<LocalDateTime>() {
    override fun deserialize(jp: JsonParser?, ctxt: DeserializationContext?): LocalDateTime? {
        return jp?.let {
            val node: JsonNode = it.codec.readTree(it)
            // The text must carry an offset. For example, 2020-01-01T10:00:00Z becomes 13:00 local
            // time on a UTC+3 device. Text without an offset makes parse throw.
            LocalDateTime.ofInstant(OffsetDateTime.parse(node.asText()).toInstant(), ZoneId.systemDefault())
        }
    }
}
