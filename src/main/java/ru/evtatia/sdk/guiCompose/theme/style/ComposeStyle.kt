package ru.evtatia.sdk.guiCompose.theme.style

import android.os.Parcel
import android.os.Parcelable

/**
 * The color scheme an Activity's Compose screen takes: dark, light, or (null) the system's.
 * Parcelable, so it travels in an Activity's config.
 */
class ComposeStyle(val darkTheme: Boolean? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (darkTheme == null) -1 else if (darkTheme) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ComposeStyle> {
            override fun createFromParcel(parcel: Parcel): ComposeStyle =
                ComposeStyle(parcel.readInt().let { if (it < 0) null else it == 1 })

            override fun newArray(size: Int): Array<ComposeStyle?> = arrayOfNulls(size)
        }
    }
}
