package payment.spay

import android.content.Context
import android.content.pm.PackageManager

class AppLabelProvider(private val context: Context) {
  fun getAppLabel(packageName: String): String? {
    // Returns null only when the package is not found; any other exception propagates.
    return try {
      with(context.packageManager) {
        val applicationInfo =
            getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        // The label may be styled text, so it is converted to a plain String.
        getApplicationLabel(applicationInfo).toString()
      }
    } catch (e: PackageManager.NameNotFoundException) {
      null
    }
  }
}
