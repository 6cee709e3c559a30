/*
 * Jackson serializer and the counterpart of LocalDateTimeDeserializer. It writes a LocalDateTime
 * as an ISO date-time string in UTC.
 */
package ru.evtatia.sdk.core_api.deserializer

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonSerializer
import com.fasterxml.jackson.databind.SerializerProvider
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

class LocalDateTimeSerializer : JsonSerializer<LocalDateTime>() {
    override fun serialize(value: LocalDateTime?, gen: JsonGenerator?, serializers: SerializerProvider?) {
        value?.let {
            // The value is read as wall time in the system zone and moved to UTC. For example,
            // 13:00 in UTC+3 is written as 10:00Z. A null value writes nothing.
            val utcTime = it.atOffset(ZoneId.systemDefault().rules.getOffset(it))
                .withOffsetSameInstant(ZoneOffset.UTC)
            gen?.writeString(utcTime.format(DateTimeFormatter.ISO_DATE_TIME))
        }
    }
}
