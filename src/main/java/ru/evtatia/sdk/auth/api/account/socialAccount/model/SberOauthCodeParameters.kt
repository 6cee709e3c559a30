/*
 * Carries the four Sber ID parameters and implements Parcelable by hand. The strings are written
 * and read back in declaration order.
 */
package ru.evtatia.sdk.auth.api.account.socialAccount.model

import android.os.Parcel
import android.os.Parcelable

/** The query parameters of the Sber ID authorization, handed to SberIdActivity in its intent. */
data class SberOauthCodeParameters(
    val clientId: String,
    val state: String,
    val nonce: String,
    val scope: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Keep this order in step with the constructor arguments in createFromParcel, or values
        // land in the wrong fields.
        listOf(clientId, state, nonce, scope).forEach(parcel::writeString)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SberOauthCodeParameters> {
            // A null string in the parcel throws at its !!.
            override fun createFromParcel(parcel: Parcel) =
                SberOauthCodeParameters(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<SberOauthCodeParameters>(size)
        }
    }
}
