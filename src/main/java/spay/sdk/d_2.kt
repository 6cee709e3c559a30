package spay.sdk

import android.content.Context
import android.net.ConnectivityManager
import spay.sdk.api.SdkReadyCheckResult

/** The device's readiness for a payment: it needs a network to reach the gateway. */
class d_2 {
    fun b(context: Context): SdkReadyCheckResult {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        @Suppress("DEPRECATION")
        return if (connectivity?.activeNetworkInfo?.isConnected == true) SdkReadyCheckResult.Ready
        else SdkReadyCheckResult.NotReady("No network connection")
    }
}
