package ru.evtatia.sdk.auth.api.registrationV2.api.method

import com.google.gson.annotations.SerializedName

class RegistrationEmailSetRequest(@SerializedName("email") val email: String)

/** [phoneSuffix] is the part of the number after the country calling code that [phone] starts with. */
class RegistrationPhoneSetRequest(
    @SerializedName("phone") val phone: String,
    @SerializedName("phoneSuffix") val phoneSuffix: String,
)

class RegistrationPasswordSetRequest(@SerializedName("password") val password: String)

class RegistrationAccountSelectRequest(@SerializedName("accountId") val accountId: String)

class RegistrationLoginSetRequest(@SerializedName("login") val login: String)

/** The code that was sent to the phone or e-mail that the process confirms. */
class RegistrationSecretRequest(@SerializedName("secret") val secret: String)

class RegistrationNicknameSetRequest(@SerializedName("nickname") val nickname: String)
