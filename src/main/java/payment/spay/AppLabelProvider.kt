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
        // Any label that is not a String makes this cast throw.
        getApplicationLabel(applicationInfo) as String
      }
    } catch (e: PackageManager.NameNotFoundException) {
      null
    }
  }
}
