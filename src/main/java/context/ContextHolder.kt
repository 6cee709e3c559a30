package context

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings

/** The application context that the core reads the app and the device from. */
class ContextHolder(context: Context) {
    @JvmField
    val b: Context = context.applicationContext ?: context

    val context: Context get() = b

    /** The app's name, as the WebView bridge hands it to pages. */
    val valueLazy = lazy { currentId() }

    /** The app that the core runs in. */
    fun currentId(): String = b.packageName

    /** The device's id for this app. */
    @SuppressLint("HardwareIds")
    fun fetchId(): String? = Settings.Secure.getString(b.contentResolver, Settings.Secure.ANDROID_ID)

    /** The device's maker, model and Android version. */
    val details: String get() = "${Build.MANUFACTURER} ${Build.MODEL} ${Build.VERSION.SDK_INT}"
}
