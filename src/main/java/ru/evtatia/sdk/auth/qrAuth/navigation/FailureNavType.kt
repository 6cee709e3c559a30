/*
 * Bundle storage and route strings both go through the same nullable Failure serializer, so a null
 * failure round-trips as JSON null. The route-string pair adds URI escaping on top of that JSON.
 */
package ru.evtatia.sdk.auth.qrAuth.navigation

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import ru.evtatia.sdk.auth.api.model.Failure

// Carries a Failure as a JSON string in navigation arguments.
internal class FailureNavType(
    private val json: Json
) : NavType<Failure?>(isNullableAllowed = true) {
    override fun put(bundle: Bundle, key: String, value: Failure?) {
        val encoded = json.encodeToString(Failure.serializer().nullable, value)
        bundle.putString(key, encoded)
    }

    override fun get(bundle: Bundle, key: String): Failure? {
        // A missing key returns null without decoding, and a stored JSON null also decodes to
        // null.
        val encoded = bundle.getString(key) ?: return null
        return json.decodeFromString(Failure.serializer().nullable, encoded)
    }

    override fun parseValue(value: String): Failure? {
        // Undoes the escaping from serializeAsValue so JSON punctuation such as quotes and braces
        // survives inside the route.
        val decoded = Uri.decode(value)
        return json.decodeFromString(Failure.serializer().nullable, decoded)
    }

    override fun serializeAsValue(value: Failure?): String {
        val encoded = json.encodeToString(Failure.serializer().nullable, value)
        return Uri.encode(encoded)
    }
}
