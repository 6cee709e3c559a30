/*
 * Value holder pairing a Uri with a package name, with equality over both fields. hashCode is
 * uri.hashCode()*31 plus packageName.hashCode(), so instances that are equal also hash alike.
 */
package payment.spay

import android.net.Uri

internal class AppUri(
    val uri: Uri,
    val packageName: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AppUri) {
            return false
        }
        if (uri != other.uri) {
            return false
        }
        if (packageName != other.packageName) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val result = uri.hashCode() * 31
        return result + packageName.hashCode()
    }

    override fun toString(): String {
        return "AppUri(uri=" + uri + ", package=" + packageName + ")"
    }
}
