/*
 * Lets navigation routes carry arguments of serializable types. JsonNavType writes a value as JSON
 * text: a string in a Bundle, and URI-encoded JSON inside a route string. routeTypes maps each
 * such Kotlin type to its JsonNavType. `typeOf<T>()` and `typeOf<T?>()` are different keys, so a
 * nullable argument needs its own entry built on the `.nullable` serializer. Whether a NavType
 * accepts null follows its serializer's descriptor.
 */
package ru.evtatia.sdk.auth.router.auth

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import kotlin.reflect.typeOf
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import ru.evtatia.sdk.auth.api.account.socialAccount.model.BindSocialAccountResult
import ru.evtatia.sdk.auth.api.deserializer.WrappedOffsetDateTime
import ru.evtatia.sdk.auth.api.model.Account
import ru.evtatia.sdk.auth.api.model.ApplicationInfo
import ru.evtatia.sdk.auth.api.model.ProcessError
import ru.evtatia.sdk.auth.api.model.CountryCallingCode

/** Carries a route argument of a serializable type as its JSON text. */
internal class JsonNavType<T>(private val serializer: KSerializer<T>) :
    NavType<T>(isNullableAllowed = serializer.descriptor.isNullable) {

    /**
     * The value goes into the Bundle as its JSON string under key. With a nullable serializer, a
     * null value is stored as the text null.
     */
    override fun put(bundle: Bundle, key: String, value: T) = bundle.putString(key, Json.encodeToString(serializer, value))

    /**
     * A missing key gives null without decoding. A stored text of null decodes to null through a
     * nullable serializer.
     */
    override fun get(bundle: Bundle, key: String): T? = bundle.getString(key)?.let { Json.decodeFromString(serializer, it) }

    /**
     * Reverses serializeAsValue: the URI escapes are undone first, and then the JSON is parsed.
     * Text that does not match the serializer throws.
     */
    override fun parseValue(value: String): T = Json.decodeFromString(serializer, Uri.decode(value))

    /**
     * The JSON is URI-encoded so that it survives inside the route string. For example, {"a":1}
     * becomes %7B%22a%22%3A1%7D.
     */
    override fun serializeAsValue(value: T): String = Uri.encode(Json.encodeToString(serializer, value))
}

/** The NavTypes of the route arguments that are neither primitives, strings nor enums. */
internal val routeTypes = mapOf(
    typeOf<WrappedOffsetDateTime>() to JsonNavType(WrappedOffsetDateTime.serializer()),
    typeOf<WrappedOffsetDateTime?>() to JsonNavType(WrappedOffsetDateTime.serializer().nullable),
    typeOf<List<Account>>() to JsonNavType(ListSerializer(Account.serializer())),
    typeOf<ProcessError>() to JsonNavType(ProcessError.serializer()),
    typeOf<BindSocialAccountResult?>() to JsonNavType(BindSocialAccountResult.serializer().nullable),
    typeOf<ApplicationInfo?>() to JsonNavType(ApplicationInfo.serializer().nullable),
    typeOf<Account?>() to JsonNavType(Account.serializer().nullable),
    typeOf<List<CountryCallingCode>>() to JsonNavType(ListSerializer(CountryCallingCode.serializer())),
    typeOf<CountryCallingCode?>() to JsonNavType(CountryCallingCode.serializer().nullable),
)
