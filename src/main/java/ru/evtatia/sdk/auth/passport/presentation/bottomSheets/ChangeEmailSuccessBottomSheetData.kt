package ru.evtatia.sdk.auth.passport.presentation.bottomSheets

/**
 * Данные для боттомшита об успешном обновлении/добавлении email
 * @param email email
 * @param userHadEmail был до этого email или нет
 */
data class ChangeEmailSuccessBottomSheetData(val email: String?, val userHadEmail: Boolean)
