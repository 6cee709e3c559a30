/*
 * Gson deserializer that picks the choose-account subtype by whether the top-level object has an
 * error key, then lets the context parse that subtype.
 */
package ru.evtatia.sdk.auth.api.passwordRecovery.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryChooseAccountErrorResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryChooseAccountResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryChooseAccountSuccessResponse

internal class ChooseAccountDeserializer : JsonDeserializer<PasswordRecoveryChooseAccountResponse> {
    /**
     * Presence alone decides, even if error is null; e.g. {"process":{}} yields the success type.
     * A non-object payload makes asJsonObject throw.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PasswordRecoveryChooseAccountResponse = if (
        json.asJsonObject.has("error")
    ) {
        context.deserialize(
            json,
            PasswordRecoveryChooseAccountErrorResponse::class.java
        )
    } else {
        context.deserialize(
            json,
            PasswordRecoveryChooseAccountSuccessResponse::class.java
        )
    }
}
