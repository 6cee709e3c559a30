/*
 * Rebuilds a Config from a Parcel by reading fields strictly in the order they were written, since
 * reading out of order would assign values to the wrong fields.
 */
package ru.evtatia.sdk.two_fa

import android.os.Parcel
import android.os.Parcelable

internal class ConfigCreator : Parcelable.Creator<Config> {
    @Suppress("DEPRECATION")
    override fun createFromParcel(parcel: Parcel): Config {
        return parcel.run {
            // Booleans are stored as ints, where any nonzero value means true; a null merchant
            // token or process id throws here.
            Config(
                merchantToken = this.readString()!!,
                processId = this.readString()!!,
                phoneNumber = this.readString(),
                allowedEditPhone = this.readInt() != 0,
                style = this.readParcelable(Config::class.java.classLoader),
                confirmationHelpActionVisible = this.readInt() != 0
            )
        }
    }

    override fun newArray(size: Int): Array<Config?> {
        return arrayOfNulls(size)
    }

}
