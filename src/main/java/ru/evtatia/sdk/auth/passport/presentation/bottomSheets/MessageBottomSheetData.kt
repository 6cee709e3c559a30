package ru.evtatia.sdk.auth.passport.presentation.bottomSheets

/** A message sheet's [text]. */
data class MessageBottomSheetData(val text: String)

/** A message sheet's [text] with an option, offered when [enabled]. */
data class MessageWithOptionBottomSheetData(val text: String, val enabled: Boolean)
