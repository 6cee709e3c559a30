/*
 * Wraps an OffsetDateTime so kotlinx.serialization encodes it as one string, through the
 * hand-written Serializer below.
 */
package ru.evtatia.sdk.auth.api.deserializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.threeten.bp.OffsetDateTime

/** A date-time with offset that serializes as its ISO text, e.g. in routes. */
@Serializable(with = WrappedOffsetDateTime.Serializer::class)
data class WrappedOffsetDateTime(val value: OffsetDateTime) {

    internal object Serializer : KSerializer<WrappedOffsetDateTime> {
        /**
         * The primitive string descriptor makes formats treat the value as a plain string, not a
         * structure.
         */
        override val descriptor = PrimitiveSerialDescriptor("WrappedOffsetDateTime", PrimitiveKind.STRING)

        /**
         * The value is written as OffsetDateTime.toString, the ISO-8601 text with its offset.
         */
        override fun serialize(encoder: Encoder, value: WrappedOffsetDateTime) = encoder.encodeString(value.value.toString())

        /**
         * OffsetDateTime.parse reads the ISO form written above, so values round-trip. Text in any
         * other form throws a DateTimeParseException.
         */
        override fun deserialize(decoder: Decoder) = WrappedOffsetDateTime(OffsetDateTime.parse(decoder.decodeString()))
    }
}
