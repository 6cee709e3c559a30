package ru.evtatia.sdk.auth.socialAccounts.sberId

import android.net.Uri

/** Where the Sber ID sign-in stands. */
sealed interface SberIdModuleParams

/** The user is with Sber ID's app or page. */
data object Ready : SberIdModuleParams

/** The user came back without the redirect. */
data object Failed : SberIdModuleParams

interface SberIdAction

/** Open Sber ID, again after a return without the redirect. */
data object SberIdPressedAction : SberIdAction

/** Leave without the sign-in. */
data object CloseAction : SberIdAction

/** The redirect came back with [data]. */
data class SberIdDeeplink(val data: Uri) : SberIdAction

/** The activity was resumed without the redirect. */
data object SberIdReturned : SberIdAction

sealed interface SberIdEffect

data object BackEffect : SberIdEffect

data object LoadingEffect : SberIdEffect

/** Open Sber ID's app, or its page when the app is not there. */
data object LaunchEffect : SberIdEffect

/** Finish with the redirect's [data]. */
data class SberIdFinish(val data: Uri) : SberIdEffect
