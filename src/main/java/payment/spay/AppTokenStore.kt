package payment.spay

import android.content.Context

/** Keeps the app token in the SDK's shared preferences. */
internal class AppTokenStore(context: Context) {
    private val preferences = context.getSharedPreferences("spay_sdk_app_token", Context.MODE_PRIVATE)

    var token: String?
        get() = preferences.getString("token", null)
        set(value) = preferences.edit().putString("token", value).apply()
}

internal typealias TokenStore = AppTokenStore
