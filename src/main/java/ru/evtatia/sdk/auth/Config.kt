package ru.evtatia.sdk.auth

import android.os.Parcel
import android.os.Parcelable

/**
 * The settings a host passes to the sign-in activities in the "config" extra.
 */
class Config : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = Unit

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Config> {
            override fun createFromParcel(parcel: Parcel) = Config()

            override fun newArray(size: Int) = arrayOfNulls<Config>(size)
        }
    }
}
