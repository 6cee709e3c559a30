package ru.evtatia.sdk.auth.password.create.presentation

/**
 *  Presentation state model
 *
 *  @property isValidLetters is letters requirement met by password
 *  @property isValidLength is length requirement met by password
 *  @property isValidNumbersContains is numbers requirement met by password
 *  @property isValidFirstPassword is first password field valid
 *  @property isValidSecondPassword is second password field valid
 */
data class CreatePasswordContent(
    val isProgress: Boolean = true,
    val firstPassword: String = "",
    val secondPassword: String = "",
    val isValidLetters: Boolean = false,
    val isValidLength: Boolean = false,
    val isValidNumbersContains: Boolean = false,
    val isValidFirstPassword: Boolean = true,
    val isValidSecondPassword: Boolean = true,
) {
    /**
     * Prints under the name Content rather than the class name and lists every property, including
     * both password values. The field-validity flags default to true and the requirement flags to
     * false, so an empty form starts without field errors.
     */
    override fun toString(): String =
        "Content(isProgress=$isProgress, firstPassword=$firstPassword, secondPassword=$secondPassword, " +
            "isValidLetters=$isValidLetters, isValidLength=$isValidLength, " +
            "isValidNumbersContains=$isValidNumbersContains, isValidFirstPassword=$isValidFirstPassword, " +
            "isValidSecondPassword=$isValidSecondPassword)"
}
