package ru.evtatia.sdk.auth.api.passwordRecovery.method

import com.google.gson.annotations.JsonAdapter
import ru.evtatia.sdk.auth.api.passwordRecovery.deserializer.ChooseAccountDeserializer

/** The answer to choosing the account to recover: an error or the process; ChooseAccountDeserializer tells them apart. */
@JsonAdapter(ChooseAccountDeserializer::class)
internal abstract class PasswordRecoveryChooseAccountResponse
