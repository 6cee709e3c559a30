/*
 * Identifies an activity by its local class name, so any two instances of the same activity class
 * compare and hash as equal.
 */
package ru.fp.sdk.corext

import android.app.Activity

class ActivityKey(activity: Activity) : ItemGroup {
    override val key: String = activity.localClassName

    override fun equals(other: Any?): Boolean {
        if (other !is ActivityKey) return false
        return key == other.key
    }

    override fun hashCode(): Int = key.hashCode()
}
