package ru.evtatia.sdk.kassa.payments.confirmation.sberpay

import android.content.Context
import kotlin.coroutines.suspendCoroutine
import spay.sdk.SPaySdkApp

// Suspends until the SPay SDK reports whether it is ready on this device.
internal suspend fun checkSberPayReady(context: Context): Boolean = suspendCoroutine<Boolean> { continuation ->
    SPaySdkApp.getInstance().isReadyForSPaySdk(context, SdkReadyCallback(continuation))
}
